/*
 * Shows the user's wallet balance and runs a two-step withdrawal to an account entered in a
 * dialog. Each request goes out through NetworkUtils.postData with a tag, and each reply comes
 * back to getCommonInfo, which branches on that tag. A "wallet" reply fills the balance, an
 * "atm_check" reply submits the withdrawal with the returned trade number, and an "atm" reply
 * reports success and reloads the balance. The money field set by the wallet reply is what the
 * withdraw button checks and sends.
 */
package com.alritia.group.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoNewClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Opens the wallet screen from any context, with no extras in the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * Balance string from the last successful "wallet" reply. It is compared against zero before
     * the withdraw dialog opens and is sent unchanged as the withdrawal amount. It stays unset
     * until that first reply succeeds.
     */
    private String money;

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Makes the status bar translucent, then pads the title bar by the status bar height so
        // the title is not drawn underneath it.
        QMUIStatusBarHelper.translucent(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        rlTopTitle.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog opened here is closed at the top of getCommonInfo when the reply
        // arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty body; the "wallet" tag routes the reply to the first branch of
        // getCommonInfo.
        NetworkUtils.postData(params, getPresenter(), "wallet", "App");
    }

    @Override
    public void getCommonInfo(String json, String which) {
        // Closes the progress dialog for any reply before branching, whichever request it answers.
        hideProgressDialog();
        if (which.equals("wallet")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bean.isSucceed()) {
                this.money = bean.getMoney();
                // Shown with a yuan sign in front, so a money value of "12.50" displays as ¥12.50.
                tvMoney.setText("¥" + bean.getMoney());
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (TextUtils.equals(which, "atm_check")) {
            // Check passed: submit the actual withdrawal with the returned trade number
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bean.isSucceed()) {
                // The dialog is reopened because the second request follows straight after the
                // check; the "atm" reply closes it again.
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                String trade = bean.getTrade_no();
                params.put("trade_no", trade);
                NetworkUtils.postData(params, getPresenter(), "atm", "App");
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (TextUtils.equals(which, "atm")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(this, "提现成功\n请在支付宝中查看入账情况", "确认"
                        , new IOneClickListener() {
                            @Override
                            public void onClick(Object object) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                // Reloads the balance so both the label and the stored money field reflect the
                // withdrawal.
                loadData();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Compares the balance stored from the last wallet reply, not the text shown in
                // tvMoney.
                if (BigDecimalUtils.compareBig(money, "0")) {
                    UIHelper.showCommonEditTextTwoDialog(this, "请输入支付宝信息", "请输入真实姓名"
                            , "请输入支付宝账号", "", "确认", true
                            , new ITwoNewClickListener<String>() {
                                @Override
                                public void onOneClick(String object) {

                                }

                                @Override
                                public void onTwoClick(String object, String object2) {
                                    // The first dialog yields the real name and account, and a
                                    // second confirm dialog shows both before anything is sent.
                                    PromptManager.closeCustomDialog();
                                    String message3 = "真实姓名:" + object + "\n支付宝账号:" + object2;
                                    UIHelper.showCommonSucceedDialog(MyWalletActivity.this, "确定提现到该账户", message3, "确认"
                                            , new IOneClickListener() {
                                                @Override
                                                public void onClick(Object o) {

                                                    PromptManager.closeCustomDialog();
                                                    showProgressDialog();
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("true_name", object);
                                                    params.put("zfb_no", object2);
                                                    params.put("money", money);
                                                    // The check request carries the name, the account
                                                    // and the whole stored balance. Its "atm_check"
                                                    // reply triggers the actual withdrawal in
                                                    // getCommonInfo.
                                                    NetworkUtils.postData(params, getPresenter(), "atm_check", "App");
                                                }
                                            });
                                }
                            });
                } else {
                    ToastUtils.showCenterToast4Api("余额不足");
                }
                break;
            default:
                break;
        }
    }
}
