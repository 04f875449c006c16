package com.mg.aibkzj.network.bean;

/**
 * An event of the old chat stream: {"code":200,"message":"…","data":"…"}.
 */
public class AIChatResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
