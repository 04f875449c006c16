/*
 * Holds one set of server-driven settings for the process. It starts from built-in defaults, and
 * fetchConfig overwrites them key by key when the reply parses as JSON. The getters return
 * whatever is current, so a caller that needs fetched values should read them after its
 * FinishCallback runs. A key missing from the reply keeps the value already held, so a partial
 * reply changes only the keys it carries.
 */
package com.mg.app.manager;

import android.content.Context;

import com.mg.aiassistant.BaseApplication;
import com.mg.app.network.ApiCallbacks;
import com.mg.app.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings from the server (command 1145 GrayControl). Until a fetch succeeds the
 * defaults below apply.
 */
public class ServerConfig {
    /**
     * Created on the first call to the synchronized getInstance and shared after that, whatever
     * context later calls pass.
     */
    private static ServerConfig instance;

    private final Context context;

    private String newVersionUrl = "";
    private String newVersionCode = "0";
    private String newVersionDesc = "";
    private String nextReleaseVersion = "0";
    /**
     * showYearEnd and requestChat start as false and showWechatPay as true, until the server says
     * otherwise.
     */
    private boolean showYearEnd = false;
    private boolean requestChat = false;
    private boolean showWechatPay = true;
    private int svipTextLimit = 2000;
    private int takePictureFreeTime = 3;
    private int extractCopyNum = 3;
    private int extractCopyFileTime = 600;
    private long extractCopyFileSize = 52428800L;
    private int chargeVersion = 0;
    private int toolsPageVersion = 0;
    private int couponTime = 3600;
    private int recognizerNumbers = 10;
    private int banNum = 3;
    private String ttsSmallId = "";
    private String contactNumber = "";
    private String equityPicUrl = "";
    private String equityPicUrl2 = "";

    /**
     * Runs on every path through fetchConfig: a parsed reply, an unreadable reply, a refusal, or
     * an exception while starting the request.
     */
    public interface FinishCallback {
        void finish();
    }

    private ServerConfig(Context context) {
        this.context = context;
    }

    public static synchronized ServerConfig getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the static instance never holds an Activity.
            instance = new ServerConfig(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Uses the application object, for callers that have no Context at hand.
     */
    public static ServerConfig getDefaultInstance() {
        return getInstance(BaseApplication.getInstance());
    }

    /**
     * Asks the server for the settings; the callback gets finish() whether the request succeeded
     * or not.
     */
    public void fetchConfig(final FinishCallback callback) {
        // The outer catch covers exceptions thrown while starting the request, so the caller's
        // callback still runs.
        try {
            ApiClient.request(context, "1145", "", new ApiCallbacks.ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // An unreadable reply leaves every setting as it was; finish still runs
                        // after the catch.
                        apply(new JSONObject(result));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.finish();
                }

                @Override
                public void onFailed(String msg) {
                    callback.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.finish();
        }
    }

    /**
     * Each opt call falls back to the current value, so a missing key keeps what was held. The opt
     * calls also convert types: "banNum":"5" gives 5, while "banNum":"x" keeps the old value, and
     * "requestChat":"true" gives true.
     */
    private void apply(JSONObject o) {
        newVersionUrl = o.optString("newVersionUrl", newVersionUrl);
        newVersionCode = o.optString("newVersionCode", newVersionCode);
        newVersionDesc = o.optString("newVersionDesc", newVersionDesc);
        nextReleaseVersion = o.optString("nextReleaseVersion", nextReleaseVersion);
        showYearEnd = o.optBoolean("showYearEnd", showYearEnd);
        requestChat = o.optBoolean("requestChat", requestChat);
        showWechatPay = o.optBoolean("showWechatPay", showWechatPay);
        svipTextLimit = o.optInt("svipTextLimit", svipTextLimit);
        takePictureFreeTime = o.optInt("takePictureFreeTime", takePictureFreeTime);
        extractCopyNum = o.optInt("extractCopyNum", extractCopyNum);
        extractCopyFileTime = o.optInt("extractCopyFileTime", extractCopyFileTime);
        extractCopyFileSize = o.optLong("extractCopyFileSize", extractCopyFileSize);
        chargeVersion = o.optInt("chargeVersion", chargeVersion);
        toolsPageVersion = o.optInt("toolsPageVersion", toolsPageVersion);
        couponTime = o.optInt("couponTime", couponTime);
        recognizerNumbers = o.optInt("recognizerNumbers", recognizerNumbers);
        banNum = o.optInt("banNum", banNum);
        ttsSmallId = o.optString("ttsSmallId", ttsSmallId);
        contactNumber = o.optString("contactNumber", contactNumber);
        equityPicUrl = o.optString("equityPicUrl", equityPicUrl);
        equityPicUrl2 = o.optString("equityPicUrl2", equityPicUrl2);
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }

    public String getNextReleaseVersion() {
        return nextReleaseVersion;
    }

    public boolean isShowYearEnd() {
        return showYearEnd;
    }

    public boolean isRequestChat() {
        return requestChat;
    }

    public boolean isShowWechatPay() {
        return showWechatPay;
    }

    public int getSvipTextLimit() {
        return svipTextLimit;
    }

    public int getTakePictureFreeTime() {
        return takePictureFreeTime;
    }

    public int getExtractCopyNum() {
        return extractCopyNum;
    }

    public int getExtractCopyFileTime() {
        return extractCopyFileTime;
    }

    public long getExtractCopyFileSize() {
        return extractCopyFileSize;
    }

    public int getChargeVersion() {
        return chargeVersion;
    }

    public int getToolsPageVersion() {
        return toolsPageVersion;
    }

    public int getCouponTime() {
        return couponTime;
    }

    public int getRecognizerNumbers() {
        return recognizerNumbers;
    }

    public int getBanNum() {
        return banNum;
    }

    public String getTtsSmallId() {
        return ttsSmallId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEquityPicUrl() {
        return equityPicUrl;
    }

    public String getEquityPicUrl2() {
        return equityPicUrl2;
    }
}
