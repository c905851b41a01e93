package com.alritia.group.entity;

/**
 * Reply of user_center.
 */
public class RespMineBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String us_link;
    private String avatar;
    private String current_level;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUs_link() {
        return us_link;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCurrent_level() {
        return current_level;
    }
}
