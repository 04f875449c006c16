/*
 * Wraps the Gravity Engine SDK behind static calls that share one instance. initGravityEngineSDK
 * builds the config from the stored access token, starts the SDK and enables five automatic event
 * types. initDeviceIdId then initializes the SDK with a device ID, the current username and the
 * app channel. mInstance stays null until initGravityEngineSDK runs, so enableAutoTrack,
 * initDeviceIdId and getInstance all depend on that call coming first.
 */
package com.mg.aibkzj.utils;


import android.content.Context;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;

import com.mg.aibkzj.db.UserDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GravityEngineHelper {

    private static GravityEngineSDK mInstance;

    public static void enableAutoTrack(){
        // 启用预置事件采集
        List<GravityEngineSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_INSTALL); // 安装事件
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_END); // 退出应用事件
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CRASH); // 应用崩溃事件
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN); // 页面浏览事件
        eventTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CLICK); // 应用被点击事件
        mInstance.enableAutoTrack(eventTypeList);
    }

    public static GravityEngineSDK getInstance() {
        return mInstance;
    }

    public static void initDeviceIdId(String deviceId){
        // The initialization result is only logged, and the caller gets no notice of success or
        // failure.
        mInstance.initialize(GravityEngineConstants.ACCESS_TOKEN, deviceId, UserDao.getInstance().username , Utils.getAppChannel(), new InitializeCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, JSONObject initializeBody) {
                Logger.log("initialize success");
            }

            @Override
            public void onFailed(String s, JSONObject jsonObject) {
                Logger.log("initialize failed "+s);
            }
        }, false);
    }

    public static void initGravityEngineSDK(Context context, boolean isPrintLog){
        // ACCESS_TOKEN was fixed when GravityEngineConstants loaded, so a token saved to
        // preferences after that is not seen here.
        GEConfig config = GEConfig.getInstance(context, GravityEngineConstants.ACCESS_TOKEN);
        // DEBUG mode is set only when isPrintLog is true; otherwise the config keeps its default
        // mode.
        if(isPrintLog){
            config.setMode(GEConfig.ModeEnum.DEBUG);
        }
        mInstance = GravityEngineSDK.setupAndStart(config);
        // Must follow the assignment above because enableAutoTrack dereferences mInstance.
        enableAutoTrack();
    }
}
