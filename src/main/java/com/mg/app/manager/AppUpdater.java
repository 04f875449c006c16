/*
 * Checks whether the server advertises a newer version code than the installed package, asks the
 * user, then downloads the APK on a background thread and hands it to the system installer. The
 * normal path is checkUpdate, hasNewVersion, showUpdateDialog, showDownloadDialog, startDownload,
 * then DownloadThread; showProgress skips the prompt and goes straight to the download. The thread
 * shares progress, cancelled and downloadDir with the UI through fields, and posts MSG_PROGRESS
 * and MSG_DOWNLOAD_DONE to the handler, which moves the progress bar or calls installApk.
 * showDownloadDialog or showProgress must run before startDownload, because the thread and handler
 * use the dialog and progressBar they set.
 */
package com.mg.app.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdater {
    private static final int MSG_DOWNLOAD_DONE = 2;
    private static final int MSG_PROGRESS = 1;
    private Dialog dialog;
    private String downloadDir;
    private Context context;
    private ProgressBar progressBar;
    /**
     * Set by the dialog's cancel paths and read by the download thread after each chunk;
     * startDownload resets it so an earlier cancel cannot stop a new download.
     */
    private boolean cancelled = false;
    /**
     * Percentage from 0 to 100, written by the download thread and read by the handler when
     * MSG_PROGRESS arrives.
     */
    private int progress;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_DONE:
                    installApk();
                    break;

                case MSG_PROGRESS:
                    progressBar.setProgress(progress);
                    break;


            }
        }
    };

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * Looks up the fixed package name "com.mg.aibkzj" rather than context.getPackageName(); if
     * that package is missing it returns 0, so any positive server code counts as newer.
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            //packmanager
            PackageManager packageManager = context.getPackageManager();
            //packageinfo
            PackageInfo packageInfo = packageManager.getPackageInfo("com.mg.aibkzj", 0);
            //version number
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void startDownload() {
        cancelled = false;
        new DownloadThread().start();
    }

    private void installApk() {
        // Same directory and file name the download thread writes; downloadDir is only assigned
        // inside that thread after its storage permission check passes.
        File file = new File(downloadDir, "tmp.apk");
        // Missing file means the download never produced anything, so nothing is launched and the
        // user is not told.
        if (!file.exists()) {
            return;
        }


        //install
        Intent installIntent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK lets startActivity work when the context is not an Activity.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The authority must match a FileProvider declared with this package name plus
        // ".updatefileprovider"; the content URI with the read grant below lets the installer open
        // the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", file);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        installIntent.setDataAndType(uri,
                "application/vnd.android.package-archive");

        context.startActivity(installIntent);
    }

    //start downloading
    private class DownloadThread extends Thread {
        public void run() {
            try {
                //extreme storage
                String sdcardPath = "";
                // Without the MANAGE_EXTERNAL_STORAGE grant nothing is fetched and the thread only
                // dismisses the dialog.
                if (PermissionUtils.checkPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    sdcardPath = Environment.getExternalStorageDirectory() + "/";
                    downloadDir = sdcardPath + "Download";
                    // The download address comes from the server config; a malformed value lands
                    // in the MalformedURLException handler.
                    URL url = new URL(ServerConfig.getInstance(context).getNewVersionUrl());

                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = null;
                    FileOutputStream fos = null;
                    try {
                    urlConnection.connect();
                    //file lenth
                    int fileLen = urlConnection.getContentLength();

                    //input stream to read file
                    in = urlConnection.getInputStream();

                    //target file in Environment.getExternalStorageDirectory
                    File file = new File(downloadDir);
                    // mkdir creates only the last directory level; the public storage root is
                    // expected to exist.
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    //directory to save file
                    File outfile = new File(downloadDir, "tmp.apk");
                    // Overwrites any tmp.apk left by an earlier or cancelled download.
                    fos = new FileOutputStream(outfile);

                    //use byte arr to receive data from server
                    byte[] buffer = new byte[1024];

                    int numRead;
                    int downloadProgress = 0;

                    // Each pass reads up to 1024 bytes, updates progress, reports it, and writes
                    // the chunk; any non-positive read ends the loop and triggers the install.
                    while (true) {
                        //read data to buffer
                        numRead = in.read(buffer);
                        if (numRead > 0) {
                            downloadProgress += numRead;
                        }
                        //calulate progress
                        if (fileLen > 0) {
                            // Float division keeps small fractions from truncating to 0; for
                            // example 1023 of 2048 bytes gives 49.95, cast down to 49. When the
                            // length is unknown (-1) progress keeps its old value.
                            progress = (int) ((float) downloadProgress / fileLen * 100);
                        }
                        //send progress to update
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        //if num read< 0,meansd no data any more,update to installl apk
                        if (numRead > 0) {
                            //write to file
                            fos.write(buffer, 0, numRead);
                        } else {
                            //means download complete
                            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                            break;
                        }
                        // download cancelled
                        if (cancelled) {
                            // Cancel is checked after the chunk is written, so a partial tmp.apk
                            // stays on disk and MSG_DOWNLOAD_DONE is not sent.
                            break;
                        }
                    }
                    } finally {
                        // Nested finally blocks close the input stream and disconnect even if
                        // closing the output stream throws.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                            urlConnection.disconnect();
                        }
                    }
                }
            } catch (MalformedURLException e) {
                // Errors are only logged; execution continues to dismiss the dialog, and no
                // install message is sent.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //downloading done、downloading las stop,cancle dialog
            dialog.dismiss();
        }
    }

    /**
     * Example: installed 12 and server 13 gives true; equal codes give false. A null or
     * non-numeric server code makes Integer.valueOf throw NumberFormatException out to
     * checkUpdate.
     */
    private boolean hasNewVersion() {
        int versionCode = getVersionCode(context);
        //get latest version
        int serverVersionCode = Integer.valueOf(ServerConfig.getInstance(context).getNewVersionCode());
        //compare
        return (serverVersionCode > versionCode);
    }

    //dialog when download
    private void showDownloadDialog() {
        // Both the negative button and a back or outside cancel set cancelled, so the thread stops
        // after its current chunk.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");
        //progressBar view
        View v = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);

        //progressbar
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);

        builder.setView(v);
        //cancling update
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //coancel downlaod dialog
                dialog.dismiss();
                //set cancled as ture, stop downloading

                cancelled = true;
            }
        });
        dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelled = true;
            }
        });
        //show dialog
        dialog.show();
        // Started after show so the dialog exists before the thread can dismiss it.
        startDownload();
    }

    private void showUpdateDialog() {
        // The empty title and message are replaced below: after show, setContentView swaps in
        // dialog_update and the views are found through the window.
        android.app.AlertDialog updateDialog = new android.app.AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").create();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        updateDialog.setView(view);
        updateDialog.show();
        // Width is the full screen width (factor 1.0) and height fills the parent.
        updateDialog.getWindow().setLayout((int) (Utils.getScreenW(context) * 1.0), WindowManager.LayoutParams.MATCH_PARENT);
        updateDialog.getWindow().setContentView(R.layout.dialog_update);
        TextView tvDesc = (TextView) updateDialog.getWindow().findViewById(R.id.desc);

        // Uses a default description when the server sends none.
        if (StringUtil.isEmpty(ServerConfig.getInstance(context).getNewVersionDesc())){
            tvDesc.setText("修复若干bug");
        }else {
            tvDesc.setText(ServerConfig.getInstance(context).getNewVersionDesc());
        }


        updateDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });

        updateDialog.getWindow().findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                // The prompt is closed before the progress dialog opens so only one dialog is on
                // screen.
                showDownloadDialog();

            }
        });

    }

    /**
     * Same download flow with no cancel button or cancel listener, so nothing sets cancelled and
     * the download runs until it finishes or fails.
     */
    public void showProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        builder.setTitle("正在更新");
        //progressBar view
        View v = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        //progressbar
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);
        dialog = builder.create();
        dialog.show();
        startDownload();
    }

    public void checkUpdate(int type) {
        if (hasNewVersion()){
            //get the new version
            showUpdateDialog();
        }else {
            // Only type 2 reports that the app is current; other types stay silent when no update
            // exists.
            if (type == 2){
                ToastUtils.show(context, "已经是最新版本");
            }
        }
    }

    /**
     * Returns true when the next-release value is 0, when it is at or above the installed code, or
     * when the server's new code is not positive. Example: installed 12 with next release 12
     * blocks; next release 11 with new code 13 does not.
     */
    public boolean shouldBlockUpdate(){
        int versionCode = getVersionCode(context);
        //是否跳过此版本
        if (Integer.valueOf(ServerConfig.getInstance(context).getNextReleaseVersion()) == 0){
            //全部跳过，不更新
            return true;
        }
        if (Integer.valueOf(ServerConfig.getInstance(context).getNextReleaseVersion()) >= versionCode){
            //控制跳过版本
            return true;
        }

        if (Integer.valueOf(ServerConfig.getInstance(context).getNewVersionCode()) <=  0){
            //不需要更新可能更新接口有异常
            return true;
        }

        return false ;
    }
}
