/*
 * Shows a generated drawing and lets the user save it to the gallery. The image URL comes from the
 * "TITLE" extra and the prompt text from "TEXT", and the image is loaded through ImageLoader. On
 * submit, a missing storage permission sends the user to the permission flow and stops there.
 * Otherwise the URL is downloaded into the temp path under a timestamped name, and
 * SaveDownloadListener finishes the save.
 */
package com.mg.aibkzj.activity.home;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.DownloadUtil;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.glide.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.mg.aiassistant.ChatAdapterListener;

public class AIDrawResultActivity extends BaseActivity implements ChatAdapterListener {

    private ImageView resultImage;
    private LinearLayout rootLayout;
    private TextView titleText;
    private TextView wordText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        bindViews();
        applyTitleBarImmersion(rootLayout);
        titleText.setText("绘画结果");
        // Despite the key, this extra holds the image URL, which is used both for display and as
        // the download source.
        String result = getIntent().getStringExtra("TITLE");
        String text = getIntent().getStringExtra("TEXT");
        wordText.setText(text);
        ImageLoader.with(this)
                .asBitmap()
                .load(result).into(resultImage);
        findViewById(R.id.m_back_iv).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.submit_gv).setOnClickListener(v -> onSubmitClick(result, v));
    }

    private void bindViews() {
        resultImage = findViewById(R.id.imageView);
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        wordText = findViewById(R.id.call_word_tv);
    }

    private void onSubmitClick(final String result, final View view) {
        // Without the permission, this click ends after opening the permission flow, so the user
        // has to tap again once it is granted. The tips and permissions lists are matched by
        // index.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionsTips = new ArrayList<>();
            permissionsTips.add("存储权限用于保存生成的图片，请同意授予权限!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionsTips, permissions);
            return;
        }
        showToast("下载中");

        try {
            // The millisecond prefix makes each click's file name distinct, and the same name goes
            // to the listener so it can delete the temp copy.
            String fileName = System.currentTimeMillis() + "play.png";
            DownloadUtil.get().download(new URL(result), CommonConfig.getTmpPath(), fileName,
                    new SaveDownloadListener(this, fileName));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(final View view) {
        finish();
    }

}
