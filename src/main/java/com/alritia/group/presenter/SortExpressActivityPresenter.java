/*
 * Issues the same getSnSortDetail request as the sort-detail presenter, but reports to the
 * sort-express screen's view. Arguments pass straight to RetrofitHelper, the RxUtils transformer
 * is applied, and the subscriber is registered through addDisposable. The reply or an empty bean
 * is sent to getZmrInfoSuccess together with the caller's type.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ISortExpressActivityContract;
import com.alritia.group.entity.SnSortDetailBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class SortExpressActivityPresenter extends BasePresenter<ISortExpressActivityContract.IPoetryView> implements ISortExpressActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private RetrofitHelper mPoetryModel;

	private SortExpressActivityPresenter() {
		mPoetryModel = RetrofitHelper.getInstance();
	}

	/**
	 * Returns the shared instance, created lazily through the Inner holder class.
	 */
	public static SortExpressActivityPresenter getInstance() {
		return Inner.instance;
	}

	@Override
	public void getZmrInfo(String uuid, String type, String imei, String pageNumber, String pageSize, String keyword) {
		addDisposable(mPoetryModel.getSnSortDetail(uuid, type, imei, pageNumber, pageSize, keyword)
				.compose(RxUtils.<SnSortDetailBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<SnSortDetailBean>() {
					@Override
					public void onNext(SnSortDetailBean jsonObject) {
						// A null item ends onNext without notifying the view.
						if (jsonObject == null) {
							return;
						}
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(jsonObject, type);

						}
					}

					@Override
					public void onError(Throwable e) {
						// On any error the view receives an empty SnSortDetailBean, so success and
						// failure share one callback.
						if (getMvpView() != null) {
							getMvpView().getZmrInfoSuccess(new SnSortDetailBean(), type);
						}

					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private static class Inner {
		private static final SortExpressActivityPresenter instance = new SortExpressActivityPresenter();
	}
}
