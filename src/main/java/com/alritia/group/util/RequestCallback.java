package com.alritia.group.util;

/**
 * The result of a background job started by RxProxyThread, delivered on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T t);

    void onError(ApiException e);
}
