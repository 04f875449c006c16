/*
 * Runs the pre-login screen: a WeChat sign-in button, a link to the other login screen, two
 * document links and a consent checkbox. WeChat sign-in goes through UMShareAPI.getPlatformInfo.
 * Its authListener turns the returned profile into a ParamsInfos and passes it to
 * LoginManager.register, with this activity as the callback. LoginManager's onSuccess and onFailed
 * post a Message to the handler, which shows a toast on failure and then closes the activity. The
 * activity registers with RxBus in initView and unregisters in onDestroy. While registered, it
 * finishes on "refresh" events whose type is "hide_logining" or "login_complete".
 */
package com.mg.aibkzj.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.app.manager.LoginManager;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PreLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginCallback {
    /**
     * Created in initView. Every close path goes through dismissAndFinish, which checks this for
     * null before dismissing.
     */
    private LoadingDialog2 loadingDialog4;
    ImageView choiceIcon;
    /**
     * Consent flag tied to the checkbox icon. While false, the WeChat button shows the privacy
     * dialog instead of signing in directly.
     */
    boolean agreed = false;
    UMShareAPI shareApi;
    private LinearLayout preLoginLayout;

    /**
     * Any exception from startActivity is caught and printed, so a failed launch does not reach
     * the caller.
     */
    public static void start(Activity context) {
        try {
            context.startActivity(new Intent(context, PreLoginActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared end point for success, failure, error and cancel. It dismisses the dialog if one
     * exists, then finishes the activity.
     */
    private void dismissAndFinish() {
        if (loadingDialog4 != null) {
            loadingDialog4.dismissLoading();
        }
        finish();
    }

    /**
     * LoginManager reports back through onSuccess or onFailed on this activity.
     */
    private void loginWithInfo(ParamsInfos paramInfo) {
        LoginManager.getInstance(this).register(paramInfo, this);
    }

    private void initPreLoginLayout() {
        preLoginLayout = findViewById(R.id.pre_login_layout);
    }

    @Override
    protected void initView() {
        initPreLoginLayout();
        // Must stay paired with the unregister in onDestroy so the bus does not keep delivering to
        // a destroyed activity.
        RxBus.get().register(this);
        loadingDialog4 = new LoadingDialog2(this, "登录中...");
        loadingDialog4.setCanceledOnTouchOutside(false);
        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
        findViewById(R.id.sign_other_btn).setOnClickListener(this);
        findViewById(R.id.user_statement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        choiceIcon = findViewById(R.id.m_choice_iv);
        choiceIcon.setOnClickListener(this);
        // The share API instance and the Utils.UMInit call are set up here, before any WeChat
        // button click uses shareApi.
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prelogin;
    }

    @Override
    public void onClick(View v) {
        // Posts a "userinfo" refresh so listeners can update, then closes with the exit animation.
        if (v.getId() == R.id.exitBtn) {
            RxBus.get().post("refresh", new EventData("userinfo"));
            finish();
            overridePendingTransition(R.anim.exportclose, 0);
        } else if (v.getId() == R.id.sign_weixin_btn) {
            if (!agreed) {
                // Agreeing in the dialog counts as ticking the checkbox: it sets the flag, updates
                // the icon and starts the same WeChat auth.
                AppDialogs.showPrivacyDialog(this, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        agreed = true;
                        choiceIcon.setImageResource(R.mipmap.icon_login_choice);
                        shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        // Posts "logining" on the refresh tag and finishes this screen right after
                        // starting auth.
                        RxBus.get().post("refresh", new EventData("logining"));
                        PreLoginActivity.this.finish();
                    }
                });
            } else {
                // The already-agreed path keeps the activity open and only hides the layout while
                // auth is in progress.
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                preLoginLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.m_choice_iv) {
            // Each tap flips the consent flag and swaps the icon to match.
            if (agreed) {
                agreed = false;
                choiceIcon.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreed = true;
                choiceIcon.setImageResource(R.mipmap.icon_login_choice);
            }
        } else if (v.getId() == R.id.user_statement) {
            HelpActivity.startWithTitle(this,
                    "用户服务条款", "https://www.docs-portal.example/newapp/default/#/?app=" + "AI百科专家" + "&abb=" + "示例" + "&c=" + "示例软件工作室" + "&type=xz");
        } else if (v.getId() == R.id.privacy) {
            HelpActivity.startWithTitle(this,
                    getString(R.string.app_name) + "隐私政策", "https://www.docs-portal.example/newapp/default/#/pages/privacy/xz/privacy?app=" + "AI百科专家" + "&abb=" + "示例" + "&c=" + "示例软件工作室" + "&type=xz" + "&appid=" + "YOUR_APP_ID");
        } else if (v.getId() == R.id.sign_other_btn) {
            // Replaces this screen with LoginActivity rather than stacking on top of it.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus after the superclass teardown.
        RxBus.get().unregister(this);
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        // what = 0 marks success. The handler only shows a toast for what == 1, so success goes
        // straight to dismissAndFinish.
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(String tip) {
        // The failure tip travels in obj and is added to the toast text in handleMessage.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = tip;
        handler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String msgg = (String) msg.obj;
                Toast.makeText(PreLoginActivity.this, "登录失败，请稍候重试:" + msgg, Toast.LENGTH_SHORT).show();
            }
            dismissAndFinish();
        }
    };

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Auth start dismisses the loading dialog if it exists; it does not show it.
            if (loadingDialog4 != null) {
                loadingDialog4.dismissLoading();
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only platforms whose name contains "wx" build a login request. For any other
            // platform the callback does nothing, so the screen stays open.
            if (platform.getName().contains("wx")) {
                ParamsInfos infos = new ParamsInfos();
                infos.authtype = "weixin";
                infos.authname = data.get("name");
                // The openid is sent as the auth password and the unionid as a separate field;
                // name fills both authname and name.
                infos.authpassword = data.get("openid");
                infos.authunionid = data.get("unionid");
                infos.name = data.get("name");
                // Any gender value other than the exact string compared here maps to "f".
                infos.sex = data.get("gender").equals("男") ? "m" : "f";
                infos.qq = "";
                infos.telephone = "";
                infos.weixin = "";
                infos.email = "";
                infos.photo = data.get("iconurl");
                loginWithInfo(infos);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            String errorMsg = throwable.getMessage();
            // The install hint is shown only when the error message contains that text. Every
            // error then closes the screen.
            if (errorMsg != null && errorMsg.contains("没有安装应用")) {
                ToastUtils.show(PreLoginActivity.this, "请先安装微信！");
            }
            dismissAndFinish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissAndFinish();
        }
    };

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData refresh) {
        String type = refresh.type;
        // Either event type closes this screen; any other type on the "refresh" tag is ignored.
        if ("hide_logining".equals(type) || "login_complete".equals(type)) {
            finish();
        }
    }
}
