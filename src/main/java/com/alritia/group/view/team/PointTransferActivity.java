/*
 * Lets the user move points from their balance to another member chosen on a search screen. On
 * start it fetches the balance through the shared presenter, and replies arrive in getCommonInfo
 * keyed by API name. The chosen member comes back as an EventBus event that sets uid. Every edit
 * of the amount, and every change of member, re-runs setOkEnabled to enable or disable the confirm
 * button. Confirming checks the balance left after the transfer, asks for the pay password and
 * only then posts the transfer; a success reloads the balance and posts an event for other
 * screens.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.PayPasswordDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分转让
 */
public class PointTransferActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Last balance returned by the server, kept as a decimal string. It stays "0" until a reply
     * with a non-empty value arrives, so the minimum check runs against "0" until then.
     */
    private String points = "0";
    /**
     * Id of the member picked on the search screen; an empty value means no one is picked, which
     * keeps the confirm button disabled.
     */
    private String uid = "";

    /**
     * Balance that must remain after a transfer, used in the button check, the confirm check and
     * the failure text.
     */
    private static final String TAG_MIN_POINTS = "1000";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointTransferActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Registration is needed for onEventMain to receive the member picked on the search
        // screen.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("积分转让");

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After half a second the balance request is sent and the spinner closes at once,
                // without waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every keystroke, so the border, the clear icon and the button
                // follow the current amount.
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Run once so the empty starting state is drawn before any typing.
        setOkEnabled();
    }

    /**
     * Styles the input as empty or filled. It enables the confirm button only when an amount is
     * typed, a member is picked and compareBig(TAG_MIN_POINTS, points) is false; otherwise the
     * button is greyed out and made unclickable.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            etNumber.setBackgroundResource(R.drawable.r8_gray_50_999_1dp);
            ivClose.setVisibility(View.GONE);
        } else {
            etNumber.setBackgroundResource(R.drawable.r8_null_blue_1dp);
            ivClose.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())
                || BigDecimalUtils.compareBig(TAG_MIN_POINTS, points) || TextUtils.isEmpty(uid)) {
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.c_999999);
            rbConfirm.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The parameter map is empty, so the request carries only the API name and module; the
        // answer returns through getCommonInfo with apiName "point_goods".
        NetworkUtils.postData(map, getPresenter(), "point_goods", "Team");
    }

    @Override
    public void getCommonInfo(String jsonStr, String apiName) {
        // Hidden for every reply, whichever API it belongs to, since both the balance load and the
        // transfer show the dialog.
        hideProgressDialog();
        if (apiName.equals("point_goods")) {
            CommonBean bean = GsonUtils.jsonToBean(jsonStr, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty points value leaves the previous balance and label unchanged.
                if (!TextUtils.isEmpty(bean.getPoints())) {
                    points = bean.getPoints();
                    tvLeft.setText(bean.getPoints());
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiName.equals("point_trans")) {
            CommonBean bean = GsonUtils.jsonToBean(jsonStr, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Reloading fetches the reduced balance, and the event lets other listening
                // screens refresh their point data.
                loadData();
                EventBus.getDefault().post(new RefreshPointBuyEvent());
                UIHelper.showCommonSucceedDialog(this, "积分转让成功", "确定", null);
            } else {
                UIHelper.showCommonFailureDialog(this, "积分转让失败",
                        bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "", "确定", null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_transfer;
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.cv_user, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                etNumber.setText("");
                break;
            case R.id.cv_user:
                PointTransferSearchActivity.startActivity(this);
                break;
            case R.id.rb_confirm:
                // Subtracts the typed amount from the balance and compares what is left with the
                // minimum. For example, a balance of "5000" and an amount of "3500" leave "1500",
                // which is compared with "1000". When the compare fails, the failure dialog names
                // the minimum instead of asking for the password.
                if (BigDecimalUtils.compare(BigDecimalUtils.sub(points, etNumber.getText().toString().trim()).toString(), TAG_MIN_POINTS)) {
                    new XPopup.Builder(this)
                            .asCustom(new PayPasswordDialog(this, new PayPasswordDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState() {
                                    showProgressDialog();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("uid", uid);
                                    map.put("score", etNumber.getText().toString().trim());
                                    NetworkUtils.postData(map, getPresenter(), "point_trans", "Team");
                                }
                            }))
                            .show();
                } else {
                    UIHelper.showCommonFailureDialog(this, "积分转让失败", "原因：转让后账户名下积分不足" + TAG_MIN_POINTS + "分", "确定", null);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshPointSearchEvent event) {
        uid = event.getBean().getId();
        tvName.setText(event.getBean().getName() + "  " + event.getBean().getPhone());
        setOkEnabled();
    }
}
