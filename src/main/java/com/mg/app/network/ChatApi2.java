/*
 * Sends chat requests to server-sent-event endpoints and passes each event on to a ChatCallback.
 * Each public send method builds a shared envelope with buildParams and sets a command name, with
 * the caller's ParamsInfos as its param. It serializes the envelope with Gson, encrypts it with
 * Base64DES.encrypt2 under a key, and hands it to startStream with a URL that differs only in its
 * c= number. The OkHttp client is created lazily and shared, and only the latest EventSource is
 * kept. BanManager stores the serialized param of the last request the server flagged, and
 * sendBdStream checks it before sending.
 */
package com.mg.app.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.DeviceInfo;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.Base64DES;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ModelStyleManager;
import com.mg.aibkzj.network.bean.BaseInfo;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.IllegalBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Used as a process-wide singleton obtained through getInstance.
 */
public class ChatApi2 implements com.mg.aiassistant.ChatAdapterListener, com.mg.aiassistant.ActivityCallback {
    /**
     * Each send method appends its c/v/a query string directly to this value, with no separator
     * added, e.g. BASE_URL + "c=1013&v=4&a=aibkzj".
     */
    public static final String BASE_URL = com.app.network.rxhttp.ApiConfig.host("https://chat-api.example/chat/api/");
    private OkHttpClient httpClient;
    /**
     * Only the most recent stream is held; starting a new stream overwrites this field without
     * cancelling the previous one.
     */
    private okhttp3.sse.EventSource eventSource;

    /**
     * Volatile so that a thread passing the unsynchronized first null check sees a fully
     * constructed instance.
     */
    private static volatile ChatApi2 instance;

    /**
     * Double-checked locking: the outer check skips the lock once created, and the inner check
     * stops two threads that both saw null from building two instances.
     */
    public static ChatApi2 getInstance() {
        if (instance == null) {
            synchronized (ChatApi2.class) {
                if (instance == null) {
                    // The context given here is what buildParams uses to compute a device id when
                    // no user is logged in.
                    instance = new ChatApi2(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private ChatApi2() {
    }

    private ChatApi2(Context mContext) {
        this.context = mContext;
    }

    Context context;

    /**
     * Fills the metadata common to every request plus a fresh timestamp; cmd only selects the
     * model type through ModelStyleManager, and callers set infos.cmd themselves afterwards.
     */
    @NonNull
    private ParamsInfos buildParams(String cmd) {
        final ParamsInfos infos = new ParamsInfos();
        BaseInfo baseInfo = new BaseInfo();
        infos.base = baseInfo;
        baseInfo.sha1 = "e8ca131fc6128bded82163c7011cf22011b8298c";
        baseInfo.userid = UserDao.getInstance().userId;
        // Logged-in users send the deviceId stored in UserDao, others one computed from the
        // context.
        String id = "";//设备唯一
        if (UserDao.getInstance().isLogin()) {
            id = UserDao.getInstance().deviceId;
        } else {
            id = Utils.getDeviceId(context);
        }
        baseInfo.deviceid = id;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = Utils.getAppChannel();
        baseInfo.version = Utils.getVersionName();
        baseInfo.ua = DeviceInfo.getInstance().deviceModelInfo;
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "2";
        baseInfo.appId = "aibkzj";//appid
        // Decimal string of epoch milliseconds, taken at build time so each request gets its own
        // value.
        infos.timestamp = System.currentTimeMillis() + "";//请求发起的毫秒数
        baseInfo.modelType = ModelStyleManager.getInstance().getPortModelId(cmd);
        baseInfo.modelId = ModelStyleManager.getInstance().getModelId2();
        return infos;
    }

    /**
     * paramsInfos is the caller's request and supplies the content passed to onMessage; infos is
     * the full envelope, whose param is recorded in BanManager when a response is flagged.
     * Exceptions thrown while creating the stream are only printed, and the callback is not told.
     */
    private void startStream(final ParamsInfos paramsInfos,
                             ApiCallbacks.ChatCallback callback, String url, ParamsInfos infos, String json) {
        // Callers pass the Base64DES output as json, so the body is that encrypted string sent
        // with a JSON media type.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json"), json);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        try {
            // OkHttp starts the call asynchronously, so every listener method below runs on
            // OkHttp's threads rather than the caller's.
            eventSource = okhttp3.sse.EventSources.createFactory(httpClient).newEventSource(request,
                    new okhttp3.sse.EventSourceListener() {
                        @Override
                        public void onOpen(final okhttp3.sse.EventSource eventSource, final okhttp3.Response response) {
                            Logger.log("onOpen");
                            if (callback != null) {
                                callback.onOpen();
                            }
                        }

                        @Override
                        public void onEvent(final okhttp3.sse.EventSource eventSource, final String id, final String type,
                                            final String data) {
                            Logger.log(data);
                            // Only payloads beginning with "{" are parsed; any other event is
                            // logged and never reaches the callback.
                            if (data.startsWith("{")) {
                                ChatInfo chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                                // A response counts as flagged when its message text contains
                                // "illegalTexts" or data carries a non-empty illegal-text list.
                                if (chatInfo != null && (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) || (chatInfo != null && chatInfo.data != null && chatInfo.data.getIllegalTexts() != null && !chatInfo.data.getIllegalTexts().isEmpty())) {
                                    // Stores the serialized param so sendBdStream can refuse to
                                    // send the identical request again.
                                    BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(infos.param));
                                    List<String> illegalTexts = null;
                                    // Two response shapes: either message itself is JSON parsed as
                                    // IllegalBean, and the first data result goes along with it,
                                    // or the list comes from data and message is passed as text.
                                    if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {
                                        IllegalBean illegalBean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                                        illegalTexts = illegalBean != null ? illegalBean.getIllegalTexts() : null;
                                        callback.onIllegal("400", illegalTexts, chatInfo.data != null ? chatInfo.data.results.get(0) : null);
                                    } else {
                                        callback.onIllegal("400", chatInfo.data.getIllegalTexts(), chatInfo.message);
                                    }
                                    // Cancels after reporting so no further events of this
                                    // response reach onMessage.
                                    eventSource.cancel();
                                    return;
                                }
                                // Any unflagged JSON event clears the record, so a request that
                                // was refused before is allowed again.
                                BanManager.getInstance().setSensitiveWord("");
                                // The raw event data is forwarded unparsed; the callback decodes
                                // the chunk itself.
                                callback.onMessage(eventSource, paramsInfos.content, id, data);
                            }
                        }

                        @Override
                        public void onClosed(final okhttp3.sse.EventSource eventSource) {
                            Logger.log("onClosed");
                            if (callback != null) {
                                callback.onClosed();
                            }
                        }

                        @Override
                        public void onFailure(final okhttp3.sse.EventSource eventSource, final Throwable t, final okhttp3.Response response) {
                            Logger.log("onFailure");
                            if (t != null) {
                                String errorMsg = t.getMessage();
                                Logger.log("onFailure  " + errorMsg);
                            }
                            if (response != null) {
                                Logger.log("onFailure  " + response.message());
                            }
                            callback.onFailure();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared client once, with 180-second connect, read and write timeouts, so a stream
     * may stay silent between events for up to 180 seconds before failing; the pool keeps up to 20
     * idle connections for 5 minutes.
     */
    private void ensureHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(180, TimeUnit.SECONDS);
            builder.readTimeout(180, TimeUnit.SECONDS);
            builder.writeTimeout(180, TimeUnit.SECONDS);
            builder.connectionPool(new ConnectionPool(20, 5,
                    TimeUnit.MINUTES));
            httpClient = builder.build();
        }
    }


    /**
     * 新版bdstream
     */
    public void sendChatStream(String key, ParamsInfos paramsInfos, ApiCallbacks.ChatCallback callBackListener) {
        Logger.log(BASE_URL + "c=1013&v=4&a=aibkzj");
        // The same key string both selects the model type in buildParams and encrypts the payload
        // below.
        final ParamsInfos infos = buildParams(key);
        infos.cmd = "bdStreamNew";
        infos.param = paramsInfos;
        // Set on the caller's object before serialization, so the flag goes into the payload and
        // also stays on the caller's ParamsInfos.
        paramsInfos.isNewFormat = true;
        String postData = new Gson().toJson(infos);
        final String d = Base64DES.encrypt2(postData, key);
        Logger.log(postData);
        Logger.log(d);
        ensureHttpClient();
        startStream(paramsInfos, callBackListener, BASE_URL + "c=1013&v=4&a=aibkzj", infos, d);
    }

    /**
     * 旧版bdstream
     */
    public void sendBdStream(String key, ParamsInfos paramsInfos, ApiCallbacks.ChatCallback callBackListener) {
        Logger.log(BASE_URL + "c=1012&v=4&a=aibkzj");
        final ParamsInfos infos = buildParams(key);
        infos.cmd = "bdStream";
        infos.param = paramsInfos;
        String postData = new Gson().toJson(infos);
        final String d = Base64DES.encrypt2(postData, key);
        Logger.log(postData);
        Logger.log(d);
        // the same request was rejected for sensitive words last time
        if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(infos.param).equals(BanManager.getInstance().getSensitiveWord())) {
            toast("请调整文案后重试");
            callBackListener.onFailure();
        } else {
            ensureHttpClient();
            startStream(paramsInfos, callBackListener, BASE_URL + "c=1012&v=4&a=aibkzj", infos, d);
        }
    }

    /**
     * Same flow as sendChatStream but with command magicChatStream on c=1038, without the
     * flagged-request check and without setting isNewFormat.
     */
    public void sendMagicChatStream(String key, ParamsInfos paramsInfos, ApiCallbacks.ChatCallback callBackListener) {
        Logger.log(BASE_URL + "c=1038&v=4&a=aibkzj");
        final ParamsInfos infos = buildParams(key);
        infos.cmd = "magicChatStream";
        infos.param = paramsInfos;
        String postData = new Gson().toJson(infos);
        final String d = Base64DES.encrypt2(postData, key);
        Logger.log(postData);
        Logger.log(d);
        ensureHttpClient();
        startStream(paramsInfos, callBackListener, BASE_URL + "c=1038&v=4&a=aibkzj", infos, d);
    }

    /**
     * Cancels the tracked stream, then every queued or running call on the shared client's
     * dispatcher, including calls started by other send methods.
     */
    public void cancelStream() {
        Logger.log("removeEventListener");
        if (eventSource != null) {
            eventSource.cancel();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
        clear();
    }

    /**
     * Same flow on c=1020 with command pseudoBd; the key drives both model selection and
     * encryption.
     */
    public void sendPseudoBd(String key, ParamsInfos paramsInfos, ApiCallbacks.ChatCallback callBackListener) {
        Logger.log(BASE_URL + "c=1020&v=4&a=aibkzj");
        final ParamsInfos infos = buildParams(key);
        infos.cmd = "pseudoBd";
        infos.param = paramsInfos;
        String postData = new Gson().toJson(infos);
        final String d = Base64DES.encrypt2(postData, key);
        Logger.log(postData);
        Logger.log(d);
        ensureHttpClient();
        startStream(paramsInfos, callBackListener, BASE_URL + "c=1020&v=4&a=aibkzj", infos, d);
    }

    /**
     * The key argument is ignored here: the fixed string "1019" is used both to select the model
     * type and as the encryption key.
     */
    public void sendPseudoMaxBd(String key, ParamsInfos paramsInfos, ApiCallbacks.ChatCallback callBackListener) {
        Logger.log(BASE_URL + "c=1019&v=4&a=aibkzj");
        final ParamsInfos infos = buildParams("1019");
        infos.cmd = "pseudoMaxBd";
        infos.param = paramsInfos;
        String postData = new Gson().toJson(infos);
        final String d = Base64DES.encrypt2(postData, "1019");
        Logger.log(postData);
        Logger.log(d);
        ensureHttpClient();
        startStream(paramsInfos, callBackListener, BASE_URL + "c=1019&v=4&a=aibkzj", infos, d);
    }
}
