package com.alritia.group.util;

import android.content.res.Resources;

import com.alritia.group.entity.RepertoryMerchantCertifiedBean;

/**
 * Values shared by the screens of one flow while it runs (merchant certification, enterprise
 * verification).
 */
public class GlobalParams {

    /** Categories, regions and banks of the old merchant flow ("Merchant/merchant_cate"). */
    public static RepertoryMerchantCertifiedBean mcData;
    /** Saved application being edited in the old merchant flow. */
    public static RepertoryMerchantCertifiedBean mdData;
    /** Categories, regions and banks of the new merchant flow ("Merchant2/merchant_cate"). */
    public static RepertoryMerchantCertifiedBean mcNewData;
    /** Saved application being edited in the new merchant flow. */
    public static RepertoryMerchantCertifiedBean mdNewData;
    /** Phone to prefill in step one of the old merchant flow. */
    public static String mMerchantOpenPhone = "";
    /** Phone to prefill in step one of the new merchant flow. */
    public static String mMerchantNewOpenPhone = "";

    private GlobalParams() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
