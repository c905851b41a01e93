package com.alritia.group.entity;

import java.util.List;

/**
 * Reply carrying a plain list of CommonListInfoBean (goods_sku).
 */
public class CommonListBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<CommonListInfoBean> list;
    // area Team
    private List<String> tags;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommonListInfoBean> getList() {
        return list;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }
}
