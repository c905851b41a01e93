/*
 * Opens the coupon centre from the home menu and checks its two pager pages. The unused page is
 * where copying a code puts it on the clipboard; the other page holds the used codes.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.team.CouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 46: the coupon codes of the account, unused and used, from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class CouponCodesTest {

    @Test
    public void unusedAndUsedCodesAndCopyingOne() throws Exception {
        MainActivity main = TeamSteps.home();
        TestSupport.openMenu(main, "卡券中心");
        CouponListActivity coupons = TeamSteps.next(main, CouponListActivity.class);

        // The last argument is the number of rows this page should show, two unused codes here.
        RecyclerView unused = TeamSteps.rows(TeamSteps.page(coupons, 0), R.id.rv_common_list, 2);
        assertEquals(2, unused.getAdapter().getItemCount());
        assertEquals("SN: QZH20001", TeamSteps.text(unused.getChildAt(0), R.id.tv_sn));
        TeamSteps.clickIn(unused, 0, R.id.ll_copy);
        ClipboardManager clip = (ClipboardManager) coupons.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare code on the clipboard, without the SN: prefix the row shows.
        assertEquals("QZH20001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 holds the used codes, one here.
        RecyclerView used = TeamSteps.rows(TeamSteps.page(coupons, 1), R.id.rv_common_list, 1);
        assertEquals("SN: QZH10001", TeamSteps.text(used.getChildAt(0), R.id.tv_sn));
    }
}
