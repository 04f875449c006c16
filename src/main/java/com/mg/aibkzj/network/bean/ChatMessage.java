/*
 * A mutable row of the consultant chat list, written and read through plain getters and setters,
 * with no checks on any value.
 */
package com.mg.aibkzj.network.bean;

/**
 * One row of the consultant chat. chatType: 1 question, 2 answer, 3 default answer, 4 loading.
 */
public class ChatMessage {
    private int selectPosition;
    private int consultantResourceID;
    private String chatMessage;
    /**
     * Starts at 0 until setChatType is called, and 0 is none of the four types listed above.
     */
    private int chatType;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getConsultantResourceID() {
        return consultantResourceID;
    }

    public void setConsultantResourceID(int consultantResourceID) {
        this.consultantResourceID = consultantResourceID;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
