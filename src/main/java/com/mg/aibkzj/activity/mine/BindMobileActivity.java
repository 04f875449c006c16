/*
 * Validates the phone and SMS code on taps and sends the code through SmsCodeSender, keeping the
 * code it returns in authCode. It then registers the phone together with the auth type from the
 * intent. A countdown starts on the code button after each successful send and is cancelled in
 * onDestroy. On success the user is saved, a user-info refresh event goes out on RxBus, and the
 * screen closes.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CountdownTimerWrapper;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.app.network.ApiCallbacks;
import com.mg.app.network.SmsCodeSender;
import com.mg.app.network.UserRegistration;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.widget.GradientView;

import butterknife.ButterKnife;

/**
 * Binds a phone to the signed-in account: phone, SMS code (1057, checked here as on the sign-in
 * screen), then 1066 with the account's auth type (extra "type"). Skip and back leave unbound.
 */
public class BindMobileActivity extends BaseActivity {
    LinearLayout mRootLl;
    TextView mTitleTv;
    EditText mPhoneEt;
    EditText mCodeEt;
    TextView mCodeTv;
    GradientView mSkipTv;

    /**
     * Taken from the intent once in initView and passed to register unchanged; it is null when the
     * extra is absent.
     */
    String authType;
    /**
     * Null until a code is sent, so the equality check fails for any typed code before then.
     */
    String authCode;
    /**
     * 59 * 1000 = 59000 ms in all, ticking every 1000 ms.
     */
    private final CountdownTimerWrapper countdown = new CountdownTimerWrapper(59 * 1000, 1000);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        applyImmersionBarTo(this, mRootLl);
        mTitleTv.setText("绑定手机号");
        authType = getIntent().getStringExtra("type");
    }

    void onViewClicked(View view) {
        int id = view.getId();
        // Read on every tap, though back and skip ignore it.
        String phone = mPhoneEt.getText().toString();
        if (id == R.id.m_back_iv || id == R.id.m_skip_tv) {
            finish();
        } else if (id == R.id.m_code_tv) {
            if (StringUtil.isEmpty(phone)) {
                showToast("请输入手机号!");
            } else if (!CharUtils.isMobile(phone)) {
                showToast("手机号格式不正确!");
            } else {
                sendCode(phone);
            }
        } else if (id == R.id.m_bind_tv) {
            String code = mCodeEt.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                showToast("请输入手机号!");
            } else if (!CharUtils.isMobile(phone)) {
                showToast("手机号格式不正确!");
            } else if (StringUtil.isEmpty(code)) {
                showToast("请输入验证码!");
            } else if (!code.equals(authCode)) {
                showToast("验证码不正确!");
            } else {
                bind(phone);
            }
        }
    }

    private void sendCode(String phone) {
        new SmsCodeSender(this).sendSmsCode(new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String code) {
                authCode = code;
                showToast("验证码已发送!");
                // Only a successful send starts the countdown; a failure just shows its message.
                countdown.startCodeButton(mCodeTv, "bind_mobile_code");
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        }, phone);
    }

    private void bind(String phone) {
        showLoading("绑定中...");
        new UserRegistration(this).register(new UserRegistration.RegisterCallback() {
            @Override
            public void onSuccess(String message) {
                // The user record is saved before the refresh event goes out and the screen
                // closes.
                UserDao.getInstance(BindMobileActivity.this).save();
                dismissLoading();
                showToast(message);
                RxBus.get().post("refresh", new EventData("userinfo"));
                finish();
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(error);
            }
        }, phone, authType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the countdown stops ticking against this destroyed screen's button.
        countdown.cancel();
    }
}
