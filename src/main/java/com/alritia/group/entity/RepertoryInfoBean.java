package com.alritia.group.entity;

/**
 * Reply of the inventory screen (RetrofitHelper.getRepertoryInfo).
 */
public class RepertoryInfoBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
