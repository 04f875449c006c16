package com.mg.aiassistant;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static Context appContext;

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }
}
