/*
 * Shows the user's profile page: avatar, name, share code, level badge, service phone and app
 * version, plus a set of entries that open other screens. initView registers the fragment on the
 * EventBus and fills values stored on the device. initDatas shows a progress dialog and sends two
 * presenter requests, user_center and user_info, whose JSON replies come back through
 * getCommonInfo keyed by method name. A successful user_center reply stores us_link and triggers a
 * third request, level_list, whose reply restyles the level badge. Login, avatar and
 * authentication events re-run loadData, a logout event resets the header, and unread events plus
 * onResume toggle the message dot.
 */
package com.alritia.group.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.entity.RespMineBean;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.event.LoginSuccessEvent;
import com.alritia.group.event.LogoutEvent;
import com.alritia.group.event.MessageEvent;
import com.alritia.group.event.UnreadNumEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.MessageListActivity;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.activity.FCTagActivity;
import com.alritia.group.view.activity.GzhActivity;
import com.alritia.group.view.activity.ZHCardActivity;
import com.alritia.group.view.authentication.RefreshAuthenticationEvent;
import com.alritia.group.view.mine.AddressMangerActivity;
import com.alritia.group.view.mine.AuthBookActivity;
import com.alritia.group.view.mine.MyorderActivity;
import com.alritia.group.view.mine.UserInfoActivity;
import com.alritia.group.view.setting.SettingActivity;
import com.alritia.group.view.team.PointListActivity;
import com.alritia.group.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for CommonPresenter, so every network reply and failure for this screen arrives
 * through getCommonInfo or onError.
 */
public class MineFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_mine_message)
    ImageView mIvMineMessage;
    @BindView(R.id.tv_mine_message_num)
    TextView mTvMineMessageNum;
    @BindView(R.id.tv_user_level_top)
    TextView tvUserLevelTop;
    @BindView(R.id.civ_user_header)
    CircleImageView mCivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_recommend_code)
    TextView mTvRecommendCode;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Taken from the last successful user_center reply and passed to SettingActivity; it stays
     * empty until that reply arrives, so tapping settings earlier passes an empty string.
     */
    private String us_link = "";

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration is what enables the onEventMain handlers at the bottom of the class, which
        // reload or reset the page.
        EventBus.getDefault().register(this);

        //处理状态栏
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Pads the top bar by the status bar height so its content is not covered by the status
        // bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);

        // If no phone is stored under key_service_phone, the layout's own text for tvServicePhone
        // is left as it is.
        String service_phone = SPUtils.getInstance().getString("key_service_phone", "");
        if (!TextUtils.isEmpty(service_phone)) {
            tvServicePhone.setText(service_phone);
        }

        tvVersion.setText("版本号: v" + AppUtils.getVersion(mContext));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden in getCommonInfo as soon as a reply for any method arrives, so it
        // covers only the wait for the first of the two replies.
        showProgressDialog();
        loadData();
    }

    /**
     * 网络拉取数据
     */

    private void loadData() {
        //用户中心数据
        Map<String, Object> params = new HashMap<>();
        // Both requests go out with an empty parameter map; the method string comes back with each
        // reply so getCommonInfo can tell them apart, and nothing here fixes the order in which
        // they answer.
        NetworkUtils.postData(params, getPresenter(), "user_center");

        //本人信息
        params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "user_info");
    }


    public void setLevelData(String data) {

    }

    @Override
    public void getCommonInfo(String data, String method) {
        hideProgressDialog();
        // Replies are dispatched by method name; any other method only hides the progress dialog.
        if (method.equals("user_center")) {
            RespMineBean mineBean = GsonUtils.jsonToBean(data, RespMineBean.class);
            // If parsing yields null, the reply is dropped with no message to the user.
            if (mineBean == null) {
                return;
            }
            // A code of 0 marks success here; only then is level_list requested, so the badge is
            // never restyled after a failed user_center reply.
            if (mineBean.getCode() == 0) {
               us_link = mineBean.getUs_link();
                Glide.with(this).load(mineBean.getAvatar()).into(mCivUserHeader);
                //表示的是当前等级
                tvUserLevelTop.setVisibility(View.VISIBLE);
                // AppUtils.getLevel turns current_level into the badge text; the badge is made
                // visible first because resetMineUI hides it on logout.
                tvUserLevelTop.setText(AppUtils.getLevel(mineBean.getCurrent_level()));
                Map<String, Object> params = new HashMap<>();
                params.put("type", "1");
                NetworkUtils.postData(params, getPresenter(), "level_list", "Coupon");
            } else {
                if (EmptyUtils.isNotEmpty(mineBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(mineBean.getMsg());
                }
            }
        } else if (method.equals("user_info")) {
            RespBean mineBean = GsonUtils.jsonToBean(data, RespBean.class);
            // Unlike user_center, a failed user_info reply shows no message, and the name and
            // share code keep whatever text they had before.
            if (mineBean != null && mineBean.getCode() == 0) {
                mTvRecommendCode.setText(mineBean.getShare_code());
                mTvUserName.setText(mineBean.getTrue_name());
            }
        } else if (method.equals("level_list")) {
            CommonBean data1 = GsonUtils.jsonToBean(data, CommonBean.class);
            // A non-empty list makes the badge yellow and clickable; an empty list makes it blue
            // but does not remove a listener set by an earlier yellow reply.
            if (data1 != null && data1.isSucceed()) {
                if (EmptyUtils.isNotEmpty(data1.getList())) {
                    tvUserLevelTop.setBackgroundResource(R.drawable.r100_yellow_null);
                    tvUserLevelTop.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The dialog shows the end date of the first list entry from the reply
                            // captured when the listener was set, and both dialog buttons simply
                            // close it.
                            UIHelper.showCommonRightBlueDialog(getActivity(), "扶持有效期至\n" + data1.getList().get(0).getEnd(), "", "", "确认", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object data) {
                                    PromptManager.closeCustomDialog();
                                }

                                @Override
                                public void onTwoClick(Object data) {
                                    PromptManager.closeCustomDialog();
                                }
                            });
                        }
                    });
                } else {
                    tvUserLevelTop.setBackgroundResource(R.drawable.r100_blue);
                }
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.civ_user_header, R.id.rl_point_center, R.id.rl_mine_message, R.id.rl_mine_gzh, R.id.rl_setting, R.id.rl_my_order, R.id.rl_my_zhk, R.id.rl_address, R.id.rl_lxkf, R.id.rl_cert_auth, R.id.ll_my_fcbq})
    public void onViewClicked(View view) {
        // Every entry except gzh, settings and customer service first requires login. The point
        // center, order, address, zhk, cert auth and fcbq entries also require a verified
        // identity, and an unverified user gets the certification dialog instead of the target
        // screen.
        switch (view.getId()) {
            case R.id.civ_user_header:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    ActivityTool.skipActivity(mContext, UserInfoActivity.class);
                }
                break;
            case R.id.rl_mine_message:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    ActivityTool.skipActivity(mContext, MessageListActivity.class);
                }
                break;
            case R.id.rl_point_center:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        PointListActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_mine_gzh:
                GzhActivity.startActivity(mActivity);
                break;
            case R.id.rl_setting:
                // Before the first successful user_center reply, us_link still holds its empty
                // initial value.
                SettingActivity.startActivity(mContext, us_link);

                break;
            case R.id.rl_my_order:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        MyorderActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_address:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        ActivityTool.skipActivity(mContext, AddressMangerActivity.class);
                    }
                }

                break;
            case R.id.rl_my_zhk:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        ZHCardActivity.startActivity(mContext);
                    }
                }
                break;
            case R.id.rl_lxkf:{
                // The stored phone is re-read at tap time, not taken from tvServicePhone, so a
                // number saved after initView is still the one dialled.
                String service_phone = SPUtils.getInstance().getString("key_service_phone","");
                if (EmptyUtils.isNotEmpty(service_phone)) {
                    CommonUtils.skipSystemDial(mActivity,service_phone);
                } else {
                    ToastUtils.showCenterToast4Api("客服电话获取失败");
                }
                break;}
            case R.id.rl_cert_auth:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        ActivityTool.skipActivity(mContext, AuthBookActivity.class);
                    }
                }
                break;
            case R.id.ll_my_fcbq:
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        FCTagActivity.startActivity(mContext);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the dot pick up unread-state changes made while another
        // screen was in front.
        setIsUnread();
    }

    private void setIsUnread() {
        //是否有未读消息
        if(mTvMineMessageNum!=null){
            mTvMineMessageNum.setVisibility(CommonUtils.getIsUnread()?View.VISIBLE:View.GONE);
        }
    }

    //-------------------------EventBus总线通信------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshAuthenticationEvent event) {
        // Event handlers run on the main thread and reload without the progress dialog that
        // initDatas shows.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        loadData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LogoutEvent event) {
        resetMineUI();
    }

    /**
     * Restores the logged-out look of the header only; us_link and the badge's background and
     * click listener keep their previous values.
     */
    private void resetMineUI() {
        mTvUserName.setText("未登录");
        mTvRecommendCode.setText("");
        tvUserLevelTop.setText("");
        tvUserLevelTop.setVisibility(View.GONE);
        Glide.with(mContext).load(R.mipmap.ic_avatar).into(mCivUserHeader);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadNumEvent event) {
        setIsUnread();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MessageEvent event){
        setIsUnread();
    }
}
