/*
 * Holds a QR code string with its lifetime. The same type serves as the envelope and as its data
 * payload, and initExpireTime turns the relative lifetime into an absolute deadline.
 */
package com.mg.aibkzj.network.bean;

public class WxQrCodeBean {

    public WxQrCodeBean data;

    private int expire_in;
    private long expire_time;
    private String qr_code;

    public WxQrCodeBean getData() {
        return data;
    }

    public void setData(WxQrCodeBean data) {
        this.data = data;
    }

    public int getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(int expire_in) {
        this.expire_in = expire_in;
    }


    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    /**
     * Call after expire_in is set: the deadline is now plus expire_in seconds in milliseconds, so
     * 300 gives now + 300000. The product is computed in int, so it stays exact only up to 2147483
     * seconds.
     */
    public void initExpireTime() {
        this.expire_time = System.currentTimeMillis() + expire_in * 1000;
    }
}
