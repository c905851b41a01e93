/*
 * Runs two order-related requests through RetrofitHelper and routes each reply to its own view
 * callback. getZmrInfo loads a MyOrderListBean for getZmrInfoSuccess. getCheckorder loads a
 * GoodsDetailsBean for getGoodsDetails. Both pass through RxUtils.rxSchedulerHelper and register
 * their subscriber with addDisposable from BasePresenter. On failure each sends a new bean of its
 * type through the same callback, and both skip a null view. getInstance creates a fresh presenter
 * per call.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMyorderListFragmentContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.MyOrderListBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyorderListFragmentPresenter extends BasePresenter<IMyorderListFragmentContract.IMessageActivityView> implements IMyorderListFragmentContract.IPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyorderListFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * Returns a new presenter every time, so two callers never share one instance or its
     * BasePresenter state.
     */
    public static MyorderListFragmentPresenter getInstance() {
        return new MyorderListFragmentPresenter();
    }

    /**
     * Loads the order list through getMyOrderList. The action string travels with the request and
     * comes back to the view, so the view can tell which request answered.
     */
    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mRetrofitHelper.getMyOrderList(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<MyOrderListBean>() {

                            @Override
                            public void onNext(MyOrderListBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view receives an empty MyOrderListBean instead of an error,
                                // so it has to inspect the contents to notice the failure.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new MyOrderListBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Despite its name, this method calls getGoodsDetails and delivers a GoodsDetailsBean to the
     * view's getGoodsDetails. The six arguments are forwarded to that call unchanged.
     */
    @Override
    public void getCheckorder(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mRetrofitHelper.getGoodsDetails(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {

                            @Override
                            public void onNext(GoodsDetailsBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getGoodsDetails(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure produces a default-constructed GoodsDetailsBean on the
                                // success callback, and the throwable is not passed on.
                                if (getMvpView() != null) {
                                    getMvpView().getGoodsDetails(new GoodsDetailsBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

}
