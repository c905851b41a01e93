package com.alritia.group.util;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a producer on the io scheduler and hands each value it emits, or its failure, to the
 * callback on the main thread.
 */
public class RxProxyThread {

    private RxProxyThread() {
    }

    public static <T> void startProducer(final RequestCallback<T> callback, ObservableOnSubscribe<T> producer) {
        Observable.create(producer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        callback.onSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(new ApiException(throwable));
                    }
                });
    }
}
