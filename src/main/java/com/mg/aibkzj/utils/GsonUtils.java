package com.mg.aibkzj.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {
    private static final Gson gson = buildGson();

    private GsonUtils() {
    }

    public static Gson buildGson() {
        return new Gson();
    }

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Returns null when the text is not JSON or does not fit the class, e.g. a plain string
     * where an object is expected.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The JSON array as a list of T. */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
