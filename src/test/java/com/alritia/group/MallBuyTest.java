/*
 * Buys goods from the Mall tab end to end and checks the order and balances the backend then
 * holds. setUp swaps in a new default EventBus and starts the server, and tearDown destroys every
 * screen MallSteps opened, newest first, so no screen's subscribers are left to answer the next
 * test. buyScreen walks the machine categories to a detail screen and then a purchase screen, and
 * pickupAtFirstWarehouse fills in the pickup fields. Each test then pays through the pay password
 * sheet or another pay way and reads MallSteps.lastOrder and the user record. Balances are in fen,
 * so a ￥199.00 price is 19900.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.fragment.EquipmentProcurementTwoFragment;
import com.alritia.group.view.goods.BuyMachineActivity;
import com.alritia.group.view.goods.ChoiceWarehouseActivity;
import com.alritia.group.view.goods.GoodsBuyActivity;
import com.alritia.group.view.goods.GoodsDetailsActivity;
import com.alritia.group.view.goods.GoodsDetailsTwoActivity;
import com.alritia.group.view.mine.AddressMangerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs 26 and 27: buy machines and material SKUs from the Mall tab, and the payment rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MallBuyTest {

    @After
    public void tearDown() {
        // closeAll also empties its list, so the next test starts with no screens tracked.
        MallSteps.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // The bus is reset before the server starts, so this test's screens subscribe to the new
        // default instance while screens left open elsewhere keep the old one.
        MallSteps.freshEventBus();
        TestSupport.startServer();
    }

    /** On the Mall tab: 机具采购, the category at row, its item, the detail, then the purchase screen with the backend's detail. */
    private static BuyMachineActivity buyScreen(MainActivity main, int row, int item, String name) throws InterruptedException {
        // The machine fragment is the EquipmentProcurementTwoFragment whose type argument is "1";
        // the materials test finds the same class by type "2".
        EquipmentProcurementTwoFragment machines = MallSteps.fragment(main, EquipmentProcurementTwoFragment.class, a -> "1".equals(a.getString("type")));
        // rows brings the fragment's pager page to the front and waits until the adapter has data,
        // the list is laid out and replies are handled, so getChildAt refers to a real row.
        RecyclerView categories = MallSteps.rows(machines, R.id.rv_left);
        categories.getChildAt(row).performClick();
        MallSteps.rows(machines, R.id.rv_common_list).getChildAt(item).performClick();
        GoodsDetailsActivity details = MallSteps.next(main, GoodsDetailsActivity.class);
        // Waiting for the product name on each screen shows that it received the backend's detail
        // before the next click is made.
        MallSteps.waitForText(details, R.id.tv_goods_name, name);
        TestSupport.click(details, R.id.btn_go_buy);
        BuyMachineActivity buy = MallSteps.next(details, BuyMachineActivity.class);
        MallSteps.waitForText(buy, R.id.tv_goods_name, name);
        return buy;
    }

    /** Picks the first warehouse in ChoiceWarehouseActivity and fills in the pickup person. */
    private static void pickupAtFirstWarehouse(BuyMachineActivity buy, String receiver, String phone) throws InterruptedException {
        TestSupport.click(buy, R.id.rl_warehouse);
        // pickFor opens the warehouse screen the tap started, clicks its first row once the list
        // fills, and passes that screen's result code and intent back to the buy screen.
        MallSteps.pickFor(buy, ChoiceWarehouseActivity.class, screen -> {
            RecyclerView list = screen.findViewById(R.id.rv_warehouse);
            TestSupport.waitFor("warehouses", () -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
        });
        // The first warehouse is expected to be the one named here, so a change in the backend's
        // list order breaks this wait.
        MallSteps.waitForText(buy, R.id.tv_warehouse_name, "张明直营仓");
        TestSupport.type(buy, R.id.et_receiver, receiver);
        TestSupport.type(buy, R.id.et_connect_phone, phone);
    }

    @Test
    public void buyMachinesWithTheBalanceAfterTheRightPayPassword() throws Exception {
        BuyMachineActivity buy = buyScreen(MallSteps.mainOnTab("13800000001", R.id.menu_shop), 0, 0, "智能POS T1");
        // One T1 totals ￥199.00 before any pickup details are entered.
        MallSteps.waitForText(buy, R.id.tv_total_price, "￥199.00");
        pickupAtFirstWarehouse(buy, "张明", "13800000001");
        TestSupport.click(buy, R.id.rb_confirm);

        // A wrong password is refused with a toast, and the order that already exists stays unpaid
        // at "0".
        MallSteps.payPassword("111111");
        TestSupport.waitForToast("支付密码错误");
        JsonObject order = MallSteps.lastOrder();
        assertEquals("0", order.get("paid").getAsString());

        // The order object is the backend's own record, so after the right password it shows paid
        // "1" and an 8-character confirm code, and the balance drops 19900 from 500000.
        MallSteps.payPassword("654321");
        TestSupport.waitForToast("支付成功");
        assertTrue(buy.isFinishing());
        assertEquals("1", order.get("paid").getAsString());
        assertEquals(8, order.get("confirm_code").getAsString().length());
        assertEquals(500000 - 19900, StubServer.user("13800000001").get("mall_money").getAsInt());
    }

    @Test
    public void zhCardsDeliveryVouchersAndPointsPayTheirOwnWay() throws Exception {
        // style 25: coupon_order takes one card per 1000 yuan; ten machines at 100 yuan leave 900 to pay
        JsonObject user = StubServer.user("13800000001");
        // The coupons are emptied and a single unused card is added, so exactly one card can apply
        // to this order.
        JsonArray cards = user.getAsJsonArray("coupons");
        while (cards.size() > 0) {
            cards.remove(0);
        }
        cards.add(JsonParser.parseString("{\"name\":\"甄汇卡\",\"money\":\"100\",\"limit\":\"满1000可用\",\"ymd\":\"2099-12-31\",\"used\":false}"));
        // Points and vouchers are read before any purchase, so the later checks compare against
        // the drop rather than against fixed values.
        int points = user.get("points").getAsInt();
        int vouchers = user.get("vouchers").getAsInt();
        MainActivity main = MallSteps.mainOnTab("13800000001", R.id.menu_shop);
        BuyMachineActivity buy = buyScreen(main, 1, 0, "电签POS D2");
        // The screen must show one card used before the total is read.
        MallSteps.waitForText(buy, R.id.tv_zhk_number, "已用1张");
        MallSteps.waitForText(buy, R.id.tv_total_price, "￥900.00");
        // Empty pickup fields are passed because express delivery to a saved address is chosen
        // next; the order must then record pickup false and a non-empty address_id.
        pickupAtFirstWarehouse(buy, "", "");
        TestSupport.click(buy, R.id.rb_express);
        TestSupport.click(buy, R.id.ll_express);
        MallSteps.pickFor(buy, AddressMangerActivity.class, screen -> MallSteps.clickRow(screen.findViewById(R.id.rv_address), 0));
        TestSupport.click(buy, R.id.rb_confirm);
        MallSteps.payPassword("654321");
        TestSupport.waitForToast("支付成功");
        JsonObject order = MallSteps.lastOrder();
        // Quantity, delivery, the 90000 fen taken from the balance and the card's used flag are
        // all read from the backend after payment.
        assertEquals(10, order.get("num").getAsInt());
        assertFalse(order.get("pickup").getAsBoolean());
        assertFalse(order.get("address_id").getAsString().isEmpty());
        assertEquals(500000 - 90000, user.get("mall_money").getAsInt());
        assertTrue(cards.get(0).getAsJsonObject().get("used").getAsBoolean());

        // a voucher machine costs one 兑换券 each
        BuyMachineActivity voucher = buyScreen(main, 1, 1, "兑换机 E3");
        // This machine's total is shown as a count of vouchers, and paying lowers the user's
        // vouchers by exactly one.
        MallSteps.waitForText(voucher, R.id.tv_total_price, "1张");
        pickupAtFirstWarehouse(voucher, "张明", "13800000001");
        TestSupport.click(voucher, R.id.rb_confirm);
        MallSteps.payPassword("654321");
        TestSupport.waitForToast("支付成功");
        assertEquals(vouchers - 1, user.get("vouchers").getAsInt());

        // points: the price in fen counts as points per yuan
        BuyMachineActivity byPoints = buyScreen(main, 0, 0, "智能POS T1");
        // Pay way row 2 selects points; the ￥199.00 T1 then costs 199 points, as the check against
        // the earlier count shows.
        MallSteps.clickRow(byPoints.findViewById(R.id.rv_pay_way), 2);
        pickupAtFirstWarehouse(byPoints, "张明", "13800000001");
        TestSupport.click(byPoints, R.id.rb_confirm);
        MallSteps.payPassword("654321");
        TestSupport.waitForToast("支付成功");
        assertEquals(points - 199, user.get("points").getAsInt());
    }

    @Test
    public void buyMaterialSkusWithAlipayLeavesTheOrderUnpaid() throws Exception {
        MainActivity main = MallSteps.mainOnTab("13800000001", R.id.menu_shop);
        // Materials come from the type "2" fragment and open GoodsDetailsTwoActivity instead of
        // the machine detail screen.
        EquipmentProcurementTwoFragment materials = MallSteps.fragment(main, EquipmentProcurementTwoFragment.class, a -> "2".equals(a.getString("type")));
        MallSteps.rows(materials, R.id.rv_common_list).getChildAt(0).performClick();
        GoodsDetailsTwoActivity details = MallSteps.next(main, GoodsDetailsTwoActivity.class);
        MallSteps.waitForText(details, R.id.tv_goods_name, "展业海报");
        TestSupport.click(details, R.id.btn_go_buy);

        // the SKU sheet: A2 has no stock, A3 starts at 10
        MallSteps.clickInDialog("A2");
        MallSteps.clickInDialog("确定");
        // Confirming the out-of-stock SKU only toasts and starts no screen, so the next started
        // screen comes from the A3 choice.
        TestSupport.waitForToast("库存为0");
        Thread.sleep(600); // the sheet's submit drops a second click within 500 ms of the wall clock
        MallSteps.clickInDialog("A3");
        MallSteps.clickInDialog("确定");
        GoodsBuyActivity buy = MallSteps.next(details, GoodsBuyActivity.class);
        // With A3 chosen, the buy screen totals ￥50.00.
        MallSteps.waitForText(buy, R.id.tv_total_price, "￥50.00");
        TestSupport.type(buy, R.id.et_receiver, "张明");
        TestSupport.type(buy, R.id.et_connect_phone, "13800000001");
        TestSupport.click(buy, R.id.tv_submit);

        // the Alipay stand-in answers unpaid: the order stays unpaid and the screen says so
        MallSteps.clickInDialog("支付成功");
        TestSupport.waitForToast("未支付");
        JsonObject order = MallSteps.lastOrder();
        // goods_id ties the order to the material bought, and paid stays "0".
        assertEquals("1011", order.get("goods_id").getAsString());
        assertEquals("0", order.get("paid").getAsString());
    }

    @Test
    public void moreThanTheBalanceIsRefusedAndAlipayLeavesTheOrderUnpaid() throws Exception {
        // This account holds 10000 fen, below the 19900 price, so balance payment is refused and
        // the balance stays unchanged.
        BuyMachineActivity buy = buyScreen(MallSteps.mainOnTab("13800000002", R.id.menu_shop), 0, 0, "智能POS T1");
        pickupAtFirstWarehouse(buy, "李华", "13800000002");
        TestSupport.click(buy, R.id.rb_confirm);
        MallSteps.payPassword("654321");
        TestSupport.waitForToast("余额不足");
        assertEquals(10000, StubServer.user("13800000002").get("mall_money").getAsInt());

        // the Alipay stand-in answers unpaid: the order stays unpaid and the screen says so
        RecyclerView ways = buy.findViewById(R.id.rv_pay_way);
        // Pay way row 1 is Alipay; confirming again on the same buy screen leaves the latest order
        // unpaid with pay_type zfb.
        ways.getChildAt(1).performClick();
        TestSupport.click(buy, R.id.rb_confirm);
        MallSteps.clickInDialog("支付成功");
        TestSupport.waitForToast("未支付");
        assertEquals("0", MallSteps.lastOrder().get("paid").getAsString());
        assertEquals("zfb", MallSteps.lastOrder().get("pay_type").getAsString());
    }
}
