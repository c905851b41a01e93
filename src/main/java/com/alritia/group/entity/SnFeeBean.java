package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the data-fee actions (Explore fee_list, fee_check, fee_done): the machines, their count,
 * the fee rules and the provider the machines go to.
 */
public class SnFeeBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String all_num;
    private List<MachineBindBean.ListBean> list;
    private String txt;
    private String agent_name;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAll_num() {
        return all_num;
    }

    public List<MachineBindBean.ListBean> getList() {
        return list;
    }

    public String getTxt() {
        return txt;
    }

    public String getAgent_name() {
        return agent_name;
    }
}
