/*
 * Fetches sort records through RetrofitHelper.getSortRecordInfo and forwards each SortRecordBean
 * to the view's getEquipmentInfo along with the caller's type. The six strings pass through
 * unchanged, the shared RxUtils transformer is applied, and BasePresenter.addDisposable tracks the
 * subscription. A failed request still calls the view, with an empty bean.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ISortRecordActivityContract;
import com.alritia.group.entity.SortRecordBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 分拣记录界面的presenter
 */
public class SortRecordActivityPresenter extends BasePresenter<ISortRecordActivityContract.IPoetryView> implements ISortRecordActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private RetrofitHelper mRetrofitHelper;

	private SortRecordActivityPresenter() {
		mRetrofitHelper = RetrofitHelper.getInstance();
	}

	/**
	 * Each call constructs a new presenter, so callers do not share an instance or its attached
	 * view.
	 */
	public static SortRecordActivityPresenter getInstance() {
		return new SortRecordActivityPresenter();
	}

	@Override
	public void getZmrInfo(String uuid, String type, String imei, String pageNumber, String pageSize, String keyword) {
		addDisposable(mRetrofitHelper.getSortRecordInfo(uuid, type, imei, pageNumber, pageSize, keyword)
				.compose(RxUtils.<SortRecordBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<SortRecordBean>() {
					@Override
					public void onNext(SortRecordBean sortRecordBean) {
						// Nothing is sent to the view for a null record.
						if (sortRecordBean == null) {
							return;
						}
						if (getMvpView() != null) {
							getMvpView().getEquipmentInfo(sortRecordBean, type);
						}
					}

					@Override
					public void onError(Throwable e) {
						// The Throwable is dropped and an empty SortRecordBean takes its place, so
						// the view must treat an empty bean as a possible failure.
						if (getMvpView() != null) {
							getMvpView().getEquipmentInfo(new SortRecordBean(), type);
						}

					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private static class Inner {
		//单例
		private static final SortRecordActivityPresenter instance = new SortRecordActivityPresenter();
	}
}
