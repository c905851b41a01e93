package com.alritia.group.entity;

/**
 * Reply of an order's SN list (RetrofitHelper.getSnList).
 */
public class SnListBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
