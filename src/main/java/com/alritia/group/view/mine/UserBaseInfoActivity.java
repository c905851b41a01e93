/*
 * Shows the user's card. On data init it posts an empty request tagged "user_card" through the
 * presenter. When the reply has code 0 and that tag, getZmrInfoSuccess fills name, phone, level
 * and share code and loads the avatar and QR images. initViews only adjusts the status bar, and a
 * click on the back view finishes the activity.
 */
package com.alritia.group.view.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IUserBaseActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.UserBaseActivityPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.widget.CircleImageView;

import java.util.HashMap;

public class UserBaseInfoActivity extends BaseMvpActivity<UserBaseActivityPresenter>
        implements IUserBaseActivityContract.IPoetryView {
    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.iv_user_header)
    CircleImageView mIvUserHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;

    @Override
    protected UserBaseActivityPresenter createPresenter() {
        return UserBaseActivityPresenter.getInstance();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The tag travels with the request and comes back in getZmrInfoSuccess, where it selects
        // which reply to handle.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "user_card");
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarLightMode(UserBaseInfoActivity.this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.color_userinfo_bg));
        StatusBarUtil.setStatusBarLightMode(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_base_info;
    }


    @Override
    public void getZmrInfoSuccess(RespBean response, String tag) {
        // Replies with a non-zero code or another tag are ignored, leaving the views as the layout
        // defines them.
        if (response.getCode() == 0 && tag.equals("user_card")) {
            mTvUserName.setText(response.getTrue_name());
            mTvUserPhone.setText(response.getPhone());
            mTvUserLevel.setText(response.getLevel());
            mTvRecommendCode.setText(response.getShare_code());
            // Glide.with(this) ties both image loads to this activity's lifecycle, so they stop
            // when it is destroyed.
            Glide.with(this).load(response.getAvatar()).into(mIvUserHeader);
            Glide.with(this).load(response.getQrcode()).into(mIvQrcode);
        }
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }
}
