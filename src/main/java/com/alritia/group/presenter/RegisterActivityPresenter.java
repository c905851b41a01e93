/*
 * Sends one request through LoginModel.getZmrInfo and hands the RespBean reply, tagged with the
 * caller's action string, to the view's getZmrInfoSuccess. The chain is composed with
 * RxUtils.rxSchedulerHelper, and its subscriber is registered with addDisposable from
 * BasePresenter. Failures arrive at the same callback as a new RespBean, and results are dropped
 * when there is no view. The presenter is a single instance built lazily by the Inner holder
 * class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IRegisterActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.LoginModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RegisterActivityPresenter extends BasePresenter<IRegisterActivityContract.IPoetryView> implements IRegisterActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private LoginModel mPoetryModel;

    private RegisterActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    /**
     * The same presenter comes back from every call, created on first access through Inner.
     */
    public static RegisterActivityPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final RegisterActivityPresenter instance = new RegisterActivityPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mPoetryModel.getZmrInfo(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {

                            @Override
                            public void onNext(RespBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Failure is not signalled separately. The view gets an empty
                                // RespBean and the throwable is discarded.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RespBean(), action);
                                }
                            }
                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
