/*
 * Loads equipment data for a fragment view through the shared RetrofitHelper, using the same
 * getEquipmentInfo request as EquipmentProcureActivityPresenter. It is nonetheless a separate
 * singleton with its own view and disposables. getZmrInfo subscribes through
 * RxUtils.rxSchedulerHelper and registers the subscriber with addDisposable. Each reply or failure
 * is turned into a getEquipmentInfo call on the view carrying the caller's action.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IEquipmentProcureFragmentContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class EquipmentProcureFragmentPresenter extends BasePresenter<IEquipmentProcureFragmentContract.IPoetryView>
        implements IEquipmentProcureFragmentContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private EquipmentProcureFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }


    /**
     * The arguments pass through unchanged. action is captured so the view's single callback knows
     * which request it is answering.
     */
    @Override
    public void getZmrInfo(String type, String action, String status, String categoryId, String versionId, String key) {
        addDisposable(
                mRetrofitHelper.getEquipmentInfo(type, action, status, categoryId, versionId, key)
                        .compose(RxUtils.<EquipmentBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<EquipmentBean>() {
                            @Override
                            public void onNext(EquipmentBean poetryBean) {
                                if (poetryBean != null) {
                                    // Results arrive later, possibly after the view is gone, so
                                    // the view is checked each time before use.
                                    if (getMvpView() != null) {
                                        getMvpView().getEquipmentInfo(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // On error, a new empty EquipmentBean is sent in place of data.
                                // The view is always notified, but it cannot see the cause of the
                                // failure.
                                if (getMvpView() != null) {
                                    getMvpView().getEquipmentInfo(new EquipmentBean(), action);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * P层采用单例方式
     * @return
     */
    public static EquipmentProcureFragmentPresenter getInstance(){
        // The holder class defers creation until the first call, and JVM class initialisation
        // makes that creation happen once even under concurrent callers.
        return Inner.instance;
    }

    private static class Inner {
        private static final EquipmentProcureFragmentPresenter instance = new EquipmentProcureFragmentPresenter();
    }
}
