package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of Trade/trade_cate_sn: a warehouse's SNs of one product, by box.
 */
public class ChoiceSnNewBean {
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
     * A box with its SNs.
     */
    public static class ListBean {
        private String box;
        private List<String> sn;

        public String getBox() {
            return box;
        }

        public List<String> getSn() {
            return sn;
        }
    }
}
