/*
 * Bottom sheet with poster, wx and link share options plus a close button. Each share tap first
 * checks the MANAGE_EXTERNAL_STORAGE permission. If the permission is missing, the dialog starts
 * the permission request with a reason text and stays open; otherwise it reports a code to the
 * ItemClickListener and dismisses. The share type must be set before the dialog is created, and it
 * only decides whether the poster option is visible.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {

    ItemClickListener itemsClickListener;
    /**
     * Read only in onCreate, so setShareType must be called before the dialog is first shown.
     */
    int shareType;

    Context context;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private LinearLayout wxLayout;
    private LinearLayout posterLayout;
    private LinearLayout linkLayout;
    private View closeView;

    /**
     * Returns true when the permission is missing, telling the caller to stop. In that case
     * Utils.goPermission receives the reason text and the permission name as matching one-item
     * lists. Returns false when the permission is granted.
     */
    private boolean checkStoragePermission(String Msg) {
        boolean granderMe = PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        //未获取存储权限
        if (!granderMe) {
            ArrayList<String> txIds = new ArrayList<>();
            txIds.add(Msg);
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Context context = this.getContext();
            Utils.goPermission(context, txIds, permissions);
            return true;
        } else {
            return false;
        }
    }

    /*
     * 初始化控件
     */
    private void initViews() {
        wxLayout = findViewById(R.id.m_wx_ll);
        posterLayout = findViewById(R.id.m_poster_ll);
        linkLayout = findViewById(R.id.m_link_ll);
        closeView = findViewById(R.id.m_close_iv);
        closeView.setOnClickListener(this::onCloseClick);
        posterLayout.setOnClickListener(this::onPosterClick);
        wxLayout.setOnClickListener(this::onWxClick);
        linkLayout.setOnClickListener(this::onLinkClick);
    }

    private void onPosterClick(View v) {
        handleClick(v);
    }

    private void onWxClick(View v) {
        handleClick(v);
    }

    private void handleClick(View v) {
        int vid = v.getId();
        // Codes sent are 1 for poster, 2 for wx and 3 for link, while the close view only
        // dismisses. When the permission is missing, the method returns early, so neither the
        // listener nor dismiss runs and the dialog stays open.
        if (vid == R.id.m_poster_ll) {
            if (checkStoragePermission("存储权限用于保存海报，请同意授予权限!")) return;
            itemsClickListener.onItemsClick(1);
            dismiss();
        } else if (vid == R.id.m_wx_ll) {
            if (checkStoragePermission("存储权限用于保存结果文件，请同意授予权限!")) return;
            itemsClickListener.onItemsClick(2);
            dismiss();
        } else if (vid == R.id.m_link_ll) {
            if (checkStoragePermission("存储权限用于保存结果文件，请同意授予权限!")) return;
            itemsClickListener.onItemsClick(3);
            dismiss();
        } else if (vid == R.id.m_close_iv) {
            // 取消
            dismiss();
        }
    }

    private void onLinkClick(View v) {
        handleClick(v);
    }


    private void onCloseClick(View v) {
        handleClick(v);
    }

    public void setOnItemsClickListener(ItemClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }

    public void setShareType(int type) {
        this.shareType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        initViews();
        this.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);

        // Type 1 hides the poster option; any other value, including the default 0, shows it.
        if (shareType == 1)
            posterLayout.setVisibility(View.GONE);
        else
            posterLayout.setVisibility(View.VISIBLE);
    }


}
