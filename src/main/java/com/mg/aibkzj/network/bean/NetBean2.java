/*
 * Generic reply envelope holding a status, a message and a payload of any type T.
 */
package com.mg.aibkzj.network.bean;

public class NetBean2<T> {

    private String status;
    /**
     * T is erased at runtime, so a deserializer needs the full generic type to build the payload.
     */
    private T data;
    private String descinfo;


    public T getData() {
        return data;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
