package com.alritia.group.entity;

/**
 * Reply of a repertory order detail (RetrofitHelper.getRepertoryDetail).
 */
public class RepertoryDetailBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String order_no;
    private String name;
    private String category;
    private String num;
    private String repertory;
    private String origin_repertory;
    private String ymd;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getNum() {
        return num;
    }

    public String getRepertory() {
        return repertory;
    }

    public String getOrigin_repertory() {
        return origin_repertory;
    }

    public String getYmd() {
        return ymd;
    }
}
