package com.mg.aibkzj.network.bean;

import com.google.gson.JsonElement;

/**
 * A reply whose data is handed on as JSON text; data may be a string, an object or an array.
 */
public class NetBean {
    private JsonElement data;

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
