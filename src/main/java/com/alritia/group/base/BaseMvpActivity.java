/*
 * Adds a presenter to BaseActivity. The presenter is created and attached to this activity in
 * onCreate, before views are bound, and detached after the base teardown in onDestroy; a null
 * presenter is allowed.
 */
package com.alritia.group.base;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    protected P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
