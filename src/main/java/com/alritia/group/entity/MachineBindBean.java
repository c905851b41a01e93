package com.alritia.group.entity;

/**
 * Reply of the machine bind lists (RetrofitHelper.getMachineBindInfo).
 */
public class MachineBindBean {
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
        private String sn;
        private String cate;

        public String getSn() {
            return sn;
        }

        public String getCate() {
            return cate;
        }
    }
}
