/*
 * Static helpers that forward analytics events to MobclickAgent with an event id alone, with a
 * label, or with a string map. exportEvent builds a label from a page and a function name and
 * sends it under USER_INTENT, using the application instance as the context.
 */
package com.mg.aibkzj.utils;

import android.content.Context;

import com.mg.aiassistant.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;


/**
 * 友盟统计工具类
 */
public class UmengUtil {

    public static final String REPORT_UTILS ="report_utils";

    public static final String ANCHOR_ERR ="anchor_err";

    // 用户意图识别
    public static final String USER_INTENT ="user_intent";

    public static void event(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void event(Context context, String eventId, String lable) {
        MobclickAgent.onEvent(context, eventId, lable);
    }

    public static void event(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    // 统计点击事件
    public static void exportEvent(String page, String functionName){
        // An exception from logging or from sending the event is caught and only logged, so the
        // caller does not see it.
        try {
            Logger.info("点击事件 页面:" + page +" ;功能名:" + functionName + "false");
            event(BaseApplication.getInstance(), USER_INTENT, "点击事件 页面：" + page +" ;功能名:" + functionName);
        }catch (Exception e){
            Logger.error(e.getMessage());
        }
    }
}
