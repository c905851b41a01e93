/*
 * Keeps the Application handed to init so colours and the app context can be reached without an
 * activity, and gathers small UI helpers: tinting a round button, hiding the soft keyboard,
 * drawing a view into a bitmap, opening the system browser, reading the version name and
 * formatting a level label. Server-driven entries come in through onParamClicked, which checks
 * param, then picks by type between the web view and openScreen. openScreen maps a key string to
 * one screen start. init must run before getAppContext or getColor, since both read the stored
 * application.
 */
package com.alritia.group.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.alritia.group.R;
import com.alritia.group.view.PDFViewActivity;
import com.alritia.group.view.ServiceCenterActivity;
import com.alritia.group.view.WebviewActivity;
import com.alritia.group.view.activity.MerchantExplainActivity;
import com.alritia.group.view.activity.MerchantSnActivity;
import com.alritia.group.view.activity.MyWalletActivity;
import com.alritia.group.view.agent.AgentIndexActivity;
import com.alritia.group.view.authentication.AuthenticationActivity;
import com.alritia.group.view.card.CardIndexActivity;
import com.alritia.group.view.card.CardScoreActivity;
import com.alritia.group.view.card.SchoolDetailActivity;
import com.alritia.group.view.explore.ExploreActivity;
import com.alritia.group.view.explore.SnFeeActivity;
import com.alritia.group.view.goods.EquipmentProcurementActivity;
import com.alritia.group.view.goods.MachinesManageActivity;
import com.alritia.group.view.hck.HckAgentsActivity;
import com.alritia.group.view.invoice.InvoiceActivity;
import com.alritia.group.view.merchant.MerchantApplyActivity;
import com.alritia.group.view.merchant.MerchantCashCheckActivity;
import com.alritia.group.view.merchant.MerchantCheckActivity;
import com.alritia.group.view.merchant.MerchantShopCheckActivity;
import com.alritia.group.view.mine.MyInventoryActivity;
import com.alritia.group.view.profit.ImgLookActivity;
import com.alritia.group.view.red.RedActivity;
import com.alritia.group.view.red.RedTwoActivity;
import com.alritia.group.view.refund.RefundActivity;
import com.alritia.group.view.team.AdvertiseActivity;
import com.alritia.group.view.team.CouponListActivity;
import com.alritia.group.view.team.InvitationActivity;
import com.alritia.group.view.team.RankActivity;
import com.alritia.group.view.team.ServiceIndexActivity;
import com.alritia.group.view.team.ShopIndexActivity;
import com.alritia.group.view.trade.TradeRepertoryActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * App-wide helpers: the application context, colours, keyboard, view snapshots, and the router
 * of the server-driven entries (home menu, banners, popup, card index).
 */
public class AppUtils {

    /**
     * Static, so it lives as long as the process; it stays null until init runs, and each later
     * init call replaces it.
     */
    private static Application sApplication;

    private AppUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    /**
     * Resolves against the stored application rather than an activity, so it needs init first and
     * ignores any activity theme.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(sApplication, colorRes);
    }

    /**
     * Fills the round button's background with the colour resource.
     */
    public static void setQMUIRoundButtonBg(Context context, QMUIRoundButton button, int colorRes) {
        // The kind of background decides how the colour is applied.
        Drawable background = button.getBackground();
        // setBgData swaps only the fill of the round drawable and keeps its rounded shape;
        // ColorStateList.valueOf gives one colour for every state, so pressed and normal look
        // alike.
        if (background instanceof QMUIRoundButtonDrawable) {
            ((QMUIRoundButtonDrawable) background)
                    .setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
        } else {
            // Falls back to replacing the whole background with a flat colour drawable.
            button.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * Hides the soft keyboard that the view's window shows.
     */
    public static void hideSoftKeyBroad(Context context, View view) {
        // getSystemService may hand back null, and a null view has no token; the check makes
        // either case a silent no-op instead of a crash.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flags 0 puts no condition on the hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view (context must be an activity).
     */
    public static void hideKeyBroad(Context context) {
        // Any context that is not an activity throws ClassCastException here.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view stands in; it belongs to the same window, so its
        // token still reaches the keyboard.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyBroad(activity, view);
    }

    /**
     * Draws the view into a new bitmap of its size; null when the view has not been laid out.
     */
    public static Bitmap viewConversionBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout both sizes are 0, and Bitmap.createBitmap rejects a zero size, so the
        // method returns null instead.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel: a 300 x 200 view gives a bitmap of 240,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void openSysBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs the new-task flag, the same rule
        // ActivityTool.skipActivity follows.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The app's version name.
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string keeps the method from throwing when the package lookup fails.
            return "";
        }
    }

    /**
     * The user level label: a level number n reads "Vn"; any other text is shown as it is.
     */
    public static String getLevel(String level) {
        // Null and "" both give "".
        if (TextUtils.isEmpty(level)) {
            return "";
        }
        // "3" reads "V3" and "12" reads "V12"; "V3", "gold" or "-1" hold a non-digit and come back
        // unchanged.
        if (TextUtils.isDigitsOnly(level)) {
            return "V" + level;
        }
        return level;
    }

    /*
     * Server-driven entries. Each entry has type, param and title.
     *
     * type  param                     opens
     * ----  ------------------------  ------------------------------------------------------
     *  1    a screen key (below)      the screen of that key
     *  2    a web address             view.WebviewActivity (param, title)
     *  ""   a web address             view.WebviewActivity (the home popup's top_link)
     *  ""   a screen key              the screen of that key (the home popup's top_link)
     *
     * screen key            screen
     * --------------------  ----------------------------------------
     * merchant_explain      view.activity.MerchantExplainActivity
     * merchant_sn           view.activity.MerchantSnActivity
     * my_wallet             view.activity.MyWalletActivity
     * machine_manage        view.goods.MachinesManageActivity
     * my_inventory          view.mine.MyInventoryActivity
     * trade_repertory       view.trade.TradeRepertoryActivity
     * advertise             view.team.AdvertiseActivity
     * invitation            view.team.InvitationActivity
     * shop_index            view.team.ShopIndexActivity
     * service_index         view.team.ServiceIndexActivity
     * rank                  view.team.RankActivity
     * coupon_list           view.team.CouponListActivity
     * merchant_check        view.merchant.MerchantCheckActivity
     * merchant_cash_check   view.merchant.MerchantCashCheckActivity
     * merchant_shop_check   view.merchant.MerchantShopCheckActivity
     * card_score            view.card.CardScoreActivity
     * merchant_apply        view.merchant.MerchantApplyActivity (the Merchant module's applications)
     * merchant_new_apply    view.merchant.MerchantApplyActivity (the Merchant2 module's applications)
     * card_index            view.card.CardIndexActivity
     * school                view.card.SchoolDetailActivity (the course list)
     * red                   view.red.RedActivity
     * red_war               view.red.RedTwoActivity
     * explore_trans         view.explore.ExploreActivity (module Explore)
     * war_trans             view.explore.ExploreActivity (module War)
     * sn_fee                view.explore.SnFeeActivity
     * invoice               view.invoice.InvoiceActivity
     * authentication        view.authentication.AuthenticationActivity
     * hck_team              view.hck.HckAgentsActivity
     * refund                view.refund.RefundActivity
     * service_guide         view.PDFViewActivity (the bundled after-sales guide)
     * invoice_sample        view.profit.ImgLookActivity (the invoice sample)
     * goods                 view.goods.EquipmentProcurementActivity
     * service_center        view.ServiceCenterActivity
     * agent_index           view.agent.AgentIndexActivity
     *
     * An unknown key opens nothing.
     */
    public static void onParamClicked(Context context, String type, String param, String title) {
        // An empty or null param does nothing whatever the type; it also keeps null out of the
        // String switch in openScreen, which would throw on null.
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // TextUtils.equals accepts null; with type "1" param is only tried as a screen key, even
        // when it looks like a web address.
        if (TextUtils.equals(type, "1")) {
            openScreen(context, param);
        } else if (TextUtils.equals(type, "2")) {
            WebviewActivity.startActivity(context, param, title);
        } else if (TextUtils.isEmpty(type)) {
            if (param.startsWith("http://") || param.startsWith("https://")) {
                WebviewActivity.startActivity(context, param, title);
            } else {
                openScreen(context, param);
            }
        }
    }

    /**
     * The switch compares keys with String.equals, so they are case-sensitive; the key is never
     * null or empty here, because onParamClicked returns on an empty param.
     */
    private static void openScreen(Context context, String key) {
        switch (key) {
            case "merchant_explain":
                MerchantExplainActivity.startActivity(context);
                break;
            case "merchant_sn":
                MerchantSnActivity.startActivity(context);
                break;
            case "my_wallet":
                MyWalletActivity.startActivity(context);
                break;
            case "machine_manage":
                MachinesManageActivity.startActivity(context);
                break;
            case "my_inventory":
                // This key goes through ActivityTool.skipActivity, which adds the new-task flag
                // when context is not an activity.
                ActivityTool.skipActivity(context, MyInventoryActivity.class);
                break;
            case "trade_repertory":
                TradeRepertoryActivity.startActivity(context);
                break;
            case "advertise":
                AdvertiseActivity.startActivity(context);
                break;
            case "invitation":
                InvitationActivity.startActivity(context);
                break;
            case "shop_index":
                ShopIndexActivity.startActivity(context);
                break;
            case "service_index":
                ServiceIndexActivity.startActivity(context);
                break;
            case "rank":
                RankActivity.startActivity(context);
                break;
            case "coupon_list":
                CouponListActivity.startActivity(context);
                break;
            case "merchant_check":
                MerchantCheckActivity.startActivity(context);
                break;
            case "merchant_cash_check":
                MerchantCashCheckActivity.startActivity(context);
                break;
            case "merchant_shop_check":
                MerchantShopCheckActivity.startActivity(context);
                break;
            case "card_score":
                CardScoreActivity.startActivity(context);
                break;
            case "merchant_apply":
                // The boolean alone tells merchant_apply (false) from merchant_new_apply (true).
                MerchantApplyActivity.startActivity(context, false);
                break;
            case "merchant_new_apply":
                MerchantApplyActivity.startActivity(context, true);
                break;
            case "card_index":
                CardIndexActivity.startActivity(context);
                break;
            case "school":
                SchoolDetailActivity.startActivity(context, "商学院", "1");
                break;
            case "red":
                RedActivity.startActivity(context);
                break;
            case "red_war":
                RedTwoActivity.startActivity(context);
                break;
            case "explore_trans":
            // Both keys share one case, and the key itself is passed on, so ExploreActivity
            // receives "explore_trans" or "war_trans" and chooses its module from it.
            case "war_trans":
                ExploreActivity.startActivity(context, key);
                break;
            case "sn_fee":
                SnFeeActivity.startActivity(context);
                break;
            case "invoice":
                InvoiceActivity.startActivity(context);
                break;
            case "authentication":
                AuthenticationActivity.startActivity(context);
                break;
            case "hck_team":
                HckAgentsActivity.startActivity(context);
                break;
            case "refund":
                RefundActivity.startActivity(context);
                break;
            case "service_guide":
                // Passes a fixed file name and a fixed title; the key carries no further data.
                PDFViewActivity.startActivity(context, "service-guide.pdf", "售后服务指南");
                break;
            case "invoice_sample":
                // The address is base_url joined to a relative path by plain concatenation, so
                // base_url must end in "/" for "files/" to become its own path segment.
                ImgLookActivity.startActivity(context, "发票开具示例",
                        context.getString(R.string.base_url) + "files/service-invoice-sample.png");
                break;
            case "goods":
                // These two screens are started here with a bare Intent and no extras, not through
                // a start helper of the target screen.
                context.startActivity(new Intent(context, EquipmentProcurementActivity.class));
                break;
            case "service_center":
                context.startActivity(new Intent(context, ServiceCenterActivity.class));
                break;
            case "agent_index":
                AgentIndexActivity.startActivity(context);
                break;
            // Keys such as "My_Wallet" or "my_wallet " with a trailing space land here.
            default:
                break;
        }
    }
}
