/*
 * Creates a payment order on a new thread through ApiClient.request with code 1144 and hands the
 * returned order data back through OrderCallback. The reply must carry out_trade_no and data, and
 * out_trade_no is reported through ReportHelper before the data reaches the caller.
 */
package com.mg.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;
import com.mg.app.manager.ReportHelper;
import com.mg.aibkzj.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrderCreator {
    Context context;
    public PaymentOrderCreator(Context context) {
        this.context = context;
    }
    public interface OrderCallback {
        void onSuccess(String orderInfo);
        void onFailed(String error);
    }
    /**
     * csgID goes out as type, and vipType as both productName and subject; fee and originPrice
     * pass through Utils.setFormat with the pattern #.##.
     */
    public void createOrder(final OrderCallback callback, final double fee, final double originPrice, String csgID, String vipType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> payload = new HashMap<String, String>();
                    payload.put("type", csgID);
                    payload.put("productName", vipType);
                    // The ""+fee step turns the double into Java's default text first, so 30
                    // becomes "30.0" before setFormat sees it.
                    payload.put("fee", Utils.setFormat("#.##", ""+fee));
                    payload.put("originPrice", Utils.setFormat("#.##", ""+originPrice));
                    payload.put("neednotifyadd", "1");
                    payload.put("subject", vipType);
                    ApiClient.request(context, "1144", new Gson().toJson(payload),
                            new ApiCallbacks.ResultCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject jo = new JSONObject(result);
                                        // Read first, so a reply without out_trade_no fails before
                                        // any report; if data is then missing, the order is
                                        // already reported but the caller gets onFailed.
                                        String out_trade_no = jo.getString("out_trade_no");
                                        // The report gets the raw ""+fee text, not the formatted
                                        // value sent to the server.
                                        ReportHelper.getInstance().reportOrder(BaseApplication.getInstance(), ""+fee,out_trade_no, vipType);
                                        String orderInfo = jo.getString("data");
                                        callback.onSuccess(orderInfo);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }
                                @Override
                                public void onFailed(String error) {
                                    callback.onFailed(error);
                                }
                            });
                } catch (Exception e) {
                    // Reached for exceptions thrown while building the payload or directly by
                    // ApiClient.request, not for failures it reports later through the callback.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
