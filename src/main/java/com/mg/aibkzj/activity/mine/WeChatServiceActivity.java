/*
 * Shows a per-user WeChat QR code and lets the user share it to WeChat or save it to the gallery.
 * initView wires the views and calls loadCache, which reuses a record cached in SPUtils while its
 * expiry is in the future and otherwise calls requestUrl. requestUrl fetches a new record, stamps
 * its expiry, caches it and shows the image with Glide. The share and save buttons go through
 * handleClick to saveOrShare, which checks permission and expiry. processCapture then captures the
 * QR view on a pool thread and either hands it to ShareImageTask or writes it to the gallery.
 */
package com.mg.aibkzj.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.mg.app.network.ApiCallbacks.ApiCallback;

import com.bumptech.glide.Glide;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.network.ApiClient;
import com.mg.aibkzj.network.bean.WxQrCodeBean;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mingyang.common.manager.ThreadPoolManager;

import java.util.ArrayList;
import java.util.HashMap;

import com.mg.aibkzj.utils.Logger;

public class WeChatServiceActivity extends BaseActivity {
    private TextView wxTv;
    private TextView rightTv;
    private TextView titleTv;
    private TextView contactTv;
    private TextView saveTv;
    private LinearLayout rootLayout;
    String qrText;
    /**
     * Current QR record; null until loaded from cache or network, and checked for expiry again
     * before each save or share.
     */
    WxQrCodeBean qrCodeBean;
    private ImageView qrImage;
    private View backView;

    @Override
    protected void initView() {
        findViews();
        titleTv.setText("联系我们");
        rightTv.setVisibility(View.GONE);
        rightTv.setText("在线客服");
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.third_color));
        Utils.setStatusBar(this, rootLayout);
        loadCache();
        // Hidden at start; requestUrl shows it when the server returns no QR data.
        contactTv.setVisibility(View.GONE);
    }

    private void loadCache() {
        // The key carries the user id, so each user keeps a separate cached record; an empty
        // default means nothing is cached yet.
        String url= (String) SPUtils.get("CreateQyQrCode"+ UserDao.getInstance().userId,"");
        if(StringUtil.isEmpty(url)){
            requestUrl();
        }else{
            qrCodeBean=GsonUtils.jsonToBean(url,WxQrCodeBean.class);
            // Expiry is compared with System.currentTimeMillis, so it is in milliseconds; a record
            // whose time equals now counts as expired and is fetched again.
            if(qrCodeBean!=null&&qrCodeBean.getExpire_time()>System.currentTimeMillis()){
                loadUrl(qrCodeBean);
            }else {
                requestUrl();
            }
        }

    }

    private void loadUrl(WxQrCodeBean data) {
        Glide.with(this).load(data.getQr_code()).into(qrImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_service;
    }

    private void findViews() {
        rootLayout=(LinearLayout)findViewById(R.id.root);
        titleTv=(TextView)findViewById(R.id.m_title_tv);
        rightTv=(TextView)findViewById(R.id.m_right_tv);
        wxTv=(TextView)findViewById(R.id.wx_tv);
        saveTv=(TextView)findViewById(R.id.save_tv);
        contactTv=(TextView)findViewById(R.id.m_contact_tv);
        qrImage=(ImageView)findViewById(R.id.qr_iv);
        backView=findViewById(R.id.m_back_iv);
        backView.setOnClickListener(v -> onBackClick(v));
        rightTv.setOnClickListener(v -> onOnlineServiceClick(v));
        wxTv.setOnClickListener(v -> onWxClick(v));
        saveTv.setOnClickListener(v -> onSaveClick(v));
        contactTv.setOnClickListener(v -> onContactClick(v));
    }

    private void onContactClick(View v) {
        handleClick(v);
    }

    private void onSaveClick(View v) {
       handleClick(v);
    }


    private void onWxClick(View v) {
        handleClick(v);
    }

    private void onOnlineServiceClick(View v) {
        handleClick(v);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }
    /**
     * Only the back, WeChat and save ids have branches; clicks from the online-service and contact
     * views reach here but match none, so nothing happens.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.wx_tv) {
            //发送到微信
            saveOrShare(qrImage,true);
        } else if (id == R.id.save_tv) {
            //保存到相册
            saveOrShare(qrImage,false);
        }

    }

    /**
     * The parameter shadows the rootLayout field; callers pass qrImage, so only the QR image view
     * is captured. Without the storage permission it opens the permission flow and stops. A
     * missing or expired record starts a new fetch and stops, so the user must tap again.
     */
    private void saveOrShare(View rootLayout,boolean isWxShare) {
        boolean storagePer = PermissionUtils.checkPermission(WeChatServiceActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if(!storagePer){
            ArrayList<String> desc=new ArrayList<>();
            desc.add("存储权限用于保存图片!");
            ArrayList<String>permissions=new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(WeChatServiceActivity.this,desc,permissions);
            return;
        }

        if (qrCodeBean == null || qrCodeBean.getExpire_time() <= System.currentTimeMillis()) {
            requestUrl();
            showToast("二维码已失效");
            return;
        }
        showLoading("请稍后...");
        ThreadPoolManager.getInstance().execute(() -> processCapture(rootLayout,isWxShare));


    }

    /**
     * The loading indicator opened in saveOrShare is dismissed here on both the success and
     * failure paths; for a share, ShareResultListener also dismisses it when the share ends.
     */
    private void processCapture(View rootLayout,boolean isWxShare) {
        try {
            Bitmap b = captureView(rootLayout);

            if (b != null) {
                if(isWxShare){
                    runTask(new ShareImageTask(WeChatServiceActivity.this, b));
                }else{
                    FileUtil.saveImageToGallery2(WeChatServiceActivity.this,b);
                    showToast("成功保存到相册");
                }

            }
            runTask(()->{
                dismissLoading();
            });
        } catch (Exception e) {
            runTask(()->{
                dismissLoading();
            });
            showToast("保存失败");
        }

    }

    /**
     * Uses the measured size, so a view not yet laid out gives zero width or height, which makes
     * Bitmap.createBitmap throw; processCapture catches that and shows the failure toast.
     */
    @NonNull
    private Bitmap captureView(View rootLayout) {
        Logger.e("width2=" + rootLayout.getWidth() + ",height2=" + rootLayout.getHeight());
        int w = rootLayout.getMeasuredWidth();
        int h = rootLayout.getMeasuredHeight();
        Logger.e( "width2=" + w + ",height2=" + h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        // Drawing onto the canvas renders the view's current content, the loaded QR image, into
        // the bitmap.
        rootLayout.draw(c);
        return b;
    }

    private void requestUrl() {
        showLoading("请稍后...");
        HashMap params = new HashMap<>();
        // The remark joins the app name, an Android label and the user id.
        params.put("remarkState", getString(R.string.app_name) + "_安卓_" + UserDao.getInstance().userId);
        ApiClient.request(this, "1186", GsonUtils.beanToJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                WxQrCodeBean bean=GsonUtils.buildGson().fromJson(response,WxQrCodeBean.class);
                if(bean!=null&&bean.getData()!=null){
                    qrCodeBean=bean.getData();
                    // Expiry is stamped before saving so the cached JSON carries the time
                    // loadCache checks.
                    bean.getData().initExpireTime();
                    SPUtils.put("CreateQyQrCode"+UserDao.getInstance().userId,GsonUtils.beanToJson(bean.getData()));
                    loadUrl(bean.getData());

                }else{
                    contactTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
               // On failure any earlier qrCodeBean stays in place and nothing new is cached.
               dismissLoading();
            }
        });
    }
}
