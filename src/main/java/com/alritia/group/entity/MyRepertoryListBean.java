package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the own repertory list (RetrofitHelper.getMyRepertoryList): one product's stock by box.
 */
public class MyRepertoryListBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String word;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The summary line above the list. */
    public String getWord() {
        return word;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A box with its SNs; unfold is the row's local open state.
     */
    public static class ListBean {
        private String box;
        private List<String> sn;
        private String ymd;
        private boolean unfold;

        public String getBox() {
            return box;
        }

        public List<String> getSn() {
            return sn;
        }

        public String getYmd() {
            return ymd;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }
    }
}
