/*
 * Settings screen that toggles a gesture lock and an information-hiding flag and routes the user
 * to account, security and information pages. The gesture-lock image reflects the cached
 * "gesturelock_switch" preference, which is reread on start and when request 10000 returns. The
 * hide-info image reflects CommonUtils.getIsHideInfo(). Tapping it posts a "hide_info" request,
 * and getCommonInfo handles the reply by writing the "user_hide_info" preference and redrawing the
 * image. Most rows need a login before they open, and several also need verification.
 */
package com.alritia.group.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppCacheUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.WebviewActivity;
import com.alritia.group.view.login.GestureslockActivity;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_gesturelock)
    ImageView ivGesturelock;
    @BindView(R.id.iv_hide_indo)
    ImageView ivHideIndo;
    @BindView(R.id.rl_unsubscribe)
    RelativeLayout rlUnsubscribe;

    /**
     * Link for the about row; when it is null or empty, that row opens MyProfileActivity instead
     * of a web page.
     */
    private String us_link = "";

    public static void startActivity(Context context, String us_link) {
        Intent intent = new Intent(context, SettingActivity.class);
        // Stored under "us_link", the key initViews reads back.
        intent.putExtra("us_link", us_link);
        context.startActivity(intent);
    }


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        us_link = getIntent().getStringExtra("us_link");
        tvTopTitle.setText("设置");
        // Shown only for a logged-in user; the state is read once here and not updated while the
        // screen stays open.
        if (CommonUtils.isLogin()) {
            rlUnsubscribe.setVisibility(View.VISIBLE);
        } else {
            rlUnsubscribe.setVisibility(View.GONE);
        }
        // The cast relies on SPUtils returning a Boolean for this key, with false as the default
        // passed in.
        gesturelockSwitch = (boolean) SPUtils.getInstance().get("gesturelock_switch", false);
        setGesturelockSwitch();
        ivGesturelock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tells GestureslockActivity which mode to open in: 1 while the lock is on, 2
                // while it is off. The cached field decides, not a fresh preference read.
                bundle.putInt("gesturelockclose", gesturelockSwitch ? 1 : 2);
                // Request code 10000 is what onActivityResult checks before rereading the
                // preference.
                ActivityTool.skipActivityForResult(SettingActivity.this, GestureslockActivity.class, bundle, 10000);
            }
        });
        setHideInfoSwitch();
        ivHideIndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is not changed on tap; it is redrawn only after a successful
                // "hide_info" reply.
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                // The flag is "1" when getIsHideInfo() is true at tap time and "2" otherwise.
                params.put("flag", CommonUtils.getIsHideInfo() ? "1" : "2");
                NetworkUtils.postData(params, SettingActivity.this.getPresenter(), "hide_info");
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Cached copy of the "gesturelock_switch" preference, set in initViews and onActivityResult
     * and read by the image and the click handler.
     */
    private boolean gesturelockSwitch = false;

    /**
     * Only mirrors the cached field, so callers must refresh gesturelockSwitch from the preference
     * first.
     */
    public void setGesturelockSwitch() {
        if (gesturelockSwitch) {
            ivGesturelock.setImageResource(R.mipmap.ic_switch_on);
        } else {
            ivGesturelock.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    /**
     * Reads CommonUtils.getIsHideInfo() afresh on each call rather than using a cached value.
     */
    public void setHideInfoSwitch() {
        if (CommonUtils.getIsHideInfo()) {
            ivHideIndo.setImageResource(R.mipmap.ic_switch_on);
        } else {
            ivHideIndo.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    @Override
    public void getCommonInfo(String result, String type) {
        // Hides the dialog for any reply type, though only "hide_info" is acted on.
        hideProgressDialog();
        if (TextUtils.equals(type, "hide_info")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // Writes "1" or "2" according to getIsHideInfo() as read at this moment, then
                // redraws the switch from that same source.
                SPUtils.getInstance().putString("user_hide_info", CommonUtils.getIsHideInfo() ? "1" : "2");
                setHideInfoSwitch();
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_privacy, R.id.rl_about, R.id.rl_clear_cache, R.id.rl_change_debit_card,
            R.id.rl_change_pay_pwd, R.id.rl_change_phone, R.id.rl_real_auth, R.id.rl_change_login_pwd,
            R.id.rl_forget_pay_pwd, R.id.rl_unsubscribe, R.id.rb_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_privacy:
                // The privacy page URL is the base_url string resource with a fixed path appended.
                WebviewActivity.startActivity(SettingActivity.this, getString(R.string.base_url) + "files/mine-privacy.html", "星河隐私保护政策");
                break;
            case R.id.rl_about:
                if (!TextUtils.isEmpty(us_link)) {
                    WebviewActivity.startActivity(SettingActivity.this, us_link, "关于星河");
                } else {
                    MyProfileActivity.startActivity(this);
                }
                break;
            case R.id.rl_clear_cache:
                AppCacheUtils.getInstance().clearImageAllCache(this);
                ToastUtils.showCenterToast4Api("清除成功");
                break;
            case R.id.rl_change_debit_card:
                // The debit-card, pay-password, forgot-pay-password and real-name rows share one
                // gate: login first, then verification, with the certification dialog shown
                // otherwise. The return leaves the handler just as the break would.
                if (CommonUtils.isLogin()) {
                    if (!CommonUtils.getIsVerify()) {
                        UIHelper.showCertificationDialog(this);
                        return;
                    }
                    // Debit-card and phone changes both go through CheckPwdActivity, and the
                    // "route" extra tells it which flow follows.
                    Bundle bundle = new Bundle();
                    bundle.putString("route", "change_debit_card");
                    ActivityTool.skipActivity(SettingActivity.this, CheckPwdActivity.class, bundle);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_change_pay_pwd:
                if (CommonUtils.isLogin()) {
                    if (!CommonUtils.getIsVerify()) {
                        UIHelper.showCertificationDialog(this);
                        return;
                    }
                    ActivityTool.skipActivity(SettingActivity.this, ChangePayPswActivity.class);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_forget_pay_pwd:
                if (CommonUtils.isLogin()) {
                    if (!CommonUtils.getIsVerify()) {
                        UIHelper.showCertificationDialog(this);
                        return;
                    }
                    ActivityTool.skipActivity(SettingActivity.this, ForgetPayPasswordActivity.class);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_change_phone:
                // Phone and login-password changes need only a login, with no verification check.
                if (CommonUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("route", "change_phone");
                    ActivityTool.skipActivity(SettingActivity.this, CheckPwdActivity.class, bundle);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_change_login_pwd:
                if (CommonUtils.isLogin()) {
                    ActivityTool.skipActivity(SettingActivity.this, ChangeLoginPwdActivity.class);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_real_auth:
                if (CommonUtils.isLogin()) {
                    if (!CommonUtils.getIsVerify()) {
                        UIHelper.showCertificationDialog(this);
                        return;
                    }
                    ActivityTool.skipActivity(SettingActivity.this, RealnameAuthDetailsActivity.class);
                } else {
                    ActivityTool.skipLogin(this);
                }
                break;
            case R.id.rl_unsubscribe:
                // Opens a fixed contact message through UIHelper; no request is sent from this
                // row.
                UIHelper.showCommonTypeDialog(this,
                        R.mipmap.ic_merchant_check_yellow,
                        "请联系陈经理\n13000000000", "",
                        "好的", true, null);
                break;
            case R.id.rb_logout:
                // Logs out through CommonUtils, then closes this screen.
                CommonUtils.setLogout(this);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gesture-lock request is handled, and the result code is ignored, so the
        // preference is reread even when the user leaves GestureslockActivity without changing
        // anything.
        if (requestCode == 10000) {
            gesturelockSwitch = (boolean) SPUtils.getInstance().get("gesturelock_switch", false);
            setGesturelockSwitch();
        }
    }
}
