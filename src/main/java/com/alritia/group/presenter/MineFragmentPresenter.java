/*
 * Fetches two kinds of account data through the shared RetrofitHelper and hands each reply to the
 * attached view. Each public method passes its six string arguments to a RetrofitHelper call,
 * applies RxUtils.rxSchedulerHelper, subscribes with a DisposableSubscriber and registers that
 * subscriber through addDisposable from BasePresenter. Both success and failure reach the view
 * through one callback per request, tagged with the caller's action string. A failure delivers a
 * newly constructed bean instead of the reply. Every caller shares one presenter, created lazily
 * by the Inner holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMineFragmentContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.entity.RespMineBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MineFragmentPresenter extends BasePresenter<IMineFragmentContract.IView> implements IMineFragmentContract.IPresenter {

    /**
     * Obtained once in the private constructor and reused for every request this presenter makes.
     */
    private RetrofitHelper mRetrofitHelper;

    private MineFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * Returns the single shared presenter. The holder class is loaded, and the instance built,
     * only on the first call, and the JVM's class initialization makes this happen once even with
     * concurrent callers.
     */
    public static MineFragmentPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final MineFragmentPresenter instance = new MineFragmentPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mRetrofitHelper.getZmrMineInfo(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespMineBean>() {
                            @Override
                            public void onNext(RespMineBean respBean) {
                                // A reply that arrives after getMvpView returns null is dropped,
                                // so a null view is never dereferenced.
                                if (respBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(respBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the view still gets its success callback, with a
                                // default-constructed RespMineBean, so it must inspect the bean's
                                // contents to detect the error. The throwable is not forwarded.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RespMineBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void getZmrUserInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mRetrofitHelper.getZmrInfo(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean respBean) {
                                if (respBean != null && getMvpView() != null) {
                                    getMvpView().getZmrUserInfo(respBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getMvpView() != null) {
                                    getMvpView().getZmrUserInfo(new RespBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
