/*
 * Shows one merchant's details, passed in as a JSON extra, and, when the record allows it, takes
 * the user through unbinding its SN with an SMS code. startActivity serializes a CommonBean into
 * the intent, and initDatas parses it back to fill the text views, the copy buttons and the unbind
 * button. The unbind button opens a dialog: its code button sends shop_unbind_sms and its confirm
 * button sends shop_unbind_sn, and both replies arrive in getCommonInfo. A successful SMS request
 * starts a two-minute TimeCount that drives the code button's label. The timer is cancelled when a
 * new dialog opens and in onDestroy.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.event.ShopUnbindSnEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailInfoActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.iv_copy_sn)
    ImageView iv_copy_sn;
    @BindView(R.id.tv_pos_no)
    TextView tvPosNo;
    @BindView(R.id.iv_copy_no)
    ImageView iv_copy_no;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Countdown for the resend lockout, kept so it can be cancelled before a new dialog opens or
     * when the activity is destroyed.
     */
    private TimeCount timeCount;
    /**
     * Code button of the most recently opened dialog. showDialog sets it, and the SMS reply and
     * the timer read it; it is null until the first dialog opens.
     */
    private QMUIRoundButton rb_verification_code;
    private String mId = "";

    /**
     * The bean travels as a Gson JSON string and is parsed again in initDatas, so any field the
     * screen needs must survive that round trip.
     */
    public static void startActivity(Context context, String id, CommonBean data) {
        Intent intent = new Intent(context, ShopDetailInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail_info;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("商户信息");
    }

    /**
     * Fills the views bound in initViews, so it must run after that binding. If the json extra is
     * empty or parses to null, the views keep their layout defaults and no listeners are attached.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null) {
                tvMerchantName.setText(bean.getTitle());
                tvState.setText(bean.getState());
                tvTime.setText(bean.getReg());
                tvSn.setText(bean.getSn());
                tvPosNo.setText(bean.getPos_no());
                tvMemo.setText(bean.getMemo());
                // Each copy listener captures the parsed bean and puts its SN or POS number on the
                // clipboard.
                iv_copy_sn.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ClipboardUtils.copyText(bean.getSn());
                        ToastUtils.showToast("复制成功");
                    }
                });
                iv_copy_no.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ClipboardUtils.copyText(bean.getPos_no());
                        ToastUtils.showToast("复制成功");
                    }
                });

                // The unbind button is visible only when the bean allows unbinding; otherwise GONE
                // removes it from the layout.
                if (bean.isUnbind()) {
                    rbConfirm.setVisibility(View.VISIBLE);
                    rbConfirm.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            showDialog();
                        }
                    });
                } else {
                    rbConfirm.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void getCommonInfo(String response, String requestName) {
        // Dismissed first for both request names, since each request was preceded by
        // showProgressDialog.
        hideProgressDialog();
        if (requestName.equals("shop_unbind_sms")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "发送成功");

                // Disabling the button blocks further code requests until TimeCount.onFinish makes
                // it clickable again. The null check covers a reply arriving before any dialog
                // exists.
                if (rb_verification_code != null) {
                    rb_verification_code.setClickable(false);
                }
                // 2 * 60 * 1000 gives 120 000 ms in total, ticking every 1 000 ms, so the label
                // counts down in whole seconds for two minutes.
                timeCount = new TimeCount(2 * 60 * 1000, 1000);
                timeCount.start();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (requestName.equals("shop_unbind_sn")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            // On success the confirm button is hidden so the unbind cannot be sent again, and a
            // ShopUnbindSnEvent is posted on the default EventBus for any subscriber that shows
            // this merchant.
            if (bean != null && bean.isSucceed()) {
                rbConfirm.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShopUnbindSnEvent());
                UIHelper.showCommonSucceedDialog(this, "SN解绑成功", "确认", null);
            } else {
                // A failure is shown in a dialog rather than a toast, with a fixed fallback text
                // when the server sends no message.
                UIHelper.showCommonFailureDialog(this,
                        bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "SN解绑失败", "确认", null);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 解绑SN的验证码弹窗
     */
    private View showDialog() {
        // Cancelling the old timer keeps a countdown from an earlier dialog from relabelling this
        // dialog's code button, which starts in its layout state.
        if (timeCount != null) {
            timeCount.cancel();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_unbind_sn, null);
        EditText et_verification_code = view.findViewById(R.id.et_verification_code);

        // Kept in the field so the SMS reply and TimeCount act on this dialog's button.
        rb_verification_code = view.findViewById(R.id.rb_verification_code);
        QMUIRoundButton rb_left = view.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = view.findViewById(R.id.rb_right);


        // Sends shop_unbind_sms with the merchant id; the reply decides whether the countdown
        // starts.
        rb_verification_code.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                //获取手机验证码通的请求
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("id", mId);
                NetworkUtils.postData(params, getPresenter(), "shop_unbind_sms", "Team");
            }
        });
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty or whitespace-only code is rejected while the dialog stays open, so the
                // user can type one and try again.
                if (EmptyUtils.isEmpty(et_verification_code.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                // The dialog and keyboard close before the request, and the result is reported in
                // a separate success or failure dialog.
                PromptManager.closeCustomDialog();
                AppUtils.hideKeyBroad(ShopDetailInfoActivity.this);
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("id", mId);
                params.put("sms_code", et_verification_code.getText().toString().trim());
                NetworkUtils.postData(params, getPresenter(), "shop_unbind_sn", "Team");
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(this, view, true);
        return view;
    }

    /**
     * 通过计时器设置发送验证码操作
     */

    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (rb_verification_code != null) {
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the dialog's button after the activity is
        // gone.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
