package com.alritia.group.entity;

/**
 * Reply of the own repertory list (RetrofitHelper.getMyRepertoryList).
 */
public class MyRepertoryListBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
