/*
 * Gates app start on the user agreement: a stored version code equal to the current one means the
 * terms were accepted for this build; otherwise StatementActivity opens, and the answer comes back
 * as an RxBus "refresh" event. Acceptance stores the version, marks agreement, initialises SDKs
 * and token refresh, fetches server config, and 1.5 s after that finishes goes to HomeActivity.
 * Refusal is reported to UMConfigure and reshown as an in-place dialog whose links open the terms
 * or privacy pages. Delayed work goes through the one Handler, so removing its messages in goHome
 * and onDestroy cancels anything pending.
 */
package com.mg.aibkzj.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.TokenManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class SplashActivity extends BaseActivity {
    private static final String VERSION_KEY = "version";
    private static final int MSG_GO_HOME = 1;
    private static final int MSG_OPEN_AGREEMENT = 2;
    private static final int MSG_SHOW_STATEMENT = 2000;

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Created during construction without an explicit Looper, so it uses the main thread's looper.
     * Returning false also lets the Handler's own handleMessage run, which this Handler does not
     * override.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_SHOW_STATEMENT:
                    //显示同意声明
                    showStatementDialog();
                    break;
                case MSG_OPEN_AGREEMENT:
                    // arg1 carries LinkSpan's type: 1 opens the page under the user-terms title,
                    // and any other value under the privacy-policy title; obj holds the page
                    // address.
                    if (msg.arg1 == 1) {
                        HelpActivity.startWithTitle(SplashActivity.this, "用户服务条款", (String) msg.obj);
                    } else {
                        HelpActivity.startWithTitle(SplashActivity.this, getString(R.string.app_name) + "隐私政策", (String) msg.obj);
                    }
                    break;
                case MSG_GO_HOME:
                    goHome();
                    break;
            }
            return false;
        }
    });

    private void showStatementDialog() {
        Dialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
        dialog.show();
        // Not cancelable, so back or outside taps cannot close it; the user has to press one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_statement);
        String share_content_1 = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。";
        TextView contentView = dialog.findViewById(R.id.content);
        SpannableString spannableString = new SpannableString(share_content_1);
        // Each bracketed marker is six characters, hence the span end at index + 6. The loop links
        // every occurrence, searching again from one past the previous match.
        int indexKefu = share_content_1.indexOf("《用户协议》");
        while (indexKefu != -1) {
            spannableString.setSpan(new LinkSpan(this, 1, "https://www.policy-pages.example/newapp/default/#/?app=AI百科专家&abb=示例&c=示例公司&type=xz"), indexKefu, indexKefu + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            indexKefu++;
            indexKefu = share_content_1.indexOf("《用户协议》", indexKefu);
        }
        int indexYinsi = share_content_1.indexOf("《隐私政策》");
        while (indexYinsi != -1) {
            spannableString.setSpan(new LinkSpan(this, 2, "https://www.policy-pages.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=示例&c=示例公司&type=xz&appid=YOUR_APP_ID"), indexYinsi, indexYinsi + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            indexYinsi++;
            indexYinsi = share_content_1.indexOf("《隐私政策》", indexYinsi);
        }
        contentView.setText(spannableString);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the agree_xieyi event; storing the version code means later
                // launches of this build skip the statement.
                SPUtils.put(VERSION_KEY, Utils.getVersionCode());
                setupViews();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.disagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.exit(0);
                dialog.dismiss();
            }
        });
    }

    private void goHome() {
        // Pending messages are dropped first so that nothing queued, such as a second MSG_GO_HOME,
        // runs after this activity finishes.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Reached from initView when this build was already accepted, and from both accept paths.
     */
    private void setupViews() {
        //记录下已经同意
        SPUtils.put("agree_permission", true);
        BaseApplication.getInstance().initSdks();
        TokenManager.getInstance().startAutoRefresh();
        //查询应用基础配置
        initAppServices();
    }

    private void initAppServices() {
        if (UserDao.getInstance(this).hasToken()) {
            String ticket = UserDao.getInstance(this).token;
        } else {
            //没有token状态，说明用户未登录
            String deviceId = Utils.getDeviceId(this);
        }
        ServerConfig.getInstance(this).fetchConfig(new ServerConfig.FinishCallback() {

            @Override
            public void finish() {
                // Home opens 1.5 s after the config fetch reports completion, never before it.
                handler.sendEmptyMessageDelayed(MSG_GO_HOME, 1500);
            }
        });
    }

    private void openStatementPage() {
        startActivity(new Intent(this, StatementActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        // Same key as VERSION_KEY; when nothing is stored, 0 is compared against the current
        // version code.
        int version = (int) SPUtils.get("version", 0);
        //当前版本已同意过协议
        if (version == Utils.getVersionCode()) {
            setupViews();
        } else {
            openStatementPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus from delivering events to a destroyed activity, and clearing
        // the handler cancels a delayed go-home.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(EventData data) {
        String type = data.type;
        if (type.equals("agree_xieyi")) {
            SPUtils.put(VERSION_KEY, Utils.getVersionCode());
            setupViews();
        } else if (type.equals("refuse_xieyi")) {
            // On refusal, the policy grant is reported as false to the Umeng SDK and the agree
            // flag is cleared before asking again with the dialog.
            UMConfigure.submitPolicyGrantResult(this, false);
            SPUtils.put("agree_permission", false);
            handler.sendEmptyMessage(MSG_SHOW_STATEMENT);
        }
    }

    /**
     * Link text that forwards taps to the handler instead of opening the page itself, so the
     * choice of page stays in handleMessage.
     */
    private class LinkSpan extends ClickableSpan {
        private Context context;
        private String url;
        int type;

        public LinkSpan(SplashActivity mainActivity, int type, String url) {
            context = mainActivity;
            this.url = url;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // The address travels in obj and the link type in arg1, which is the pair that the
            // MSG_OPEN_AGREEMENT case reads.
            Message msg = handler.obtainMessage(MSG_OPEN_AGREEMENT);
            msg.obj = this.url;
            msg.arg1 = type;
            msg.sendToTarget();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.BLUE);    //设置文字颜色
            ds.setUnderlineText(false);      //不显示下划线
        }
    }
}
