/*
 * Keeps the list of ChargeInfo entries in memory and in an encrypted cache file, and answers
 * membership checks from stored VIP flags. loadCharges picks the source: the network when the
 * server's version is newer or the last fetch is over two hours old, otherwise the cache file, and
 * the network again if that file is missing or unusable. Every network failure or offline case
 * falls back to the cache file, then to the bundled charge.data. Fetches and saves store the
 * remote version as the local one, which stops the next load from refetching for that reason.
 */
package com.mg.app.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.app.network.ApiClient;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.Data;
import com.mg.aibkzj.utils.Base64DES;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ChargeManager extends ErrorCallback {

    private String chargeFilePath;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ChargeManager instance;
    private Context appContext;
    private static final String CHARGE_FILE_KEY = "charge";
    private int remoteVersion = 0;
    private int localVersion = 0;
    /**
     * Live list that every load path overwrites and getCharges returns.
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();
    private List<ChargeInfo> chargeListCache = new ArrayList<>();
    private List<ChargeInfo> pendingChargeList = new ArrayList<>();

    public ChargeManager(Context app) {
        appContext = app;
        chargeFilePath = CommonConfig.getChargeFilePath();
    }

    /**
     * @Description: 获取单例
     */
    public static ChargeManager getInstance() {
        if (instance == null) {
            synchronized (ChargeManager.class) {
                if (instance == null) {
                    instance = new ChargeManager(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 是否是VIP
     *
     * @return true or false
     */
    public boolean isVip() {
        String status = CommonSetting.instance().getVipStatus();
        // Only the exact string "1" counts; null, empty or any other value gives false.
        return !StringUtil.isEmpty(status) && "1".equals(status);
    }

    public boolean isSVip() {
        String status = CommonSetting.instance().getSVipStatus();
        return !StringUtil.isEmpty(status) && "1".equals(status);
    }


    public boolean canCharge() {
        // Holding either flag is enough; isCharged and isMember return this same answer.
        boolean maybeCharge = isVip() || isSVip();
        return maybeCharge;
    }

    public boolean isCharged() {
        return canCharge();
    }

    public boolean isMember() {
        return canCharge();
    }

    /**
     * @return
     * @Description: 获取
     */
    public List<ChargeInfo> getChargeList() {
        // When the cache list is empty, parses the bundled charge.data through the same decryption
        // into chargeList.
        if (null == chargeListCache || chargeListCache.size() == 0) {
            //读取文件
            String json = FileUtil.readJson(appContext, "charge.data");
            String decryptJson = Base64DES.decrypt(json, CHARGE_FILE_KEY);
            Gson gson = new Gson();
            chargeList = gson.fromJson(decryptJson, new TypeToken<List<ChargeInfo>>() {
            }.getType());

        }
        return chargeListCache;
    }

    @Override
    public void onError(String type) {
        // Any reported error leads to a fresh load decision through loadCharges.
        loadCharges(type);
    }

    /**
     * @return
     * @Description: 获取
     */
    public List<ChargeInfo> getCharges() {
        return chargeList;
    }


    /**
     * @Description:保存到本地
     */
    public void saveCharges(List<ChargeInfo> chargeList) {
        this.chargeList = chargeList;
        // Storing remoteVersion as the local version makes the next loadCharges skip the
        // version-triggered refetch.
        CommonSetting.instance().setChargeVersion(remoteVersion);
        Gson gson = new Gson();
        String realDbString = gson.toJson(chargeList);
        FileUtil.saveFile(chargeFilePath, Base64DES.encrypt(realDbString, CHARGE_FILE_KEY), false);

    }

    public void loadCharges(String type) {
        chargeFilePath = CommonConfig.getChargeFilePath();
        localVersion = CommonSetting.instance().getChargeVersion();
        remoteVersion = ServerConfig.getInstance(appContext).getChargeVersion();
        File file = new File(chargeFilePath);
        // A newer server version makes the cache file stale, so it is removed before fetching.
        if (remoteVersion > localVersion) {
            file.delete();
            fetchChargesFromNetwork();
        } else {
            // Times are in seconds; with a stored 1000 and a current 8300, sec is 7300, above
            // 7200, so the list is refetched.
            long store_time = (Long) SPUtils.get("charge_time", 0L);
            long current = System.currentTimeMillis() / 1000;
            long sec = current - store_time;
            //如果达到2小时，则从网络中取最新的数据
            if (sec > (2 * 60 * 60)) {
                if (file.exists()) {
                    file.delete();
                }
                fetchChargesFromNetwork();
            } else {
                // Within the window, an already filled list is kept and nothing is read or
                // fetched.
                if (null == chargeList || chargeList.size() == 0) {
                    if (file.exists()) {
                        //读取文件
                        readChargesFromFile(file);
                    } else {
                        fetchChargesFromNetwork();
                    }
                }
            }
        }
    }

    private void fetchChargesFromNetwork() {
        boolean hasNet = Utils.isHasNet(appContext);
        if (hasNet) {
            // The fetch time is stamped before the request, so a failed request still counts
            // toward the two-hour window.
            SPUtils.put("charge_time", System.currentTimeMillis() / 1000);
            ApiClient.request(appContext, "1041", "",
                    new ApiCallbacks.RequestCallback() {
                        @Override
                        public void onFailed(String errMsg) {
                            //读取本地json
                            File file = new File(chargeFilePath);
                            // On failure the cache file is preferred and the bundled asset is the
                            // last resort.
                            if (file.exists()) {
                                readChargesFromFile(file);
                            } else {
                                String json = FileUtil.readJson(appContext, "charge.data");
                                String decryptJson = Base64DES.decrypt(json, CHARGE_FILE_KEY);
                                Gson gson = new Gson();
                                chargeList = gson.fromJson(decryptJson, new TypeToken<List<ChargeInfo>>() {
                                }.getType());
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            Gson gson = new Gson();
                            Data d = gson.fromJson(data, Data.class);
                            // The response's product field replaces the list, and that list is
                            // encrypted and written over the cache file.
                            chargeList = d.product;
                            CommonSetting.instance().setChargeVersion(remoteVersion);
                            FileUtil.saveFile(chargeFilePath, Base64DES.encrypt(gson.toJson(chargeList), CHARGE_FILE_KEY), false);
                        }
                    });
        } else {
            File file = new File(chargeFilePath);
            if (file.exists()) {
                readChargesFromFile(file);
            } else {
                String json = FileUtil.readJson(appContext, "charge.data");
                String decryptJson = Base64DES.decrypt(json, CHARGE_FILE_KEY);
                Gson gson = new Gson();
                chargeList = gson.fromJson(decryptJson, new TypeToken<List<ChargeInfo>>() {
                }.getType());
            }
        }
    }

    private void readChargesFromFile(File file) {
        try {
            InputStream inputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;
            // Each line is decrypted and parsed on its own, so the list ends up holding the last
            // line's content.
            while ((receiveString = bufferedReader.readLine()) != null) { //read one line
                Gson gson = new Gson();
                chargeList = gson.fromJson(Base64DES.decrypt(receiveString, CHARGE_FILE_KEY),
                        new TypeToken<List<ChargeInfo>>() {
                        }.getType());
                // A line that parses to nothing drops the file and goes to the network instead.
                if (null == chargeList) {
                    file.delete();
                    fetchChargesFromNetwork();
                    return;
                } else {
                    String vResult = gson.toJson(chargeList.get(0));
                    // A first entry that serializes to an empty object is treated as unusable and
                    // triggers a refetch.
                    if (vResult.equals("{}")) {
                        file.deleteOnExit();
                        fetchChargesFromNetwork();
                        return;
                    }
                }
            }
            // Reached only when every line parsed, so the file's content is taken to match the
            // remote version.
            CommonSetting.instance().setChargeVersion(remoteVersion);
            inputStream.close();
        } catch (Exception e) {
        }
    }
}
