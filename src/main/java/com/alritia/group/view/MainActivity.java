/*
 * The home screen. It shows one fragment at a time in a FrameLayout, switching between them by
 * hiding and showing as bottom-navigation items are chosen. Two navigation bars exist, but
 * initViews always builds the four-tab non-code bar, so its fragment list and indexes 0 to 3 are
 * what is used. loadData posts an "order_check" request when the user is logged in, and
 * getCommonInfo saves the returned flag in SPUtils. The screen also counts activity starts and
 * stops across the application to keep a foreground flag, and it reacts to logout events by
 * sending the user to login.
 */
package com.alritia.group.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonDataBean;
import com.alritia.group.event.LogoutEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.view.fragment.EquipmentProcurementFragment;
import com.alritia.group.view.fragment.MainCodeFragment;
import com.alritia.group.view.fragment.MainFragment;
import com.alritia.group.view.fragment.MineCodeFragment;
import com.alritia.group.view.fragment.MineFragment;
import com.alritia.group.view.fragment.MyProfitFragment;
import com.alritia.group.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.ll_frameLayout)
    FrameLayout mLlFrameLayout;
    @BindView(R.id.navigation_view_pwd)
    BottomNavigationView navigationViewPwd;
    @BindView(R.id.navigation_view_code)
    BottomNavigationView navigationViewCode;
    /**
     * The index in mFragments of the fragment shown now. It starts at 0, so the first switch to
     * position 0 hides and then shows the same fragment.
     */
    private int lastIndex;
    //Fragment列表
    private List<Fragment> mFragments;

    /**
     * Started minus stopped activities, counting only callbacks received after registration in
     * initViews.
     */
    private int activityAount = 0;
    /**
     * Becomes true when the count goes from 0 to 1 and false when it returns from 1 to 0. For
     * example, start A gives 1 (true), start B gives 2, stop A gives 1, and stop B gives 0
     * (false).
     */
    public boolean isForeground;  //判断app处于前后台的标志位

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            activityAount++;
            //如果有activity在前台运行
            if (activityAount == 1) {
                //app回到前台
                isForeground = true;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityAount--;
            //如果没有activity在前台运行
            if (activityAount == 0) {
                //app到后台
                isForeground = false;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    protected CommonPresenter createPresenter() {
        // The presenter comes from a shared getInstance accessor, not a new object.
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // When an intent with relogin=true reaches this existing activity, it opens login and
        // closes the home screen.
        if (intent.getBooleanExtra("relogin", false)) {
            ActivityTool.skipActivity(this, LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setStatusBarLightMode(this, true);
        // Registered here and removed in onDestroy, so the counter lives only as long as this
        // activity.
        this.getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

        // The fragment list must be built before setFragmentPosition reads mFragments.get(0).
        initBottomNavigation(false);
        setFragmentPosition(false, 0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // onResume also calls loadData, so the order check runs on both setup and every resume.
        loadData();
    }

    private void loadData() {
        if (CommonUtils.isLogin()) {
            HashMap<String, Object> params = new HashMap<>();
            // The request has no parameters. The "order_check" tag is what getCommonInfo matches
            // to handle the reply.
            NetworkUtils.postData(params, getPresenter(), "order_check");
        }
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();
        if (TextUtils.equals(tag, "order_check")) {
            CommonDataBean bean = GsonUtils.jsonToBean(result, CommonDataBean.class);
            // A bean that fails to parse, or a reply that is not successful, leaves the stored
            // flag as it was.
            if (bean != null && bean.isSucceed()) {
                SPUtils.getInstance().putString("key_order_flag", bean.getFlag());
            }
        }
    }

    /**
     * 初始化导航栏及点击事件
     */
    private void initBottomNavigation(boolean isCode) {
        // A new list on each call. Its order must match the positions used in the menu switch
        // below.
        mFragments = new ArrayList<>();
        if (isCode) {
            navigationViewPwd.setVisibility(View.GONE);
            navigationViewCode.setVisibility(View.VISIBLE);
            mFragments.add(new MainCodeFragment());
            mFragments.add(new MineCodeFragment());
            //去除导航栏的图标颜色渲染
            navigationViewCode.setItemIconTintList(null);
            //点击监听
            navigationViewCode.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    boolean result = false;
                    // Unknown item ids return false, so BottomNavigationView does not mark them as
                    // selected.
                    switch (menuItem.getItemId()) {
                        case R.id.menu_message:
                            result = setFragmentPosition(true, 0);
                            break;
                        case R.id.menu_contacts:
                            result = setFragmentPosition(true, 1);
                            break;
                    }
                    return result;
                }
            });
        } else {
            navigationViewPwd.setVisibility(View.VISIBLE);
            navigationViewCode.setVisibility(View.GONE);
            mFragments.add(new MainFragment());
            // Passes "2" as the argument to EquipmentProcurementFragment.newInstance.
            mFragments.add(EquipmentProcurementFragment.newInstance("2"));  //商城
            mFragments.add(new MyProfitFragment());  //收益
            mFragments.add(new MineFragment());
            //去除导航栏的图标颜色渲染
            navigationViewPwd.setItemIconTintList(null);
            //点击监听
            navigationViewPwd.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    boolean result = false;
                    switch (menuItem.getItemId()) {
                        case R.id.menu_message:
                            result = setFragmentPosition(false, 0);
                            break;
                        case R.id.menu_shop:
                            result = setFragmentPosition(false, 1);
                            break;
                        case R.id.menu_profit:
                            result = setFragmentPosition(false, 2);
                            break;
                        case R.id.menu_contacts:
                            result = setFragmentPosition(false, 3);
                            break;
                    }
                    return result;
                }
            });
        }
    }

    /**
     * 切换内容界面
     */
    private boolean setFragmentPosition(boolean isCode, int position) {
        //首页以外的页面需要登录并核身
        if (!isCode && (position == 1 || position == 2 || position == 3)) {
            if (!CommonUtils.isLogin()) {
                ActivityTool.skipLogin(MainActivity.this);
                return false;
            } else if (!CommonUtils.getIsVerify()) {
                UIHelper.showCertificationDialog(MainActivity.this);  //核身弹框
                return false;
            }
        }
        //刷新首页
        if (position == 0) {
            loadData();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // position must be within mFragments: 0 to 1 in code mode and 0 to 3 otherwise.
        Fragment fragment = mFragments.get(position);
        // The old fragment is read before lastIndex is overwritten. Otherwise the new fragment
        // would be hidden instead.
        Fragment currentFragment = mFragments.get(lastIndex);
        lastIndex = position;
        transaction.hide(currentFragment); //隐藏当前Fragment
        // A fragment that is not yet added is first removed in a separate transaction, then added
        // to ll_frameLayout in this one. Once added, later switches only hide and show it.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            transaction.add(R.id.ll_frameLayout, fragment); //添加Fragment
        }
        transaction.show(fragment);
        // Allows the commit even after the state is saved, at the cost of losing this change if
        // the state is restored.
        transaction.commitAllowingStateLoss();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LogoutEvent event) {
        // Only code 2 clears the login through reLogin and opens the login screen. Other codes are
        // ignored.
        if (event.getCode() == 2) {
            CommonUtils.reLogin();
            ActivityTool.skipActivity(MainActivity.this, LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();  //刷新首页
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the application stops calling the counter.
        getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        super.onDestroy();
    }
}
