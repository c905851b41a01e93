package com.alritia.group.event;

/**
 * Posted when the user is logged out; the code tells receivers what kind of logout it is.
 * CommonUtils.setLogout posts 1. On 2, MainActivity also clears the login and opens the login
 * screen.
 */
public class LogoutEvent {

    private int code;

    public LogoutEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
