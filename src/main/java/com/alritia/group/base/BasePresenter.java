package com.alritia.group.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every presenter: holds the attached view and the subscriptions of its requests.
 * Most presenters are singletons, so detachView only clears the subscriptions; a later
 * attachView starts with a fresh container.
 */
public abstract class BasePresenter<V> {

    private V mMvpView;
    private CompositeDisposable mCompositeDisposable;

    public void attachView(V view) {
        mMvpView = view;
    }

    public void detachView() {
        mMvpView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * The general request. NetworkUtils.postData passes the signed form fields in this order.
     */
    public abstract void getZmrInfo(String app_id, String action, String m, String sig, String param, String token);
}
