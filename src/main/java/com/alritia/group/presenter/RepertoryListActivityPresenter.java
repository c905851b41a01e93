/*
 * Requests a RepertoryListBean through RetrofitHelper.getRepertoryList and passes it, along with
 * the caller's action string, to the view's getZmrInfoSuccess. The chain applies
 * RxUtils.rxSchedulerHelper and registers its subscriber with addDisposable from BasePresenter. A
 * failed request still reaches that callback, carrying a newly constructed RepertoryListBean. When
 * getMvpView returns null, the result is dropped. One shared instance is built lazily by the Inner
 * holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IRepertoryActivityContract;
import com.alritia.group.entity.RepertoryListBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RepertoryListActivityPresenter extends BasePresenter<IRepertoryActivityContract.IPoetryView> implements IRepertoryActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private RepertoryListActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Returns the one shared presenter, which is created the first time this is called.
     */
    public static RepertoryListActivityPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final RepertoryListActivityPresenter instance = new RepertoryListActivityPresenter();
    }

    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mPoetryModel.getRepertoryList(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<RepertoryListBean>() {

                            @Override
                            public void onNext(RepertoryListBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are turned into a default-constructed list bean on the
                                // success path, and the throwable is not forwarded to the view.
                                if (getMvpView() != null) {
                                    getMvpView().getZmrInfoSuccess(new RepertoryListBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
