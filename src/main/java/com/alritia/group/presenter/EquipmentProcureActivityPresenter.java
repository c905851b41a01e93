/*
 * Loads equipment data through the shared RetrofitHelper and delivers an EquipmentBean to the view
 * with the caller's action. getZmrInfo chains getEquipmentInfo, RxUtils.rxSchedulerHelper and a
 * subscriber that is handed to addDisposable. A failure surfaces as an empty EquipmentBean, so the
 * view is called back on both paths. A single lazily created instance serves every caller.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IEquipmentProcureActivityContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class EquipmentProcureActivityPresenter extends BasePresenter<IEquipmentProcureActivityContract.IPoetryView>
        implements IEquipmentProcureActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private EquipmentProcureActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }


    /**
     * Here the first argument is a type rather than a token, and all six strings go straight to
     * getEquipmentInfo. action is kept only to label the callback.
     */
    @Override
    public void getZmrInfo(String type, String action, String status, String categoryId, String versionId, String key) {
        addDisposable(
                mRetrofitHelper.getEquipmentInfo(type, action, status, categoryId, versionId, key)
                        .compose(RxUtils.<EquipmentBean>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<EquipmentBean>() {
                            @Override
                            public void onNext(EquipmentBean poetryBean) {
                                // A null bean produces no callback.
                                if (poetryBean != null) {
                                    // Guards against a missing view, which would otherwise cause a
                                    // NullPointerException.
                                    if (getMvpView() != null) {
                                        getMvpView().getEquipmentInfo(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The error is dropped, and the view gets a default-constructed
                                // EquipmentBean instead. The view must therefore inspect the
                                // bean's fields to tell a failure from a real result.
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
     *
     * @return
     */
    public static EquipmentProcureActivityPresenter getInstance() {
        // Inner is initialised on first access only, which gives one shared, lazily and
        // thread-safely created presenter.
        return Inner.instance;
    }

    private static class Inner {
        private static final EquipmentProcureActivityPresenter instance = new EquipmentProcureActivityPresenter();
    }
}
