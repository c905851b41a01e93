/*
 * Shows a withdrawal screen for one wallet channel. It fetches the balance, the bank card and the
 * withdrawal rules, lets the user type or fill in an amount, and submits the withdrawal after a
 * pay-password dialog. Both requests go through NetworkUtils.postData with the shared
 * CommonPresenter, and their replies come back through getCommonInfo, told apart by the tags
 * "wallet_cash" and "wallet_atm". The two amount buttons get their click listeners only after a
 * "wallet_cash" reply succeeds, so they act on the most recently fetched data. A successful
 * withdrawal, or a ChangeAvatarEvent from EventBus, triggers a fresh "wallet_cash" load.
 */
package com.alritia.group.view.profit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.CashierInputFilter;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.ClearEditText;
import com.alritia.group.widget.PayPasswordDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletCashActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.civ_bank_icon)
    CircleImageView civBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    @BindView(R.id.et_money)
    ClearEditText etMoney;
    @BindView(R.id.rb_cash_all)
    QMUIRoundButton rbCashAll;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_djje)
    TextView tvDjje;
    @BindView(R.id.tv_cash_rules)
    TextView tvCashRules;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Channel from the launching intent; it becomes null when the extra is absent, and
     * TextUtils.isEmpty treats that as empty, so both requests then leave out the "channel"
     * parameter.
     */
    private String mChannel = "";

    /**
     * Launch helper: tag_name becomes the title text, and tag_channel is sent as "channel" with
     * both requests.
     */
    public static void startActivity(Context context, String tag_name, String tag_channel) {
        Intent intent = new Intent(context, WalletCashActivity.class);
        intent.putExtra("tag_name", tag_name);
        intent.putExtra("tag_channel", tag_channel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_cash;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registration lets onEventMain receive ChangeAvatarEvent and reload the screen data.
        EventBus.getDefault().register(this);
        String tag_name = getIntent().getStringExtra("tag_name");
        mChannel = getIntent().getStringExtra("tag_channel");
        tvTopTitle.setText(tag_name);
        // Every edit to the amount field passes through CashierInputFilter before it reaches the
        // text.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Only the confirm button's color changes here,
                // main color with text and grey when empty; the click handler rejects an empty
                // amount separately.
                String money = etMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(money)) {
                    AppUtils.setQMUIRoundButtonBg(WalletCashActivity.this, rbConfirm, R.color.app_main);
                } else {
                    AppUtils.setQMUIRoundButtonBg(WalletCashActivity.this, rbConfirm, R.color.c_999999);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog opened here is closed at the top of getCommonInfo, whatever the
        // reply's tag.
        showProgressDialog();
        loadData();
    }

    // guards against submitting a second withdrawal while one is pending
    private boolean isGet = false;

    /**
     * Requests balance, card and rules under the tag "wallet_cash". It runs at start, after a
     * successful withdrawal and on each ChangeAvatarEvent; only the first call shows a progress
     * dialog.
     */
    protected void loadData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mChannel)) {
            params.put("channel", mChannel);
        }
        NetworkUtils.postData(params, getPresenter(), "wallet_cash", "Wallet");
    }

    @Override
    public void getCommonInfo(String s, String tag) {
        // Runs for every tag, so it also closes the dialog opened in the password callback.
        hideProgressDialog();
        if (tag.equals("wallet_cash")) {
            CommonBean bean = GsonUtils.jsonToBean(s, CommonBean.class);
            // Only a non-null, succeeded bean updates the screen; otherwise a toast appears and
            // the earlier views and listeners stay as they were.
            if (bean != null && bean.isSucceed()) {
                tvBankName.setText(bean.getBank_name());
                tvBankId.setText(bean.getBank_id());
                // Amounts from the reply are formatted with BigDecimalUtils.formatYtoF before
                // display, while the daily count limit is shown exactly as received.
                tvCashMoney.setText("可提现余额:" + BigDecimalUtils.formatYtoF(bean.getMoney()) + "元");
                StringBuffer buffer = new StringBuffer();
                // The rules are built as HTML so that each line's leading asterisk is red, and
                // Html.fromHtml turns the br tags into line breaks. Only the minimum, the fee and
                // the daily limit come from the reply; the other lines are fixed text.
                buffer.append("<font color='#FE6661'>*</font>提现金额最低").append(BigDecimalUtils.formatYtoF(bean.getMin())).append("元");
                buffer.append("<br/><font color='#FE6661'>*</font>提现单笔2万以内");
                buffer.append("<br/><font color='#FE6661'>*</font>提现手续费").append(BigDecimalUtils.formatYtoF(bean.getFee())).append("元/笔");
                buffer.append("<br/><font color='#FE6661'>*</font>每日最多提现").append(bean.getLimit()).append("次");
                buffer.append("<br/><font color='#FE6661'>*</font>提现T+2到账");
                tvCashRules.setText(Html.fromHtml(buffer.toString()));
                // Listeners are replaced on every successful load, so "cash all" always fills in
                // the money of the latest bean, formatted with formatYtoF2.
                rbCashAll.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        etMoney.setText(BigDecimalUtils.formatYtoF2(bean.getMoney()));
                    }
                });
                rbConfirm.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The amount is read once, at click time. The password callback sends this
                        // captured value, so edits made while the dialog is open are not sent.
                        String money = etMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            ToastUtils.showCenterToast4Api("请输入可提现金额");
                            return;
                        }
                        AppUtils.hideKeyBroad(WalletCashActivity.this);
                        new XPopup.Builder(WalletCashActivity.this).asCustom(new PayPasswordDialog(WalletCashActivity.this,
                                new PayPasswordDialog.OnPayDialogListener() {
                                    @Override
                                    public void checkOrderState() {
                                        // isGet blocks a second "wallet_atm" request until its
                                        // reply arrives; only the "wallet_atm" branch of
                                        // getCommonInfo clears it.
                                        if (isGet) {
                                            return;
                                        }
                                        isGet = true;
                                        showProgressDialog();
                                        Map<String, String> params = new HashMap<>();
                                        // The typed amount is converted with
                                        // BigDecimalUtils.yuan2fen, so the server receives the
                                        // converted value rather than the text as typed.
                                        params.put("money", BigDecimalUtils.yuan2fen(money));
                                        if (!TextUtils.isEmpty(mChannel)) {
                                            params.put("channel", mChannel);
                                        }
                                        NetworkUtils.postData(params, getPresenter(), "wallet_atm", "Wallet");
                                    }
                                })).show();
                    }
                });
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals(tag, "wallet_atm")) {
            // Cleared before parsing, so a failed reply also allows another withdrawal attempt.
            isGet = false;
            CommonBean bean = GsonUtils.jsonToBean(s, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Clearing the field turns the confirm button grey through the TextWatcher, and
                // loadData then refreshes the balance and rules.
                etMoney.setText("");
                loadData();
                // The success dialog shows money, fee and tax exactly as the reply sends them,
                // without the formatting used for the balance.
                StringBuffer buffer = new StringBuffer();
                buffer.append("提现金额: ").append(bean.getMoney()).append("\n");
                buffer.append("提现手续费: ").append(bean.getFee()).append("\n");
                buffer.append("提现税点 ").append(bean.getTax()).append("\n");
                buffer.append("到账银行卡: ").append(bean.getBank());
                DialogUtil.createDefaultDialog(this, "提现成功", buffer.toString(), "确认", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so loadData and the view updates that follow it run there;
     * each event reloads the withdrawal data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Opens the record screen with the same channel value this screen uses.
                WalletRecordActivity.startActivity(this, mChannel);
                break;
            default:
                break;
        }
    }

}
