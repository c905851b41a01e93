/*
 * Presenter for the address-management screen. It calls RetrofitHelper.getZmrInfo with six string
 * fields and passes the RespBean, together with the caller's interType, to the view's
 * getZmrInfoSuccess. The request stream goes through RxUtils.rxSchedulerHelper, and its
 * subscription is registered with addDisposable. A failure comes back through the same callback as
 * a new empty RespBean, so the view has no separate error path.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IAddressMangerActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class AddressMangerActivityPresenter extends BasePresenter<IAddressMangerActivityContract.IPoetryView> implements
        IAddressMangerActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * Holds the RetrofitHelper instance fetched once in the constructor.
     */
    private RetrofitHelper mPoetryModel;

    private AddressMangerActivityPresenter(){
        mPoetryModel = RetrofitHelper.getInstance();
    }

    public static AddressMangerActivityPresenter getInstance(){
        return AddressMangerActivityPresenter.Inner.instance;
    }

    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mPoetryModel.getZmrInfo(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<RespBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<RespBean>() {
                @Override public void onNext(RespBean data) {
                    // Forwards only a non-null bean, and only while a view is present.
                    if (data != null && getMvpView() != null) getMvpView().getZmrInfoSuccess(data, interType);
                }

                @Override public void onError(Throwable t) {
                    if (getMvpView() != null) getMvpView().getZmrInfoSuccess(new RespBean(), interType);
                }

                @Override public void onComplete() {

                }
            }));
    }

    /**
     * Single shared instance, built when Inner is first loaded.
     */
    private static class Inner {
        private static final AddressMangerActivityPresenter instance = new AddressMangerActivityPresenter();
    }
}
