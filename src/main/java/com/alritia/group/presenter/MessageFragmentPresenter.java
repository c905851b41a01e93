/*
 * Requests RespBean data through RetrofitHelper.getZmrInfo, taking the same parameters as
 * MessageActivityPresenter, and passes each reply to the view with the caller's action. getZmrInfo
 * runs the Flowable through RxUtils.rxSchedulerHelper and registers the subscriber with
 * addDisposable. Errors reach the same getZmrInfoSuccess callback as an empty RespBean.
 * getInstance returns a fresh presenter on every call.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMessageFragmentContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MessageFragmentPresenter extends BasePresenter<IMessageFragmentContract.IMessageActivityView>
        implements IMessageFragmentContract.IMessageActivityPresenter {

    /**
     * The field holds the RetrofitHelper instance taken in the constructor.
     */
    private RetrofitHelper mPoetryModel;

    private MessageFragmentPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }


    /**
     * The arguments go to RetrofitHelper.getZmrInfo in order. action is kept so the single
     * callback can tell replies apart.
     */
    @Override
    public void getZmrInfo(String token, String action, String userno, String status, String keyword, String page) {
        addDisposable(
                mPoetryModel.getZmrInfo(token, action, userno, status, keyword, page)
                        .compose(RxUtils.<RespBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean poetryBean) {
                                // Null replies are dropped without notifying the view.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getZmrInfoSuccess(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // On error, the view gets an empty RespBean through the same
                                // success callback and never sees the Throwable.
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
     * 每次返回新的实例
     *
     * @return
     */
    public static MessageFragmentPresenter getInstance() {
        // Because every call builds a new presenter, callers share no BasePresenter state such as
        // the attached view, so each caller must keep its own reference.
        return new MessageFragmentPresenter();
    }

    private static class Inner {
        private static final MessageFragmentPresenter instance = new MessageFragmentPresenter();
    }
}
