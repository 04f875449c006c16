/*
 * Lets a signed-in user delete their account: a WebView shows the account unregister page, and the
 * confirm button opens a two-choice prompt whose second choice sends the stored credentials to the
 * server. The network callback posts MSG_SUCCESS or MSG_FAILED to handler. On success the handler
 * wipes local files, cached user fields and membership settings and closes the screen. On failure
 * it re-enables the confirm button and shows an error dialog. Before loading the page, initView
 * clears the WebView's cache, form data, history and all web storage, so each visit starts without
 * earlier page state.
 */
package com.mg.aibkzj.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mg.app.network.ApiCallbacks.ApiCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.network.ApiClient;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.ProgressWheel;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.rxbus.EventData;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnregisterActivity extends BaseActivity {

    /**
     * The two outcomes the request callback hands to handler; handleMessage matches only these two
     * values.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;
    private View confirmButton;
    private LinearLayout rootLayout;
    private ProgressWheel wheel;
    private TextView titleView;
    private WebView webView;
    private View backButton;
    private RelativeLayout loadingLayout;
    private boolean unregistering = false;

    private void onBackClick(View v) {
        handleClick(v);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        webView = findViewById(R.id.webView1);
        backButton = findViewById(R.id.m_back_iv);
        confirmButton = findViewById(R.id.confirm);
        backButton.setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Builds a JSON object from four auth fields of the UserDao singleton and sends it under
     * request code 1037. Both callbacks only post messages, so the toast, dialog and data wipe run
     * on the looper the handler field was created with, not inside the network callback.
     */
    private void requestUnregister(){
        Map<String,String> map = new HashMap<>();
        map.put("authtype", UserDao.getInstance(this).authType);
        map.put("authname", UserDao.getInstance(this).authName);
        map.put("authpassword",UserDao.getInstance(this).authPassword);
        map.put("authunionid",UserDao.getInstance(this).authUnionId);
        String json = new Gson().toJson(map);
        ApiClient.request(this, "1037", json, new ApiCallback() {
            @Override
            public void onFailed(String msg) {
                Message message = handler.obtainMessage(MSG_FAILED);
                // The failure text travels in obj; the MSG_FAILED branch shows its own fixed
                // dialog text instead.
                message.obj = msg;
                message.sendToTarget();
            }

            @Override
            public void onSuccess(String msg) {
                handler.sendEmptyMessage(MSG_SUCCESS);

            }
        });
    }

    /**
     * Back first steps back through WebView history and closes the activity only when there is
     * none. For example, after following one link inside the page, the first back returns to the
     * unregister page and the second finishes the screen.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.confirm) {
            // The button is disabled before the prompt appears, so a second tap cannot open
            // another prompt. The listener re-enables it whichever choice is taken. Position 1 is
            // the second choice, and it is the only one that sends the request.
            findViewById(R.id.confirm).setClickable(false);
            Utils.showTip(this,  "是否要注销您的账号","取消", "注销", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        requestUnregister();
                    }
                    findViewById(R.id.confirm).setClickable(true);
                }
            });
        }
    }

    private void onConfirmClick(View view) {
        handleClick(view);
    }

    /**
     * 跳转页面
     */
    public static void start(Activity c) {
        // A failure to launch is printed here rather than thrown to the calling activity.
        try {
            Intent intent = new Intent(
                c,
                UnregisterActivity.class
            );
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        bindViews();
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        titleView.setText("注销账号");
        Utils.setStatusBar(this,rootLayout);
        webView = (WebView) findViewById(R.id.webView1);
        // WebStorage.deleteAllData works on the app-wide web storage, not just this view, so every
        // WebView in the process loses its stored data too.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        webView.getSettings().setJavaScriptEnabled(true);
        wheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        wheel.setBarWidth(Utils.dip2px(this, 1.5f));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the loading overlay is hidden; any lower value shows it again. Starting a
                // new navigation restarts progress below 100 and so brings the overlay back.
                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    int visible = loadingLayout.getVisibility();
                    if (visible != View.VISIBLE) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

        });
        webView.loadUrl("https://www.sample-vendor.example/newapp/account_unregister.html");

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }


    public void onPause() {
        super.onPause();
        // Pausing and resuming the WebView together with the activity keeps page processing in
        // step with the screen's visibility.
        webView.onPause();
    }


    public void onResume() {
        super.onResume();
        webView.onResume();
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Success shows a toast and then clearLocalData, which ends by finishing the
                // activity. Failure re-enables confirm so the user can retry.
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！", Toast.LENGTH_LONG).show();
                    clearLocalData();
                    break;
                case MSG_FAILED:
                    findViewById(R.id.confirm).setClickable(true);
                    AppDialogs.showMessageDialog(UnregisterActivity.this,"认证出错，请退出后重新登录，然后再试一次，" +
                        " 或者您也可以联系客服进行删除！");
                    break;
            }
            return false;
        }
    });

    /**
     * Revokes the WEIXIN share authorization. It then deletes the files under the app root path
     * and the app's cache, databases and shared_prefs directories. It blanks the UserDao fields,
     * resetting loginType to 2 and vipStatus to 0, and sets both membership statuses to "-1" with
     * empty end times. save() runs only after every field is reset, so the persisted record is the
     * blanked one.
     */
    public void clearLocalData() {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.deleteOauth(UnregisterActivity.this, SHARE_MEDIA.WEIXIN, null);
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.mg.aibkzj/cache");
        FileUtil.delAllFile("/data/data/com.mg.aibkzj/databases");
        FileUtil.delAllFile("/data/data/com.mg.aibkzj/shared_prefs");
        UserDao.getInstance(this).username = "";
        UserDao.getInstance(this).nickName = "";
        UserDao.getInstance(this).loginType = 2;
        UserDao.getInstance(this).photo = "";
        UserDao.getInstance(this).phone = "";
        UserDao.getInstance(this).weixin = "";
        UserDao.getInstance(this).token = "";
        UserDao.getInstance(this).vipStatus = 0;
        UserDao.getInstance(this).authName = "";
        UserDao.getInstance(this).authPassword = "";
        UserDao.getInstance(this).gender = "";
        UserDao.getInstance(this).birthday = "";
        UserDao.getInstance(this).province = "";
        UserDao.getInstance(this).city = "";
        UserDao.getInstance(this).authPassword = "";
        UserDao.getInstance(this).authUnionId = "";
        UserDao.getInstance(this).userId = "";
        UserDao.getInstance(this).token = "";
        UserDao.getInstance(this).modelList = new ArrayList<>();
        UserDao.getInstance(this).city = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        CommonSetting.instance().setSVipEndTime("");
        CommonSetting.instance().setSVipStatus("-1");
        UserDao.getInstance(this).save();
        // Subscribers to the "refresh" tag receive the "userinfo" event before this screen closes.
        RxBus.get().post("refresh", new EventData("userinfo"));
        finish();
    }
}
