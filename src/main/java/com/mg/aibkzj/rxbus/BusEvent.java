/*
 * Bus event with a required type string and loose public payload fields that senders fill as
 * needed.
 */
package com.mg.aibkzj.rxbus;

public class BusEvent {

    public String type;
    public int intData;
    public String stringData;
    public String data;
    public String extra;
    public String message;
    public int intExtra;
    public String dataValue;
    public int count;

    public BusEvent(String type) {
        this.type = type;
    }
}
