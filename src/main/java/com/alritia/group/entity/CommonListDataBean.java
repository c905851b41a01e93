package com.alritia.group.entity;

import java.util.List;

/**
 * Reply with the user's own entry (me) beside a list of entries (rank).
 */
public class CommonListDataBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private CommonBean me;
    private List<CommonListInfoBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CommonBean getMe() {
        return me;
    }

    public List<CommonListInfoBean> getList() {
        return list;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }
}
