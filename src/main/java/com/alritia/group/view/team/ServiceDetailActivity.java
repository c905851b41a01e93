/*
 * Loads and shows one team service provider. startActivity packs the id and an isMe flag into the
 * Intent, and initViews reads them back, hides the call button for the user's own record and
 * builds two ServiceDetailFragment tabs for the same id. initDatas then posts a service_info
 * request to the Team module. The presenter answers through getCommonInfo, which hides the
 * progress dialog, fills the header from the parsed CommonBean and only then wires the call button
 * to the returned phone. mId is read in initViews and sent by initDatas, so the request carries
 * the id only if initViews has run first.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.tablayout.SlidingTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务商详情: one service provider of the team (avatar, name, share code, level, phone, registration and last
 * trade day) with a call button for others than the user, and tabs of their own and their team's report
 * charts (ServiceDetailFragment cate 1 / 2).
 */
public class ServiceDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    ImageView ivBack;
    TextView tvTopTitle;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    CoordinatorLayout coordinatorlayout;
    RelativeLayout rlUserHeader;
    CircleImageView civAvatar;
    TextView tvName;
    TextView tvShareCode;
    TextView tvLevel;
    TextView tvPhone;
    QMUIRoundButton rbLx;
    TextView tvTime;
    TextView tvTimeTwo;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Provider id from the Intent. The "" start value is overwritten in initViews by
     * getStringExtra, which gives null when the extra is absent.
     */
    private String mId = "";
    /**
     * True when the record is the user's own, which hides the call button. It falls back to false
     * when the extra is missing.
     */
    private boolean isMe;

    /**
     * The extras go under the keys "id" and "isMe", which initViews reads back, so both places
     * must use the same keys.
     */
    public static void startActivity(Context context, String id, boolean isMe) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isMe", isMe);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        isMe = getIntent().getBooleanExtra("isMe", false);
        tvTopTitle.setText("服务商详情");
        rbLx.setVisibility(isMe ? View.GONE : View.VISIBLE);
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("个人业绩");
        // Both tabs get the same provider id. The first argument picks the cate: "1" for the 个人业绩
        // tab and "2" for the 团队业绩 tab, matching the title added just before each.
        fragmentList.add(ServiceDetailFragment.newInstance("1", mId));
        titleList.add("团队业绩");
        fragmentList.add(ServiceDetailFragment.newInstance("2", mId));
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // The offscreen limit equals the tab count, here 2, so both fragments are kept alive and
        // neither is rebuilt when the user swipes back and forth.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog stays up until getCommonInfo runs, and that method hides it first whatever
        // the response type or outcome.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        // Posts {"id": mId} under the tag service_info. getCommonInfo checks the same tag to pick
        // out this response.
        NetworkUtils.postData(map, getPresenter(), "service_info", "Team");
    }

    @Override
    public void getCommonInfo(String response, String type) {
        hideProgressDialog();
        // A response with any other tag is ignored once the dialog is hidden.
        if (type.equals("service_info")) {
            // bean is final because the click listener below captures it and reads the phone when
            // the button is tapped.
            final CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // With no avatar URL, civAvatar keeps whatever image it already shows.
                if (EmptyUtils.isNotEmpty(bean.getAvatar())) {
                    Glide.with(this).load(bean.getAvatar()).into(civAvatar);
                }
                tvName.setText(bean.getTruename());
                tvShareCode.setText("推荐码：" + bean.getShare_code());
                tvLevel.setText(AppUtils.getLevel(bean.getLevel()));
                tvPhone.setText(bean.getPhone());
                tvTime.setText("注册时间：" + bean.getReg());
                // An empty last-trade day reads as 无; for example, ymd "" gives "最近交易：无".
                tvTimeTwo.setText("最近交易：" + (TextUtils.isEmpty(bean.getYmd()) ? "无" : bean.getYmd()));
                // The listener is set only on a successful response, so before that, or after a
                // failure, this class gives the button no listener.
                rbLx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.skipSystemDial(ServiceDetailActivity.this, bean.getPhone());
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // On failure the server's msg is shown when present; a null bean or an empty msg
                // falls through to a toast with an empty string.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Only the back arrow's id is handled, and it closes the screen. Any other view passed in is
     * ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
