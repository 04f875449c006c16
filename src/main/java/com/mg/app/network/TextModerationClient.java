/*
 * Sends text to the cloud TextModeration action on a new thread over a raw HttpURLConnection and
 * returns the reply body unparsed. The text goes Base64-encoded into a Content field, and the JSON
 * is signed by TencentUtils.signStr over the same timestamp sent in X-TC-Timestamp. Any failure,
 * including an HTTP error status, ends in onFailed with network_error.
 */
package com.mg.app.network;

import android.content.Context;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.TencentUtils;
import com.mg.baseutils.utils.Base64Util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TextModerationClient {
    Context context;
    public TextModerationClient(Context context) {
        this.context = context;
    }
    public void moderateText(final String content, final ApiCallbacks.ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Seconds since the epoch, truncated by integer division, so 1700000000999 ms
                    // gives "1700000000"; the signature and the header share this one value, so
                    // they must not be computed separately.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    URL url = new URL("https://cvm.tencentcloudapi.com");
                    JSONObject param = new JSONObject();
                    // the moderation API expects the text Base64-encoded
                    String contentBase64 = Base64Util.encode(content.getBytes());
                    param.put("Content", contentBase64);
                    String strParam = param.toString();
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("host", "tms.tencentcloudapi.com");
                    // The signature covers strParam exactly, so the body written below must be
                    // this same string unchanged.
                    connection.setRequestProperty("Authorization", TencentUtils.signStr(timestamp, strParam));
                    connection.setRequestProperty("X-TC-Action", "TextModeration");
                    connection.setRequestProperty("X-TC-Timestamp", timestamp);
                    connection.setRequestProperty("X-TC-Version", "2020-12-29");
                    connection.setRequestProperty("X-TC-Region", "ap-shanghai");
                    connection.connect();
                    String response="";
                    try {
                        OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(),"UTF-8");
                        try {
                            out.write(strParam);
                            out.flush();
                        } finally {
                            out.close();
                        }
                        // For status 400 and above, getInputStream throws, which skips onSuccess
                        // and reaches the outer catch.
                        InputStream is =connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        try {
                            String line ;
                            while ((line=reader.readLine())!=null){
                                // Lines are joined with no separator, so line breaks in the reply
                                // are dropped.
                                response=response+line;
                            }
                        } finally {
                            reader.close();
                        }
                    } finally {
                        // Runs even when writing or reading fails, so the connection is released
                        // before the outer catch reports the error.
                        connection.disconnect();
                    }
                    callback.onSuccess(response);
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
