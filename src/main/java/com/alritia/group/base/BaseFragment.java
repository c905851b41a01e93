/*
 * Base for presenter-backed fragments. onCreate restores or takes the argument bundle and creates
 * the presenter. onCreateView inflates the root once and reuses it, onViewCreated binds views and
 * runs initView then initDatas, onActivityCreated attaches the presenter, and onResume runs
 * lazyLoad once per view lifetime. The class also keeps a reusable loading dialog, offers helpers
 * that push fragments over android.R.id.content with back-stack entries, and detaches the
 * presenter in onDetach.
 */
package com.alritia.group.base;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.alritia.group.util.EmptyUtils;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected View mRootView;
    protected Bundle mBundle;
    protected Context mContext;
    public Activity mActivity;
    protected Unbinder unbinder;
    protected T mPresenter;

    /**
     * 是否加载过
     */
    private boolean isLoad = false;
    private boolean isViewCreated;
    private boolean isUIVisible;
    private QMUITipDialog tipDialog;

    public abstract int getLayoutId();

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void initDatas() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The working bundle is saved under "bundle" so that onCreate can restore it after
        // recreation instead of rereading the arguments.
        if (mBundle != null) {
            outState.putBundle("bundle", mBundle);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mBundle = savedInstanceState.getBundle("bundle");
        } else {
            // With no arguments an empty bundle is used, so getBundle is non-null after a first
            // create.
            mBundle = (getArguments() == null) ? new Bundle() : getArguments();
        }
        // initPresenter must return non-null, since onActivityCreated and onDetach call the
        // presenter without a null check.
        mPresenter = initPresenter();
    }

    protected T getPresenter() {
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view outlives onDestroyView, so a fragment returning from the back stack reuses
        // it; it is first removed from its old parent because a view can have only one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mActivity = getActivity();
            mContext = mActivity;
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound again on each view creation, matching the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        isViewCreated = true;
        initDatas();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad is reset in onDestroyView, so lazyLoad runs on the first resume after each view
        // creation, not on every resume.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void showProgressDialog() {
        if (EmptyUtils.isNotEmpty(tipDialog)) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog.show();
        } else {
            // The dialog uses mActivity, which is set when the root view is first inflated.
            tipDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (EmptyUtils.isNotEmpty(tipDialog)) {
            tipDialog.dismiss();
        }
    }

    public abstract T initPresenter();

    public void startFragment(Fragment fragment) {
        Log.d(TAG, "haha");
        startFragment(fragment, null);
    }

    public void startFragment(Fragment fragment, String name) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The current fragment is hidden, not removed, and the new one covers the whole content
        // area; popping the back stack reverses both steps. commitAllowingStateLoss lets this run
        // after state is saved, but the change can be lost if that state is later restored.
        transaction.hide(this).add(android.R.id.content, fragment, name);
        transaction.addToBackStack(name);
        transaction.commitAllowingStateLoss();
    }

    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
        hideProgressDialog();
        // The reference is dropped so the next show builds a fresh dialog against the current
        // activity.
        tipDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void onBack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack();
    }

    public void onDetach() {
        // The presenter releases the view before super.onDetach, while the fragment is still
        // attached.
        mPresenter.detachView();
        super.onDetach();
    }

    @Override
    public Context getContext() {
        // Returns the stored context: the attach context at first, then the activity once the root
        // view has been inflated.
        return mContext;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public Fragment getFragment() {
        return this;
    }
}
