package com.mg.aibkzj.network.bean;

/**
 * The JSON a 400 chat message may carry: {"result":"…"}.
 */
public class MessageResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
