/*
 * Shows a web page in an in-app WebView, titled by the caller or, when no title is given, by the
 * loaded page. Each open first wipes the WebView cache, form data, history and web storage. It
 * then enables JavaScript and exposes a bridge named GroupHandler, through which page scripts can
 * open a QQ group link or share an image to WeChat with the Umeng share SDK. Links to http(s)
 * pages load inside the same view, and back steps through the WebView history before closing the
 * screen.
 */
package com.mg.aibkzj.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.ProgressWheel;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

// 帮助
public class HelpActivity extends BaseActivity {
    private static final String URL_KEY = "key_url";
    private static final String TITLE_KEY = "title";
    String pageUrl;
    private WebView webView;
    private TextView titleView;
    private LinearLayout rootLayout;
    private View backView;

    private RelativeLayout loadingLayout;
    private ProgressWheel progressWheel;
    String pageTitle;

    /**
     * Errors while starting are printed and swallowed, so callers get no signal; startWithUrl
     * below does the same without a title.
     */
    public static void startWithTitle(Activity activity, String title, String url) {
        try {
            final Intent i = new Intent(activity, HelpActivity.class);
            i.putExtra(TITLE_KEY, title);
            i.putExtra(URL_KEY, url);
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startWithUrl(Activity activity, String url) {
        try {
            final Intent i = new Intent(activity, HelpActivity.class);
            i.putExtra(URL_KEY, url);
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.titleView = findViewById(R.id.m_title_tv);
        this.loadingLayout = findViewById(R.id.loading_layout);
        this.webView = findViewById(R.id.webView1);
        this.progressWheel = findViewById(R.id.progress_wheel);
        this.backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClick);
    }

    /**
     * Acts only on the back view's id: it steps back in the WebView history while any exists, and
     * otherwise closes the screen.
     */
    private void handleBackClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                this.finish();
            }
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView() {
        bindViews();
        final Intent i = getIntent();
        // Read as a Serializable and cast; String extras put by the start helpers come back as
        // String.
        pageUrl = (String) i.getSerializableExtra(URL_KEY);
        pageTitle = i.getStringExtra(TITLE_KEY);
        // A missing or empty title becomes "", so onPageFinished knows to show the page's own
        // title instead.
        if (StringUtil.isNotEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        } else {
            pageTitle = "";
        }
        Utils.setStatusBar(HelpActivity.this, rootLayout);
        // Clearing happens before any load, so every open starts with no cached pages, form data,
        // back history or stored web data.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Page scripts call the bridge by this name, e.g. GroupHandler.jointWX(title, url);
        // onDestroy removes it by the same name.
        webView.addJavascriptInterface(new JsBridge(), "GroupHandler");
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The overlay shows while progress is below 100 and hides at 100; the isFinishing
                // check skips view changes on a closing screen.
                if (100 == newProgress) {
                    if (!HelpActivity.this.isFinishing()) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (!HelpActivity.this.isFinishing()) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (StringUtil.isEmpty(pageTitle)) {
                    titleView.setText(view.getTitle());
                }
            }

            // Always returns true, so the WebView never follows a link by itself. Http and https
            // links are loaded here unless already current, which also updates pageUrl, and any
            // other scheme is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    if (!url.equals(view.getUrl())) {
                        pageUrl = url;
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        webView.loadUrl(pageUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    private void onBackClick(View v) {
        this.handleBackClick(v);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is detached and the WebView destroyed before the base class teardown runs.
        webView.removeJavascriptInterface("GroupHandler");
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Pauses and resumes the WebView together with the activity, so its extra processing stops
     * while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    public class JsBridge {

        /**
         * Only key is used, and msg and qq are ignored; a null key does nothing.
         */
        @JavascriptInterface
        public void jointQQ(String msg, String qq, String key) {
            if (key != null) {
                openQQ(msg, key);
            }
        }

        /**
         * url is passed on as the image source; a null url does nothing.
         */
        @JavascriptInterface
        public void jointWX(String title, final String url) {
            if (url != null) {
                shareToWeChat(title, url);
            }
        }
    }

    /**
     * Appends the key to a fixed, already URL-encoded link and opens it. If no app can handle it,
     * startActivity throws, a toast is shown and false is returned.
     */
    public boolean openQQ(String msg, String key) {
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, " 未安装手Q或安装的版本不支持", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    public boolean shareToWeChat(String title, String url) {
        // The share title is the given title followed by StringUtil's current time; the method
        // returns true whatever the share outcome.
        shareImage(url, SHARE_MEDIA.WEIXIN, title + StringUtil.getCurrentTime());

        return true;
    }

    /**
     * Share results are received, but every callback is empty, so success, error and cancel change
     * nothing here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public void shareImage(String path, SHARE_MEDIA share_media, String title) {
        UMImage image = null;
        // An empty path falls back to invite.jpg under the configured image folder; otherwise the
        // path is given to UMImage as a URL string.
        if (StringUtil.isEmpty(path)) {
            File imgFile = new File(CommonConfig.getImagePath() + "invite.jpg");
            image = new UMImage(this, imgFile);//本地文件
        } else {
            image = new UMImage(this, path);
        }
        //某一个平台分享，这是由 ShareAction类来处理的
        new ShareAction(this).setPlatform(share_media)
                .withMedia(image)
                .setCallback(shareListener).share();
    }
}
