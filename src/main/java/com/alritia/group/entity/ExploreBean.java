package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of sn_list: the SN numbers of a merchant.
 */
public class ExploreBean {
    private String txt;
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<String> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getList() {
        return list;
    }

    public String getTxt() {
        return txt;
    }
}
