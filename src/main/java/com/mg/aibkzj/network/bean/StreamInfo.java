/*
 * Represents one chat message: a role, content text and a sensitive-word flag. Role values are the
 * three constants, and isAssistant tests against one of them.
 */
package com.mg.aibkzj.network.bean;

import java.util.Objects;

public class StreamInfo {
    public static final String load = "load";
    public static final String USER = "user";
    public static final String ASSISTANT = "assistant";


    private String role;
    private String content;

    public StreamInfo(String role) {
        this.role = role;
    }

    /**
     * Equality and hash use only content and role, so the sensitive flag does not affect them.
     * Changing content after adding an instance to a hash set or map leaves it under its old hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamInfo messageInfo = (StreamInfo) o;
        return Objects.equals(content, messageInfo.content)
                && Objects.equals(role, messageInfo.role);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, role);
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The constant-first comparison returns false for a null role instead of throwing.
     */
    public boolean isAssistant() {
        return ASSISTANT.equals(role);
    }

    private boolean isSensitiveWords = false;

    public boolean isSensitiveWords() {
        return isSensitiveWords;
    }

    public void setSensitiveWords(boolean sensitiveWords) {
        isSensitiveWords = sensitiveWords;
    }
}
