package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of sn_list: the SN numbers of a merchant.
 */
public class ExploreBean {
    private int code;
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
}
