package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of an order's SN list (RetrofitHelper.getSnList): the boxes of the order, each itself a
 * SnListBean with its parent box and SNs (unfold is the row's local open state).
 */
public class SnListBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<SnListBean> boxes;
    private String parentbox;
    private List<ListBean> list;
    private boolean unfold;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SnListBean> getBoxes() {
        return boxes;
    }

    public String getParentbox() {
        return parentbox;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    /**
     * One SN of a box.
     */
    public static class ListBean {
        private String sn;

        public String getSn() {
            return sn;
        }
    }
}
