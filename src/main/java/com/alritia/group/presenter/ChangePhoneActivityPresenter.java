/*
 * Presenter for the change-phone screen. It calls LoginModel.getZmrInfo with six string fields and
 * hands the RespBean, along with the caller's interType, to the view's getZmrInfoSuccess. The
 * stream is composed with RxUtils.rxSchedulerHelper, and the subscriber is registered through
 * addDisposable. A failed request reaches the same callback carrying a new empty RespBean.
 * getInstance returns one shared instance held by a lazily loaded holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IChangePhoneActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.LoginModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Description： 换绑手机
 */
public class ChangePhoneActivityPresenter extends BasePresenter<IChangePhoneActivityContract.IPoetryView> implements
        IChangePhoneActivityContract.IPoetryPresenter {
    /**
     * LoginModel singleton obtained in the constructor.
     */
    private LoginModel mPoetryModel;

    private ChangePhoneActivityPresenter(){
        mPoetryModel = LoginModel.getInstance();
    }

    public static ChangePhoneActivityPresenter getInstance(){
        return ChangePhoneActivityPresenter.Inner.instance;
    }

    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mPoetryModel.getZmrInfo(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<RespBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<RespBean>() {
                @Override public void onNext(RespBean data) {
                    // Passed on only when both the bean and the view are present.
                    if (data != null && getMvpView() != null) getMvpView().getZmrInfoSuccess(data, interType);
                }

                @Override public void onError(Throwable t) {
                    if (getMvpView() != null) getMvpView().getZmrInfoSuccess(new RespBean(), interType);
                }

                @Override public void onComplete() {

                }
            }));
    }

    /**
     * Initialised once, on the first getInstance call.
     */
    private static class Inner {
        private static final ChangePhoneActivityPresenter instance = new ChangePhoneActivityPresenter();
    }
}
