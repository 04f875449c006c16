/*
 * Calls three WeChat server endpoints with HttpURLConnection, each on its own new thread.
 * fetchAccessToken obtains an access token, which the caller then passes to fetchQrCode, which
 * returns a code image as a Bitmap, or to generateUrlLink, which returns a link string. Both of
 * those embed the current user id in their request. Results and errors are delivered on the worker
 * thread, and every failure maps to the same network_error string. A shared cancelled flag
 * suppresses callbacks while true, and only fetchAccessToken resets it to false when it starts.
 */
package com.mg.app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class WeChatApi {
    Context context;

    /**
     * Read on the worker threads just before each callback, so a true value silences both success
     * and failure reports.
     */
    private Boolean cancelled = false;

    public WeChatApi(Context context) {
        this.context = context;
    }

    /**
     * Both methods default to no-ops, so implementers override only the outcome they handle.
     */
    public interface QrCodeCallback {
        default void onFailed(String msg) {
        }

        default void onBitmap(Bitmap bitmap) {
        }
    }

    public void fetchAccessToken(ApiCallbacks.RequestCallback callback) {
        // Reset first so that an earlier cancellation does not silence this new request.
        cancelled = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String urlString = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET";
                    URL url = new URL(urlString);

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20 * 1000);
                    // Sent as a POST with an empty body: the output stream is opened and closed
                    // without writing, and all parameters travel in the query string.
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");

                    String result = "";
                    try {
                        connection.connect();

                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                        outputStreamWriter.flush();
                        outputStreamWriter.close();

                        // getInputStream throws on an HTTP error status, which lands in the catch
                        // below and is reported as a network error.
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Lines are joined without separators, which is harmless for a JSON
                            // body.
                            result += line;
                        }
                        reader.close();
                    } finally {
                        connection.disconnect();
                    }

                    JSONObject jsonResponse = new JSONObject(result);
                    // getString throws when access_token is absent, e.g. for an error response
                    // carrying only an error code, and that case is also reported as
                    // network_error.
                    String accessToken = jsonResponse.getString("access_token");
                    if (!cancelled && callback != null) {
                        callback.onSuccess(accessToken);
                    }
                } catch (Exception e) {
                    if (!cancelled && callback != null) {
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            }
        }).start();
    }

    /**
     * Unlike fetchAccessToken, this does not reset cancelled, so it reuses whatever value the flag
     * already holds.
     */
    public void fetchQrCode(String accessToken, QrCodeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String urlString = "https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=" + accessToken;
                    URL url = new URL(urlString);

                    JSONObject jsonRequest = new JSONObject();
                    jsonRequest.put("page", "pages/home/home");
                    jsonRequest.put("env_version", "release");
                    jsonRequest.put("width", 280);
                    // The scene value carries the current user id, so the generated code
                    // identifies that user.
                    jsonRequest.put("scene", UserDao.current().userId);

                    String jsonRequestString = jsonRequest.toString();

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20 * 1000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try {
                        connection.connect();

                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                        outputStreamWriter.write(jsonRequestString);
                        outputStreamWriter.flush();
                        outputStreamWriter.close();

                        InputStream inputStream = connection.getInputStream();

                        // When cancelled, the image is never decoded and the stream is just
                        // closed; otherwise a body that is not an image, such as a JSON error,
                        // decodes to null and is reported through onFailed.
                        if (!cancelled && callback != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap != null) {
                                callback.onBitmap(bitmap);
                            } else {
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                        inputStream.close();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    if (!cancelled && callback != null) {
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            }
        }).start();
    }

    /**
     * Requests a link to the home page carrying the user id, marked to expire (is_expire with
     * expire_type 1 and expire_interval 30); the token comes from fetchAccessToken.
     */
    public void generateUrlLink(String accessToken, ApiCallbacks.RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String urlString = "https://api.weixin.qq.com/wxa/generate_urllink?access_token=" + accessToken;
                    URL url = new URL(urlString);

                    JSONObject jsonRequest = new JSONObject();
                    jsonRequest.put("path", "pages/home/home");
                    // Builds the page query from the user id, e.g. id 123 gives "userid=123".
                    jsonRequest.put("query", "userid=" + UserDao.current().userId);
                    jsonRequest.put("env_version", "release");
                    jsonRequest.put("is_expire", true);
                    jsonRequest.put("expire_type", 1);
                    jsonRequest.put("expire_interval", 30);

                    String jsonRequestString = jsonRequest.toString();

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20 * 1000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    String result = "";
                    try {
                        connection.connect();

                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                        outputStreamWriter.write(jsonRequestString);
                        outputStreamWriter.flush();
                        outputStreamWriter.close();

                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            result += line;
                        }
                        reader.close();
                    } finally {
                        connection.disconnect();
                    }

                    JSONObject jsonResponse = new JSONObject(result);
                    // A response without url_link makes getString throw, which the catch reports
                    // as network_error instead of success.
                    String urlLink = jsonResponse.getString("url_link");

                    if (!cancelled && callback != null) {
                        callback.onSuccess(urlLink);
                    }
                } catch (Exception e) {
                    if (!cancelled && callback != null) {
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            }
        }).start();
    }
}
