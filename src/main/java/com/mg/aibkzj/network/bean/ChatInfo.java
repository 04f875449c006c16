/*
 * Holds a chat reply with question, answer, result lines, code and message, plus a list of flagged
 * texts.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class ChatInfo {
    /**
     * Typed as ChatInfo itself, so an outer reply and its inner payload share one class; fields
     * unused at a given level stay null.
     */
    public ChatInfo data;
    public String answer;
    public String id;
    public String outputContent;
    public String question;
    public List<String> results;
    public String message;
    public int code;

    private List<String> illegalTexts; // 非法文本列表

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public void setIllegalTexts(List<String> illegalTexts) {
        this.illegalTexts = illegalTexts;
    }
}
