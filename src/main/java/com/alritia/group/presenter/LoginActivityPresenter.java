/*
 * Sends a login request through LoginModel and delivers the RespBean reply to the view with the
 * caller's action. getZmrInfo runs the Flowable through RxUtils.rxSchedulerHelper and keeps the
 * subscriber via addDisposable. Both the success and failure paths call getZmrInfoSuccess, with
 * failure carrying an empty RespBean. The presenter is one lazily created shared instance.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ILoginActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.LoginModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class LoginActivityPresenter extends BasePresenter<ILoginActivityContract.IPoetryView>
        implements ILoginActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private LoginModel mPoetryModel;

    private LoginActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }


    /**
     * token, phone, password, status and type go to LoginModel.getZmrInfo in this order. action is
     * captured to tag the callback.
     */
    @Override
    public void getZmrInfo(String token, String action, String phone, String password, String status, String type) {
        addDisposable(
                mPoetryModel.getZmrInfo(token, action, phone, password, status, type)
                        .compose(RxUtils.<RespBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean poetryBean) {
                                // A null reply is ignored.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getZmrInfoSuccess(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failed request is reported as an empty RespBean through the
                                // same success callback, so the view must check the bean's
                                // contents.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RespBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }


    /**
     * P层采用单例方式
     *
     * @return
     */
    public static LoginActivityPresenter getInstance() {
        // Lazy holder: Inner initialises once, on the first call, and that single presenter is
        // returned from then on.
        return Inner.instance;
    }

    private static class Inner {
        private static final LoginActivityPresenter instance = new LoginActivityPresenter();
    }
}
