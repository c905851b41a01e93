/*
 * Wraps one reply: code and msg plus a list of orders, each order being a row of text fields read
 * only through getters.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the sorting lists.
 */
public class RepertorySortBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    /**
     * No initializer, so list is null on the empty bean presenters hand out after a failed request
     * and when a reply omits it; check before iterating.
     */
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
     * One order waiting to be sorted.
     */
    public static class ListBean {
        private String order_id;
        /**
         * style is a String here, while RepertoryInfoBean.ListBean keeps style as an int, so
         * comparing the two needs a conversion.
         */
        private String style;
        private String icon;
        private String type;
        private String apply_name;
        private String apply_boss_name;
        private String title;
        /**
         * num is text too, so a count must be parsed by the caller.
         */
        private String num;
        private String phone;
        private String ymd;

        public String getOrder_id() {
            return order_id;
        }

        public String getStyle() {
            return style;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getApply_name() {
            return apply_name;
        }

        public String getApply_boss_name() {
            return apply_boss_name;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getPhone() {
            return phone;
        }

        public String getYmd() {
            return ymd;
        }
    }
}
