package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the SN sort detail (RetrofitHelper.getSnSortDetail).
 */
public class SnSortDetailBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private int num;
    private String title;
    private String receiver;
    private String receiver_phone;
    private String receiver_address;
    private List<String> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public List<String> getList() {
        return list;
    }
}
