/*
 * Presenter for the card-change screen that sends requests through the shared UploadModel. One
 * method posts six string fields; the other posts the same fields plus a multipart file part. Each
 * stream is composed with RxUtils.rxSchedulerHelper and subscribed with a DisposableSubscriber,
 * which is registered with addDisposable. Whatever the outcome, the view hears about it through
 * getZmrInfoSuccess with the caller's interType: the server's RespBean on success, or an empty
 * RespBean on error. One instance is shared through a holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IChangeDebitCardActivityUploadContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.UploadModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

/**
 * Description：//换卡
 */
public class ChangeDebitCardActivityUploadPresenter extends BasePresenter<IChangeDebitCardActivityUploadContract.IPoetryView> implements
        IChangeDebitCardActivityUploadContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * UploadModel obtained once in the constructor and used by both methods.
     */
    private UploadModel mPoetryModel;

    private ChangeDebitCardActivityUploadPresenter(){
        mPoetryModel = UploadModel.getInstance();
    }

    public static ChangeDebitCardActivityUploadPresenter getInstance(){
        return Inner.instance;
    }

    /**
     * The final interType is captured by the subscriber and sent back with each result.
     */
    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mPoetryModel.getZmrInfo(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<RespBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<RespBean>() {
                @Override public void onNext(RespBean data) {
                    if (data != null) getMvpView().getZmrInfoSuccess(data, interType);
                }

                @Override public void onError(Throwable t) {
                    // Errors are turned into an empty RespBean sent through the success callback,
                    // so the view must tell failure from content.
                    if (getMvpView() != null) getMvpView().getZmrInfoSuccess(new RespBean(), interType);
                }

                @Override public void onComplete() {

                }
            }));
    }

    /**
     * Same pipeline as getZmrInfo, with the file part added to the model call.
     */
    @Override
    public void getZmrInfo2(String deptCode, final String interType, String consTp, String invdType, String fromType, String data, MultipartBody.Part file) {
        addDisposable(mPoetryModel.getZmrInfo2(deptCode, interType, consTp, invdType, fromType, data,file)
                .compose(RxUtils.<RespBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean data) {
                        if (data != null) getMvpView().getZmrInfoSuccess(data, interType);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) getMvpView().getZmrInfoSuccess(new RespBean(), interType);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Holder idiom: the instance is created lazily, once, under class-initialisation rules.
     */
    private static class Inner {
        private static final ChangeDebitCardActivityUploadPresenter instance = new ChangeDebitCardActivityUploadPresenter();
    }
}
