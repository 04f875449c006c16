/*
 * Keeps the profile in memory as one shared object and persists it by serializing the whole object
 * to JSON with Gson, next to three static values stored under their own keys. getInstance(Context)
 * loads both on its first call and every alias returns that same object. After loading, reads come
 * from memory, and changes reach disk only when save() runs.
 */
package com.mg.aibkzj.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user. One instance for the app, kept in a SharedPreferences file of its own;
 * callers change the fields and then call save(). The user is signed in while userId is set.
 */
public class UserDao {
    private static final String PREFS_NAME = "user_dao";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_USER_KEY = "userKey";

    private static UserDao instance;
    /**
     * Set only by the first getInstance call; save() can rely on it because an instance is only
     * ever obtained through getInstance.
     */
    private static SharedPreferences prefs;

    /**
     * Gson skips static fields by default, so these three are left out of the JSON and are loaded
     * and saved under separate keys instead.
     */
    public static String userId = "";
    public static String userToken = "";
    public static String userKey = "";

    public String sid = "";
    public String name = "";
    public String nickName = "";
    public String username = "";
    public String phone = "";
    public String photo = "";
    public String qq = "";
    public String weixin = "";
    public String email = "";
    public String authType = "";
    public String authName = "";
    public String authPassword = "";
    public String authUnionId = "";
    public String deviceId = "";
    public String token = "";
    public String gender = "";
    public String birthday = "";
    public String province = "";
    public String city = "";
    public String signature = "";
    public int sex;
    public int coins;
    public int points;
    public int loginType;
    public int loginStatus;
    public int vipStatus;
    public boolean isFirstLogin;
    public List<String> modelList = new ArrayList<>();
    public List<String> memberList = new ArrayList<>();

    private UserDao() {
    }

    public static synchronized UserDao getInstance(Context context) {
        if (instance == null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // With nothing stored, "{}" yields an object whose fields keep their initial values:
            // empty strings, zeros, false and empty lists.
            instance = new Gson().fromJson(prefs.getString(KEY_USER, "{}"), UserDao.class);
            userId = prefs.getString(KEY_USER_ID, "");
            userToken = prefs.getString(KEY_USER_TOKEN, "");
            userKey = prefs.getString(KEY_USER_KEY, "");
        }
        return instance;
    }

    public static UserDao getInstance() {
        // Depends on BaseApplication.appContext being set if no Context-taking overload has run
        // yet.
        return getInstance(BaseApplication.appContext);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static UserDao from(Context context) {
        return getInstance(context);
    }

    public static UserDao getUser(Context context) {
        return getInstance(context);
    }

    public static UserDao current() {
        return getInstance();
    }

    public static UserDao getReader() {
        return getInstance();
    }

    public static UserDao getWriter() {
        return getInstance();
    }

    public boolean isLogin() {
        // Signed-in state depends only on the static userId; the token fields play no part.
        return !TextUtils.isEmpty(userId);
    }

    public boolean hasToken() {
        // token is the instance field carried in the JSON, separate from the static userToken.
        return !TextUtils.isEmpty(token);
    }

    public boolean hasDeviceId() {
        return !TextUtils.isEmpty(deviceId);
    }

    public int getCoin() {
        return coins;
    }

    public void setCoin(int coin) {
        coins = coin;
        // Saves right away, unlike plain field writes, which stay in memory until save() is
        // called.
        save();
    }

    public synchronized void save() {
        // Rewrites the whole JSON each time; apply() updates the stored values in memory at once
        // and writes to disk in the background, so a later read sees them before the write ends.
        prefs.edit()
                .putString(KEY_USER, new Gson().toJson(this))
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_TOKEN, userToken)
                .putString(KEY_USER_KEY, userKey)
                .apply();
    }

    /**
     * Called after each payment-info refresh. It keeps the user signed in and only saves.
     */
    public void clearUser() {
        save();
    }
}
