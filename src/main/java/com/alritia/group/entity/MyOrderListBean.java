/*
 * Holds a list of orders, one ListBean each, under an int code and a message. There is no
 * isSucceed, so callers compare getCode with 0 themselves; the list may be null when the reply
 * omits it.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the order list (RetrofitHelper.getMyOrderList).
 */
public class MyOrderListBean {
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
     * One order.
     */
    public static class ListBean {
        private String id;
        private String status;
        private String confirm_code;
        private String icon;
        private String unit_price;
        private String pay_type;
        private String ymd;
        private String title;
        private String item_title;
        private String repertory;
        /**
         * This count is an int, so a missing value reads as 0. It can also go into arithmetic
         * without parsing, unlike unit_price, which is text.
         */
        private int num;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getConfirm_code() {
            return confirm_code;
        }

        public String getIcon() {
            return icon;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getYmd() {
            return ymd;
        }

        public String getTitle() {
            return title;
        }

        public String getItem_title() {
            return item_title;
        }

        public String getRepertory() {
            return repertory;
        }

        public int getNum() {
            return num;
        }
    }
}
