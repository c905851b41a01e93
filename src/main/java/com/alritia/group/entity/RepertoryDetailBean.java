package com.alritia.group.entity;

/**
 * Reply of a repertory order detail (RetrofitHelper.getRepertoryDetail).
 */
public class RepertoryDetailBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
