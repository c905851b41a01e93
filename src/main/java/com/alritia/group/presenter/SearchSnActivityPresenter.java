/*
 * Fetches machine-binding data for a search screen and hands it to the view. getZmrInfo passes its
 * six strings unchanged to RetrofitHelper.getMachineBindInfo, applies the shared RxUtils
 * transformer and registers the subscriber through addDisposable from BasePresenter. Each outcome
 * reaches the view through getEquipmentInfo, paired with the caller's type string.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ISearchSnActivityContract;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class SearchSnActivityPresenter extends BasePresenter<ISearchSnActivityContract.IPoetryView> implements ISearchSnActivityContract.IPoetryPresenter {

	private static final String TAG = "PoetryPresenter";

	private RetrofitHelper mRetrofitHelper;

	private SearchSnActivityPresenter() {
		mRetrofitHelper = RetrofitHelper.getInstance();
	}

	/**
	 * Builds a new presenter on every call rather than handing out a shared one, so each caller
	 * gets its own instance.
	 */
	public static SearchSnActivityPresenter getInstance() {
		return new SearchSnActivityPresenter();
	}

	@Override
	public void getZmrInfo(String uuid, String type, String imei, String pageNumber, String pageSize, String keyword) {
		addDisposable(mRetrofitHelper.getMachineBindInfo(uuid, type, imei, pageNumber, pageSize, keyword)
				.compose(RxUtils.<MachineBindBean>rxSchedulerHelper())
				.subscribeWith(new DisposableSubscriber<MachineBindBean>() {
					@Override
					public void onNext(MachineBindBean machineBindBean) {
						// A null item is dropped without any view callback.
						if (machineBindBean == null) {
							return;
						}
						if (getMvpView() != null) {
							getMvpView().getEquipmentInfo(machineBindBean, type);
						}
					}

					@Override
					public void onError(Throwable e) {
						// The Throwable is discarded and the view receives an empty
						// MachineBindBean with the same type, so the view is called back on
						// failure as well as on success.
						if (getMvpView() != null) {
							getMvpView().getEquipmentInfo(new MachineBindBean(), type);
						}
					}

					@Override
					public void onComplete() {

					}
				}));
	}

	private static class Inner {  //单例
		private static final SearchSnActivityPresenter instance = new SearchSnActivityPresenter();
	}
}
