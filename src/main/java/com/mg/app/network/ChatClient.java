/*
 * Streams a chat reply over server-sent events. sendMessage builds a JSON request holding the
 * device ID, user ID and message text, encrypts it with Base64DES under a fixed key and posts it
 * to the chat endpoint. Each incoming event is parsed as AIChatResponse and routed to the
 * ChatCallback according to its code. The EventSource from the latest send is kept in a field so
 * cancel() can stop it; only the most recent stream is reachable that way.
 */
package com.mg.app.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.AIChatRequest;
import com.mg.aibkzj.network.bean.AIChatResponse;
import com.mg.aibkzj.network.bean.ChatBaseInfo;
import com.mg.aibkzj.network.bean.ChatParam;
import com.mg.aibkzj.network.bean.IllegalTexts;
import com.mg.aibkzj.utils.Base64DES;
import com.mg.aibkzj.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;

@Deprecated
public class ChatClient {
    /**
     * Code passed to onError when sendMessage gets a null message; in that case no request is
     * built or sent.
     */
    public static final int ERROR_NULL_MESSAGE = -10001;
    private static final String BASE_URL = "https://service.example/";
    private static final String CHAT_KEY = "1012";
    /**
     * Milliseconds that onOpen sleeps, which blocks the thread that delivered onOpen for that
     * long.
     */
    private static final long RETRY_DELAY = 200;

    private final Context context;

    private EventSource eventSource;

    public ChatClient(Context mContext) {
        this.context = mContext;
    }

    /**
     * Interruption is rethrown as an unchecked RuntimeException on the calling listener thread
     * instead of being swallowed.
     */
    private void sleep(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 构建请求体
     */
    private String buildRequestBody(String sendMessage) {
        // Prefers the device ID stored in UserDao and falls back to Utils.getDeviceId only when
        // none is stored.
        String device_Id;
        if (UserDao.getInstance(context).hasDeviceId())
            device_Id = UserDao.getInstance(context).deviceId;
        else
            device_Id = Utils.getDeviceId(context);

        AIChatRequest aiChatRequest = new AIChatRequest();

        ChatBaseInfo chatBaseInfo = new ChatBaseInfo();
        chatBaseInfo.setDeviceID(device_Id);
        chatBaseInfo.setUserID(UserDao.getInstance(context).userId);

        ChatParam chatParam = new ChatParam();
        chatParam.setContent(sendMessage);

        aiChatRequest.setChatBaseInfo(chatBaseInfo);
        aiChatRequest.setChatParam(chatParam);

        String json = new Gson().toJson(aiChatRequest);
        // The POST body is this encrypted string, not the raw JSON, even though the media type
        // below is application/json.
        return Base64DES.encrypt2(json, CHAT_KEY);
    }

    /**
     * 发送聊天消息
     *
     * @param sendMessage 接口请求文本
     */
    public void sendMessage(String sendMessage, ApiCallbacks.ChatCallback callback) {
        if (sendMessage == null) {
            if (callback != null) {
                callback.onError(new Throwable("sendMessage is null!"), ERROR_NULL_MESSAGE);
            }
            return;
        }

        // A new client with its own connection pool is built for every call; the 180-second read
        // timeout bounds the wait between pieces of the stream.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                .build();

        RequestBody requestBody = RequestBody.create(buildRequestBody(sendMessage), MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .url(BASE_URL + "chat/api/c=1012&v=4&a=aibkzj")
                .post(requestBody)
                .build();
        eventSource = EventSources.createFactory(okHttpClient).newEventSource(request, new EventSourceListener() {

            @Override
            public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                super.onEvent(eventSource, id, type, data);
                if (null == callback)
                    return;

                // Gson returns null for empty data, and such an event is ignored; codes other than
                // those handled below are also dropped without a callback.
                AIChatResponse response = new Gson().fromJson(data, AIChatResponse.class);
                if (response != null) {
                    int code = response.getCode();
                    String message = response.getMessage();

                    // Checked before the code: any event whose raw text contains "illegalTexts"
                    // has its message field parsed again as IllegalTexts, and that result is
                    // delivered with whatever code came with it.
                    if (data.contains("illegalTexts")) {//违规回复
                        IllegalTexts illegalTexts = new Gson().fromJson(message, IllegalTexts.class);
                        callback.onMessage(code, illegalTexts.getResult());
                    } else if (code == 400) {//错误
                        // An empty 400 message becomes a generic retry-later text and one
                        // containing "timeout" becomes a connection-timeout text; otherwise the
                        // server text is passed on as is.
                        if (message.isEmpty()) {
                            message = "服务器错误，请稍后重试!";
                        } else if (message.contains("timeout"))
                            message = "服务器连接超时，请稍后重试!";

                        callback.onMessage(code, message);
                    } else if (code == 406) {
                        callback.onMessage(code, message);
                    } else if (code == 200) {
                        Object objData = response.getData();
                        // The data field is cast to String, so a 200 event is expected to carry
                        // text; the caller receives each chunk as it arrives.
                        callback.onMessage(code, (String) objData);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                super.onOpen(eventSource, response);
                if (callback != null) {
                    callback.onOpen(response.code());
                }
                sleep(RETRY_DELAY);
            }

            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                super.onClosed(eventSource);
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(eventSource, t, response);
                if (callback != null) {
                    // When there is no HTTP response, as on a connection failure, the reported
                    // code is 200, so by code alone this case looks like a failed 200 response.
                    callback.onError(t, response == null ? 200 : response.code());
                }
            }
        });
    }

    /**
     * Stops only the stream started by the latest sendMessage and does nothing if sendMessage was
     * never called.
     */
    public void cancel() {
        if (null != eventSource) {
            eventSource.cancel();
        }
    }
}
