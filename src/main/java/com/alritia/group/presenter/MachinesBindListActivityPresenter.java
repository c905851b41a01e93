/*
 * Loads machine-binding data through RetrofitHelper.getMachineBindInfo and delivers a
 * MachineBindBean to the view's getEquipmentInfo callback with the caller's action. getZmrInfo
 * passes the Flowable through RxUtils.rxSchedulerHelper and registers the subscriber with
 * addDisposable. Errors come back to the same callback as an empty MachineBindBean. getInstance
 * creates a new presenter on each call, so no state is shared between callers.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IMachinesBindListActivityContract;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MachinesBindListActivityPresenter extends BasePresenter<IMachinesBindListActivityContract.IPoetryView>
        implements IMachinesBindListActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MachinesBindListActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }


    /**
     * 每次返回新的实例
     *
     * @return
     */
    public static MachinesBindListActivityPresenter getInstance() {
        // Each caller gets an independent presenter, so the view and subscriptions held in
        // BasePresenter belong to that caller alone. Holding on to the returned object is the only
        // way to reach it again.
        return new MachinesBindListActivityPresenter();
    }

    /**
     * The six strings go in order to getMachineBindInfo. action is captured so the reply can be
     * matched to the request.
     */
    @Override
    public void getZmrInfo(String token, String action, String status, String categoryId, String versionId, String key) {
        addDisposable(
                mRetrofitHelper.getMachineBindInfo(token, action, status, categoryId, versionId, key)
                        .compose(RxUtils.<MachineBindBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                            @Override
                            public void onNext(MachineBindBean poetryBean) {
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        // The view callback is named getEquipmentInfo but receives
                                        // a MachineBindBean here.
                                        getMvpView().getEquipmentInfo(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Failure is reported as a new empty MachineBindBean. The view is
                                // notified either way, and the error details are not passed on.
                                if (getMvpView() != null) {
                                    getMvpView().getEquipmentInfo(new MachineBindBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    private static class Inner {
        private static final MachinesBindListActivityPresenter instance = new MachinesBindListActivityPresenter();
    }
}
