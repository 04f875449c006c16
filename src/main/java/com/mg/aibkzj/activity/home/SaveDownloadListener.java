/*
 * Receives download callbacks for AIDrawResultActivity, adds the downloaded image to the device
 * gallery, deletes the temp copy and tells the user. It holds the activity, for toasts, and the
 * file name that onSubmitClick passed to the download, because the delete rebuilds the temp path
 * from that name.
 */
package com.mg.aibkzj.activity.home;

import com.mg.aibkzj.utils.Logger;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.DownloadUtil;
import com.mg.aibkzj.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;

class SaveDownloadListener implements DownloadUtil.OnDownloadListener {
    final AIDrawResultActivity activity;
    final String fileName;

    SaveDownloadListener(final AIDrawResultActivity activity, final String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadSuccess(File file) {
        // Above Android Q the file is decoded to a bitmap and saved through FileUtil. Otherwise it
        // is inserted via MediaStore and announced with a media-scan broadcast.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            FileUtil.saveImageToGallery2(activity, BitmapFactory.decodeFile(file.getPath()));
        } else {
            try {
                MediaStore.Images.Media.insertImage(
                        BaseApplication.getInstance().getContentResolver(), 
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BaseApplication.getInstance().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, 
                            Uri.parse("file://" + file.getAbsolutePath())));
        }
        // This runs after either branch, and only on success, removing the temp file by rebuilding
        // its path from the shared name.
        FileUtil.delFile(CommonConfig.getTmpPath() + fileName);
        activity.showToast("文件已添加到相册！");
    }

    @Override
    public void onDownloading(final int progress) {
        // Progress is only logged; no progress is shown on screen.
        Logger.log("progress = " + progress);
    }

    @Override
    public void onDownloadFailed(final Exception e) {
        // On failure the message is written to the log file and a failure toast is shown; the temp
        // file is not deleted on this path.
        Logger.saveLogFile("eeee " + e.getMessage());
        activity.showToastRes(R.string.download_failed);
    }
}
