/*
 * Presenter for the payment-password screen. It calls PoetryModel.getZmrInfo with six string
 * fields and gives the RespBean, together with the caller's interType, to the view's
 * getZmrInfoSuccess. The request stream is composed with RxUtils.rxSchedulerHelper, and its
 * subscription is kept through addDisposable. On failure the view receives the same callback with
 * a new empty RespBean. One instance, created by a holder class, is returned to every caller.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IChangePayPswActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.PoetryModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Description： //设置交易密码
 */
public class ChangePayPswActivityPresenter extends BasePresenter<IChangePayPswActivityContract.IPoetryView> implements
        IChangePayPswActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * PoetryModel instance fetched once in the private constructor.
     */
    private PoetryModel mPoetryModel;

    private ChangePayPswActivityPresenter(){
        mPoetryModel = PoetryModel.getInstance();
    }

    public static ChangePayPswActivityPresenter getInstance(){
        return ChangePayPswActivityPresenter.Inner.instance;
    }

    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mPoetryModel.getZmrInfo(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<RespBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<RespBean>() {
                @Override public void onNext(RespBean data) {
                    // Ignores the result when the bean or the view is null.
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
     * Lazily built single instance, initialised on first access.
     */
    private static class Inner {
        private static final ChangePayPswActivityPresenter instance = new ChangePayPswActivityPresenter();
    }
}
