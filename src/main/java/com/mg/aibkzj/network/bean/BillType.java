/*
 * Integer codes naming bill or transaction kinds, from consumption and exchange through payment
 * channels to VIP purchases and paid production.
 */
package com.mg.aibkzj.network.bean;

public interface BillType {

    /**
     * 0 is also Java's default int, so an int field that was never set reads as CONSUME. Note that
     * no constant uses 16; the codes jump from 15 to 17.
     */
    int CONSUME = 0;
    /**
     * 原币兑换
     */
    int EXCHANGE = 1;
    /**
     * PayPal支付
     */
    int PAYPAL = 2;
    /**
     * 支付宝支付
     */
    int ALIPAY = 3;

    /**
     * 微信支付
     */
    int WXPAY = 4;
    /**
     * 谷歌充值
     */
    int GOOGLEPAY = 5;
    /**
     * 激励视频
     */
    int REWARDVIDEO = 6;
    /**
     * APPLE充值
     */
    int APPLEPay = 7;
    /**
     * 文字样板购买
     */
    int TEXTSAMPLEAPPLE = 8;
    /**
     * 录音样板购买（苹果专版）
     */
    int RECORDSAMPLEAPPLE = 9;
    /**
     * 录音样板购买（安卓和其他版本）
     */
    int RECORDSAMPLE = 10;
    /**
     * 幸运转盘支付（安卓和其他版本）
     */
    int LUCKWHEEL = 11;
    /**
     * 支付宝vip充值
     */
    int PAYALIVIP = 12;
    /**
     * 微信vip充值
     */
    int PAYWXVIP = 13;
    /**
     * 苹果VIP充值
     */
    int APPLEPAYVIP = 14;
    /**
     * VIP消费
     */
    int VIPCONSUME = 15;
    /**
     * 每日推荐消费
     */
    int RECOMMENT = 17;
    /**
     * 真人制作
     */
    int REALBILL = 18;
}
