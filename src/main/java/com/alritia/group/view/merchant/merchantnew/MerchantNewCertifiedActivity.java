/*
 * Configures the shared certification screen for the "Merchant2" flow by overriding
 * MerchantCertifiedActivity's hooks: the module name, the title, where the category and saved data
 * go, the four step fragments to page, and how a new id reaches them. keep maintains a static
 * instance that step pages use to move the pager.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.view.merchant.MerchantCertifiedActivity;
import com.alritia.group.view.merchant.MerchantCertifiedTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Merchant certification, new flow (module "Merchant2"): one application in four steps, as
 * MerchantCertifiedActivity pages them, with "Merchant2/merchant_cate" and this flow's step pages.
 * The step pages reach this screen through getInstance() to pass on the new id and to move on.
 */
public class MerchantNewCertifiedActivity extends MerchantCertifiedActivity {
    /**
     * Set by keep(true) and cleared by keep(false) only while it still points to this activity, so
     * an older activity closing does not clear a newer one.
     */
    private static MerchantNewCertifiedActivity instance;

    public static MerchantNewCertifiedActivity getInstance() {
        return instance;
    }

    /**
     * Starts the flow with an empty special value.
     */
    public static void startActivity(Context context, String type, String id, String step) {
        startActivity(context, type, id, step, "");
    }

    public static void startActivity(Context context, String type, String id, String step, String special) {
        start(context, MerchantNewCertifiedActivity.class, type, id, step, special);
    }

    @Override
    protected String module() {
        return "Merchant2";
    }

    @Override
    protected String title() {
        return "商户进件";
    }

    @Override
    protected void keepCate(RepertoryMerchantCertifiedBean all, RepertoryMerchantCertifiedBean saved) {
        // Stored in the new-flow globals; MerchantCertifiedTwoFragment reads mdNewData when its
        // module is "Merchant2".
        GlobalParams.mcNewData = all;
        GlobalParams.mdNewData = saved;
    }

    /**
     * The order matters: passId casts by index, so index 1 must be the two fragment, 2 the three
     * and 3 the four.
     */
    @Override
    protected List<Fragment> steps(String type, String id, String special) {
        List<Fragment> steps = new ArrayList<>();
        steps.add(MerchantNewCertifiedOneFragment.newInstance(type, id));
        // module() passes "Merchant2", so step two uses the new-flow data, host and refresh event.
        steps.add(MerchantCertifiedTwoFragment.newInstance(type, id, module()));
        steps.add(MerchantNewCertifiedThreeFragment.newInstance(type, id));
        steps.add(MerchantNewCertifiedFourFragment.newInstance(type, id, special));
        return steps;
    }

    @Override
    protected void passId(List<Fragment> steps, String id) {
        ((MerchantCertifiedTwoFragment) steps.get(1)).setId(id);
        ((MerchantNewCertifiedThreeFragment) steps.get(2)).setId(id);
        ((MerchantNewCertifiedFourFragment) steps.get(3)).setId(id);
    }

    @Override
    protected void keep(boolean alive) {
        if (alive) {
            instance = this;
        } else if (instance == this) {
            instance = null;
        }
    }
}
