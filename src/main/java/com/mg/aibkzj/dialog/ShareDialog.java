/*
 * Shows a full-width bottom sheet of share choices and reports the chosen one through an
 * OnItemsClickListener. setMode must be called before the dialog is first created, because
 * onCreate reads mode only once; mode 1 hides the poster choice. Each share choice first checks
 * the manage-external-storage permission. If the permission is missing, the click only starts the
 * permission flow and the dialog stays open. If it is granted, the listener gets a code (2 WeChat,
 * 1 poster, 3 link) and the dialog closes. setItemsListener must be called before any share choice
 * is tapped.
 */
package com.mg.aibkzj.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aibkzj.R;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.listener.OnItemsClickListener;

import java.util.ArrayList;

public class ShareDialog extends Dialog {
    Context context;
    @BindView(R.id.m_wx_ll)
    LinearLayout mWxLl;
    @BindView(R.id.m_poster_ll)
    LinearLayout mPosterLl;
    @BindView(R.id.m_link_ll)
    LinearLayout mLinkLl;

    OnItemsClickListener itemsListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * This returns true when the permission is missing and a request was started, so callers stop.
     * The tip is passed as the one entry of the denied list for display, alongside the permission
     * name.
     */
    private boolean requestStoragePermission(String tip) {
        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            deniedPermissions.add(tip);
            ArrayList<String> perms = new ArrayList<>();
            perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(getContext(), deniedPermissions, perms);
            return true;
        }
        return false;
    }

    public void setItemsListener(OnItemsClickListener itemsListener) {
        this.itemsListener = itemsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Any mode other than 1, including the default 0, shows the poster choice.
        if (mode == 1) {
            mPosterLl.setVisibility(View.GONE);
        } else {
            mPosterLl.setVisibility(View.VISIBLE);
        }
    }

    int mode;

    @OnClick({R.id.m_wx_ll, R.id.m_poster_ll, R.id.m_link_ll, R.id.m_close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_wx_ll:
                // The same storage tip is used for the WeChat and link choices, and a different
                // one is used for the poster choice.
                if (requestStoragePermission("存储权限用于保存结果文件，请同意授予权限!"))
                    return;
                itemsListener.onItemsClick(2);
                dismiss();
                break;
            case R.id.m_poster_ll:
                if (requestStoragePermission("存储权限用于保存海报，请同意授予权限!"))
                    return;
                itemsListener.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_link_ll:
                if (requestStoragePermission("存储权限用于保存结果文件，请同意授予权限!"))
                    return;
                itemsListener.onItemsClick(3);
                dismiss();
                break;
            // Closing dismisses the dialog without notifying the listener.
            case R.id.m_close_iv:
                dismiss();
                break;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
