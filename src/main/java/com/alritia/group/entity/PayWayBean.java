/*
 * A plain mutable holder for one pay way's code, name, description and selected flag, each set on
 * its own through a setter.
 */
package com.alritia.group.entity;

/**
 * One pay way offered on the buy screens (built by the app, not parsed).
 */
public class PayWayBean {
    private String payWay;
    private String payWayName;
    private String payWayDesc;
    private boolean check;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public void setPayWayDesc(String payWayDesc) {
        this.payWayDesc = payWayDesc;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only this bean's flag changes; unchecking the other ways, so that one stays selected, is up
     * to the caller.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
