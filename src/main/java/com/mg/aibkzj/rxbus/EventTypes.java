/*
 * String tags for bus events, each with its own text, so a received type string matches exactly
 * one constant here and none in MediaEvents. The values mix lowercase and uppercase spellings, so
 * a comparison must use the exact text shown. The trailing notes give each constant's meaning for
 * a few of them.
 */
package com.mg.aibkzj.rxbus;

public class EventTypes {

    public final static String INIT_SDCARD = "init_sdcard";
    public final static String CAMERA_SYSC = "camera_sysc";

    public static final String SCROLL_BOTTOM = "SCROLL_BOTTOM";//滚动到底

    public static final String PAY_VIP_SUCCESS = "pay_vip_success";//支付会员成功
    public static final String SIGN_SUCCESS = "sign_success";
    public static final String PAY_VIP_ERR= "pay_vip_err";//支付会员失败

    public static final String USERINFO= "userinfo";
    public static final String FINISH= "finish";
    public static final String TXT_INPUT="txtInput";

    public static final String LOGIN_COMPLETE= "login_complete";//登录成功
    public static final String VIP= "vip";
    public static final String COIN= "coin";
    public static final String LOGIN= "login";
    public static final String REFRESH_WORK= "refresh_work";
    public static final String AGREE_XIEYI= "agree_xieyi";
    public static final String COLLECT_DATA="COLLECT_DATA";
    public static final String REFUSE_XIEYI= "refuse_xieyi";

    public static final String FROM= "from";//来自哪里
    public static final String LOGINING= "logining";//正在登录
    public static final String HIDE_LOGINING= "hide_logining";//隐藏正在登录
    public static final String TO_CREATE= "to_create";//跳转到创建界面
    public static final String UPDATE_AUDIO= "update_audio";//更新音频

    public static final String COUPON= "coupon";
    public static final String COUPON_USE= "coupon_use";
    public static final String COUPON_OVER= "coupon_over";
    public static final String COUPON_GET= "coupon_get";

    public static final String RESET= "reset";



}
