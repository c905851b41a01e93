package com.alritia.group.entity;

/**
 * Reply of the sort records (RetrofitHelper.getSortRecordInfo).
 */
public class SortRecordBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
