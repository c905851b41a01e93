package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the inventory screen (RetrofitHelper.getRepertoryInfo): stock per product.
 */
public class RepertoryInfoBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product in stock.
     */
    public static class ListBean {
        private int style;
        private String icon;
        private String name;
        private String num;

        public int getStyle() {
            return style;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
