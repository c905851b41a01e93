/*
 * Fetches a RepertorySortBean through RetrofitHelper.getRepertorySorting and delivers it, tagged
 * with the caller's action string, to the view's getZmrInfoSuccess. The request is composed with
 * RxUtils.rxSchedulerHelper, and its subscriber is registered via addDisposable from
 * BasePresenter. A failure sends a new RepertorySortBean through the same callback, and a missing
 * view drops the result. getInstance makes a fresh presenter on every call.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IRepertorySortFragmentContract;
import com.alritia.group.entity.RepertorySortBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RepertorySortingFragmentPresenter extends BasePresenter<IRepertorySortFragmentContract.IMessageActivityView> implements IRepertorySortFragmentContract.IMessageActivityPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private RepertorySortingFragmentPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Each call creates a separate presenter with its own BasePresenter state, so the caller has
     * to hold on to the instance it receives.
     */
    public static RepertorySortingFragmentPresenter getInstance() {
        return new RepertorySortingFragmentPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mPoetryModel.getRepertorySorting(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RepertorySortBean>() {

                            @Override
                            public void onNext(RepertorySortBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view receives an empty RepertorySortBean on failure and has
                                // to inspect its contents to tell an error from a real reply.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RepertorySortBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
