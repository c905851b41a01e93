/*
 * Loads service-list data through PoetryModel.getZmrInfo and reports it to the view through
 * getZmrInfoSuccess. The request runs through the shared RxUtils transformer, and its subscriber
 * is handed to BasePresenter.addDisposable. Success and failure both end in the same view method,
 * and the caller's type is echoed back unchanged so the view can tell which request replied.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.IServiceListActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.PoetryModel;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ServiceListActivityPresenter extends BasePresenter<IServiceListActivityContract.IPoetryView> implements IServiceListActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private PoetryModel mPoetryModel;

	private ServiceListActivityPresenter() {
		mPoetryModel = PoetryModel.getInstance();
	}

	/**
	 * Holder idiom: the singleton is built lazily on the first call, once per class loader.
	 */
	public static ServiceListActivityPresenter getInstance() {
		return Inner.instance;
	}

	@Override
	public void getZmrInfo(String uuid, String type, String params1, String params2, String params3, String params4) {
		addDisposable(mPoetryModel.getZmrInfo(uuid, type, params1, params2, params3, params4)
				.compose(RxUtils.<RespBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<RespBean>() {
					@Override
					public void onNext(RespBean jsonObject) {
						// A null response produces no callback at all.
						if (jsonObject == null) {
							return;
						}
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(jsonObject, type);

						}

					}

					@Override
					public void onError(Throwable e) {
						// The view gets a freshly constructed RespBean instead of the error, so it
						// must cope with an empty result.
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
		private static final ServiceListActivityPresenter instance = new ServiceListActivityPresenter();
	}
}
