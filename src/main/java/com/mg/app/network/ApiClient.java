/*
 * Sends the app's command requests as RxHttp JSON posts and turns each reply into calls on an
 * ApiCallbacks.ResultCallback. requestChat and requestTts share a gate of network, login and
 * stored sensitive-word checks. They then branch on the reply's code and message: flagged text is
 * recorded in BanManager, code 406 triggers punishUser, a missing-user message opens login, and
 * some successful chat commands take a local coin through ConsumeRepository. requestApi posts to a
 * separate path and judges replies by a status field. Replies are handled on the Android main
 * thread; chat and plain transport errors are retried, TTS errors are reported once.
 */
package com.mg.app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.AppConstants;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.BanManager;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.IllegalBean;
import com.mg.aibkzj.network.bean.NetBean;
import com.app.network.rxhttp.ApiConfig;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.Logger;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.DateUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Cap shared by retryRequest and retryPlainRequest. Callers start at count 0 and each retry
     * passes count + 1, so a request that keeps failing is sent six times (counts 0 to 5) before
     * onError("999") is delivered.
     */
    private static int maxRetries = 5; // 最大重试次数

    /**
     * Params string of the latest requestChat or requestTts call. requestChat compares new params
     * with it and drops an identical request when Utils.isFastDoubleClick(800) fires; requestTts
     * writes it too, so a TTS call can cause a following chat call with the same params to be
     * dropped.
     */
    private static String lastParams = "";

    /**
     * This re-enters requestChat with the same params and type, so the login and sensitive-word
     * guards there run again on each retry. lastParams is cleared first so the repeat check
     * cannot drop the retry.
     */
    private static void retryRequest(int retryCount, Context context, String cmd, String jsonParams, int type, final ApiCallbacks.ResultCallback callback, Throwable throwable) throws Throwable {
        if (retryCount < maxRetries) {
            lastParams = "";
            requestChat(context, cmd, jsonParams, retryCount + 1, type, callback);
        } else {
            callback.onError("999", "数据获取失败");
        }
    }

    /**
     * Entry for the plain command path, starting at retry count 0 so requestApi has its full retry
     * budget.
     */
    public static void request(Context context, String cmdId, String params, final ApiCallbacks.ResultCallback callback) {
        requestApi(context, cmdId, params, 0, callback);
    }

    /**
     * Counterpart of retryRequest for requestApi: it re-sends at once with no delay and no
     * lastParams reset, since requestApi never reads lastParams; past the cap the caller gets
     * onError("999").
     */
    private static void retryPlainRequest(int retryCount, Context context, String cmd, String jsonParams, final ApiCallbacks.ResultCallback callback, Throwable throwable) throws Throwable {
        if (retryCount < maxRetries) {
            requestApi(context, cmd, jsonParams, retryCount + 1, callback);
        } else {
            callback.onError("999", "数据获取失败");
        }
    }

    /**
     * Error handler for requestTts: a transport failure becomes a single onError("999") with no
     * retry, and the throwable itself is not passed on.
     */
    private static void notifyError(ApiCallbacks.ResultCallback callback, Throwable throwable) throws Throwable {
        callback.onError("999", "数据获取失败");
    }

    /**
     * Shortcut to requestChat with type 5. The given requestTimes is the starting retry count, so
     * a higher value leaves fewer retries: passing 3 allows retries at 4 and 5, then onError.
     */
    public static void requestDefault(Context context, String cmdId, String params, int requestTimes, final ApiCallbacks.ResultCallback callback) {
        requestChat(context, cmdId, params, requestTimes, 5, callback);
    }

    /**
     * Checks run in order: repeat check, recording of lastParams, network, login, sensitive word;
     * only then is the POST built. The context is cast to Activity for login redirects and
     * punishment, so it must be an Activity whenever those paths can run.
     */
    public static void requestChat(Context context, String cmdId, String params, int requestTimes, int type, final ApiCallbacks.ResultCallback callback) {
        // Command 1185 skips both the repeat check and the login check. For other commands a
        // request is dropped only when the fast-click test fires and params exactly equal the
        // previous call's params; then only a toast is shown and the callback is never invoked.
        if (!"1185".equals(cmdId)) {
            if (Utils.isFastDoubleClick(800)) {
                if (!StringUtil.isEmpty(lastParams) && lastParams.equals(params)) {
                    ToastUtils.show("系统繁忙");
                    return;
                }
            }

        }
        // Recorded before the network check, so even a call that ends in the no-network error
        // becomes the previous params for the next repeat check.
        lastParams = params;
        if (Utils.isHasNet(context)) {
            if (!"1185".equals(cmdId)) {
                boolean isLogin = UserDao.getInstance().isLogin();
                if (!isLogin) {
                    // The caller gets onFailed with an empty message before the login screen
                    // opens, and nothing is sent.
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return;
                }
            }
            // BanManager holds the params of the last request the server flagged. Re-sending
            // exactly that string is refused locally with a toast and onFailed; any edit to the
            // text lets it through.
            if (BanManager.getInstance().hasSensitiveWord()) {
                String sSrc = BanManager.getInstance().getSensitiveWord();
                if (params.equals(sSrc)) {
                    ToastUtils.show("请调整文案后重试");
                    callback.onFailed("");
                    return;
                }
            }

            // The URL carries the command id and a timestamp; the body holds the command name from
            // ApiConfig.getTaskCmd and the params JSON converted to a map. Results are observed on
            // the main thread, and a transport error goes to retryRequest with the current
            // requestTimes.
            RxHttp.postJson("/chat/api/c=" + cmdId + "&v=3.0&a=aibkzj" + "&t=" + DateUtils.getTimestamp()).setDomainToTuiWenUrlIfAbsent()
                    .add("cmd", ApiConfig.getTaskCmd(cmdId)).
                            add("param", GsonUtils.jsonToBean(params, HashMap.class)).
                            asString().
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(response -> {
                                try {
                                    // 1185 and 1017 skip every code check: 1185 hands back only
                                    // the data field of a NetBean, 1017 the raw body.
                                    if ("1185".equals(cmdId)) {
                                        NetBean netBean = GsonUtils.jsonToBean(response, NetBean.class);
                                        callback.onSuccess(netBean.getData());
                                    } else if ("1017".equals(cmdId)) {
                                        callback.onSuccess(response);
                                    } else {
                                        ChatInfo info = GsonUtils.jsonToBean(response, ChatInfo.class);
                                        // Flagged text arrives either inside message, which is
                                        // then parsed as an IllegalBean, or as a non-empty list in
                                        // data; both store params as the sensitive word. onIllegal
                                        // does not end processing, so a code-200 reply can yield
                                        // both onIllegal and onSuccess. A reply with no flagged
                                        // text clears the stored word.
                                        String message = info.message;

                                        // 敏感词返回
                                        if (message != null && message.contains("illegalTexts")) {
                                            BanManager.getInstance().setSensitiveWord(params);
                                            IllegalBean info2 = GsonUtils.jsonToBean(info.message, IllegalBean.class);
                                            callback.onIllegal("200", info2.getIllegalTexts());
                                        } else {
                                            ChatInfo data = info.data;
                                            if (data != null && data.getIllegalTexts() != null && !info.data.getIllegalTexts().isEmpty()) {
                                                BanManager.getInstance().setSensitiveWord(params);
                                                callback.onIllegal("200", info.data.getIllegalTexts());
                                            } else {
                                                BanManager.getInstance().setSensitiveWord("");
                                            }
                                        }

                                        // 406 reports onFailed and then asks BanManager to punish
                                        // the current user; no onSuccess follows.
                                        if (info.code == 406) {
                                            callback.onFailed("");
                                            BanManager.getInstance().punishUser((Activity) context, UserDao.getInstance().userId);
                                        } else if ("用户id不存在".equals(info.message)) {
                                            // A reply whose message is exactly the missing-user
                                            // text opens login first, then fails with the login
                                            // prompt.
                                            Utils.goLogin((Activity) context);
                                            callback.onFailed("您尚未登录，请先登录!");
                                        } else {
                                            int consumeIndex = 0;
                                            // enableFlag works once: the first reply reaching this
                                            // branch while it is set clears it, and if the current
                                            // user has a stored BanInfo that ban is removed and a
                                            // "refresh" event for user info is posted on RxBus.
                                            if (AppConstants.enableFlag) {
                                                BanInfo ban = BanManager.getInstance().getBanInfo(UserDao.getInstance().userId);
                                                AppConstants.enableFlag = false;
                                                if (ban != null) {
                                                    BanManager.getInstance().removeBan(UserDao.getInstance().userId);
                                                    RxBus.get().post("refresh", new EventData("userinfo"));
                                                }
                                            }
                                            // Only code 200 with no flagged text in message
                                            // changes the local coin count. Traced: 1007 gives
                                            // index 0 and refreshBalance(2), 1008 gives 1 and
                                            // refreshBalance(3), 1005 and 1009 give 2 and 3 and
                                            // both refreshBalance(1); any other command gets -1
                                            // and no change. Each refreshBalance call consumes one
                                            // local coin.
                                            if (info.code == 200) {
                                                if (info.message == null || !info.message.contains("illegalTexts")) {
                                                    // 按命令扣除对应类型的金币
                                                    switch (cmdId) {
                                                        case "1005":
                                                            consumeIndex = 2;
                                                            break;
                                                        case "1007":
                                                            consumeIndex = 0;
                                                            break;
                                                        case "1008":
                                                            consumeIndex = 1;
                                                            break;
                                                        case "1009":
                                                            consumeIndex = 3;
                                                            break;
                                                        default:
                                                            consumeIndex = -1;
                                                    }
                                                    if (consumeIndex != -1) {
                                                        if (consumeIndex == 0) {
                                                            new ConsumeRepository(context).refreshBalance(2);
                                                        } else if (consumeIndex == 1) {
                                                            new ConsumeRepository(context).refreshBalance(3);
                                                        } else if (consumeIndex == 2 || consumeIndex == 3) {
                                                            new ConsumeRepository(context).refreshBalance(1);
                                                        }
                                                    }

                                                }
                                            }
                                            // Every reply that is neither 406 nor missing-user
                                            // ends here with the raw body, whatever its code, so
                                            // callers must check the code inside onSuccess
                                            // themselves.
                                            callback.onSuccess(response);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A parse or runtime failure inside the handler becomes
                                    // onFailed with an empty message and is not retried.
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            }, throwable -> retryRequest(requestTimes, context, cmdId, params, type, callback, throwable));
        } else {
            // Without a network nothing is sent and no retry happens; the caller gets
            // onError("500").
            callback.onError("500", "没有网络,请联网");
        }
    }


    /**
     * Plain command path: no repeat, login or sensitive-word checks and no use of lastParams. It
     * posts to the api.php path with the command name from ApiConfig.getUserCmd and judges replies
     * per command: 1106 raw, 1078 by code, others by status.
     */
    public static void requestApi(Context context, String cmdId, String params, int requestTimes, final ApiCallbacks.ResultCallback callback) {
        if (Utils.isHasNet(context)) {
            RxHttp.postJson("/chat/api.php?c=" + cmdId + "&v=3.0&a=aibkzj" + "&t=" + DateUtils.getTimestamp()).
                    add("cmd", ApiConfig.getUserCmd(cmdId)).
                    add("param", GsonUtils.jsonToBean(params, HashMap.class)).
                    asString().
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(response -> {
                        try {
                            // 1106 is passed through without reading any field.
                            if (cmdId.equals("1106")) {
                                callback.onSuccess(response);
                            } else if (cmdId.equals("1078")) {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    // For 1078 a code of "200" succeeds with the raw body, any
                                    // other code fails with the whole body as the message, and a
                                    // missing code or non-JSON body fails with an empty message.
                                    if (obj.getString("code").equals("200")) {
                                        callback.onSuccess(response);
                                    } else {
                                        callback.onFailed(response);
                                    }
                                } catch (JSONException e) {
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            } else {
                                // A body that is not a JSON object throws here and reaches the
                                // outer catch, which reports the generic failure text.
                                JSONObject obj = new JSONObject(response);
                                String status;
                                try {
                                    status = obj.getString("status");
                                } catch (JSONException e) {
                                    callback.onSuccess(response);
                                    return;
                                }
                                if (status.equals("0")) {
                                    callback.onSuccess(response);
                                } else {
                                    // Any status other than "0" fails with descinfo as the
                                    // message; if descinfo is missing, getString throws and the
                                    // outer catch reports the generic failure text instead.
                                    callback.onFailed(obj.getString("descinfo"));
                                }
                            }
                        } catch (JSONException e) {
                            callback.onFailed("数据获取失败");
                            e.printStackTrace();
                        }
                    }, throwable -> retryPlainRequest(requestTimes, context, cmdId, params, callback, throwable));
        } else {
            callback.onError("500", "没有网络,请联网");
        }
    }


    /**
     * Same checks and reply handling as requestChat, but with its own URL, timestamp and command
     * name from ApiConfig.getCmdName. It differs in having no fast-repeat check, a wider login
     * exemption that also finishes the Activity, a structured parse of code, message and data,
     * onFailed for non-200 codes, no coin changes and no retry on transport errors.
     */
    @SuppressLint("CheckResult")
    public static void requestTts(Context context, String cmdId, String params, int requestTimes, final ApiCallbacks.ResultCallback callback) {
        // Written before any check; requestTts itself never reads it, but it feeds requestChat's
        // repeat check.
        lastParams = params;
        if (Utils.isHasNet(context)) {
            // Five commands skip the login check. For the rest a logged-out user gets onFailed, is
            // sent to login and the calling Activity is finished, so context must be an Activity.
            if (!"1185".equals(cmdId) && !"1093".equals(cmdId) && !"1077".equals(cmdId) && !"1069".equals(cmdId) && !"1076".equals(cmdId)) {
                boolean isLogin = UserDao.getInstance().isLogin();
                if (!isLogin) {
                    callback.onFailed("未登录");
                    Utils.goLogin((Activity) context);
                    ((Activity) context).finish();
                    return;
                }
            }
            if (BanManager.getInstance().hasSensitiveWord()) {
                String sSrc = BanManager.getInstance().getSensitiveWord();
                if (params.equals(sSrc)) {
                    ToastUtils.show("请调整文案后重试");
                    callback.onFailed("");
                    return;
                }
            }
            RxHttp.postJson("/tuiwen/tts/api/c=" + cmdId + "&v=3.0&t=" + DateUtils.getTtsTimestamp() + "&a=aibkzj").
                    setDomainToTtsIfAbsent().
                    add("cmd", ApiConfig.getCmdName(cmdId)).
                    add("param", GsonUtils.jsonToBean(params, HashMap.class)).
                    asString().
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(response -> {
                        // Each reply body is logged before any parsing.
                        Logger.log(response);
                        try {
                            if ("1185".equals(cmdId)) {
                                NetBean netBean = GsonUtils.jsonToBean(response, NetBean.class);
                                callback.onSuccess(netBean.getData());
                            } else if ("1017".equals(cmdId)) {
                                callback.onSuccess(response);
                            } else {
                                // code, message and info are filled by the first parse that works;
                                // failedNotified records whether the 405 path already sent
                                // onFailed, so the final branch does not report twice.
                                ChatInfo info = null;
                                int code = -1;
                                String message = "";
                                boolean failedNotified = false;
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    code = obj.getInt("code");
                                    message = obj.getString("message");
                                    info = GsonUtils.jsonToBean(obj.getString("data"), ChatInfo.class);
                                    // A 405 gets onFailed here. Processing goes on, but the
                                    // final non-200 branch does not report it again.
                                    if (405 == code) {
                                        callback.onFailed(message);
                                        failedNotified = true;
                                    }
                                } catch (Exception error) {
                                    // 失败时按整个响应解析 ChatInfo
                                    ChatInfo parsed = GsonUtils.jsonToBean(response, ChatInfo.class);
                                    // Reached when code, message or data is missing, or data is
                                    // not valid ChatInfo JSON. The whole body is then read as
                                    // ChatInfo and its code, message and nested data replace
                                    // anything set so far. For example a 405 body with no data
                                    // field fails before the 405 check, so it is reported once by
                                    // the final non-200 branch. If jsonToBean returns null only
                                    // code is read, and a missing code throws to the outer catch.
                                    if (parsed != null) {
                                        code = parsed.code;
                                        message = parsed.message;
                                        info = parsed.data;
                                    } else {
                                        JSONObject obj = new JSONObject(response);
                                        code = obj.getInt("code");
                                    }
                                }

                                // 敏感词返回
                                if (message != null && message.contains("illegalTexts")) {
                                    // Same sensitive-word rules as requestChat, using whichever
                                    // parse succeeded; the code checks below still run, so
                                    // onSuccess or onFailed can follow onIllegal.
                                    BanManager.getInstance().setSensitiveWord(params);
                                    IllegalBean info2 = GsonUtils.jsonToBean(message, IllegalBean.class);
                                    callback.onIllegal("200", info2.getIllegalTexts());
                                } else if (info != null && info.getIllegalTexts() != null && !info.getIllegalTexts().isEmpty()) {
                                    BanManager.getInstance().setSensitiveWord(params);
                                    callback.onIllegal("200", info.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().setSensitiveWord("");
                                }

                                if (code == 406) {
                                    callback.onFailed("");
                                    BanManager.getInstance().punishUser((Activity) context, UserDao.getInstance().userId);
                                } else if ("用户id不存在".equals(message)) {
                                    Utils.goLogin((Activity) context);
                                    callback.onFailed("您尚未登录，请先登录!");
                                } else {
                                    if (AppConstants.enableFlag) {
                                        BanInfo ban = BanManager.getInstance().getBanInfo(UserDao.getInstance().userId);
                                        AppConstants.enableFlag = false;
                                        if (ban != null) {
                                            BanManager.getInstance().removeBan(UserDao.getInstance().userId);
                                            RxBus.get().post("refresh", new EventData("userinfo"));
                                        }
                                    }
                                    // Unlike requestChat, a non-200 code fails here with the
                                    // server message unless the 405 path already reported it.
                                    if (code == 200) {
                                        callback.onSuccess(response);
                                    } else if (!failedNotified) {
                                        callback.onFailed(message);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> notifyError(callback, throwable));
        } else {
            callback.onError("500", "没有网络,请联网");
        }
    }

    /**
     * Convenience entry for requestTts starting at count 0.
     */
    public static void requestTtsSimple(Context context, String cmdId, String params, final ApiCallbacks.ResultCallback callback) {
        requestTts(context, cmdId, params, 0, callback);
    }

}
