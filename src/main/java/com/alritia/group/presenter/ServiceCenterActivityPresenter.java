/*
 * Requests data through PoetryModel.getZmrInfo for the service-center screen and forwards each
 * RespBean to the view's getZmrInfoSuccess. The six strings pass through unchanged, the shared
 * RxUtils transformer is applied, and the subscriber is registered through
 * BasePresenter.addDisposable. Every caller of getInstance gets the same presenter, held by the
 * nested Inner class.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IServiceCenterActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.PoetryModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ServiceCenterActivityPresenter extends BasePresenter<IServiceCenterActivityContract.IPoetryView> implements IServiceCenterActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private PoetryModel mPoetryModel;

	private ServiceCenterActivityPresenter() {
		mPoetryModel = PoetryModel.getInstance();
	}

	/**
	 * Returns the one instance held by Inner, which the JVM creates when Inner is first loaded, at
	 * most once even if several threads call this at the same time.
	 */
	public static ServiceCenterActivityPresenter getInstance() {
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
						// Delivery is skipped whenever getMvpView returns null, so a reply that
						// arrives with no view attached is lost.
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(jsonObject, type);
						}
					}

					@Override
					public void onError(Throwable e) {
						// On failure the error is dropped and an empty RespBean goes to the same
						// success callback, still tagged with the request's type.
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
		private static final ServiceCenterActivityPresenter instance = new ServiceCenterActivityPresenter();
	}
}
