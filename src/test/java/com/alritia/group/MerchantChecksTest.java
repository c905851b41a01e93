/*
 * Robolectric tests for three merchant check screens, each opened from the home menu by its menu
 * key. The tests cover the registered-merchant lookup, the monthly cash standard split into missed
 * and reached tabs, and the active and silent merchants of a month. The tab screens take both
 * fragment views first and then move the pager with show(), which lets pending replies land before
 * switching. Rows are read after MerchantSteps.rows() lays the list out, so each row index has a
 * view.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.merchant.MerchantCashCheckActivity;
import com.alritia.group.view.merchant.MerchantCheckActivity;
import com.alritia.group.view.merchant.MerchantShopCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

/** Jobs 56-58: the registered-merchant check, the monthly cash standard, active and silent merchants. */
@RunWith(RobolectricTestRunner.class)
public class MerchantChecksTest {

    /**
     * The screens load from the stub server, so it runs before each test.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void registeredCheckFindsAMerchantOnlyByItsNameAndIdNumber() throws Exception {
        MerchantCheckActivity check = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_check", MerchantCheckActivity.class);
        // Searching with both fields empty only raises a toast asking for input.
        TestSupport.click(check, R.id.rb_search);
        assertEquals("请填写查询信息", ShadowToast.getTextOfLatestToast());

        // A merchant is reported as registered only when both the name and the id number match a
        // stub record.
        TestSupport.type(check, R.id.et_name, "赵氏水果");
        TestSupport.type(check, R.id.et_code, "110101199212124567");
        TestSupport.click(check, R.id.rb_search);
        // The result dialog appears only after the reply, so the wait checks for its description
        // view, not just for any dialog.
        TestSupport.waitFor("found", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null);
        assertEquals("该商户已注册", MerchantSteps.dialogText(R.id.tv_desc));

        // Clearing the shadow's dialog record keeps the next wait from passing on the previous
        // result dialog.
        ShadowDialog.reset();
        // Only the id number changes while the name stays, so a name match alone must not be
        // enough to find the merchant.
        TestSupport.type(check, R.id.et_code, "110101199212120000");
        TestSupport.click(check, R.id.rb_search);
        TestSupport.waitFor("not found", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null);
        assertEquals("没有查询到该商户", MerchantSteps.dialogText(R.id.tv_desc));
    }

    @Test
    public void cashStandardSplitsThisMonthsMerchantsPerProduct() throws Exception {
        MerchantCashCheckActivity cash = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_cash_check", MerchantCashCheckActivity.class);
        // Both tab views are taken up front; the reached tab loads its list once it is shown.
        View missed = page(cash, 0), reached = page(cash, 1);
        TestSupport.waitFor("missed tab", () -> MerchantSteps.count(missed.findViewById(R.id.rv_common_list)) == 1);
        show(cash, 1);
        TestSupport.waitFor("reached tab", () -> MerchantSteps.count(reached.findViewById(R.id.rv_common_list)) == 1);
        assertEquals("王家面馆", row(missed, 0, R.id.tv_name));
        // The missed row shows the month's trade and the gap to the standard: 3500.00 traded plus
        // 6500.00 missing means a standard of 10000.00.
        assertEquals("当月交易￥3500.00，还差￥6500.00", row(missed, 0, R.id.tv_desc));
        assertEquals("李记便利店", row(reached, 0, R.id.tv_name));

        // The product selector opens a dialog; picking its second row switches both the product
        // label and the listed merchants.
        missed.findViewById(R.id.rl_select).performClick();
        MerchantSteps.idle();
        Dialog products = ShadowDialog.getLatestDialog();
        RecyclerView list = MerchantSteps.rows(products.findViewById(R.id.rv_list));
        list.getChildAt(1).performClick();
        MerchantSteps.idle();
        // Both conditions are awaited, because the label changes before the reloaded list arrives.
        TestSupport.waitFor("PLUS merchants", () -> "电签PLUS".equals(MerchantSteps.text(missed, R.id.tv_type))
                && MerchantSteps.count(missed.findViewById(R.id.rv_common_list)) == 1);
        assertEquals("晨光文具", row(missed, 0, R.id.tv_name));
    }

    @Test
    public void activeAndSilentMerchantsOfAMonth() throws Exception {
        MerchantShopCheckActivity shops = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_shop_check", MerchantShopCheckActivity.class);
        View active = page(shops, 0), silent = page(shops, 1);
        TestSupport.waitFor("active this month", () -> MerchantSteps.count(active.findViewById(R.id.rv_common_list)) == 2);
        show(shops, 1);
        TestSupport.waitFor("silent this month", () -> MerchantSteps.count(silent.findViewById(R.id.rv_common_list)) == 1);
        assertEquals("晨光文具", row(silent, 0, R.id.tv_name));
        // The first active row shows the stub merchant's percentage and monthly amount exactly as
        // formatted strings.
        assertEquals("33%", row(active, 0, R.id.tv_compare));
        assertEquals("12800.00", row(active, 0, R.id.tv_money));

        silent.findViewById(R.id.rl_date).performClick();
        MerchantSteps.idle();
        // The month is picked relative to the current clock, one month back, and for that month
        // the silent tab must be empty.
        MerchantSteps.pickMonth(YearMonth.now().minusMonths(1));
        TestSupport.waitFor("last month: all were active", () -> MerchantSteps.count(silent.findViewById(R.id.rv_common_list)) == 0);
    }

    /**
     * Pending replies are handled before switching, so the new tab does not start loading while
     * earlier data is still arriving.
     */
    private static void show(FragmentActivity host, int index) throws InterruptedException {
        TestSupport.waitForReplies();
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        MerchantSteps.idle();
    }

    /**
     * Returns the view of the fragment that the pager's adapter gives for that index.
     */
    private static View page(FragmentActivity host, int index) {
        ViewPager pager = host.findViewById(R.id.view_pager);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView();
    }

    /**
     * Reads the text of one view inside the row at that index after the list has been laid out.
     */
    private static String row(View page, int index, int id) throws InterruptedException {
        RecyclerView list = MerchantSteps.rows(page.findViewById(R.id.rv_common_list));
        return MerchantSteps.text(list.getChildAt(index), id);
    }
}
