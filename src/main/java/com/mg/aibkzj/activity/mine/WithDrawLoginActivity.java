/*
 * Taps are wired by hand with findViewById, and the tick state is kept in agreed with the last SMS
 * code in authCode. Both phone sign-in and WeChat sign-in hand off to LoginManager with this
 * activity as the LoginCallback. Its onSuccess and onFailed do their work through runTask. Umeng
 * is initialised in initView so WeChat authorisation works here, and onActivityResult forwards
 * results to UMShareAPI.
 */
package com.mg.aibkzj.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.CountdownTimerWrapper;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.manager.LoginManager;
import com.mg.app.network.ApiCallbacks;
import com.mg.app.network.SmsCodeSender;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.widget.GradientView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The only screen left after the privacy consent was withdrawn (SetActivity). Signing in again by
 * SMS code or WeChat needs the terms ticked; it restores the consent and starts the app anew.
 */
public class WithDrawLoginActivity extends BaseActivity implements LoginManager.LoginCallback {
    private ImageView choiceIv;
    private EditText phoneEt;
    private EditText codeEt;
    private GradientView codeTv;
    /**
     * False when the screen opens, so the first sign-in or WeChat tap shows the privacy dialog.
     */
    boolean agreed;
    String authCode;
    private final CountdownTimerWrapper countdown = new CountdownTimerWrapper(59 * 1000, 1000);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_login;
    }

    @Override
    protected void initView() {
        choiceIv = findViewById(R.id.m_choice_iv);
        phoneEt = findViewById(R.id.m_phone_et);
        codeEt = findViewById(R.id.m_code_et);
        codeTv = findViewById(R.id.m_code_tv);
        // All six views share the one click handler below, which tells them apart by id.
        choiceIv.setOnClickListener(this::onViewClicked);
        codeTv.setOnClickListener(this::onViewClicked);
        findViewById(R.id.m_login_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.privacy).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_statement).setOnClickListener(this::onViewClicked);
        findViewById(R.id.wx).setOnClickListener(this::onViewClicked);
        Utils.UMInit(this);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        String phone = phoneEt.getText().toString();
        // The tick, both policy links and the code button work without agreement; any other tap,
        // sign-in or WeChat, first needs agreed to be true.
        if (id == R.id.m_choice_iv) {
            agreed = !agreed;
            choiceIv.setImageResource(agreed ? R.mipmap.icon_login_choice : R.mipmap.icon_unchoose);
        } else if (id == R.id.privacy) {
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策",
                    "https://www.docs-host.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=example&c=ExampleCo&type=xz&appid=aibkzj");
        } else if (id == R.id.user_statement) {
            HelpActivity.startWithTitle(this, "用户服务条款",
                    "https://www.docs-host.example/newapp/default/#/?app=AI百科专家&abb=example&c=ExampleCo&type=xz");
        } else if (id == R.id.m_code_tv) {
            if (StringUtil.isEmpty(phone)) {
                showToast("请输入手机号!");
            } else if (!CharUtils.isMobile(phone)) {
                showToast("手机号格式不正确!");
            } else {
                sendCode(phone);
            }
        } else if (!agreed) {
            AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                @Override
                public void onClick(ConfirmDialog dialog, View v) {
                    // Confirming only sets the tick; the user must tap sign-in or WeChat again to
                    // go on.
                    agreed = true;
                    choiceIv.setImageResource(R.mipmap.icon_login_choice);
                }
            });
        } else if (id == R.id.wx) {
            // The authorisation result arrives in authListener below.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else if (id == R.id.m_login_tv) {
            String code = codeEt.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                showToast("请输入手机号!");
            } else if (!CharUtils.isMobile(phone)) {
                showToast("手机号格式不正确!");
            } else if (StringUtil.isEmpty(code)) {
                showToast("请输入验证码!");
            } else if (phone.equals(CharUtils.getSavedPhone()) || code.equals(authCode)) {
                showLoading("登录中...");
                // The outcome comes back to onSuccess or onFailed of this activity.
                LoginManager.getInstance(this).requestSmsCode(phone, this);
            } else {
                showToast("验证码不正确!");
            }
        }
    }

    private void sendCode(String phone) {
        new SmsCodeSender(this).sendSmsCode(new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String code) {
                authCode = code;
                showToast("验证码已发送!");
                countdown.startCodeButton(codeTv, "withdraw_login_code");
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        }, phone);
    }

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ParamsInfos params = new ParamsInfos();
            params.authtype = "weixin";
            // Values come straight from the returned map, and the name fills both authname and
            // name.
            params.authname = data.get("name");
            params.authpassword = data.get("openid");
            params.authunionid = data.get("unionid");
            params.name = data.get("name");
            // Any gender other than exactly "男", including a missing one, is sent as "f".
            params.sex = "男".equals(data.get("gender")) ? "m" : "f";
            // The contact fields are sent as empty strings, not left null.
            params.qq = "";
            params.telephone = "";
            params.weixin = "";
            params.email = "";
            params.photo = data.get("iconurl");
            showLoading("登录中...");
            LoginManager.getInstance(WithDrawLoginActivity.this).register(params, WithDrawLoginActivity.this);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Every authorisation error is reported with this same message.
            showToast("请先安装微信！");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /** Signed in: the consent given by the tick is recorded again and the app starts from its launcher. */
    @Override
    public void onSuccess() {
        runTask(() -> {
            dismissLoading();
            // Stores the consent flag and the current version code again, the values the
            // withdrawal cleared.
            SPUtils.put("agree_permission", true);
            SPUtils.put("version", Utils.getVersionCode());
            // The launcher intent is started without extra flags, and this screen then finishes
            // itself.
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                startActivity(start);
            }
            finish();
        });
    }

    @Override
    public void onFailed(String err) {
        runTask(() -> {
            dismissLoading();
            showToast(err);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng SDK receives the WeChat authorisation result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the countdown does not keep updating the code button after destroy.
        countdown.cancel();
    }
}
