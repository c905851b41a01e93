/*
 * Sends a pay-password reset request through RetrofitHelper.getZmrInfo and passes the RespBean
 * reply to the view with the caller's action. The Flowable is passed through
 * RxUtils.rxSchedulerHelper, and its subscriber is registered with addDisposable. A failure is
 * reported through the same getZmrInfoSuccess callback, with an empty RespBean. All callers share
 * one lazily created instance.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IForgetPayPasswordActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ForgetPayPasswordActivityPresenter extends BasePresenter<IForgetPayPasswordActivityContract.IPoetryView>
        implements IForgetPayPasswordActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    /**
     * The field is typed RetrofitHelper and is filled once from RetrofitHelper.getInstance in the
     * constructor.
     */
    private RetrofitHelper mPoetryModel;

    private ForgetPayPasswordActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }


    /**
     * Arguments reach getZmrInfo in the same order as declared here. action is also captured so
     * the view can tell which request replied.
     */
    @Override
    public void getZmrInfo(String token, String action, String mobile, String userno, String paypass, String paypass2) {
        addDisposable(
                mPoetryModel.getZmrInfo(token, action, mobile, userno, paypass, paypass2)
                        .compose(RxUtils.<RespBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean poetryBean) {
                                // A null response is ignored without notifying the view.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getZmrInfoSuccess(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Errors are reported as a new empty RespBean rather than a
                                // Throwable. The view is always called back and must judge success
                                // by the bean's fields.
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
    public static ForgetPayPasswordActivityPresenter getInstance() {
        // Inner is only initialised on the first call, and that class initialisation is run once
        // by the JVM, giving a single shared instance.
        return Inner.instance;
    }

    private static class Inner {
        private static final ForgetPayPasswordActivityPresenter instance = new ForgetPayPasswordActivityPresenter();
    }
}
