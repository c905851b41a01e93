/*
 * Requests user-base data through PoetryModel.getZmrInfo and delivers the RespBean to the view's
 * getZmrInfoSuccess. The call's six strings are forwarded as given, the stream goes through the
 * RxUtils scheduler helper, and the subscriber is handed to BasePresenter.addDisposable so it can
 * be tracked. Both success and failure report through the same view method, with the caller's type
 * echoed back so the view can match reply to request. A single shared presenter is kept by the
 * nested Inner class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IUserBaseActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.PoetryModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class UserBaseActivityPresenter extends BasePresenter<IUserBaseActivityContract.IPoetryView> implements IUserBaseActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private PoetryModel mPoetryModel;

    private UserBaseActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /**
     * Holder idiom: Inner is loaded on the first call, creating the single instance exactly once.
     */
    public static UserBaseActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String uuid, String type, String params1, String params2, String params3, String params4) {
        addDisposable(mPoetryModel.getZmrInfo(uuid, type, params1, params2, params3, params4)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean jsonObject) {
                        // A null response is ignored without notifying the view.
                        if (jsonObject == null) {
                            return;
                        }
                        // When no view is attached, the result is dropped rather than queued.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(jsonObject, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures deliver an empty RespBean through the success callback, and the
                        // exception itself is not passed on.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RespBean(), type);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private static class Inner {
        private static final UserBaseActivityPresenter instance = new UserBaseActivityPresenter();
    }
}
