package com.alritia.group.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The app's key-value store, backed by one SharedPreferences file chosen in init.
 */
public class SPUtils {

    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void init(Context context, String name, int mode) {
        instance = new SPUtils(context.getSharedPreferences(name, mode));
    }

    public static SPUtils getInstance() {
        return instance;
    }

    /**
     * Stores the value under its runtime type (String, Integer, Boolean, Float, Long); any other
     * object is stored as its toString. A null value removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value as stored, or defaultValue when the key is absent.
     */
    public Object get(String key, Object defaultValue) {
        Map<String, ?> all = sp.getAll();
        Object value = all.get(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key, String defaultValue) {
        Object value = sp.getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
