/*
 * Sends generic action requests and multipart picture uploads through the shared RetrofitHelper.
 * Both kinds of reply, a raw String, go to the view's single getCommonInfo callback together with
 * the caller's action. Each call passes its Flowable through RxUtils.rxSchedulerHelper and
 * registers the subscriber with addDisposable. A failure is reported to that same callback as an
 * empty string. Unlike most presenters here, getInstance builds a fresh object on every call.
 */
package com.alritia.group.presenter;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

/**
 * The view receives every reply as an unparsed String, so any decoding of the response is left to
 * the view.
 */
public class CommonPresenter extends BasePresenter<ICommonContract.IPoetryView>
        implements ICommonContract.IPoetryPresenter {

    private static final String TAG = "CommonPresenter";
    private RetrofitHelper mRetrofitHelper;

    private CommonPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }


    /**
     * 每次返回新的实例
     *
     * @return
     */
    public static CommonPresenter getInstance() {
        // Because a fresh presenter is built on each call, the state BasePresenter keeps is never
        // shared between callers. That includes the view returned by getMvpView and anything
        // collected through addDisposable. A caller must keep its own reference to reach the same
        // instance again.
        return new CommonPresenter();
    }

    /**
     * The parameters are forwarded in order to getCommonInfo. action is held by the subscriber so
     * the reply can be matched to its request.
     */
    @Override
    public void getZmrInfo(String token, String action, String intentType, String seqno, String status, String reason) {
        addDisposable(
                mRetrofitHelper.getCommonInfo(token, action, intentType, seqno, status, reason)
                        .compose(RxUtils.<String>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String poetryBean) {
                                // A null reply is ignored without a callback.
                                if (poetryBean != null) {
                                    // The check is needed because the view may be gone by the time
                                    // the reply lands; calling through a null view would throw.
                                    if (getMvpView() != null) {
                                        getMvpView().getCommonInfo(poetryBean, action);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // An empty string stands for failure here. A view that compares
                                // against "" cannot distinguish an error from a successful empty
                                // reply.
                                if (getMvpView() != null) {
                                    getMvpView().getCommonInfo("", action);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * This carries the same five strings as getZmrInfo plus one multipart image part. Its replies
     * reuse getCommonInfo, so the caller's action1 value is the only way the view can tell an
     * upload reply from other requests.
     */
    @Override
    public void getZmrUploadPic(String token, String action1, String intentType, String orderno, String status, String reason, MultipartBody.Part imgBody) {
        addDisposable(
                mRetrofitHelper.getZmrUploadPic(token, action1, intentType, orderno, status, reason, imgBody)
                        .compose(RxUtils.<String>rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String poetryBean) {
                                if (poetryBean != null) {
                                    if (getMvpView() != null) {
                                        getMvpView().getCommonInfo(poetryBean, action1);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                if (getMvpView() != null) {
                                    // An upload error is reported just like a getZmrInfo error, as
                                    // "" with the action.
                                    getMvpView().getCommonInfo("", action1);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    private static class Inner {
        private static final CommonPresenter instance = new CommonPresenter();
    }
}
