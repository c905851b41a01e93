package com.alritia.group.entity;

/**
 * Reply of a repertory order detail (RetrofitHelper.getRepertoryDetail).
 */
public class RepertoryDetailBean {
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
