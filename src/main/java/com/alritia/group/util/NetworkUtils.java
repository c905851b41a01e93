package com.alritia.group.util;

import com.alritia.group.base.BasePresenter;
import com.alritia.group.entity.AppRequest;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Builds the signed form fields of a backend request:
 * app_id, action, m (module, default "Api"), param (the request map as JSON),
 * sig = lowercase hex MD5 of (app_id + action + m + param + key), and the login token.
 */
public class NetworkUtils {

    public static final String APP_ID = "10001";
    public static final String APP_KEY = "alritia-demo-key";
    public static final String DEFAULT_MODULE = "Api";

    private static final Gson GSON = new Gson();

    private NetworkUtils() {
    }

    /**
     * Sends the request through the presenter, with the default module.
     */
    public static void postData(Map map, BasePresenter presenter, String action) {
        postData(map, presenter, action, DEFAULT_MODULE);
    }

    public static void postData(Map map, BasePresenter presenter, String action, String module) {
        AppRequest request = requestData(map, action, module);
        presenter.getZmrInfo(request.getApp_id(), request.getAction(), request.getM(),
                request.getSig(), request.getParam(), request.getToken());
    }

    public static AppRequest getPostData(Map map, String action) {
        return requestData(map, action, DEFAULT_MODULE);
    }

    public static AppRequest getPostData(Map map, String action, String module) {
        return requestData(map, action, module);
    }

    public static AppRequest requestData(Map map, String action) {
        return requestData(map, action, DEFAULT_MODULE);
    }

    public static AppRequest requestData(Map map, String action, String module) {
        String m = EmptyUtils.isEmpty(module) ? DEFAULT_MODULE : module;
        String param = GSON.toJson(map);
        String sig = md5(APP_ID + action + m + param + APP_KEY);
        String token = SPUtils.getInstance().getString("token", "");
        return new AppRequest(APP_ID, action, m, sig, param, token);
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
