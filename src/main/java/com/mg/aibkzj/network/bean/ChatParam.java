/*
 * Holds the content sent as the param object of a chat request.
 */
package com.mg.aibkzj.network.bean;

public class ChatParam {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
