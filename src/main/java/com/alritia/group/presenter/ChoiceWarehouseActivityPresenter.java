/*
 * Fetches goods details through the shared RetrofitHelper and hands each result to the attached
 * view, tagged with the action string the caller supplied. getZmrInfo builds the request, passes
 * it through RxUtils.rxSchedulerHelper, subscribes, and registers the subscriber with
 * addDisposable from BasePresenter. The answer arrives later in onNext or onError. The presenter
 * is a lazily built singleton, so every caller shares one instance and whatever view state
 * BasePresenter holds.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IChoiceWarehouseActivityContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ChoiceWarehouseActivityPresenter extends BasePresenter<IChoiceWarehouseActivityContract.IPoetryView>
        implements IChoiceWarehouseActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private ChoiceWarehouseActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }


    /**
     * The six strings go to getGoodsDetails in the same order. action is also captured by the
     * subscriber, because one view callback serves every request and needs it to tell them apart.
     */
    @Override
    public void getZmrInfo(String token, String action, String token1, String storeno, String userno, String pageStr) {
        addDisposable(
                mRetrofitHelper.getGoodsDetails(token, action, token1, storeno, userno, pageStr)
                        .compose(RxUtils.<GoodsDetailsBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                            @Override
                            public void onNext(GoodsDetailsBean poetryBean) {
                                // A null result is dropped, so in that case the view gets no
                                // callback at all for this request.
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getGoodsDetails(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Failures become an empty GoodsDetailsBean with the same action,
                                // so the view is always called back and the Throwable is
                                // discarded.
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
    public static ChoiceWarehouseActivityPresenter getInstance() {
        // The first read of Inner.instance runs Inner's class initialisation, which the JVM does
        // once and thread-safely, so the constructor runs at most once.
        return Inner.instance;
    }

    private static class Inner {
        private static final ChoiceWarehouseActivityPresenter instance = new ChoiceWarehouseActivityPresenter();
    }
}
