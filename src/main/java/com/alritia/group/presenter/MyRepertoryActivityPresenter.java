/*
 * Fetches a MyRepertoryListBean through RetrofitHelper.getMyRepertoryList and hands it, with the
 * caller's action string, to the view's getZmrInfoSuccess. The request passes through
 * RxUtils.rxSchedulerHelper, and its subscriber is registered with addDisposable from
 * BasePresenter. A failure delivers a new MyRepertoryListBean through that same callback. Results
 * are dropped when getMvpView returns null.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMyRepertoryActivityContract;
import com.alritia.group.entity.MyRepertoryListBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyRepertoryActivityPresenter extends BasePresenter<IMyRepertoryActivityContract.IPoetryView> implements IMyRepertoryActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private MyRepertoryActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Each call builds a new presenter with its own BasePresenter state, unlike the holder-based
     * getInstance methods. A caller therefore has to keep the instance it was given.
     */
    public static MyRepertoryActivityPresenter getInstance() {
        return new MyRepertoryActivityPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mPoetryModel.getMyRepertoryList(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<MyRepertoryListBean>() {

                            @Override
                            public void onNext(MyRepertoryListBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request is reported as a success carrying a
                                // default-constructed list bean, and the throwable is discarded.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new MyRepertoryListBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
