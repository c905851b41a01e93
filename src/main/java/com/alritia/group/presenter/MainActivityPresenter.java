/*
 * Sends a request through RetrofitHelper.getZmrInfo and delivers the RespBean reply to the view
 * with the caller's action. The Flowable is passed through RxUtils.rxSchedulerHelper, and its
 * subscriber is registered with addDisposable. A failure reaches the same getZmrInfoSuccess
 * callback as an empty RespBean. getInstance returns one shared instance built lazily through the
 * nested holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMainActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MainActivityPresenter extends BasePresenter<IMainActivityContract.IPoetryView>
        implements IMainActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private MainActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }


    /**
     * token, intentType, userno, clientid and status go to getZmrInfo in the declared order.
     * action is kept to label the callback.
     */
    @Override
    public void getZmrInfo(String token, String action, String intentType, String userno, String clientid, String status) {
        addDisposable(
                mPoetryModel.getZmrInfo(token, action, intentType, userno, clientid, status)
                        .compose(RxUtils.<RespBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RespBean>() {
                            @Override
                            public void onNext(RespBean poetryBean) {
                                // Null replies are skipped without a view call.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getZmrInfoSuccess(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The error is replaced by an empty RespBean. The view sees a
                                // normal callback and must detect failure from the bean.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RespBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }


    private static class Inner {
        private static final MainActivityPresenter instance = new MainActivityPresenter();
    }


    /**
     * P层采用单例方式
     *
     * @return
     */
    public static MainActivityPresenter getInstance() {
        // Reading Inner.instance initialises Inner on the first call only. The JVM does this once,
        // so every caller receives the same presenter.
        return Inner.instance;
    }
}
