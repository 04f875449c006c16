/*
 * Adjusts the user's coin balance and loads consumption limits. deductCoins either asks the server
 * to deduct one coin with command 1043 and then calls VipPayManager.requestVipPay, or consumes one
 * coin locally via CoinManager and posts a user-info refresh on RxBus. refreshBalance always takes
 * the local route and is what requestChat calls after certain successful commands.
 * fetchConsumeInfo loads command 1042, copies six limit and usage values into CommonSetting and
 * reports the parsed ConsumeInfo.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;
import com.mg.aibkzj.network.bean.ConsumeInfo;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeRepository {
    Context context;

    public ConsumeRepository(Context context) {
        this.context = context;
    }


    /**
     * With goldDeduction the server gets type, one coin and consumetype 1; only a status "0" reply
     * triggers requestVipPay, and failures or non-JSON bodies end silently. Without it no request
     * is made: one coin is consumed locally and a "refresh" event carrying "userinfo" is posted.
     */
    public void deductCoins(int type, boolean goldDeduction) {
        if (goldDeduction) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("consumecoins", 1);
            params.put("descinfo", "扣除金币");
            params.put("consumetype", 1);
            ApiClient.request(context, "1043", GsonUtils.beanToJson(params), new ApiCallbacks.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("status").equals("0")) {

                            VipPayManager.getInstance(context).requestVipPay("", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String err) {
                }
            });
        } else {
            CoinManager.getInstance().consumeOne();
            RxBus.get().post("refresh", new EventData("userinfo"));
        }
    }

    /**
     * Local-only path: whatever type is passed, one coin is consumed through CoinManager and
     * listeners are told to refresh user info.
     */
    public void refreshBalance(int type) {
        deductCoins(type, false);
    }


    /**
     * 获取消费
     */
    public void fetchConsumeInfo(final ConsumeCallback callback) {
        // The worker thread only submits command 1042 with empty params; the reply arrives through
        // ApiClient's handler. An exception while submitting is reported with the network_error
        // string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.request(context, "1042", "", new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String response) {
                            // The six limit and usage values are written to CommonSetting before
                            // status is checked, so they are stored even when the call then
                            // reports onFailed.
                            ConsumeInfo coinInfo = new Gson().fromJson(response, ConsumeInfo.class);
                            CommonSetting.instance().setAIWriteLimit(coinInfo.aiWriteLimit);
                            CommonSetting.instance().setAIWriteNum(coinInfo.aiWriteNum);
                            CommonSetting.instance().setSeniorLimit(coinInfo.seniorLimit);
                            CommonSetting.instance().setSeniorNum(coinInfo.seniorNum);
                            CommonSetting.instance().setOriginalLimit(coinInfo.originalLimit);
                            CommonSetting.instance().setOriginalNum(coinInfo.originalNum);

                            // Status "0" hands over the parsed info; "100027" maps to a fixed
                            // permission-or-version message and any other status to descinfo.
                            if ("0".equals(coinInfo.status)) {
                                if (callback != null) {
                                    callback.onSuccess3(coinInfo);
                                }
                            } else {
                                if (callback != null) {
                                    if ("100027".equals(coinInfo.status)) {
                                        callback.onFailed("请检查权限或升级版本");
                                    } else {
                                        callback.onFailed(coinInfo.descinfo);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * onSuccess3 receives the parsed ConsumeInfo after its values are already saved to
     * CommonSetting.
     */
    public interface ConsumeCallback {
        void onSuccess3(ConsumeInfo info);

        void onFailed(String message);
    }


}
