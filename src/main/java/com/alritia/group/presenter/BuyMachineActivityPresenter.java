/*
 * Presenter for the buy-machine screen. It fetches goods details through
 * RetrofitHelper.getGoodsDetails and passes the GoodsDetailsBean, with the caller's interType, to
 * the view's getGoodsDetails. The request stream is composed with RxUtils.rxSchedulerHelper, and
 * its subscriber goes to addDisposable. A failed request still calls getGoodsDetails, this time
 * with a new empty GoodsDetailsBean. All callers share the single holder-created instance.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IBuyMachineActivityContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class BuyMachineActivityPresenter extends BasePresenter<IBuyMachineActivityContract.IPoetryView> implements
        IBuyMachineActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private BuyMachineActivityPresenter(){
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static BuyMachineActivityPresenter getInstance(){
        return Inner.instance;
    }

    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mRetrofitHelper.getGoodsDetails(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<GoodsDetailsBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                @Override public void onNext(GoodsDetailsBean data) {
                    // This screen's view method is getGoodsDetails rather than getZmrInfoSuccess,
                    // and it is called only when both the bean and the view exist.
                    if (data != null && getMvpView() != null) getMvpView().getGoodsDetails(data, interType);
                }

                @Override public void onError(Throwable t) {
                    if (getMvpView() != null) getMvpView().getGoodsDetails(new GoodsDetailsBean(), interType);
                }

                @Override public void onComplete() {

                }
            }));
    }

    /**
     * Built once, when getInstance first loads Inner.
     */
    private static class Inner {
        private static final BuyMachineActivityPresenter instance = new BuyMachineActivityPresenter();
    }
}
