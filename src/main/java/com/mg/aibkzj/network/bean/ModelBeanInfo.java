/*
 * Wraps a model-list reply: a status, a message and the list of ModelBean entries.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class ModelBeanInfo {

    /**
     * Stays null until set; because ModelBean compares by modelId, entries with duplicate ids
     * collapse to one in a Set.
     */
    private List<ModelBean> data;
    private String descinfo;
    private String status;

    public List<ModelBean> getData() {
        return data;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<ModelBean> data) {
        this.data = data;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
