/*
 * Sends a password-reset request through LoginModel and reports the RespBean reply to the view
 * with the caller's action. getZmrInfo passes the model's Flowable through
 * RxUtils.rxSchedulerHelper and registers the subscriber with addDisposable. Both success and
 * failure call getZmrInfoSuccess, with failure carrying an empty RespBean. One lazily created
 * instance is shared by all callers.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IForgetPasswordActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.LoginModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ForgetPasswordActivityPresenter extends BasePresenter<IForgetPasswordActivityContract.IPoetryView>
        implements IForgetPasswordActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    /**
     * Unlike the RetrofitHelper-based presenters, this one goes through LoginModel, whose
     * getInstance is fetched once in the constructor.
     */
    private LoginModel mPoetryModel;

    private ForgetPasswordActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }


    /**
     * The six strings are forwarded in order to LoginModel.getZmrInfo. action is kept to label
     * whichever callback follows.
     */
    @Override
    public void getZmrInfo(String accountNo, String action, String code, String userno, String password, String password2) {

        addDisposable(
                mPoetryModel.getZmrInfo(accountNo, action, code, userno, password, password2)
                        .compose(RxUtils.<RespBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean poetryBean) {
                                // A null reply produces no callback.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getZmrInfoSuccess(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The view receives getZmrInfoSuccess even on failure, with a
                                // blank RespBean. Whether the request succeeded must therefore be
                                // read from the bean's contents.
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
    public static ForgetPasswordActivityPresenter getInstance() {
        // The first call initialises Inner, and the JVM guarantees that happens once, so later
        // calls return the same presenter.
        return Inner.instance;
    }

    private static class Inner {
        private static final ForgetPasswordActivityPresenter instance = new ForgetPasswordActivityPresenter();
    }
}
