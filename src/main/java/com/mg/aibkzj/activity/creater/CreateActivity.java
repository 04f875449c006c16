/*
 * Shows a web page whose URL and title come from the launching intent, and lets that page call
 * back into the app. The page calls methods on WebBridge, registered as "aixzObj". Each bridge
 * method only posts a message to handler. The handler then calls a JavaScript function on the page
 * (setUserInfo, h5Vip, getAixzContent or showCreateResult) or runs native work such as consuming a
 * coin, refreshing the balance or punishing the account. Because the handler is built in a field
 * initializer without a Looper, it uses the looper of the thread that creates the activity, so
 * webView is touched only from there.
 */
package com.mg.aibkzj.activity.creater;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.network.ConsumeRepository;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.X5WebView;
import com.mg.baseutils.utils.ToastUtils;

@Deprecated
public class CreateActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private X5WebView webView;
    private TextView titleView;
    private View backView;
    String title;
    String url;
    final int MSG_SENSITIVE_WORD = 1000;
    final int MSG_USER_INFO = 2000;
    final int MSG_CHECK_VIP = 3000;
    final int MSG_RESERVED_4000 = 4000;
    final int MSG_RESERVED_4500 = 4500;
    final int MSG_CHECK_WORDS = 5000;
    final int MSG_CREATE_RESULT = 5500;
    final int MSG_CHECK_FAILED = 6000;
    final int MSG_BAN_ACCOUNT = 7000;

    /**
     * Handles the codes posted by WebBridge. Each case either answers the page through
     * webView.loadUrl("javascript:...") or shows native UI. Returning false leaves the message
     * unconsumed, but the Handler has no handleMessage override, so nothing else acts on it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive after finish() are dropped, so the page and its dialogs are not
            // touched while the activity is closing.
            if (isFinishing()) return false;
            switch (msg.what) {
                case MSG_SENSITIVE_WORD:
                    String error = (String) msg.obj;
                    Utils.showTip(CreateActivity.this, "检测到敏感词" + error + "，请重新输入!",
                            "取消", "知道了", null);
                    break;
                case MSG_USER_INFO:
                    // A stored device id that is empty or exactly "1" is treated as unusable and
                    // replaced by Utils.getDeviceId before the base info string is built.
                    String imei = UserDao.from(CreateActivity.this).deviceId;
                    if (StringUtil.isEmpty(imei) || imei.equals("1"))
                        imei = Utils.getDeviceId(CreateActivity.this);
                    String info = Utils.getBaseInfos(CreateActivity.this, imei);
                    // The info string is placed inside a single-quoted JavaScript literal and
                    // passed to the page's setUserInfo as is.
                    webView.loadUrl("javascript:setUserInfo('" + info + "')");
                    break;
                case MSG_CHECK_VIP:
                    // The page is told true if charging is possible or if the coin balance is
                    // above zero. For example, with canCharge false and 3 coins it calls
                    // h5Vip(true); with canCharge false and 0 coins it calls h5Vip(false).
                    boolean showVIP = ChargeManager.getInstance().canCharge();
                    if (!showVIP) {
                        CoinManager manager = CoinManager.getInstance();
                        if (manager.getCoin() > 0) {
                            showVIP = true;
                        }
                    }
                    webView.loadUrl("javascript:h5Vip("+showVIP+")");
                    break;
                case MSG_CHECK_WORDS:
                    int tag = msg.arg1;
                    webView.loadUrl("javascript:getAixzContent("+tag+")");
                    break;
                case MSG_CHECK_FAILED:
                    ToastUtils.showToast(CreateActivity.this, "检测失败,请重试或者联系客服");
                    break;
                case MSG_CREATE_RESULT:
                    // A coin is consumed only when canCharge is false. The balance refresh with 1
                    // and the showCreateResult callback run in both cases.
                    boolean canCharge = ChargeManager.getInstance().canCharge();
                    if (!canCharge) {
                        CoinManager.getInstance().consumeOne();
                    }
                    new ConsumeRepository(CreateActivity.this).refreshBalance(1);
                    webView.loadUrl("javascript:showCreateResult()");
                    break;
                case MSG_BAN_ACCOUNT:
                    BanManager.getInstance().punishUser(CreateActivity.this, UserDao.from(CreateActivity.this).userId);
                    break;
            }
            return false;
        }
    });

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        webView = findViewById(R.id.webView);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this)
                .titleBarMarginTop(rootLayout)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .keyboardEnable(true)
                .keyboardMode(16).init();

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titleView.setText(title);
        // JavaScript must be enabled and the bridge registered before loadUrl, so the page can
        // reach aixzObj from its first scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webView.webViewClient);
        webView.setWebChromeClient(webView.webChromeClient);
        webView.addJavascriptInterface(new WebBridge(), "aixzObj");
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater;
    }


    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy(), and pending handler messages are
        // cleared after it.
        webView.destroy();
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void handleClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    public class WebBridge {

        @JavascriptInterface
        public void checkWords(String json, int tag) {
            Message msg = new Message();
            msg.what = MSG_CHECK_WORDS;
            msg.arg1 = tag;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getCreateResult(String json) {
            handler.sendEmptyMessage(MSG_CREATE_RESULT);
        }

        @JavascriptInterface
        public void checkIsVip() {
            handler.sendEmptyMessage(MSG_CHECK_VIP);
        }

        @JavascriptInterface
        public void getUserInfo() {
            // A logged-out user is sent to login straight from the bridge call, and the page gets
            // no setUserInfo callback.
            if (UserDao.from(CreateActivity.this).isLogin()) {
                handler.sendEmptyMessage(MSG_USER_INFO);
            } else
                Utils.goLogin(CreateActivity.this);
        }

        @JavascriptInterface
        public void banAccount() {
            handler.sendEmptyMessage(MSG_BAN_ACCOUNT);
        }
    }
}
