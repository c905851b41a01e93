package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the machine bind lists (RetrofitHelper.getMachineBindInfo).
 */
public class MachineBindBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<ListBean> list;
    private String all_num;
    private String trader;
    private String count;
    private String txt;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getAll_num() {
        return all_num;
    }

    /** The receiver's name of a checked transfer. */
    public String getTrader() {
        return trader;
    }

    /** How many machines a checked transfer moves. */
    public String getCount() {
        return count;
    }

    /**
     * A machine of the list.
     */
    public static class ListBean {
        private String sn;
        private String cate;
        private String color;
        private String flag;
        private String name;
        private boolean check;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCate() {
            return cate;
        }

        public String getColor() {
            return color;
        }

        public String getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public String getTxt() {
        return txt;
    }
}
