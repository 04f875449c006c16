/*
 * Keeps the application object and its context in static fields that other code reads directly.
 * The network client and SDKs start only when initSdks is called, not in onCreate. It also offers
 * a restart that opens the launcher screen in a fresh task and then kills the process. Finally, it
 * can hash the id held in AppConstants.currentOaid to lowercase MD5 hex.
 */
package com.mg.aiassistant;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.app.network.rxhttp.ApiConfig;
import com.mg.aibkzj.utils.GravityEngineHelper;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.manager.ConsultantManager;

import java.security.MessageDigest;

import rxhttp.RxHttpPlugins;

public class BaseApplication extends Application {

    public static Context appContext;

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics stay null until this runs, so getInstance and appContext must not be read
        // before the application's onCreate.
        instance = this;
        appContext = getApplicationContext();
    }

    /**
     * The network client and the SDKs; started once the user has agreed to the privacy terms.
     */
    public void initSdks() {
        RxHttpPlugins.init(ApiConfig.createClientWithInterceptors());
        Utils.setRefreshHeaderAndFooter();
        Utils.UMInit(this);
        GravityEngineHelper.initGravityEngineSDK(this, BuildConfig.DEBUG);
        GravityEngineHelper.initDeviceIdId(Utils.getDeviceId(this));
        ConsultantManager.getInstance().init(this);
    }

    /**
     * Starts the app again from its launcher screen and ends this process.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // NEW_TASK together with CLEAR_TASK drops the existing activity stack, so the launcher
            // screen starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Runs even when no launch intent was found, so the process ends either way.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * MD5 of the device's advertising id (AppConstants.currentOaid); empty while none is known.
     */
    public String getOaidMd5() {
        String oaid = AppConstants.currentOaid;
        if (oaid == null || oaid.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(oaid.getBytes("UTF-8"))) {
                // Each byte becomes two lowercase hex digits, so MD5's 16 bytes give a
                // 32-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A failed digest or encoding gives the same empty string as a missing id.
            return "";
        }
    }
}
