/*
 * Requests RespBean data through MessageActivityModel and hands each reply to the view with the
 * caller's action. getZmrInfo passes the model's Flowable through RxUtils.rxSchedulerHelper and
 * registers the subscriber with addDisposable. Success and failure both end in getZmrInfoSuccess,
 * with failure carrying an empty RespBean. A single lazily created instance is shared by all
 * callers.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMessageActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.MessageActivityModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/****************************
 * Description: 第一层中转层
 ****************************/

public class MessageActivityPresenter extends BasePresenter<IMessageActivityContract.IMessageActivityView>
        implements IMessageActivityContract.IMessageActivityPresenter {

    private static final String TAG = "PoetryPresenter";
    /**
     * This presenter goes through MessageActivityModel rather than RetrofitHelper. The model is
     * obtained once, in the constructor.
     */
    private MessageActivityModel mPoetryModel;

    private MessageActivityPresenter() {
        mPoetryModel = MessageActivityModel.getInstance();
    }


    /**
     * userno, status, keyword and page are forwarded with token and action in this order. action
     * is also captured for the callback.
     */
    @Override
    public void getZmrInfo(String token, String action, String userno, String status, String keyword, String page) {
        addDisposable(
                mPoetryModel.getZmrInfo(token, action, userno, status, keyword, page)
                        .compose(RxUtils.<RespBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean poetryBean) {
                                // A null reply produces no callback.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getZmrInfoSuccess(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failure becomes a blank RespBean passed to the success
                                // callback. The Throwable is discarded, and the view must judge
                                // the result from the bean.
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
     * P层采用单例方式
     *
     * @return
     */
    public static MessageActivityPresenter getInstance() {
        // The holder class creates the presenter once, on the first call, under the JVM's class
        // initialisation guarantee.
        return Inner.instance;
    }

    private static class Inner {
        private static final MessageActivityPresenter instance = new MessageActivityPresenter();
    }
}
