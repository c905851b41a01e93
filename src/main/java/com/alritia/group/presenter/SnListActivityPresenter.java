/*
 * Fetches an SN list through RetrofitHelper.getSnList and hands the SnListBean to the view's
 * getZmrInfoSuccess. The field named mPoetryModel holds the RetrofitHelper singleton, not a
 * PoetryModel. Requests pass through the RxUtils transformer and are registered with
 * addDisposable; replies and failures both reach the view tagged with the caller's type.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ISnActivityContract;
import com.alritia.group.entity.SnListBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class SnListActivityPresenter extends BasePresenter<ISnActivityContract.IPoetryView> implements ISnActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private RetrofitHelper mPoetryModel;

	private SnListActivityPresenter() {
		mPoetryModel = RetrofitHelper.getInstance();
	}

	/**
	 * Returns the lazily created shared instance from Inner.
	 */
	public static SnListActivityPresenter getInstance() {
		return Inner.instance;
	}

	@Override
	public void getZmrInfo(String uuid, String type, String imei, String pageNumber, String pageSize, String keyword) {
		addDisposable(mPoetryModel.getSnList(uuid, type, imei, pageNumber, pageSize, keyword)
				.compose(RxUtils.<SnListBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<SnListBean>() {
					@Override
					public void onNext(SnListBean jsonObject) {
						// Null items are ignored and the view hears nothing.
						if (jsonObject == null) {
							return;
						}
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(jsonObject, type);

						}
					}

					@Override
					public void onError(Throwable e) {
						// A failed request gives the view an empty SnListBean in place of the
						// error.
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(new SnListBean(), type);
						}

					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private static class Inner {
		private static final SnListActivityPresenter instance = new SnListActivityPresenter();
	}
}
