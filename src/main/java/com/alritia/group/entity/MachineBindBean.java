package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the machine bind lists (RetrofitHelper.getMachineBindInfo).
 */
public class MachineBindBean {
    private String txt;
    private List<ListBean> list;
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A machine of the list.
     */
    public static class ListBean {
        private boolean check;
        private String color;
        private String flag;
        private String name;
        private String sn;
        private String cate;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCate() {
            return cate;
        }
    
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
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
}

    public String getTxt() {
        return txt;
    }

    public List<ListBean> getList() {
        return list;
    }
}
