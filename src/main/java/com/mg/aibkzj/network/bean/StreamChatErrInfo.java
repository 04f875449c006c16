/*
 * Holds a chat stream error event; code and message sit at the top level and the texts sit in
 * data.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

/**
 * An error event of a chat stream: {"code":200,"message":"…","data":{"results":["…"]}}.
 */
public class StreamChatErrInfo {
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
        /**
         * Null when the event has no results array, so check it before indexing.
         */
        private List<String> results;

        public List<String> getResults() {
            return results;
        }
    }
}
