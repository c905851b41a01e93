package com.alritia.group.base;

/**
 * Contract that presenters call for loading state and error messages.
 */
public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void onError(String errmsg);
}
