/*
 * Fetches a RepertoryDetailBean through RetrofitHelper.getRepertoryDetail and delivers it, with
 * the caller's action string, to the view's getZmrInfoSuccess. The request runs through
 * RxUtils.rxSchedulerHelper, and the subscriber is registered via addDisposable from
 * BasePresenter. When the request fails, a new RepertoryDetailBean goes to the same callback
 * instead. A null view means nothing is delivered. A single shared instance is built lazily in the
 * Inner holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IRepertoryDetailActivityContract;
import com.alritia.group.entity.RepertoryDetailBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RepertoryDetailActivityPresenter extends BasePresenter<IRepertoryDetailActivityContract.IPoetryView> implements IRepertoryDetailActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private RepertoryDetailActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Every call returns the same presenter, so callers share it and any BasePresenter state it
     * keeps.
     */
    public static RepertoryDetailActivityPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final RepertoryDetailActivityPresenter instance = new RepertoryDetailActivityPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mPoetryModel.getRepertoryDetail(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RepertoryDetailBean>() {

                            @Override
                            public void onNext(RepertoryDetailBean zmrInfoBean) {
                                // A reply is handed on only when it is non-null and a view is
                                // present.
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An empty detail bean stands in for a failed request, so the view
                                // sees an error as a success without data.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RepertoryDetailBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
