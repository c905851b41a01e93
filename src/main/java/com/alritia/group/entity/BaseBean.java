package com.alritia.group.entity;

/**
 * Reply that carries only the outcome: code and message.
 */
public class BaseBean {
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
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }
}
