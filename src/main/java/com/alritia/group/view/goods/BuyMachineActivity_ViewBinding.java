/*
 * Wires the views of a purchase screen into fields of a BuyMachineActivity and sends clicks on
 * seven of those views to its one onViewClicked(View) handler. The two-argument constructor does
 * all the work: it finds each view by resource id under a root view, checks it against the field's
 * declared type and stores it on the target. For each clickable view it also keeps a reference and
 * attaches a debouncing listener. unbind reverses this by nulling every target field, detaching
 * each listener and dropping the target, so a second unbind fails.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class BuyMachineActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it stays set until unbind, and null marks bindings that
     * are already cleared.
     */
    private BuyMachineActivity target;

    /**
     * Each of these seven fields holds a view that was given a click listener, so unbind can
     * detach it later; for iv_back this is the only reference, since the target has no field for
     * it.
     */
    private View view7f080435;
    private View view7f080233;
    private View view7f080234;
    private View view7f0802b2;
    private View view7f080397;
    private View view7f08043d;
    private View view7f0801ee;

    public BuyMachineActivity_ViewBinding(BuyMachineActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is stored first, then the views are bound in order; if a lookup or cast throws
     * partway through, the fields before it stay assigned and the rest stay unset.
     */
    public BuyMachineActivity_ViewBinding(final BuyMachineActivity target, View source) {
        this.target = target;

        // Scratch holder reused for every view that needs both a field and a listener.
        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        // The description names both the field and the handler, so an error from a failed lookup
        // says which binding broke.
        view = Utils.findRequiredView(source, R.id.rl_warehouse, "field 'mRlWarehouse' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws if the layout declares
        // this id with a different widget type.
        target.mRlWarehouse = Utils.castView(view, R.id.rl_warehouse, "field 'mRlWarehouse'", RelativeLayout.class);
        view7f080435 = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been reset on the main thread, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Hands over the clicked view so the shared handler can tell which of the seven
                // views was tapped.
                target.onViewClicked(v);
            }
        });
        target.mIvWarehouseImage = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_image, "field 'mIvWarehouseImage'", ImageView.class);
        target.mTvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'mTvWarehouseName'", TextView.class);
        target.mTvWarehouseContacts = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_contacts, "field 'mTvWarehouseContacts'", TextView.class);
        target.mTvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'mTvWarehouseAddress'", TextView.class);
        target.mLlWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'mLlWarehouse'", LinearLayout.class);
        // The plus and minus icons get separate listeners but reach the same handler, which
        // receives the view that was tapped.
        view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'mIvNumAdd' and method 'onViewClicked'");
        target.mIvNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'mIvNumAdd'", ImageView.class);
        view7f080233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_num_minus, "field 'mIvNumMinus' and method 'onViewClicked'");
        target.mIvNumMinus = Utils.castView(view, R.id.iv_num_minus, "field 'mIvNumMinus'", ImageView.class);
        view7f080234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBuyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_price, "field 'mTvBuyGoodsPrice'", TextView.class);
        target.mTvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'mTvDistribution'", TextView.class);
        target.mTvDistributionName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_name, "field 'mTvDistributionName'", TextView.class);
        target.mTvDistributionPhone = Utils.findRequiredViewAsType(source, R.id.tv_distribution_phone, "field 'mTvDistributionPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_express, "field 'mLlExpress' and method 'onViewClicked'");
        // The cast type here is RelativeLayout, whatever the field name suggests; changing the
        // widget in the layout means changing this class too.
        target.mLlExpress = Utils.castView(view, R.id.ll_express, "field 'mLlExpress'", RelativeLayout.class);
        view7f0802b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlSelfMention = Utils.findRequiredViewAsType(source, R.id.ll_self_mention, "field 'mLlSelfMention'", LinearLayout.class);
        target.mRvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'mRvPayWay'", RecyclerView.class);
        // rbConfirm is bound as a QMUIRoundButton; its clicks also go through onViewClicked.
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        view7f080397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mRgExpress = Utils.findRequiredViewAsType(source, R.id.rg_express, "field 'mRgExpress'", RadioGroup.class);
        target.mRbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'mRbExpress'", RadioButton.class);
        target.mRbSelfMention = Utils.findRequiredViewAsType(source, R.id.rb_self_mention, "field 'mRbSelfMention'", RadioButton.class);
        target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
        target.mEtConnectPhone = Utils.findRequiredViewAsType(source, R.id.et_connect_phone, "field 'mEtConnectPhone'", EditText.class);
        // rlZhk gets both a field and a click listener, as the other clickable rows do.
        view = Utils.findRequiredView(source, R.id.rl_zhk, "field 'rlZhk' and method 'onViewClicked'");
        target.rlZhk = Utils.castView(view, R.id.rl_zhk, "field 'rlZhk'", RelativeLayout.class);
        view7f08043d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZhkNumber = Utils.findRequiredViewAsType(source, R.id.tv_zhk_number, "field 'tvZhkNumber'", TextView.class);
        target.tvExpressPayment = Utils.findRequiredViewAsType(source, R.id.tv_express_payment, "field 'tvExpressPayment'", TextView.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        // Field llMainExpress is filled from the id ll_main_explain; the field name and the id
        // differ, so match on the id when editing the layout.
        target.llMainExpress = Utils.findRequiredViewAsType(source, R.id.ll_main_explain, "field 'llMainExpress'", LinearLayout.class);
        // iv_back is looked up only to attach a listener; nothing is assigned on the target for
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still has
        // the activity to work on.
        BuyMachineActivity target = this.target;
        // A second unbind, or one after the target was cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it no longer refers to views after unbind.
        target.mTvTopTitle = null;
        target.mIvGoodsImage = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mRlWarehouse = null;
        target.mIvWarehouseImage = null;
        target.mTvWarehouseName = null;
        target.mTvWarehouseContacts = null;
        target.mTvWarehouseAddress = null;
        target.mLlWarehouse = null;
        target.mIvNumAdd = null;
        target.mTvGoodsNum = null;
        target.mIvNumMinus = null;
        target.mTvBuyGoodsPrice = null;
        target.mTvDistribution = null;
        target.mTvDistributionName = null;
        target.mTvDistributionPhone = null;
        target.mTvAddress = null;
        target.mLlExpress = null;
        target.mLlSelfMention = null;
        target.mRvPayWay = null;
        target.rbConfirm = null;
        target.mTvTotalPrice = null;
        target.mRgExpress = null;
        target.mRbExpress = null;
        target.mRbSelfMention = null;
        target.mEtReceiver = null;
        target.mEtConnectPhone = null;
        target.rlZhk = null;
        target.tvZhkNumber = null;
        target.tvExpressPayment = null;
        target.tvExpress = null;
        target.llMainExpress = null;

        // Detaching each listener stops clicks from reaching onViewClicked after unbind, and
        // nulling the field releases the view.
        view7f080435.setOnClickListener(null);
        view7f080435 = null;
        view7f080233.setOnClickListener(null);
        view7f080233 = null;
        view7f080234.setOnClickListener(null);
        view7f080234 = null;
        view7f0802b2.setOnClickListener(null);
        view7f0802b2 = null;
        view7f080397.setOnClickListener(null);
        view7f080397 = null;
        view7f08043d.setOnClickListener(null);
        view7f08043d = null;
        // The back button's listener is detached here even though the target never had a field for
        // it.
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
    }
}
