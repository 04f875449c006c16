/*
 * Carries the device and user ids of the base part of a chat request; the field names, not the
 * setters, give the JSON keys.
 */
package com.mg.aibkzj.network.bean;

public class ChatBaseInfo {
    private String deviceid;
    private String userid;

    public void setDeviceID(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setUserID(String userid) {
        this.userid = userid;
    }
}
