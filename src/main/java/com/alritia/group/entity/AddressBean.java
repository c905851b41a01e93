package com.alritia.group.entity;

/**
 * Reply of the address actions (RetrofitHelper.getAddressInfo).
 */
public class AddressBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
