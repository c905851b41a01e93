/*
 * initDatas posts "user_info" with no parameters and shows a loading dialog; getZmrInfoSuccess
 * closes it and, on code 0, fills the four text views from the reply. Nothing is entered on this
 * screen.
 */
package com.alritia.group.view.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IRealnameDetailsActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.RealnameAuthDetailsActivityPresenter;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证详情: name, phone, ID card and settlement card of the logged-in user.
 */
public class RealnameAuthDetailsActivity extends BaseMvpActivity<RealnameAuthDetailsActivityPresenter> implements IRealnameDetailsActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_id_card)
    TextView mTvUserIdCard;
    @BindView(R.id.tv_bank_card_num)
    TextView mTvBankCardNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth_details;
    }

    @Override
    protected RealnameAuthDetailsActivityPresenter createPresenter() {
        return RealnameAuthDetailsActivityPresenter.getInstance();
    }

    /**
     * Only the title is set here; the four value fields stay as the layout defines them until the
     * reply arrives.
     */
    @Override
    protected void initViews() {
        tvTopTitle.setText("实名认证");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The request carries no parameters, so nothing on this screen selects which user's
        // details come back.
        NetworkUtils.postData(map, getPresenter(), "user_info");
    }

    @Override
    public void getZmrInfoSuccess(RespBean data, String tag) {
        // Closed before the tag check, so any reply ends the loading state.
        hideProgressDialog();
        if (tag.equals("user_info")) {
            if (data.getCode() == 0) {
                // Values are shown exactly as the reply gives them; no masking or formatting
                // happens here.
                mTvUserName.setText(data.getTrue_name());
                mTvUserPhone.setText(data.getPhone());
                mTvUserIdCard.setText(data.getCard_id());
                mTvBankCardNum.setText(data.getBank_id());
            } else {
                // On failure the fields stay unfilled, and a toast appears only if the reply has a
                // message.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
