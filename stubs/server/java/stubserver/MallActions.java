/* Stand-in backend: the actions of goods, purchases, orders, team orders (issue 6, jobs 26-30). */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Goods ("mall.goods", machines with SN stock per warehouse), material-centre goods ("mall.shop_goods" with SKUs),
 * warehouses ("mall.warehouses", each run by its owner's phone), the buyer's addresses (the user's "addresses") and
 * orders ("orders", kind agent or shop). An order is unpaid, then paid ("sorting": waiting for its SNs), then for a
 * pickup order "pickup" (SNs sorted, waiting for the pickup code), then "done". Amounts: cash in fen, points and
 * vouchers as counts.
 */
final class MallActions {
    private static final int PAGE = 10;
    private static final long PAY_CHECK_MILLIS = 10 * 60 * 1000;

    private MallActions() {
    }

    static void init() {
        // ---- machines (module Api) ----
        on("goods_list", true, r -> {
            JsonObject o = ok("成功");
            o.add("lists", byCate(mall().getAsJsonArray("goods"), "id", "name", "style", "image", "price"));
            return o;
        });
        on("goods_detail", true, r -> {
            JsonObject g = find(mall().getAsJsonArray("goods"), "id", r.s("goods_id"));
            if (g == null) return err("商品不存在");
            JsonObject d = copy(new JsonObject(), g, "name", "price", "image", "unit_price", "start_num", "plug", "zfb", "pay_limit", "desc", "content");
            d.add("banner", g.get("banner"));
            d.addProperty("wallet", str(r.user, "mall_wallet"));
            d.addProperty("money", yuan(num(r.user, "mall_money")));
            d.addProperty("points", num(r.user, "points").toPlainString());
            JsonObject o = ok("成功");
            o.add("detail", d);
            return o;
        });
        on("repertory_choice", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mall().getAsJsonArray("warehouses")) {
                list.add(copy(new JsonObject(), e.getAsJsonObject(), "repertory_id", "repertory_name", "repertory_connector",
                        "repertory_phone", "repertory_address", "repertory_logo", "is_main"));
            }
            JsonObject o = ok("成功");
            o.add("repertory", list);
            return o;
        });
        on("Coupon/coupon_order", true, r -> {
            // the user's unused cards: one card for each full amount its limit names ("满1000可用": per 1000 yuan)
            BigDecimal money = dec(r.s("money"));
            if (money == null || money.signum() <= 0) return err("金额有误");
            int n = 0;
            BigDecimal off = BigDecimal.ZERO;
            BigDecimal rest = money;
            for (JsonObject c : cards(r.user)) {
                BigDecimal need = limitFen(c);
                if (rest.compareTo(need) < 0 || need.signum() <= 0) break;
                rest = rest.subtract(need);
                off = off.add(dec(str(c, "money")).movePointRight(2));
                n++;
            }
            JsonObject quote = new JsonObject();
            quote.addProperty("money", money.toPlainString());
            quote.addProperty("num", n);
            quote.addProperty("all_price", off.toPlainString());
            r.user.add("mall_quote", quote);
            JsonObject o = ok("成功");
            o.addProperty("num", String.valueOf(n));
            o.addProperty("all_price", off.toPlainString());
            return o;
        });
        on("goods_buy", true, MallActions::buyMachine);
        on("alipay", true, MallActions::alipay);
        on("cash_pay", true, r -> pay(r, "cash"));
        on("point_pay", true, r -> pay(r, "point"));
        on("coupon_pay", true, r -> pay(r, "coupon"));
        on("buy_check", true, MallActions::buyCheck);

        // ---- my orders and team orders ----
        on("agent_orders", true, r -> myOrders(r, "agent"));
        on("Shop/goods_orders", true, r -> myOrders(r, "shop"));
        on("repertory_list", true, r -> teamOrders(r, ""));
        on("repertory_search", true, r -> teamOrders(r, r.s("search_phone")));
        on("sort_detail", true, r -> {
            JsonObject order = teamOrder(r, r.s("order_id"));
            if (order == null) return err("订单不存在");
            if (!str(order, "state").equals("sorting")) return err("该订单已分拣");
            JsonObject o = receiverOf(ok("成功"), order);
            o.addProperty("num", order.get("num").getAsInt());
            o.addProperty("title", str(goodsOf(order), "name"));
            JsonArray free = new JsonArray();
            for (String sn : stock(order)) free.add(sn);
            o.add("list", free);
            return o;
        });
        on("deal", true, r -> {
            JsonObject order = teamOrder(r, r.s("order_id"));
            if (order == null) return err("订单不存在");
            if (!str(order, "state").equals("sorting")) return err("该订单已分拣");
            if (r.s("order_no").trim().isEmpty()) return err("请扫码或输入快递单号");
            List<String> sns = new ArrayList<>();
            for (String sn : r.s("sn").split(",")) if (!sn.trim().isEmpty()) sns.add(sn.trim());
            if (sns.size() != order.get("num").getAsInt() || new HashSet<>(sns).size() != sns.size()) {
                return err("请选择" + order.get("num").getAsInt() + "台机具");
            }
            List<String> stock = stock(order);
            for (String sn : sns) if (!stock.contains(sn)) return err("SN " + sn + " 不在本仓库存中");
            JsonArray store = stockArray(order), taken = new JsonArray();
            for (String sn : sns) {
                for (int i = 0; i < store.size(); i++) if (store.get(i).getAsString().equals(sn)) store.remove(i--);
                taken.add(sn);
            }
            order.add("sns", taken);
            order.addProperty("sf", r.s("order_no").trim());
            if (order.get("pickup").getAsBoolean()) {
                order.addProperty("state", "pickup");
            } else {
                order.addProperty("state", "done");
                order.addProperty("done_ymd", LocalDate.now().toString());
            }
            return ok("成功");
        });
        on("deal_done", true, r -> {
            String code = r.s("code").trim();
            for (JsonObject order : orders(o -> str(o, "kind").equals("agent") && str(o, "paid").equals("1")
                    && !code.isEmpty() && str(o, "confirm_code").equals(code))) {
                if (!str(warehouseOf(order), "owner").equals(str(r.user, "phone"))) return err("该提货码不属于您的仓库");
                if (str(order, "state").equals("done")) return err("该提货码已核销");
                if (str(order, "state").equals("sorting")) return err("请先分拣SN");
                order.addProperty("state", "done");
                order.addProperty("done_ymd", LocalDate.now().toString());
                return ok("核销成功");
            }
            return err("提货码无效");
        });
        on("agent_order_detail", true, r -> {
            JsonObject order = find(data.getAsJsonArray("orders"), "id", r.s("order_id"));
            String phone = str(r.user, "phone");
            if (order == null || !str(order, "kind").equals(r.s("type").equals("2") ? "shop" : "agent")
                    || !(str(order, "phone").equals(phone) || str(warehouseOf(order), "owner").equals(phone))) {
                return err("订单不存在");
            }
            JsonObject o = receiverOf(ok("成功"), order);
            o.addProperty("pca", "");
            o.addProperty("phone", o.remove("receiver_phone").getAsString());
            o.addProperty("address", o.remove("receiver_address").getAsString());
            boolean pickup = order.get("pickup").getAsBoolean();
            o.addProperty("type", pickup ? "自提" : "物流");
            o.addProperty("sf", pickup ? "" : str(order, "sf"));
            o.addProperty("style", str(order, "kind").equals("agent") ? str(goodsOf(order), "name") : "");
            o.add("sns", order.get("sns"));
            return o;
        });
        on("repertory_month", true, r -> {
            // machines that left the user's warehouses (shipped or picked up), by month
            Map<String, Integer> months = new LinkedHashMap<>();
            for (JsonObject order : orders(o -> str(o, "kind").equals("agent") && str(o, "state").equals("done")
                    && str(warehouseOf(o), "owner").equals(str(r.user, "phone")))) {
                months.merge(str(order, "done_ymd").substring(0, 7), order.get("num").getAsInt(), Integer::sum);
            }
            JsonArray list = new JsonArray();
            months.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByKey().reversed()).forEach(e -> {
                JsonObject row = new JsonObject();
                row.addProperty("ymd", e.getKey());
                row.addProperty("num", String.valueOf(e.getValue()));
                list.add(row);
            });
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });

        // ---- material centre (module Shop) ----
        on("Shop/goods_list", true, r -> {
            JsonObject o = ok("成功");
            o.add("lists", byCate(mall().getAsJsonArray("shop_goods"), "id", "name", "my_self_type", "image", "price"));
            return o;
        });
        on("Shop/goods_detail", true, r -> {
            JsonObject g = find(mall().getAsJsonArray("shop_goods"), "id", r.s("id"));
            if (g == null) return err("商品不存在");
            JsonObject o = copy(ok("成功"), g, "name", "price", "desc", "content");
            o.add("banner", g.get("banner"));
            return copy(o, find(mall().getAsJsonArray("warehouses"), "repertory_id", str(g, "repertory_id")),
                    "repertory_name", "repertory_connector", "repertory_phone", "repertory_address", "is_main");
        });
        on("Shop/goods_sku", true, r -> {
            JsonObject g = find(mall().getAsJsonArray("shop_goods"), "id", r.s("id"));
            if (g == null) return err("商品不存在");
            JsonObject o = ok("成功");
            o.add("list", g.get("skus"));
            return o;
        });
        on("Shop/goods_buy", true, MallActions::buyMaterial);
        on("Shop/alipay", true, MallActions::alipay);
        on("Shop/cash_pay", true, r -> pay(r, "cash"));
        on("Shop/buy_check", true, MallActions::buyCheck);
    }

    // ---- purchases ----

    private static JsonObject buyMachine(Req r) {
        JsonObject g = find(mall().getAsJsonArray("goods"), "id", r.s("goods_id"));
        if (g == null) return err("商品不存在");
        String payType = r.s("pay_type");
        if (!List.of(str(g, "pay_limit").split(",")).contains(payType)) return err("不支持该支付方式");
        JsonObject w = find(mall().getAsJsonArray("warehouses"), "repertory_id", r.s("repertory_id"));
        if (w == null) return err("请选择仓库");
        int buyNum = count(r.s("buy_num"));
        if (buyNum <= 0) return err("购买数量有误");
        JsonObject order = delivery(r, r.s("delivery_type").equals("3"), r.s("delivery_type").equals("2"));
        if (order.has("msg")) return order;
        if (order.get("pickup").getAsBoolean() && str(w, "is_main").equals("1")) return err("该仓库仅支持物流配送");

        // cards quoted by coupon_order cover part of a money order; buy_num is what is left to pay for
        BigDecimal unit = dec(str(g, "unit_price"));
        int cards = 0;
        BigDecimal off = BigDecimal.ZERO;
        JsonObject quote = r.user.has("mall_quote") ? r.user.getAsJsonObject("mall_quote") : null;
        if (quote != null && str(g, "style").equals("25") && (payType.equals("cash") || payType.equals("zfb"))
                && quote.get("num").getAsInt() > 0
                && dec(str(quote, "money")).compareTo(unit.multiply(BigDecimal.valueOf(buyNum + quote.get("num").getAsInt()))) == 0) {
            cards = quote.get("num").getAsInt();
            off = dec(str(quote, "all_price"));
        }
        int total = buyNum + cards;
        if (total < count(str(g, "start_num"))) return err("起购数量为" + str(g, "start_num") + "台");
        if (free(w, str(g, "id")) < total) return err("库存不足");
        BigDecimal price = payType.equals("coupon") ? unit.multiply(BigDecimal.valueOf(total))
                : payType.equals("point") ? unit.movePointLeft(2).multiply(BigDecimal.valueOf(total))
                : unit.multiply(BigDecimal.valueOf(total)).subtract(off);
        BigDecimal sent = dec(r.s("buy_price"));
        BigDecimal shown = payType.equals("cash") || payType.equals("zfb") ? price.movePointLeft(2) : price;
        if (sent == null || sent.compareTo(shown) != 0) return err("订单金额有误");

        order.addProperty("kind", "agent");
        order.addProperty("goods_id", str(g, "id"));
        order.addProperty("repertory_id", str(w, "repertory_id"));
        order.addProperty("num", total);
        order.addProperty("cards", cards);
        return place(r, order, payType, price);
    }

    private static JsonObject buyMaterial(Req r) {
        JsonObject sku = null;
        JsonObject goods = null;
        for (JsonElement e : mall().getAsJsonArray("shop_goods")) {
            JsonObject s = find(e.getAsJsonObject().getAsJsonArray("skus"), "id", r.s("goods_id"));
            if (s != null) {
                sku = s;
                goods = e.getAsJsonObject();
            }
        }
        if (sku == null) return err("商品不存在");
        String payType = r.s("pay_type");
        if (!payType.equals("zfb") && !payType.equals("cash")) return err("不支持该支付方式");
        int buyNum = count(r.s("buy_num"));
        if (buyNum < Math.max(1, count(str(sku, "start_num")))) return err("起购数量为" + str(sku, "start_num"));
        if (buyNum > count(str(sku, "num"))) return err("库存不足");
        JsonObject order = delivery(r, r.s("delivery_type").equals("2"), r.s("delivery_type").equals("1"));
        if (order.has("msg")) return order;
        BigDecimal price = dec(str(sku, "price")).multiply(BigDecimal.valueOf(buyNum));
        BigDecimal sent = dec(r.s("buy_price"));
        if (sent == null || sent.compareTo(price.movePointLeft(2)) != 0) return err("订单金额有误");
        order.addProperty("kind", "shop");
        order.addProperty("goods_id", str(sku, "id"));
        order.addProperty("repertory_id", str(goods, "repertory_id"));
        order.addProperty("num", buyNum);
        order.addProperty("cards", 0);
        order.addProperty("memo", r.s("memo"));
        return place(r, order, payType, price);
    }

    /** The delivery part of a new order, or an error reply (it has "msg"). */
    private static JsonObject delivery(Req r, boolean pickup, boolean express) {
        JsonObject order = new JsonObject();
        if (pickup) {
            if (r.s("receiver").trim().isEmpty()) return err("请输入提货人");
            if (!r.s("connect_phone").matches(PHONE)) return err("请输入正确的联系电话");
            order.addProperty("receiver", r.s("receiver").trim());
            order.addProperty("connect_phone", r.s("connect_phone"));
        } else if (express) {
            if (find(addresses(r.user), "address_id", r.s("address_id")) == null) return err("请选择配送地址");
            order.addProperty("address_id", r.s("address_id"));
        } else {
            return err("请选择配送方式");
        }
        order.addProperty("pickup", pickup);
        return order;
    }

    private static JsonObject place(Req r, JsonObject order, String payType, BigDecimal price) {
        int id = 1000;
        for (JsonElement e : data.getAsJsonArray("orders")) id = Math.max(id, count(str(e.getAsJsonObject(), "id")));
        order.addProperty("id", String.valueOf(id + 1));
        order.addProperty("phone", str(r.user, "phone"));
        order.addProperty("pay_type", payType);
        order.addProperty("price", price.toPlainString());
        order.addProperty("paid", "0");
        order.addProperty("state", "unpaid");
        order.addProperty("confirm_code", "");
        order.add("sns", new JsonArray());
        order.addProperty("sf", "");
        order.addProperty("ymd", LocalDate.now().toString());
        order.addProperty("done_ymd", "");
        data.getAsJsonArray("orders").add(order);
        r.user.remove("mall_quote");
        JsonObject o = ok("下单成功");
        o.addProperty("order_id", str(order, "id"));
        return o;
    }

    /** Pays an unpaid order of the user from the balance (fen), points or vouchers. */
    private static JsonObject pay(Req r, String payType) {
        JsonObject order = own(r);
        if (order == null) return err("订单不存在");
        if (str(order, "paid").equals("1")) return err("订单已支付");
        if (!str(order, "pay_type").equals(payType)) return err("支付方式不符");
        // PayPasswordDialog's check_code (type 2) marks the pay password as passed; a payment uses that up
        if (System.currentTimeMillis() - num(r.user, "checked_pay_password").longValue() > PAY_CHECK_MILLIS) return err("请先验证支付密码");
        String field = payType.equals("cash") ? "mall_money" : payType.equals("point") ? "points" : "vouchers";
        BigDecimal price = dec(str(order, "price")), have = num(r.user, field);
        if (have.compareTo(price) < 0) return err(payType.equals("cash") ? "余额不足" : payType.equals("point") ? "积分不足" : "兑换券不足");
        List<JsonObject> cards = cards(r.user);
        int need = order.get("cards").getAsInt();
        if (cards.size() < need) return err("甄汇卡不足");
        String stockErr = stockCheck(order);
        if (stockErr != null) return err(stockErr);
        r.user.remove("checked_pay_password");
        for (int i = 0; i < need; i++) cards.get(i).addProperty("used", true);
        r.user.addProperty(field, have.subtract(price));
        paid(order);
        return ok("支付成功");
    }

    private static JsonObject alipay(Req r) {
        JsonObject order = own(r);
        if (order == null) return err("订单不存在");
        if (str(order, "paid").equals("1")) return err("订单已支付");
        if (!str(order, "pay_type").equals("zfb")) return err("支付方式不符");
        JsonObject o = ok("成功");
        // Unlike a real Alipay app-pay order string, which puts the trade number and amount inside
        // biz_content and adds a sign and the other common parameters, this one puts out_trade_no
        // and total_amount straight into the query and carries no signature.
        o.addProperty("pay_url", "app_id=" + str(data, "app_id") + "&method=alipay.trade.app.pay&out_trade_no=" + str(order, "id")
                + "&total_amount=" + yuan(dec(str(order, "price"))));
        return o;
    }

    private static JsonObject buyCheck(Req r) {
        JsonObject order = own(r);
        if (order == null) return err("订单不存在");
        JsonObject o = ok("成功");
        o.addProperty("status", str(order, "paid").equals("1") ? "已支付" : "未支付");
        return o;
    }

    private static void paid(JsonObject order) {
        order.addProperty("paid", "1");
        order.addProperty("state", "sorting");
        if (str(order, "kind").equals("shop")) {
            JsonObject sku = skuOf(order);
            sku.addProperty("num", String.valueOf(count(str(sku, "num")) - order.get("num").getAsInt()));
        }
        if (order.get("pickup").getAsBoolean()) {
            String code = "";
            while (code.isEmpty() || find(data.getAsJsonArray("orders"), "confirm_code", code) != null) {
                code = String.valueOf(10000000 + RANDOM.nextInt(90000000));
            }
            order.addProperty("confirm_code", code);
        }
    }

    /** Null when the order's goods are still in stock, else the message. */
    private static String stockCheck(JsonObject order) {
        if (str(order, "kind").equals("shop")) {
            return count(str(skuOf(order), "num")) < order.get("num").getAsInt() ? "库存不足" : null;
        }
        return free(warehouseOf(order), str(order, "goods_id")) < order.get("num").getAsInt() ? "库存不足" : null;
    }

    // ---- order lists ----

    private static JsonObject myOrders(Req r, String kind) {
        String type = r.s("type");
        List<JsonObject> mine = orders(o -> str(o, "kind").equals(kind) && str(o, "phone").equals(str(r.user, "phone"))
                && (type.equals("2") ? str(o, "paid").equals("0")
                : type.equals("3") ? str(o, "state").equals("done")
                : type.equals("4") ? str(o, "paid").equals("1") && !str(o, "state").equals("done") && o.get("pickup").getAsBoolean()
                : true));
        JsonArray list = new JsonArray();
        for (JsonObject order : page(r, mine)) {
            JsonObject row = copy(new JsonObject(), order, "id", "pay_type", "ymd");
            row.addProperty("num", order.get("num").getAsInt());
            row.addProperty("status", status(order));
            row.addProperty("confirm_code", str(order, "paid").equals("1") && !str(order, "state").equals("done") ? str(order, "confirm_code") : "");
            if (kind.equals("shop")) {
                JsonObject sku = skuOf(order);
                row.addProperty("icon", str(sku, "image"));
                row.addProperty("unit_price", str(sku, "price"));
                row.addProperty("item_title", str(shopGoodsOf(order), "name"));
                row.addProperty("title", str(sku, "name"));
            } else {
                JsonObject g = goodsOf(order);
                row.addProperty("icon", str(g, "image"));
                row.addProperty("unit_price", str(g, "unit_price"));
                row.addProperty("title", str(g, "name"));
                row.addProperty("repertory", str(warehouseOf(order), "repertory_name"));
            }
            list.add(row);
        }
        JsonObject o = ok("成功");
        o.add("list", list);
        return o;
    }

    private static String status(JsonObject order) {
        if (str(order, "paid").equals("0")) return "等待付款";
        if (str(order, "state").equals("done")) return "已完成";
        return order.get("pickup").getAsBoolean() ? "待提货" : "待发货";
    }

    /** Paid machine orders at the user's warehouses: status 1 to sort, 2 sorted and waiting for pickup, 3 done. */
    private static JsonObject teamOrders(Req r, String searchPhone) {
        String state = r.s("status").equals("1") ? "sorting" : r.s("status").equals("2") ? "pickup" : "done";
        List<JsonObject> found = orders(o -> str(o, "kind").equals("agent") && str(o, "paid").equals("1")
                && str(o, "state").equals(state) && str(warehouseOf(o), "owner").equals(str(r.user, "phone"))
                && str(o, "phone").contains(searchPhone.trim()));
        JsonArray list = new JsonArray();
        for (JsonObject order : page(r, found)) {
            JsonObject g = goodsOf(order), buyer = user(str(order, "phone"));
            JsonObject row = new JsonObject();
            row.addProperty("order_id", str(order, "id"));
            row.addProperty("style", str(g, "style"));
            row.addProperty("icon", str(g, "image"));
            row.addProperty("type", order.get("pickup").getAsBoolean() ? "1" : "2");
            row.addProperty("apply_name", str(buyer, "true_name"));
            row.addProperty("apply_boss_name", str(byShareCode(str(buyer, "boss_code")), "true_name"));
            row.addProperty("title", str(g, "name"));
            row.addProperty("num", String.valueOf(order.get("num").getAsInt()));
            row.addProperty("phone", str(order, "phone"));
            row.addProperty("ymd", str(order, "ymd"));
            list.add(row);
        }
        JsonObject o = ok("成功");
        o.add("list", list);
        return o;
    }

    /** A machine order at one of the user's warehouses, or null. */
    private static JsonObject teamOrder(Req r, String id) {
        JsonObject order = find(data.getAsJsonArray("orders"), "id", id);
        return order != null && str(order, "kind").equals("agent") && str(order, "paid").equals("1")
                && str(warehouseOf(order), "owner").equals(str(r.user, "phone")) ? order : null;
    }

    /** receiver, receiver_phone, receiver_address of an order: its address, or the pickup person at the warehouse. */
    private static JsonObject receiverOf(JsonObject o, JsonObject order) {
        if (order.get("pickup").getAsBoolean()) {
            o.addProperty("receiver", str(order, "receiver"));
            o.addProperty("receiver_phone", str(order, "connect_phone"));
            o.addProperty("receiver_address", "到仓自提：" + str(warehouseOf(order), "repertory_address"));
        } else {
            JsonObject a = find(addresses(user(str(order, "phone"))), "address_id", str(order, "address_id"));
            o.addProperty("receiver", str(a, "receiver"));
            o.addProperty("receiver_phone", str(a, "connect_phone"));
            o.addProperty("receiver_address", str(a, "address"));
        }
        return o;
    }

    // ---- helpers ----

    private static JsonObject mall() {
        return data.getAsJsonObject("mall");
    }

    private static JsonObject own(Req r) {
        JsonObject order = find(data.getAsJsonArray("orders"), "id", r.s("order_id"));
        return order != null && str(order, "phone").equals(str(r.user, "phone")) && order.has("kind") ? order : null;
    }

    private static List<JsonObject> orders(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("kind") && test.test(o)) out.add(o);
        }
        out.sort((a, b) -> Integer.compare(count(str(b, "id")), count(str(a, "id"))));
        return out;
    }

    private static List<JsonObject> page(Req r, List<JsonObject> all) {
        int page = Math.max(1, count(r.s("page")));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
    }

    private static JsonObject goodsOf(JsonObject order) {
        return find(mall().getAsJsonArray("goods"), "id", str(order, "goods_id"));
    }

    private static JsonObject shopGoodsOf(JsonObject order) {
        for (JsonElement e : mall().getAsJsonArray("shop_goods")) {
            if (find(e.getAsJsonObject().getAsJsonArray("skus"), "id", str(order, "goods_id")) != null) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject skuOf(JsonObject order) {
        return find(shopGoodsOf(order).getAsJsonArray("skus"), "id", str(order, "goods_id"));
    }

    private static JsonObject warehouseOf(JsonObject order) {
        return find(mall().getAsJsonArray("warehouses"), "repertory_id", str(order, "repertory_id"));
    }

    private static JsonArray stockArray(JsonObject order) {
        JsonObject stock = warehouseOf(order).getAsJsonObject("stock");
        if (!stock.has(str(order, "goods_id"))) stock.add(str(order, "goods_id"), new JsonArray());
        return stock.getAsJsonArray(str(order, "goods_id"));
    }

    private static List<String> stock(JsonObject order) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : stockArray(order)) out.add(e.getAsString());
        return out;
    }

    /** SNs of the goods in the warehouse, less those that paid orders there still wait for. */
    private static int free(JsonObject w, String goodsId) {
        JsonObject stock = w.getAsJsonObject("stock");
        int n = stock.has(goodsId) ? stock.getAsJsonArray(goodsId).size() : 0;
        for (JsonObject o : orders(o -> str(o, "kind").equals("agent") && str(o, "state").equals("sorting")
                && str(o, "goods_id").equals(goodsId) && str(o, "repertory_id").equals(str(w, "repertory_id")))) {
            n -= o.get("num").getAsInt();
        }
        return n;
    }

    /** The user's unused, unexpired ZH cards. */
    private static List<JsonObject> cards(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (u.has("coupons")) {
            for (JsonElement e : u.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "used").equals("true") && str(c, "ymd").compareTo(LocalDate.now().toString()) >= 0) out.add(c);
            }
        }
        return out;
    }

    /** The order amount (fen) one card needs, from its limit text ("满1000可用"). */
    private static BigDecimal limitFen(JsonObject card) {
        Matcher m = Pattern.compile("(\\d+)").matcher(str(card, "limit"));
        return m.find() ? new BigDecimal(m.group(1)).movePointRight(2) : BigDecimal.ZERO;
    }

    /** The user's delivery addresses, as MineActions serves them in address_list. */
    private static JsonArray addresses(JsonObject u) {
        return u != null && u.has("addresses") ? u.getAsJsonArray("addresses") : new JsonArray();
    }

    /** Goods grouped by their "cate", each category with the named fields of its goods. */
    private static JsonArray byCate(JsonArray goods, String... keys) {
        Map<String, JsonArray> cates = new LinkedHashMap<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            cates.computeIfAbsent(str(g, "cate"), k -> new JsonArray()).add(copy(new JsonObject(), g, keys));
        }
        JsonArray lists = new JsonArray();
        for (Map.Entry<String, JsonArray> e : cates.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("name", e.getKey());
            c.add("goods", e.getValue());
            lists.add(c);
        }
        return lists;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (list == null) return null;
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static BigDecimal num(JsonObject u, String k) {
        BigDecimal d = dec(str(u, k));
        return d == null ? BigDecimal.ZERO : d;
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int count(String s) {
        BigDecimal d = dec(s);
        return d == null || d.scale() > 0 && d.stripTrailingZeros().scale() > 0 ? -1 : d.intValue();
    }

    private static String yuan(BigDecimal fen) {
        return fen.movePointLeft(2).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
    }
}
