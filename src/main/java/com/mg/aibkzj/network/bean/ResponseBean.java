/*
 * Generic reply wrapper pairing an int code and message with a typed data payload.
 */
package com.mg.aibkzj.network.bean;

public class ResponseBean<T> {
    public T data;
    public int code;
    public String message;
}
