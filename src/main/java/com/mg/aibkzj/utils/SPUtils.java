/*
 * Opens a general file and separate chat and link files through one pair of private typed helpers,
 * which pick the editor or getter from the runtime type of the value or the default. Each call
 * opens its file through BaseApplication.appContext, so that must be set before any use. Writes go
 * through apply, so later reads in the process see them at once while the disk write happens in
 * the background.
 */
package com.mg.aibkzj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.aiassistant.BaseApplication;

/**
 * Static access to the app's SharedPreferences. get returns the stored value typed like the
 * default (String, Integer, Boolean, Float or Long), or the default when the key is absent.
 * Chat histories and link histories each have their own file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    private static final String CHAT_FILE_NAME = "chat_data";
    private static final String LINK_FILE_NAME = "link_data";

    private SPUtils() {
    }

    private static SharedPreferences prefs(String name) {
        return BaseApplication.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(prefs(FILE_NAME), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(prefs(FILE_NAME), key, defaultValue);
    }

    public static boolean contains(String key) {
        return prefs(FILE_NAME).contains(key);
    }

    public static void remove(String key) {
        prefs(FILE_NAME).edit().remove(key).apply();
    }

    public static void putChat(String key, Object value) {
        put(prefs(CHAT_FILE_NAME), key, value);
    }

    public static Object getChat(String key, Object defaultValue) {
        return get(prefs(CHAT_FILE_NAME), key, defaultValue);
    }

    public static void putLink(String key, Object value) {
        put(prefs(LINK_FILE_NAME), key, value);
    }

    public static Object getLink(String key, Object defaultValue) {
        return get(prefs(LINK_FILE_NAME), key, defaultValue);
    }

    /**
     * A value of any other type, such as a Double or a custom object, is stored as its toString. A
     * null value writes a null string, which SharedPreferences treats as removing the key.
     */
    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The default's type chooses the getter, so it must match how the key was stored; for example,
     * reading a key stored as an int with a Long default throws ClassCastException.
     */
    private static Object get(SharedPreferences sp, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default reads as a string: after put with the double 1.5, get with the default
        // 0.0 returns the String "1.5". A null default also reads as a string.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
