package com.alritia.group.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON helpers over one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /**
     * Parses json into the bean; an empty or malformed reply gives null.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Parses json into the list type given (a TypeToken's getType()); malformed json gives null.
     */
    public static <T> T parseJsonToList(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
