package com.mg.aibkzj.network.bean;

/**
 * One item of the service grids on the MINE tab; an empty try count shows none.
 */
public class MineServiceData {
    private int serviceResID;
    private String serviceTitle;
    private String tryCount = "";

    public int getServiceResID() {
        return serviceResID;
    }

    public void setServiceResID(int serviceResID) {
        this.serviceResID = serviceResID;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getTryCount() {
        return tryCount;
    }

    public void setTryCount(String tryCount) {
        this.tryCount = tryCount;
    }
}
