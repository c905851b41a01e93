/*
 * Carries the six request fields as one value that does not change: the constructor sets all of
 * them, and there are only getters, no setters.
 */
package com.alritia.group.entity;

/**
 * The signed form fields of one request to the backend (built by NetworkUtils).
 */
public class AppRequest {
    private String app_id;
    private String action;
    private String m;
    private String sig;
    private String param;
    private String token;

    /**
     * Parameter order matches BasePresenter.getZmrInfo, so swapping two string arguments still
     * compiles but puts each value in the wrong field.
     */
    public AppRequest(String app_id, String action, String m, String sig, String param, String token) {
        this.app_id = app_id;
        this.action = action;
        this.m = m;
        this.sig = sig;
        this.param = param;
        this.token = token;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getAction() {
        return action;
    }

    public String getM() {
        return m;
    }

    public String getSig() {
        return sig;
    }

    public String getParam() {
        return param;
    }

    public String getToken() {
        return token;
    }
}
