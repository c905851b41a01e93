// Stand-in for OnRequestCallback of the customer-service chat SDK (7moor): told when the asked
// permissions are granted.
package com.m7.imkfsdk.utils.permission.callback;

public interface OnRequestCallback {

    void requestSuccess();
}
