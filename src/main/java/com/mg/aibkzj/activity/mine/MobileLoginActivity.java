/*
 * Drives a phone-number login screen: the user types a phone number, asks for an SMS code and logs
 * in, or signs in through WeChat or QQ with the Umeng share API. Every button's click goes through
 * a thin wrapper into handleClick, which checks the input and picks an action by view id. Results
 * from SmsCodeSender, LoginManager and the third-party auth listener become Messages on one
 * Handler. That Handler hides the loading dialog, closes the screen, shows toasts or starts the
 * resend countdown. The fields phoneNumber, smsAuthCode and agreedToTerms carry state from a code
 * request and the terms checkbox to the later login attempt.
 */
package com.mg.aibkzj.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.manager.LoginManager;
import com.mg.app.network.SmsCodeSender;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.GradientView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 手机验证码登录
 *
 */
public class MobileLoginActivity extends BaseActivity implements LoginManager.LoginCallback {

    private LinearLayout rootLayout;
    private ImageView agreeImage;
    private EditText phoneInput;
    private EditText codeInput;
    private GradientView codeButton;
    private View loginButton;
    private View qqButton;
    private View wechatButton;
    private View privacyView;
    private View userAgreementView;
    private View accountLoginLayout;
    private TextView titleText;
    private View backButton;
    /**
     * Ticks the resend button once a second. It is built in the instance initializer at the end of
     * the class, so it exists before any click can start a countdown.
     */
    private Runnable countdownTask;
    /**
     * Seconds left before the code button can be clicked again; it is reset to countdownTotal once
     * the count drops below zero.
     */
    private int countdownSeconds;
    /**
     * Number read from the input on a code or login click; autoLogin reuses whatever value was
     * stored last.
     */
    String phoneNumber;
    String smsCode;
    /**
     * Code returned by SmsCodeSender on success. A login with any number other than the saved
     * phone compares the typed code against it, so it stays null until a send succeeds.
     */
    String smsAuthCode;
    /**
     * Set by the checkbox or by confirming the privacy dialog. Login and both third-party buttons
     * refuse to go on while it is false.
     */
    boolean agreedToTerms = false;
    private final int countdownTotal = 60;
    /**
     * What-codes switched on by the handler below; each value must stay distinct for its case to
     * be reached.
     */
    public final int msgAutoLogin = 2000;
    public final int msgSuccess = 0;
    public final int msgFailed = 1;
    public final int msgCodeSent = 2;
    public final int msgToast = 3;
    /**
     * Created on the thread that builds the activity, so network callbacks post here before
     * touching views. Returning false also lets Handler's own handleMessage run after this
     * callback.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // Login finished: remove the loading dialog and close the screen.
                case msgSuccess:
                    dismissLoading();
                    finish();
                    break;
                // Login error: obj carries the error text passed to onFailed.
                case msgFailed:
                    String msg = (String) message.obj;
                    dismissLoading();
                    Toast.makeText(MobileLoginActivity.this,msg,Toast.LENGTH_SHORT).show();
                    break;
                // Posted before the request is made, so the toast and the countdown appear even if
                // the send later fails.
                case msgCodeSent:
                    ToastUtils.showToast(MobileLoginActivity.this, "验证码已发送!");
                    startCountdown();
                    break;
                case msgToast:
                    String tips = (String) message.obj;
                    Toast.makeText(MobileLoginActivity.this,tips,Toast.LENGTH_SHORT).show();
                    break;
                case msgAutoLogin:
                    autoLogin();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected void initView() {
        bindViews();
        applyImmersionBarTo(this, rootLayout);
        titleText.setText("账号登录");
        countdownSeconds = countdownTotal;
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
    }

    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleText = (TextView) findViewById(R.id.m_title_tv);
        phoneInput = (EditText) findViewById(R.id.m_phone_et);
        codeInput = (EditText) findViewById(R.id.m_code_et);
        codeButton = (GradientView) findViewById(R.id.m_code_tv);
        agreeImage = (ImageView) findViewById(R.id.m_choice_iv);
        backButton = findViewById(R.id.m_back_iv);
        loginButton = findViewById(R.id.m_login_tv);
        userAgreementView = findViewById(R.id.user_statement);
        privacyView = findViewById(R.id.privacy);
        accountLoginLayout = findViewById(R.id.m_mobile_ll);
        wechatButton = findViewById(R.id.wx);
        qqButton = findViewById(R.id.qq);
        backButton.setOnClickListener(view -> onBackClick(view));
        codeButton.setOnClickListener(view -> onCodeClick(view));
        loginButton.setOnClickListener(view -> onLoginClick(view));
        agreeImage.setOnClickListener(view -> onAgreeClick(view));
        userAgreementView.setOnClickListener(view -> onAgreementClick(view));
        privacyView.setOnClickListener(view -> onPrivacyClick(view));
        accountLoginLayout.setOnClickListener(view->onAccountLoginClick(view));
        wechatButton.setOnClickListener(view->onWechatClick(view));
        qqButton.setOnClickListener(view->onQqClick(view));
    }

    /**
     * Repeats the login request for the stored phoneNumber with this activity as callback, the
     * same call the login button makes after validation.
     */
    private void autoLogin() {
        LoginManager.getInstance(this).requestSmsCode(phoneNumber, this);
    }

    /**
     * Posts the code-sent message first, then asks SmsCodeSender for a code for phoneNumber.
     * Success stores the returned code; failure shows its error as a toast.
     */
    private void requestSmsCode() {
        handler.sendEmptyMessage(msgCodeSent);
        SmsCodeSender smsCodeSender = new SmsCodeSender(this);
        smsCodeSender.sendSmsCode(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String authcode) {
                smsAuthCode = authcode;
            }

            // The failure may arrive off the main thread, so the text goes through the handler
            // rather than straight to Toast.
            @Override
            public void onFailed(String err) {
                Message message = new Message();
                message.obj = err;
                message.what = msgToast;
                handler.sendMessage(message);
            }
        }, phoneNumber);

    }

    /**
     * Disables the button and shows the full count; the first tick comes one second later.
     * Starting at 60, the label runs 60s, 59s … 0s, and one more tick takes the count to -1 and
     * restores the button, so it stays disabled for about 61 seconds.
     */
    private void startCountdown() {
        codeButton.setClickable(false);
        codeButton.setText("获取验证码(" + String.valueOf(countdownSeconds) + "s)");
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * Single dispatch point for every click, chosen by view id.
     */
    private void handleClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_code_tv) {
            // Checks run in order: empty, then format. Only a valid number that differs from the
            // saved phone triggers a request, so the saved number gets neither a code nor a toast.
            phoneNumber = phoneInput.getText().toString();
            if (StringUtil.isEmpty(phoneNumber)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!CharUtils.isMobile(phoneNumber)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else if (!phoneNumber.equals(CharUtils.getSavedPhone())) {
                requestSmsCode();
            }
        } else if (id == R.id.m_login_tv) {
            // Both fields are read again at click time, overwriting any phoneNumber kept from the
            // code request.
            smsCode = codeInput.getText().toString();
            phoneNumber = phoneInput.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!CharUtils.isMobile(phoneNumber)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.showToast(this, "请输入验证码!");
            } else if (!agreedToTerms) {
                AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog confirmDialog, View v) {
                        agreedToTerms = true;
                        agreeImage.setImageResource(R.mipmap.icon_login_choice);
                    }
                });
            } else if (phoneNumber.equals(CharUtils.getSavedPhone()) || smsCode.equals(smsAuthCode)) {
                // the saved phone number skips the SMS code check
                showLoading("登录中...");
                // Example: the saved phone with any code passes; any other number passes only when
                // the typed code equals smsAuthCode. The outcome comes back through onSuccess or
                // onFailed.
                LoginManager.getInstance(this).requestSmsCode(phoneNumber, this);
            } else {
                ToastUtils.showToast(this, "验证码不正确!");
            }
        } else if (id == R.id.m_choice_iv) {
            // Flips the terms flag and swaps the tick image to match.
            if (agreedToTerms) {
                agreedToTerms = false;
                agreeImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreedToTerms = true;
                agreeImage.setImageResource(R.mipmap.icon_login_choice);
            }
        } else if (id == R.id.user_statement) {
            // Both links open HelpActivity with a title and a fixed document address.
            HelpActivity.startWithTitle(this, "用户服务条款",
                    "https://www.docs-host.example/newapp/default/#/?app=AI百科专家&abb=example&c=ExampleCo&type=xz");
        } else if (id == R.id.privacy) {
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策",
                    "https://www.docs-host.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=example&c=ExampleCo&type=xz&appid=aibkzj");
        } else if (id == R.id.m_mobile_ll) {
            // Opens the other login screen and closes this one, so going back does not return
            // here.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (id == R.id.wx) {
            // Same privacy gate as login. After agreement the share API fetches the platform's
            // user info and reports it to authListener.
            if (!agreedToTerms) {
                AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View v) {
                        agreedToTerms = true;
                        agreeImage.setImageResource(R.mipmap.icon_login_choice);
                    }
                });
            } else {
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            }
        } else if (id == R.id.qq) {
            if (!agreedToTerms) {
                AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View v) {
                        agreedToTerms = true;
                        agreeImage.setImageResource(R.mipmap.icon_login_choice);
                    }
                });
            } else {
                shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
            }
        }

    }

    UMShareAPI shareApi;
    /**
     * Receives third-party sign-in results; only onComplete and onError do anything.
     */
    UMAuthListener authListener = new UMAuthListener() {
        //授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //授权成功的回调
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // WeChat is matched by a substring of the platform name and QQ by exact name; any
            // other platform is ignored. WeChat supplies the account id as openid, while QQ uses
            // uid.
            if (platform.getName().contains("wx")) {
                ParamsInfos params = new ParamsInfos();
                params.authtype = "weixin";
                params.authname = data.get("name");
                params.authpassword = data.get("openid");
                params.authunionid = data.get("unionid");
                params.name = data.get("name");
                // A gender of "男" maps to "m"; every other value maps to "f".
                params.sex = data.get("gender").equals("男") ? "m" : "f";
                params.qq = "";
                params.telephone = "";
                params.weixin = "";
                params.email = "";
                params.photo = data.get("iconurl");
                // The contact fields are sent as empty strings.
                loginWithThirdParty(params);
            } else if (platform.getName().equals("qq")) {
                ParamsInfos params = new ParamsInfos();
                params.authtype = "qq";
                params.authname = data.get("name");
                params.authpassword = data.get("uid");
                params.authunionid = data.get("unionid");
                params.name = data.get("name");
                params.sex = data.get("gender").equals("男") ? "m" : "f";
                params.qq = "";
                params.telephone = "";
                params.weixin = "";
                params.email = "";
                params.photo = data.get("iconurl");
                loginWithThirdParty(params);
            }
        }

        //授权失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only errors whose message contains the not-installed text produce a toast; all other
            // failures end silently.
            if (t.getMessage().contains("没有安装应用")) {
                if (platform.getName().contains("wx")) {
                    ToastUtils.showToast(MobileLoginActivity.this, "请先安装微信！");
                } else if (platform.getName().equals("qq")) {
                    ToastUtils.showToast(MobileLoginActivity.this, "请先安装QQ！");
                }
            }
        }

        //授权取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Registers the third-party account through LoginManager; this activity receives the result as
     * its LoginCallback.
     */
    private void loginWithThirdParty(ParamsInfos data) {
        LoginManager.getInstance(this).register(data, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so the authorization started by getPlatformInfo can
        // reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and the countdown task so none of them runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each wrapper like this forwards to handleClick, which tells the views apart by id.
     */
    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onCodeClick(View view) {
        handleClick(view);
    }

    private void onLoginClick(View view) {
        handleClick(view);
    }

    private void onAgreeClick(View view) {
        handleClick(view);
    }

    private void onAgreementClick(View view) {
        handleClick(view);
    }

    private void onPrivacyClick(View view) {
        handleClick(view);
    }

    private void onWechatClick(View view) {
        handleClick(view);
    }

    private void onQqClick(View view) {
        handleClick(view);
    }

    private void onAccountLoginClick(View view) {
        handleClick(view);
    }

    /**
     * LoginCallback results are posted to the handler instead of being handled here, so the dialog
     * work and finish run on the handler's thread.
     */
    @Override
    public void onSuccess() {
        Message message = new Message();
        message.what = msgSuccess;
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(String err) {
        Message message = new Message();
        message.what = msgFailed;
        message.obj = err;
        handler.sendMessage(message);
    }

    {
        // The instance initializer runs during construction, before initView, so startCountdown
        // always finds the task set.
        countdownTask = new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                // Ticks continue through zero. Only when the count falls to -1 is the label reset,
                // the count restored to countdownTotal and the button enabled again.
                if (countdownSeconds >= 0) {
                    codeButton.setText("获取验证码("+String.valueOf(countdownSeconds)+"s)");
                    handler.postDelayed(this, 1000L);
                } else {
                    codeButton.setText("获取验证码");
                    countdownSeconds = countdownTotal;
                    codeButton.setClickable(true);
                }
            }
        };
    }

}
