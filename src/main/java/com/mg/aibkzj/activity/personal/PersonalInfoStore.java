/*
 * Stores lists of PersonalInfo records in Hawk key-value storage under string keys, behind one
 * lazily created shared instance. Every read, write, delete and existence check first calls
 * ensureInit. If Hawk is not yet built, ensureInit builds it with NoEncryption on the application
 * context, so callers need no setup order. The public string constants are the keys that callers
 * pass in.
 */
package com.mg.aibkzj.activity.personal;

import android.content.Context;

import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.network.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoStore {
    private static volatile PersonalInfoStore instance;

    /**
     * This field is static and is set from the application instance on every constructor call;
     * ensureInit needs it when Hawk is first built.
     */
    private static Context appContext;
    public static String userinfoThirdKey = "userinfo_third";
    public static String userinfoPhoneKey = "userinfo_phone";

    public static String systemLogKey = "system_log";
    public static String packageInfoKey = "package_info";
    public static String systemLogLabelKey = "系统日志";
    public static String wifiStatusKey = "wifi_status";
    public static String clipboardKey = "clipboard";

    public static String androidIdKey = "AndroidID";
    public static String clipboardLabelKey = "剪切板";
    public static String oaidKey = "OAID";
    public static String phoneLoginKey = "手机号登录";
    public static String loginIpKey = "登录IP信息";

    public static String systemVersionKey = "system_version";
    /**
     * As declared, androidIdAltKey, oaidAltKey and serialNumberAltKey hold the same text as
     * androidIdKey, oaidKey and serialNumberKey. Each pair therefore reads and writes one shared
     * Hawk entry.
     */
    public static String androidIdAltKey = "AndroidID";
    public static String oaidAltKey = "OAID";
    public static String serialNumberAltKey = "SN";

    public static String modelKey = "model";
    public static String resolutionKey = "分辨率";
    public static String serialNumberKey = "SN";
    public static String osVersionKey = "操作系统版本";

    public static String screenDisplayKey = "screen_display";
    public static String carrierKey = "运营商";
    public static String ipInfoKey = "ip_info";
    public static String hardwareModelKey = "硬件型号(Model)";
    public static String thirdPartyLoginKey = "三方登录";
    public static String appInstallInfoKey = "App安装信息";

    public static PersonalInfoStore getInstance() {
        // This is double-checked locking. The volatile field lets the unsynchronized first check
        // see a fully built instance, and the second check inside the lock stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (PersonalInfoStore.class) {
                if (instance == null) {
                    instance = new PersonalInfoStore();
                }
            }
        }
        return instance;
    }

    public PersonalInfoStore() {
        appContext = BaseApplication.getInstance();
    }


    public void saveList(String key, List<PersonalInfo> list) {
        ensureInit();
        Hawk.put(key, list);
    }

    public void clear(String key) {
        ensureInit();
        Hawk.delete(key);
    }

    public boolean contains(String key) {
        ensureInit();
        boolean isContains = false;
        if (Hawk.contains(key)) {
            isContains = true;
        }
        return isContains;
    }

    public void ensureInit() {
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext)
                    .setEncryption(new NoEncryption())
                    .build();
        }
    }

    public List<PersonalInfo> getList(String key) {
        ensureInit();
        List<PersonalInfo> list;
        if (Hawk.contains(key)) {
            list = (List<PersonalInfo>) Hawk.get(key);
            // A missing key, a stored null and a stored empty list all give a new empty ArrayList,
            // so callers never receive null.
            if(null==list||list.size()==0){
                list=new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }
}
