/*
 * Sends one request through UploadModel.getZmrInfo and gives the resulting RespBean, with the
 * caller's action string, to the view's getZmrInfoSuccess. The chain applies
 * RxUtils.rxSchedulerHelper, and its subscriber is registered via addDisposable from
 * BasePresenter. On failure a new RespBean is delivered through the same callback. Nothing is
 * delivered when getMvpView returns null. One presenter is shared, created lazily by the Inner
 * holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IRealnameDetailsActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.UploadModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RealnameAuthDetailsActivityPresenter extends BasePresenter<IRealnameDetailsActivityContract.IPoetryView> implements IRealnameDetailsActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private UploadModel mPoetryModel;

    private RealnameAuthDetailsActivityPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    /**
     * Returns the single shared instance, so any state held by BasePresenter is shared by every
     * caller.
     */
    public static RealnameAuthDetailsActivityPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final RealnameAuthDetailsActivityPresenter instance = new RealnameAuthDetailsActivityPresenter();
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
                                // An error is reported as a success with a default-constructed
                                // RespBean, so the view must check the bean's contents to tell the
                                // two apart.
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
