/*
 * Logs in by SMS and registers through a third-party account with AuthClient. Each request is
 * packed into a Message and sent to its own handler, and the network call starts on that handler's
 * looper thread. requestSmsCode and register put their argument and callback into an Object array.
 * The handler unpacks the array and calls AuthClient.login. On success, it increments a per-method
 * login counter in SPUtils, posts a "refresh" login event on RxBus and asks VipPayManager to
 * reload membership status. On failure, the error text goes straight back to the caller's
 * callback.
 */
package com.mg.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.manager.CoinContract.CoinOperations;
import com.mg.app.network.AuthClient;
import com.mg.aibkzj.activity.personal.PersonalInfoStore;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.SPUtils;

/**
 * 登录、注册服务
 */

public class LoginManager implements CoinOperations{
    /**
     * Not volatile; getInstance is synchronized as a whole, so creation and reads are serialised.
     */
    private static LoginManager instance;
    /**
     * The context from the first getInstance call, kept for the singleton's life and used to build
     * AuthClient and VipPayManager.
     */
    private Context appContext;
    private LoginCallback callback;

    private LoginManager(Context context) {
        appContext = context;
    }

    public static synchronized LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }

    public interface LoginCallback {
        void onSuccess();
        void onFailed(String info);
    }

    public void requestSmsCode(String phone, final LoginCallback callBack) {
        this.callback = callBack;
        // The array order [phone, callback] must match the positional casts in smsHandler. The
        // what value 0 is not checked by either handler.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = new Object[]{phone, callBack};
        smsHandler.sendMessage(msg);
    }

    public void register(ParamsInfos paramInfo, final LoginCallback callBack) {
        this.callback = callBack;
        Message msg = new Message();
        msg.what = 0;
        msg.obj = new Object[]{paramInfo, callBack};
        registerHandler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Casts by position; a message whose obj is not this two-element array throws
            // ClassCastException here.
            Object[] args = (Object[]) msg.obj;
            final String phone = (String) args[0];
            final LoginCallback cb = (LoginCallback) args[1];

            AuthClient loginRequest = new AuthClient(appContext);
            // The phone number fills several positional fields, one of them with a fixed suffix
            // appended, and the "SMS" auth type comes first.
            loginRequest.login(new AuthClient.AuthListener() {
                                         @Override
                                         public void onSuccess(String result) {
                                             // Here the caller is notified before the counter,
                                             // event and VIP refresh run. The register path
                                             // notifies last.
                                             cb.onSuccess();
                                             // The counter defaults to 0 when unset, so the first
                                             // successful SMS login stores 1.
                                             int count = (int)SPUtils.get(PersonalInfoStore.userinfoPhoneKey,0);
                                             SPUtils.put(PersonalInfoStore.userinfoPhoneKey,count+1);
                                             RxBus.get().post("refresh",new EventData("login"));
                                             // An empty payType makes requestVipPay apply the
                                             // fetched info directly without comparing end times.
                                             // The null listener means no result is reported.
                                             VipPayManager.getInstance(appContext).requestVipPay("", null);
                                         }

                                         @Override
                                         public void onFailed(String errMsg) {
                                             cb.onFailed(errMsg);
                                         }
                                     }, "SMS", phone, phone + "aibkzj", phone, "", "", phone, "", "", "", phone);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object[] args = (Object[]) msg.obj;
            // Each ParamsInfos field is passed positionally to login, with empty strings filling
            // the unused slots.
            ParamsInfos paramInfos = (ParamsInfos) args[0];
            final LoginCallback cb = (LoginCallback) args[1];
            AuthClient loginRequest = new AuthClient(appContext);
            loginRequest.login(new AuthClient.AuthListener() {
                                         @Override
                                         public void onSuccess(String result) {
                                             RxBus.get().post("refresh", new EventData("login"));
                                             // Uses a different counter key from the SMS path, so
                                             // the two login methods are counted separately.
                                             int count = (int)SPUtils.get(PersonalInfoStore.userinfoThirdKey,0);
                                             SPUtils.put(PersonalInfoStore.userinfoThirdKey, count + 1);
                                             VipPayManager.getInstance(appContext).requestVipPay("", null);
                                             cb.onSuccess();
                                         }

                                         @Override
                                         public void onFailed(String loginInfo) {
                                             cb.onFailed(loginInfo);
                                         }
                                     }, paramInfos.authtype, paramInfos.authname, paramInfos.authpassword, paramInfos.name, paramInfos.sex,
                    "", "", "", "", paramInfos.photo, paramInfos.authunionid);
        }
    };
}
