/*
 * Loads sort-detail data for one SN through RetrofitHelper.getSnSortDetail and passes the
 * SnSortDetailBean to the view's getZmrInfoSuccess. The field mPoetryModel is a RetrofitHelper.
 * Each request is composed with the RxUtils scheduler helper and registered through addDisposable,
 * and the caller's type travels back with every reply so the view can match it to its request.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ISnSortDetailsActivityContract;
import com.alritia.group.entity.SnSortDetailBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class SnSortDetailsActivityPresenter extends BasePresenter<ISnSortDetailsActivityContract.IPoetryView> implements ISnSortDetailsActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private RetrofitHelper mPoetryModel;

	private SnSortDetailsActivityPresenter() {
		mPoetryModel = RetrofitHelper.getInstance();
	}

	/**
	 * Every caller receives the same presenter, created once when Inner is first used.
	 */
	public static SnSortDetailsActivityPresenter getInstance() {
		return Inner.instance;
	}

	@Override
	public void getZmrInfo(String uuid, String type, String imei, String pageNumber, String pageSize, String keyword) {
		addDisposable(mPoetryModel.getSnSortDetail(uuid, type, imei, pageNumber, pageSize, keyword)
				.compose(RxUtils.<SnSortDetailBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<SnSortDetailBean>() {
					@Override
					public void onNext(SnSortDetailBean jsonObject) {
						if (jsonObject == null) {
							return;
						}
						// The result is only delivered while a view is attached.
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(jsonObject, type);

						}
					}

					@Override
					public void onError(Throwable e) {
						if (getMvpView() != null) {
							// The error is discarded; the view gets a new, empty SnSortDetailBean
							// through the success path with the same type.
							getMvpView().getZmrInfoSuccess(new SnSortDetailBean(), type);
						}

					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private static class Inner {
		private static final SnSortDetailsActivityPresenter instance = new SnSortDetailsActivityPresenter();
	}
}
