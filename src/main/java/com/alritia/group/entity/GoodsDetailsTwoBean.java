package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of goods_detail in the Shop module.
 */
public class GoodsDetailsTwoBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<String> banner;
    private String name;
    private String price;
    private String desc;
    private String content;
    private String repertory_name;
    private String repertory_connector;
    private String repertory_phone;
    private String repertory_address;
    private String is_main;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getBanner() {
        return banner;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getRepertory_name() {
        return repertory_name;
    }

    public String getRepertory_connector() {
        return repertory_connector;
    }

    public String getRepertory_phone() {
        return repertory_phone;
    }

    public String getRepertory_address() {
        return repertory_address;
    }

    public String getIs_main() {
        return is_main;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }
}
