/*
 * Presenter for the choose-machine step. It requests a list from RetrofitHelper.getChoiceBoxList
 * and passes the ChoiceSnBean, with the caller's interType, to the view's getZmrInfoSuccess. The
 * stream is composed with RxUtils.rxSchedulerHelper, and its subscription is registered with
 * addDisposable. Errors reach the same callback as a new empty ChoiceSnBean. Unlike the other
 * presenters here, getInstance constructs a fresh object each time.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IChoiceBoxActivityContract;
import com.alritia.group.entity.ChoiceSnBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Description： //换机－选择机器
 */
public class ChoiceBoxActivityPresenter extends BasePresenter<IChoiceBoxActivityContract.IPoetryView> implements
        IChoiceBoxActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * Holds the RetrofitHelper instance obtained in the constructor.
     */
    private RetrofitHelper mPoetryModel;

    private ChoiceBoxActivityPresenter(){
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Each call builds a new presenter, so two callers never share one.
     */
    public static ChoiceBoxActivityPresenter getInstance(){
        return new ChoiceBoxActivityPresenter();
    }

    @Override public void getZmrInfo(String deptCode, final String interType, String consTp, String invdType, String fromType, String data) {
        addDisposable(mPoetryModel.getChoiceBoxList(deptCode, interType, consTp, invdType, fromType, data)
            .compose(RxUtils.<ChoiceSnBean>rxSchedulerHelper()).subscribeWith(new DisposableSubscriber<ChoiceSnBean>() {
                @Override public void onNext(ChoiceSnBean data) {
                    if (data != null && getMvpView() != null) getMvpView().getZmrInfoSuccess(data, interType);
                }

                @Override public void onError(Throwable t) {
                    // A failure still calls getZmrInfoSuccess, but with an empty ChoiceSnBean.
                    if (getMvpView() != null) getMvpView().getZmrInfoSuccess(new ChoiceSnBean(), interType);
                }

                @Override public void onComplete() {

                }
            }));
    }

    private static class Inner {
        private static final ChoiceBoxActivityPresenter instance = new ChoiceBoxActivityPresenter();
    }
}
