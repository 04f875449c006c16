/*
 * One process-wide instance, holding the application context, builds a text/plain send intent for
 * a saved works file. It shares the file through the app's FileProvider with read permission
 * granted, then either targets WeChat directly or opens a chooser. Both paths add
 * FLAG_ACTIVITY_NEW_TASK because activities are started from a non-Activity context.
 */
package com.mg.app.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.baseutils.utils.ToastUtils;

import java.io.File;

/**
 * Hands a saved text (RecordData.txtFileName under CommonConfig.getWorksPath()) to WeChat or to
 * any app that takes a file.
 */
public class ExportManager {

    public enum ExportType {
        ExportToWX, ExportToOther
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ExportManager instance;

    private final Context context;

    private ExportManager(Context context) {
        // Keeping the application context stops the static instance from holding an Activity.
        this.context = context.getApplicationContext();
    }

    public static ExportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExportManager.class) {
                if (instance == null) {
                    instance = new ExportManager(context);
                }
            }
        }
        return instance;
    }

    public void export(ExportType type, RecordData recordData) {
        // Plain concatenation, so getWorksPath must end with a path separator for the file to sit
        // inside that folder.
        File file = new File(CommonConfig.getWorksPath() + recordData.getTxtFileName());
        // The authority must match a provider in the manifest, and the file must lie under one of
        // its paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.mg.aibkzj.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (type == ExportType.ExportToWX) {
            intent.setPackage("com.tencent.mm");
            // When no WeChat activity accepts the intent, a toast asks the user to install it and
            // nothing starts.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                ToastUtils.showToast(context, "请先安装微信！");
                return;
            }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(Intent.createChooser(intent, "导出到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
