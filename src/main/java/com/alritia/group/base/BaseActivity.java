/*
 * Base for screens. onCreate sets the layout, lets the subclass create its presenter, applies a
 * white light status bar, binds views with ButterKnife, then calls initViews and initDatas, in
 * that order. It also owns one reusable loading dialog for the BaseView progress calls. On destroy
 * it unbinds views, unregisters from EventBus if registered, and dismisses the dialog.
 */
package com.alritia.group.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.alritia.group.R;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private Unbinder mUnbinder;
    private QMUITipDialog tipDialog;

    /**
     * Activity 根布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 逻辑处理
     */
    protected void initDatas() {
    }

    /**
     * 控件点击事件
     */
    protected abstract void initViews();

    /**
     * 初始化MVP
     */
    protected abstract void initPresenter();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The presenter is made before views are bound, so presenter setup must not touch bound
        // view fields; initViews and initDatas run after binding and can use them.
        initPresenter();
        initStatusBar();
        // Binding must follow setContentView, because ButterKnife looks views up in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        initDatas();
    }

    /**
     * 初始化状态栏沉浸式
     */
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_white));
    }

    /**
     * 初始化状态栏沉浸式
     */
    public void setStatusBar(boolean darkmode, int color_id) {
        // color_id is a color resource ID, resolved to a color value before it is applied.
        StatusBarUtil.setStatusBarLightMode(this, darkmode);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(color_id));
    }

    /**
     * 这里实现了父类中的方法
     */
    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused; a dialog that is already showing is dismissed and
        // shown again rather than stacked.
        if (EmptyUtils.isNotEmpty(tipDialog)) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog.show();
        } else {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog.show();
        }
    }

    /**
     * 这里实现了父类中的方法
     */
    @Override
    public void hideProgressDialog() {
        if (EmptyUtils.isNotEmpty(tipDialog)) {
            tipDialog.dismiss();
        }
    }

    /**
     * 获取错误信息
     *
     * @param errmsg
     */
    @Override
    public void onError(String errmsg) {

    }

    /**
     * @param Container onCreate的参数容器id
     * @param fragment  fragment对象
     */
    protected void startFragment(int Container, Fragment fragment) {
        // The fragment is added, not swapped in, so fragments put into the same container overlap,
        // and the transaction is not put on the back stack.
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.add(Container, fragment);
        fr.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Subclasses register with EventBus themselves; unregistering happens here only for those
        // that did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed before its reference is dropped, so its window does not outlive
        // the activity.
        if (EmptyUtils.isNotEmpty(tipDialog)) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
}
