/*
 * Holds the reply of a drawing request. The private fields have only getters, so a JSON parser
 * fills them by reflection, and getData is null when the reply carries no data object.
 */
package com.mg.aibkzj.network.bean;

/**
 * Reply of the AI drawing request: {"code":200,"message":"…","data":{"results":"<image URL>"}}.
 */
public class AIDrawBean {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String results;

        public String getResults() {
            return results;
        }
    }
}
