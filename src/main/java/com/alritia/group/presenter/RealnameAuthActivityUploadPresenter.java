/*
 * Sends requests through UploadModel and reports every reply to one view callback,
 * getZmrInfoSuccess. getZmrInfo sends six string fields. getZmrInfo2 sends the same fields plus a
 * multipart part. Each chain applies RxUtils.rxSchedulerHelper, subscribes with a
 * DisposableSubscriber and registers it via addDisposable from BasePresenter. Failures are
 * delivered as a new RespBean, and a null view is skipped. One instance is shared, built lazily by
 * the Inner holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IRealnameActivityUploadContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.UploadModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

public class RealnameAuthActivityUploadPresenter extends BasePresenter<IRealnameActivityUploadContract.IPoetryView> implements IRealnameActivityUploadContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    /**
     * Fetched from UploadModel.getInstance once in the constructor and used by both request
     * methods.
     */
    private UploadModel mPoetryModel;

    private RealnameAuthActivityUploadPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    /**
     * Returns the same presenter on every call. The JVM initializes the Inner class, and so the
     * instance, once on first access.
     */
    public static RealnameAuthActivityUploadPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final RealnameAuthActivityUploadPresenter instance = new RealnameAuthActivityUploadPresenter();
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
                                // On error the view gets an empty RespBean through the success
                                // callback and never sees the throwable.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RespBean(), action);
                                }
                            }
                            // Nothing is done on completion because the reply has already been
                            // delivered in onNext.
                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    /**
     * Works like getZmrInfo but also forwards arg7, an OkHttp MultipartBody.Part (one section of a
     * multipart request body), to UploadModel.getZmrInfo2.
     */
    @Override
    public void getZmrInfo2(String arg1, final String action, String arg3, String arg4, String arg5, String arg6,MultipartBody.Part arg7) {
        addDisposable(
                mPoetryModel.getZmrInfo2(arg1, action, arg3, arg4, arg5, arg6,arg7)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {

                            @Override
                            public void onNext(RespBean zmrInfoBean) {
                                // Both methods use this same view callback, so the action string
                                // is the only thing that separates a reply to this request from a
                                // reply to getZmrInfo.
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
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
