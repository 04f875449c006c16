/*
 * Drives a login screen offering one-tap phone-number login, WeChat and QQ authorization, and a
 * route to the mobile-number login screen, most of them gated by a privacy-consent checkbox.
 * One-tap login runs auth-helper token, then API request "1092" for the phone number, then Handler
 * message 2000, then the LoginManager SMS-code request. WeChat and QQ run share-SDK platform info
 * into a ParamsInfos built by authListener, then LoginManager.register. Both LoginManager paths
 * report back through onSuccess/onFailed, which post to the main-thread handler to close the
 * progress dialog and finish the activity. An RxBus "refresh" event of type "login_complete" also
 * closes the screen.
 */
package com.mg.aibkzj.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.manager.LoginManager;
import com.mg.app.network.ApiClient;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own LoginManager.LoginCallback, so register and requestSmsCode both report back
 * here.
 */
public class LoginActivity extends BaseActivity implements LoginManager.LoginCallback {


    private View qqView;

    private View wxView;

    private View mobileLoginView;

    private View privacyView;

    private View userStatementView;

    private View oneLoginView;

    private PhoneNumberAuthHelper authHelper;

    private TokenResultListener tokenListener;

    private ProgressDialog progressDialog;

    private ImageView choiceImage;

    /**
     * Consent flag toggled by the checkbox and set to true by confirming the privacy dialog;
     * one-tap, WeChat and QQ login only start directly while it is true.
     */
    boolean agreed = false;

    private void onChoiceClick(View view) {
        handleClick(view);
    }

    /**
     * Phone number written by fetchTelephone's success callback just before message 2000 is
     * posted, and read by doLogin when that message is handled.
     */
    String telephone;

    /**
     * Trades the one-tap access token for the user's phone number through API request "1092";
     * failures show the server message as a toast, and a reply without a "telephone" field is only
     * logged, so login stops there.
     */
    private void fetchTelephone(String token) {
        Map<String, Object> param = new HashMap<>();
        param.put("accessToken", token);
        ApiClient.request(this, "1092", new Gson().toJson(param), new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailed(String msg) {
                ToastUtils.show(LoginActivity.this, msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    telephone = jsonObject.getString("telephone");
                    handler.sendEmptyMessage(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onOneLoginClick(View view) {
        handleClick(view);
    }

    /**
     * Single click router for every bound view, dispatching on view id; each guarded login path
     * shows the privacy dialog first when consent is missing and runs the same action from the
     * dialog's confirm callback.
     */
    private void handleClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.one_login_ll) { // 一键登录
            // 判断是否同意协议
            if (!agreed) {
                // Confirming the dialog counts as consent, so the flag and checkbox icon are
                // updated before login proceeds.
                AppDialogs.showPrivacyDialog(LoginActivity.this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_login_choice);
                        startOneKeyLogin();
                    }
                });
            } else {
                startOneKeyLogin();
            }
        } else if (v.getId() == R.id.m_choice_iv) { // 选择框
            // Flips consent and swaps the checkbox icon to match.
            if (agreed) {
                agreed = false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreed = true;
                choiceImage.setImageResource(R.mipmap.icon_login_choice);
            }
        } else if (v.getId() == R.id.user_statement) { // 用户服务条款
            HelpActivity.startWithTitle(this, "用户服务条款", "https://www.docs.example/newapp/default/#/?app=AI百科专家&abb=示例&c=示例公司&type=xz");
        } else if (v.getId() == R.id.privacy) { // 隐私政策
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策", "https://www.docs.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=示例&c=示例公司&type=xz&appid=YOUR_APP_ID");
        } else if (v.getId() == R.id.mobile) { // 手机号登录
            // Replaces this screen: the mobile-login activity starts and this one finishes.
            intent.setClass(LoginActivity.this, MobileLoginActivity.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.wx) { // 微信登录
            if (!agreed) {
                AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_login_choice);
                        // Starts WeChat authorization; the result arrives in authListener, and a
                        // "logining" event is posted on the "refresh" tag at once.
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        RxBus.get().post("refresh", new EventData("logining"));
                    }
                });
            } else {
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                RxBus.get().post("refresh", new EventData("logining"));
            }
        } else if (v.getId() == R.id.qq) { // QQ登录
            if (!agreed) {
                AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_login_choice);
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        RxBus.get().post("refresh", new EventData("logining"));
                    }
                });
            } else {
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                RxBus.get().post("refresh", new EventData("logining"));
            }
        }
    }

    private void onPrivacyClick(View view) {
        handleClick(view);
    }

    private void onMobileClick(View view) {
        handleClick(view);
    }

    /**
     * Registers the collected third-party profile through LoginManager, with this activity
     * receiving the outcome.
     */
    private void thirdPartyLogin(ParamsInfos paramsInfos) {
        LoginManager.getInstance(this).register(paramsInfos, this);
    }

    private void startOneKeyLogin() {
        // The token callbacks clear the helper's listener after each attempt, and this call hands
        // tokenListener in again before a new attempt.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable(2);
        authHelper.keepAuthPageLandscapeFullSreen(true);
        // Asks for a token with a 5000 ms timeout and shows the progress dialog.
        requestLoginToken(5000);
    }

    @Override
    protected void initView() {

        // Views and click listeners must exist before any callback can touch choiceImage or the
        // progress dialog.
        bindViews();
        RxBus.get().register(this);

        initAuth("YOUR_AUTH_SDK_SECRET");
        // Keeps the share SDK handle used by the WeChat and QQ clicks; onActivityResult forwards
        // results so this SDK can deliver them to authListener.
        shareApi = UMShareAPI.get(LoginActivity.this);
        Utils.UMInit(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private UMShareAPI shareApi;

    /**
     * Turns a completed WeChat or QQ authorization into a ParamsInfos profile and passes it to
     * thirdPartyLogin; start and cancel are ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // 监听授权后回调
            RxBus.get().post("refresh", new EventData("logining"));

            // WeChat is recognized by a platform name containing "wx", QQ by a name equal to "qq";
            // any other platform does nothing.
            if (share_media.getName().contains("wx")) {
                // 微信登录

                ParamsInfos paramsInfos = new ParamsInfos();
                paramsInfos.authtype = "weixin";
                paramsInfos.authname = map.get("name");
                paramsInfos.authpassword = map.get("openid");
                paramsInfos.authunionid = map.get("unionid");
                paramsInfos.name = map.get("name");
                // Gender "男" maps to "m" and every other value to "f", so "女" gives "f".
                paramsInfos.sex = map.get("gender").equals("男") ? "m" : "f";
                paramsInfos.qq = "";
                paramsInfos.telephone = "";
                paramsInfos.weixin = "";
                paramsInfos.email = "";
                paramsInfos.photo = map.get("iconurl");
                // Records in preferences that WeChat is present, since authorization through it
                // just completed.
                SPUtils.put("isWeixinInstalled", true);
                thirdPartyLogin(paramsInfos);

            } else if (share_media.getName().equals("qq")) {
                // QQ登录

                ParamsInfos paramsInfos = new ParamsInfos();
                paramsInfos.authtype = "qq";
                paramsInfos.authname = map.get("name");
                paramsInfos.authpassword = map.get("uid");
                paramsInfos.authunionid = map.get("unionid");
                paramsInfos.name = map.get("name");
                paramsInfos.sex = map.get("gender").equals("男") ? "m" : "f";
                paramsInfos.qq = "";
                paramsInfos.telephone = "";
                paramsInfos.weixin = "";
                paramsInfos.email = "";
                paramsInfos.photo = map.get("iconurl");
                thirdPartyLogin(paramsInfos);

            }
        }

        // Only errors whose message mentions the app not being installed produce a toast asking
        // the user to install WeChat or QQ; other errors stay silent.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // 监听授权错误
            if (throwable.getMessage().contains("没有安装应用")) {
                if (share_media.getName().contains("wx")) {
                    ToastUtils.show(LoginActivity.this, "请先安装微信！");
                } else if (share_media.getName().equals("qq")) {
                    ToastUtils.show(LoginActivity.this, "请先安装QQ！");
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * Builds the one-tap token listener, gets the auth helper, passes in the SDK secret, enables
     * SDK logging and styles the authorization page; it must run before startOneKeyLogin, which
     * reuses tokenListener.
     */
    private void initAuth(String secretInfo) {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                try {
                    // Only result code "600000" moves on to loginByToken; any other code that
                    // arrives here is ignored.
                    TokenRet ret = TokenRet.fromJson(result);
                    "600001".equals(ret.getCode());
                    if ("600000".equals(ret.getCode())) {
                        loginByToken(ret.getToken());
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String result) {
                // Any token failure first hides the helper's loading state and the progress
                // dialog.
                authHelper.hideLoginLoading();
                dismissProgress();
                try {
                    TokenRet ret = TokenRet.fromJson(result);
                    // Codes "700000" and "700001" are logged as the user cancelling and as the
                    // user switching to another login method; every other code shows a toast
                    // suggesting another login method.
                    if ("700000".equals(ret.getCode())) {
                        LoginLogger.ErrorReporter.log("用户取消操作");
                        authHelper.quitLoginPage();
                    } else if ("700001".equals(ret.getCode())) {
                        LoginLogger.ErrorReporter.log("用户切换其他登录方式");
                        authHelper.quitLoginPage();
                    } else {
                        ToastUtils.show(LoginActivity.this, "一键登录失败请使用其他登录方式");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the listener is cleared and the auth page closed
                // even when parsing the result throws.
                authHelper.setAuthListener(null);
                authHelper.quitLoginPage();
            }
        };
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        // 启动日志输出
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(secretInfo);

        // Styles the one-tap page: login button text and color, visible logo from
        // "mytel_app_launcher", blue navigation and status bars titled "免密登录", and a 28-size phone
        // number whose color is set twice, the later black value being the one passed last.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogBtnText("\u2f00键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogoHidden(false)
                .setNavColor(0xFF026ED2)
                .setStatusBarColor(0xFF026ED2)
                .setNavText("免密登录")
                .setNavTextColor(Color.WHITE)
                .setNumberColor(Color.WHITE)
                .setNumberSize(28)
                .setLogoImgPath("mytel_app_launcher")
                .setNumberColor(0xFF000000)
                .create());


    }

    /**
     * Starts the asynchronous phone-number lookup, then closes the dialog and auth page
     * immediately; the rest of the login continues when message 2000 is handled.
     */
    public void loginByToken(final String token) {
        fetchTelephone(token);
        dismissProgress();
        authHelper.quitLoginPage();
    }

    /**
     * Requests the token with the given timeout in milliseconds and shows "正在唤起授权页" while the
     * helper works.
     */
    public void requestLoginToken(int timeOut) {

        authHelper.getLoginToken(LoginActivity.this, timeOut);
        showProgress("正在唤起授权页");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the share SDK so WeChat and QQ authorization can finish in
        // authListener.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用Activity onActivityResult 进行回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates one spinner dialog lazily and reuses it, changing only the message; it stays
     * cancelable, so the user can dismiss it during a request.
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * Stops RxBus delivery to this activity and detaches the token listener so no callbacks arrive
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
    }

    /**
     * Posts message 0 so the dialog is closed and the screen finished on the handler's thread.
     */
    @Override
    public void onSuccess() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Posts message 1 with the error text for the handler to show before finishing.
     */
    @Override
    public void onFailed(String msg) {
        Message message = new Message();
        message.what = 1;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Built on the main thread during activity construction, so every case runs on the UI thread
     * no matter which thread posted it.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops messages that arrive after the activity has begun finishing.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    dismissProgress();
                    finish();
                    break;
                case 1:
                    String message = (String) msg.obj;
                    dismissProgress();
                    ToastUtils.show(LoginActivity.this, message);
                    finish();
                    break;
                // Sent by fetchTelephone once telephone is set, continuing one-tap login.
                case 2000:
                    doLogin();
                    break;
            }
            return false;
        }
    });

    /**
     * Shows "登录中..." and asks LoginManager for an SMS code for the fetched number, with the result
     * coming back through onSuccess or onFailed.
     */
    private void doLogin() {
        showProgress("登录中...");
        LoginManager.getInstance(this).requestSmsCode(telephone, this);
    }

    /**
     * Finishes this screen when any "refresh" event of type "login_complete" arrives on the main
     * thread; the "logining" events this class posts itself are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData eventData) {
        if (eventData.type.equals("login_complete")) {
            finish();
        }
    }

    private void onWxClick(View view) {
        handleClick(view);
    }

    private void onUserStatementClick(View view) {
        handleClick(view);
    }

    private void onQqClick(View view) {
        handleClick(view);
    }

    /**
     * Finds each view and routes every click through its own small handler into handleClick.
     */
    private void bindViews() {
        choiceImage = (ImageView) findViewById(R.id.m_choice_iv);
        oneLoginView = findViewById(R.id.one_login_ll);
        userStatementView = findViewById(R.id.user_statement);
        privacyView = findViewById(R.id.privacy);
        mobileLoginView = findViewById(R.id.mobile);
        wxView = findViewById(R.id.wx);
        qqView = findViewById(R.id.qq);
        oneLoginView.setOnClickListener((view) -> onOneLoginClick(view));
        choiceImage.setOnClickListener((view) -> onChoiceClick(view));
        userStatementView.setOnClickListener((view) -> onUserStatementClick(view));
        privacyView.setOnClickListener((view) -> onPrivacyClick(view));
        mobileLoginView.setOnClickListener((view) -> onMobileClick(view));
        wxView.setOnClickListener((view) -> onWxClick(view));
        qqView.setOnClickListener((view) -> onQqClick(view));
    }
}
