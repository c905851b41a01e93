package com.alritia.group.util;

/**
 * The failure RxProxyThread hands to RequestCallback.onError.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
