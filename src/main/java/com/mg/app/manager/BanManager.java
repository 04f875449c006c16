/*
 * Keeps a ban record per user in Hawk storage under one key, as a map from user id to BanInfo, and
 * holds a sensitive word in memory only. punishUser reads that map, raises the user's offence
 * count, marks the user banned once the count reaches the ServerConfig limit, saves the map back,
 * posts a refresh event and shows a punishment dialog. Hawk is built lazily by initHawk from the
 * application context the constructor stores, so getInstance() must have run before any static
 * method here builds Hawk.
 */
package com.mg.app.manager;

import android.app.Activity;
import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseApplication;
import com.mg.app.dialog.PunishDialog;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.app.network.AccountApi;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.HashMap;

public class BanManager {
    public static String BAN_ACCOUNT_KEY = "banAccount";
    private static volatile BanManager instance;
    /**
     * Static but assigned only in the constructor; initHawk reads it, so it stays null until the
     * first instance exists.
     */
    private static Context appContext;

    private String sensitiveWord = null;

    public BanManager() {
        appContext = BaseApplication.getInstance();
    }

    public static BanManager getInstance() {
        if (instance == null) {
            synchronized (BanManager.class) {
                if (instance == null)
                    instance = new BanManager();
            }
        }
        return instance;
    }

    /**
     * Does not call initHawk, so it relies on Hawk already being built; punishUser treats a null
     * result as no stored map.
     */
    public static HashMap<String, BanInfo> getBanMap() {
        return (HashMap<String, BanInfo>) Hawk.get(BAN_ACCOUNT_KEY);
    }

    public static BanInfo getBanInfo(String userid) {
        initHawk();
        if (Hawk.contains(BAN_ACCOUNT_KEY)) {
            HashMap<String, BanInfo> map = (HashMap<String, BanInfo>) Hawk.get(BAN_ACCOUNT_KEY);
            if (map.containsKey(userid)) {
                return map.get(userid);
            }
        }
        return null;
    }

    public static void initHawk() {
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext).setEncryption(new NoEncryption())
                    .build();
        }
    }

    private void refreshUserInfo() {
        new AccountApi().getUserInfo(new ApiCallbacks.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                RxBus.get().post("refresh", new EventData("userinfo"));
            }
        });
    }

    /**
     * Read-modify-write of the whole map: the stored map is loaded, the entry is replaced or
     * added, and the entire map is written back under the same key.
     */
    public void saveBanInfo(String userid, BanInfo info) {
        initHawk();
        if (Hawk.contains(BAN_ACCOUNT_KEY)) {
            HashMap<String, BanInfo> map = (HashMap<String, BanInfo>) Hawk.get(BAN_ACCOUNT_KEY);
            map.put(userid, info);
            Hawk.put(BAN_ACCOUNT_KEY, map);
        } else {
            HashMap<String, BanInfo> map = new HashMap<>();
            map.put(userid, info);
            Hawk.put(BAN_ACCOUNT_KEY, map);
        }

    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public boolean hasSensitiveWord() {
        return !StringUtil.isEmpty(getSensitiveWord());
    }

    public void clearBanList() {
        initHawk();
        Hawk.delete(BAN_ACCOUNT_KEY);

    }

    public void punishUser(Activity activity, String userid) {

        HashMap<String, BanInfo> map = getBanMap();
        BanInfo info;
        if (map == null) {
            info = new BanInfo();
            info.userid = userid;
            info.number = "1";
        } else {
            info = map.get(userid);
            if (info == null) {
                info = new BanInfo();
                info.userid = userid;
                info.number = "1";

            } else {
                // number is a decimal string count, so "2" becomes "3"; a non-numeric value makes
                // parseInt throw.
                info.number = "" + (Integer.parseInt(info.number) + 1);

            }

        }
        // State is "0" below the limit and "1" once it is reached: with a limit of 3, the first
        // and second offences give "0" and the third gives "1".
        if (Integer.parseInt(info.number) <
                ServerConfig.getInstance(appContext).getBanNum()) {
            info.state = "0";

        } else {
            info.state = "1";

        }

        // Saved before the event and dialog, so the stored count already matches the count the
        // dialog shows.
        saveBanInfo(userid, info);
        RxBus.get().post("refresh", new EventData("userinfo"));
        PunishDialog dialog = new PunishDialog(activity);
        dialog.setType(2);
        dialog.setCount(Integer.parseInt(info.number));
        dialog.show();


    }

    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    /**
     * True whenever the key exists, even after removeBan has emptied the map.
     */
    public boolean hasBanAccount() {
        initHawk();
        if (Hawk.contains(BAN_ACCOUNT_KEY)) {

            return true;
        } else {
            return false;
        }


    }

    /**
     * Writes back only when the user had an entry; otherwise storage is untouched.
     */
    public void removeBan(String userid) {
        initHawk();
        if (Hawk.contains(BAN_ACCOUNT_KEY)) {
            HashMap<String, BanInfo> map = (HashMap<String, BanInfo>) Hawk.get(BAN_ACCOUNT_KEY);
            if (map.containsKey(userid)) {
                map.remove(userid);
                Hawk.put(BAN_ACCOUNT_KEY, map);
            }
        }
    }
}
