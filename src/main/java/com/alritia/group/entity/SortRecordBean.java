package com.alritia.group.entity;

/**
 * Reply of the sort records (RetrofitHelper.getSortRecordInfo).
 */
public class SortRecordBean {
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
