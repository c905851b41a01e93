/*
 * Wraps one reply: code and msg plus a list of stock records, the same record type that
 * RepertoryYmdListBean groups into months.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of a repertory list (RetrofitHelper.getRepertoryList).
 */
public class RepertoryListBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    /**
     * No initializer: on the empty bean or a reply without a list, getList returns null rather
     * than an empty list, so check before iterating.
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
     * One stock record.
     */
    public static class ListBean {
        private String order_id;
        private String icon;
        private String category;
        private String name;
        /**
         * repertory, origin_repertory and num are all text, so any arithmetic on stock counts
         * needs parsing and a check for null or non-numeric values first.
         */
        private String repertory;
        private String origin_repertory;
        private String num;
        private String ymd;

        public String getOrder_id() {
            return order_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        public String getRepertory() {
            return repertory;
        }

        public String getOrigin_repertory() {
            return origin_repertory;
        }

        public String getNum() {
            return num;
        }

        public String getYmd() {
            return ymd;
        }
    }
}
