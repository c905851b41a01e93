/*
 * Requests an EquipmentBean through RetrofitHelper.getEquipmentInfo and reports it to the view's
 * getEquipmentInfo callback, along with the caller's action string. The subscriber passes through
 * RxUtils.rxSchedulerHelper and is registered with addDisposable from BasePresenter. Failures
 * reach the same callback with a new EquipmentBean, and null views are skipped. A single lazily
 * built instance is shared through the Inner holder class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMyProfitFragmentContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyProfitFragmentPresenter extends BasePresenter<IMyProfitFragmentContract.IPoetryView> implements IMyProfitFragmentContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyProfitFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static MyProfitFragmentPresenter getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final MyProfitFragmentPresenter instance = new MyProfitFragmentPresenter();
    }

    /**
     * The method name is fixed by the overridden contract, but the request it makes is
     * getEquipmentInfo. The action string is sent with the request and returned to the view
     * unchanged.
     */
    @Override
    public void getZmrInfo(String arg1, final String action, String arg3, String arg4, String arg5, String arg6) {
        addDisposable(
                mRetrofitHelper.getEquipmentInfo(arg1, action, arg3, arg4, arg5, arg6)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<EquipmentBean>() {

                            @Override
                            public void onNext(EquipmentBean zmrInfoBean) {
                                if (zmrInfoBean != null && getMvpView() != null) {
                                    getMvpView().getEquipmentInfo(zmrInfoBean, action);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view receives an empty EquipmentBean here, so an error looks
                                // like a success with no data filled in.
                                if (getMvpView() != null) {
                                    getMvpView().getEquipmentInfo(new EquipmentBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
