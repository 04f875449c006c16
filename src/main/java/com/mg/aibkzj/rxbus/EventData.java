/*
 * Bus event with a public type string and int code, plus a trade number, coupon and audio info
 * reached through getters and setters. The object payloads stay null and code stays 0 until set.
 * mp3Info is package-private, so code in the same package can also set it directly.
 */
package com.mg.aibkzj.rxbus;

import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.network.bean.Mp3Info;

public class EventData {

    public String type;
    public int code;
    private String tradeNo;
    private CouponInfos coupon;

    Mp3Info mp3Info;


    public EventData(String type) {
        this.type = type;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }

    public CouponInfos getCoupon() {
        return coupon;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
