/*
 * Renders the user page: initView registers for EventBus events and pads the top bar, and
 * onViewClicked routes taps on the balance row, the privacy agreement row and the logout button.
 * Login, avatar-change and authentication-refresh events all call loadData, and a logout event
 * calls resetMineUI, each delivered on the main thread.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.event.LoginSuccessEvent;
import com.alritia.group.event.LogoutEvent;
import com.alritia.group.event.UnreadNumEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.view.WebviewActivity;
import com.alritia.group.view.activity.MyWalletActivity;
import com.alritia.group.view.authentication.RefreshAuthenticationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的三码
 */
public class MineCodeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_code;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here so the @Subscribe methods below receive events posted elsewhere in the
        // app.
        EventBus.getDefault().register(this);
        //title透明
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Padding by the status bar height keeps the bar's content below the status bar when the
        // page is drawn beneath it.
        rlTop.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

    }

    private void loadData() {


    }

    private void resetMineUI() {


    }


    /**
     * The binding class wires these three ids to this method through debounced listeners; any
     * other id falls through to the empty default.
     */
    @OnClick({R.id.rl_zhye, R.id.rl_ysxy, R.id.rb_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zhye:
                //余额
                MyWalletActivity.startActivity(mContext);
                break;
            case R.id.rl_ysxy:
                //隐私协议
                WebviewActivity.startActivity(mContext, "http://web.app.example/txt.php?id=2", "隐私协议");
                break;
            case R.id.rb_logout:

                CommonUtils.setLogout(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommonInfo(String respBean, String event) {
    }

    /**
     * 出现错误
     */
    @Override
    public void onError(String from) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadNumEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshAuthenticationEvent event) {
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
}
