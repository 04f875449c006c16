/*
 * Creates a payment order. pay() runs on a new thread and sends the type, the formatted price and
 * original price, productName and a fixed neednotifyadd flag under code "1039". When the reply
 * arrives, it reports the order through ReportHelper and then calls PayCallback.onSuccess with
 * partnerid, prepayid, noncestr, timestamp, packagevalue and sign read from the JSON. A missing
 * field, or any exception including one raised by the reporting step, ends in onFailed with
 * network_error.
 */
package com.mg.app.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;
import com.mg.app.manager.ReportHelper;
import com.mg.aibkzj.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

public class PayOrderApi {
    Context context;

    public PayOrderApi(Context context) {
        this.context = context;
    }

    public void pay(@NonNull final PayCallback payCallback, final double price, final double originPrice, String type, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", type);
                    // The double is first turned into text by concatenation, so a price of 20.0
                    // reaches the formatter as "20.0" before the "#.##" pattern is applied.
                    map.put("fee", Utils.setFormat("#.##", price + ""));
                    map.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
                    map.put("neednotifyadd", "1");
                    map.put("productName", productName);
                    ApiClient.request(context, "1039", new Gson().toJson(map), new ApiCallbacks.ResultCallback() {
                        @Override
                        public void onFailed(String msg) {
                            payCallback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String out_trade_no = jsonObject.getString("out_trade_no");
                                // Reported with the unformatted price string and the order number
                                // before success is delivered; if this call throws, the caller
                                // gets onFailed instead.
                                ReportHelper.getInstance().reportOrder(BaseApplication.getInstance(), price + "", out_trade_no, productName);
                                // The out_trade_no slot receives an empty string; the order number
                                // read above goes only to the report.
                                payCallback.onSuccess(jsonObject.getString("partnerid"),
                                        jsonObject.getString("prepayid"),
                                        jsonObject.getString("noncestr"),
                                        jsonObject.getString("timestamp"),
                                        jsonObject.getString("packagevalue"),
                                        "",
                                        jsonObject.getString("sign"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                payCallback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                } catch (Exception e) {
                    payCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Receives the order fields as strings exactly as the server returned them; onFailed carries
     * either the client's message or network_error.
     */
    public interface PayCallback {
        void onSuccess(String partnerid, String prepayid, String noncestr, String timestamp, String packagevalue, String out_trade_no, String sign);

        void onFailed(String msg);
    }
}
