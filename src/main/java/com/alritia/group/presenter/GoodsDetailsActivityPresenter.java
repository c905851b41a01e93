/*
 * Loads goods details through RetrofitHelper.getGoodsDetails, the same request
 * ChoiceWarehouseActivityPresenter uses, and hands the GoodsDetailsBean to the view with the
 * caller's action. getZmrInfo passes the Flowable through RxUtils.rxSchedulerHelper and registers
 * the subscriber with addDisposable. Success and failure both call the view's getGoodsDetails,
 * with an empty bean standing for an error. A single lazily created instance is shared.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IGoodsDetailsActivityContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class GoodsDetailsActivityPresenter extends BasePresenter<IGoodsDetailsActivityContract.IPoetryView>
        implements IGoodsDetailsActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private GoodsDetailsActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }


    /**
     * The parameters go to getGoodsDetails in order. action is captured for the callback because
     * the view has one method for every reply.
     */
    @Override
    public void getZmrInfo(String token, String action, String priceno, String storeno, String userno, String pageStr) {
        addDisposable(
                mRetrofitHelper.getGoodsDetails(token, action, priceno, storeno, userno, pageStr)
                        .compose(RxUtils.<GoodsDetailsBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                            @Override
                            public void onNext(GoodsDetailsBean poetryBean) {
                                // A null bean is dropped silently.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getGoodsDetails(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The Throwable is swallowed, and a default GoodsDetailsBean is
                                // passed instead. The view therefore always hears back but has to
                                // infer failure from the empty bean.
                                if (getMvpView() != null) {
                                    getMvpView().getGoodsDetails(new GoodsDetailsBean(), action);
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
    public static GoodsDetailsActivityPresenter getInstance() {
        // The constructor runs only when Inner is first initialised, and that happens once, so
        // every call gets the same presenter.
        return Inner.instance;
    }

    private static class Inner {
        private static final GoodsDetailsActivityPresenter instance = new GoodsDetailsActivityPresenter();
    }
}
