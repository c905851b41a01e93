/*
 * Presenter for the add-address screen. It asks RetrofitHelper.getAddressInfo for data and gives
 * the resulting AddressBean, with the caller's interType, to the view's getZmrInfoSuccess. The
 * stream is composed with RxUtils.rxSchedulerHelper, and its subscription is passed to
 * addDisposable. Errors reach the same view callback as a new empty AddressBean. getInstance
 * returns one shared, holder-created instance.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IAddAddressActivityContract;
import com.alritia.group.entity.AddressBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class AddAddressActivityPresenter extends BasePresenter<IAddAddressActivityContract.IPoetryView> implements
        IAddAddressActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private AddAddressActivityPresenter(){
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static AddAddressActivityPresenter getInstance(){
        return Inner.instance;
    }

    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mRetrofitHelper.getAddressInfo(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<AddressBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<AddressBean>() {
                @Override public void onNext(AddressBean data) {
                    // The result is delivered only when both the bean and the view are non-null;
                    // otherwise it is dropped silently.
                    if (data != null && getMvpView() != null) getMvpView().getZmrInfoSuccess(data, interType);
                }

                @Override public void onError(Throwable t) {
                    if (getMvpView() != null) getMvpView().getZmrInfoSuccess(new AddressBean(), interType);
                }

                @Override public void onComplete() {

                }
            }));
    }

    /**
     * Created once, when getInstance first loads this class.
     */
    private static class Inner {
        private static final AddAddressActivityPresenter instance = new AddAddressActivityPresenter();
    }
}
