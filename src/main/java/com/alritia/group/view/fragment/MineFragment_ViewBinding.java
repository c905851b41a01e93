/*
 * Connects MineFragment's annotated fields and click handler to views in the inflated layout, and
 * undoes that link on unbind. The constructor looks up each required view by id, failing if it is
 * missing or of the wrong type. It assigns each view into the fragment's package-private fields
 * and wires eleven clickable views to onViewClicked through debouncing listeners. The clickable
 * views are kept in fields so unbind can remove their listeners. unbind then nulls every reference
 * and may run only once.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; it becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private MineFragment target;

    /**
     * Clickable views are kept only so unbind can clear their listeners; most of them have no
     * field of their own in the fragment.
     */
    private View viewCivUserHeader;
    private View viewRlMineMessage;
    private View viewRlPointCenter;
    private View viewRlMyZhk;
    private View viewLlMyFcbq;
    private View viewRlAddress;
    private View viewRlMineGzh;
    private View viewRlMyOrder;
    private View viewRlLxkf;
    private View viewRlCertAuth;
    private View viewRlSetting;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The string argument names the field or method in the error raised if the view is absent
        // or of another type.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.mIvMineMessage = Utils.findRequiredViewAsType(source, R.id.iv_mine_message, "field 'mIvMineMessage'", ImageView.class);
        target.mTvMineMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_num, "field 'mTvMineMessageNum'", TextView.class);
        target.tvUserLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_user_level_top, "field 'tvUserLevelTop'", TextView.class);
        View view;
        // civ_user_header is both a bound field and a click target, so it is looked up once and
        // then cast separately for the field.
        view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'mCivUserHeader' and method 'onViewClicked'");
        target.mCivUserHeader = Utils.castView(view, R.id.civ_user_header, "field 'mCivUserHeader'", CircleImageView.class);
        viewCivUserHeader = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // From here on, apart from the four plain text fields, each view is a click target only,
        // with no matching field in the fragment.
        view = Utils.findRequiredView(source, R.id.rl_mine_message, "method 'onViewClicked'");
        viewRlMineMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_center, "method 'onViewClicked'");
        viewRlPointCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_zhk, "method 'onViewClicked'");
        viewRlMyZhk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_fcbq, "method 'onViewClicked'");
        viewLlMyFcbq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        viewRlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_gzh, "method 'onViewClicked'");
        viewRlMineGzh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onViewClicked'");
        viewRlMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lxkf, "method 'onViewClicked'");
        viewRlLxkf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cert_auth, "method 'onViewClicked'");
        viewRlCertAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
        viewRlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws here instead of dereferencing fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the old layout be collected while the fragment
        // instance itself stays alive.
        target.rlTop = null;
        target.mIvMineMessage = null;
        target.mTvMineMessageNum = null;
        target.tvUserLevelTop = null;
        target.mCivUserHeader = null;
        target.mTvUserName = null;
        target.mTvRecommendCode = null;
        target.tvServicePhone = null;
        target.tvVersion = null;

        // Listeners are removed before the references are dropped because each listener captures
        // target, and would otherwise keep the fragment reachable from the views.
        viewCivUserHeader.setOnClickListener(null);
        viewCivUserHeader = null;
        viewRlMineMessage.setOnClickListener(null);
        viewRlMineMessage = null;
        viewRlPointCenter.setOnClickListener(null);
        viewRlPointCenter = null;
        viewRlMyZhk.setOnClickListener(null);
        viewRlMyZhk = null;
        viewLlMyFcbq.setOnClickListener(null);
        viewLlMyFcbq = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewRlMineGzh.setOnClickListener(null);
        viewRlMineGzh = null;
        viewRlMyOrder.setOnClickListener(null);
        viewRlMyOrder = null;
        viewRlLxkf.setOnClickListener(null);
        viewRlLxkf = null;
        viewRlCertAuth.setOnClickListener(null);
        viewRlCertAuth = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
    }
}
