package com.alritia.group.entity;

/**
 * Reply of the own repertory list (RetrofitHelper.getMyRepertoryList).
 */
public class MyRepertoryListBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
