/*
 * Loads a RepertoryInfoBean through RetrofitHelper.getRepertoryInfo and passes it, with the
 * caller's action string, to the view's getZmrInfoSuccess. The request goes through
 * RxUtils.rxSchedulerHelper, and its subscriber is registered with addDisposable from
 * BasePresenter. A failed request still reaches the same callback, carrying a new
 * RepertoryInfoBean. When there is no view, the result is dropped. One shared instance is created
 * lazily through the Inner holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMyInventoryActivityContract;
import com.alritia.group.entity.RepertoryInfoBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyInventoryActivityPresenter extends BasePresenter<IMyInventoryActivityContract.IPoetryView> implements IMyInventoryActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private MyInventoryActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Every call returns the same presenter, so all screens that use it share whatever state
     * BasePresenter keeps.
     */
    public static MyInventoryActivityPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final MyInventoryActivityPresenter instance = new MyInventoryActivityPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mPoetryModel.getRepertoryInfo(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RepertoryInfoBean>() {

                            @Override
                            public void onNext(RepertoryInfoBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error becomes a default-constructed bean on the success path,
                                // and the view never sees the throwable.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RepertoryInfoBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
