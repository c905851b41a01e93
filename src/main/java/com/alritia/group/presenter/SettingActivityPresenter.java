/*
 * Sends the settings screen's request through PoetryModel.getZmrInfo and passes the RespBean reply
 * to the view's getZmrInfoSuccess with the original type. The stream is composed with the RxUtils
 * scheduler helper and registered through addDisposable so BasePresenter can track it. One shared
 * instance comes from the nested Inner holder.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ISettingActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.PoetryModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class SettingActivityPresenter extends BasePresenter<ISettingActivityContract.IPoetryView> implements ISettingActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private PoetryModel mPoetryModel;

	private SettingActivityPresenter() {
		mPoetryModel = PoetryModel.getInstance();
	}

	/**
	 * All callers share this instance and its attached view.
	 */
	public static SettingActivityPresenter getInstance() {
		return Inner.instance;
	}

	@Override
	public void getZmrInfo(String uuid, String type, String params1, String params2, String params3, String params4) {
		addDisposable(mPoetryModel.getZmrInfo(uuid, type, params1, params2, params3, params4)
				.compose(RxUtils.<RespBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<RespBean>() {
					@Override
					public void onNext(RespBean jsonObject) {
						if (jsonObject == null) {
							return;
						}
						// No callback is made when getMvpView returns null.
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(jsonObject, type);
						}
					}

					@Override
					public void onError(Throwable e) {
						// Errors are swallowed: an empty RespBean is delivered through the success
						// method with the same type.
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(new RespBean(), type);
						}
					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private static class Inner {
		private static final SettingActivityPresenter instance = new SettingActivityPresenter();
	}
}
