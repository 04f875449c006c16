/*
 * A single shared instance hands upload requests to the inherited UploadHelper methods and passes
 * their results back to the caller's callback. Image and file uploads both go through the
 * inherited uploadAudio with the caller's path and name. Opinion uploads go through
 * uploadWithProgress under the "opinion" tag. A handler bound to the constructing thread's looper
 * shows a toast for any string message sent to it with code MSG_SHOW.
 */
package com.mg.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mg.baseutils.utils.ToastUtils;
import com.mg.app.network.ApiCallbacks;

/**
 * 文件上传服务
 */

public class FileUploadManager extends UploadHelper {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile FileUploadManager instance;

    private static final int MSG_SHOW = 0;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW) {
                String showMsg = (String) msg.obj;
                ToastUtils.show(context, showMsg);
            }
        }
    };

    private FileUploadManager(Context mContext) {
        // The context field is inherited and is also used by messageHandler for toasts. Only the
        // first caller's context is kept, because later getInstance calls return the existing
        // instance.
        this.context = mContext;
    }

    public static FileUploadManager getInstance(Context mContext) {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (FileUploadManager.class) {
                if (instance == null) {
                    instance = new FileUploadManager(mContext);
                }
            }
        }
        return instance;
    }

    public void uploadImage(Context context, final String imagePath, String fileName, final ApiCallbacks.RequestCallback callback) {
        // Wraps the caller's callback so that both the success path and the failure message are
        // forwarded unchanged.
        super.uploadAudio(context, imagePath, fileName, new ApiCallbacks.RequestCallback() {
            @Override
            public void onSuccess(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }

    public void uploadFile(Context context, final String imagePath, final String fileName, final ApiCallbacks.RequestCallback callback) {
        super.uploadAudio(context, imagePath, fileName, new ApiCallbacks.RequestCallback() {
            @Override
            public void onSuccess(String path) {
                callback.onSuccess(path);
            }
        });
    }

    public void uploadOpinion(Context context, final String filePath, String fileName, final SuccessCallback callback) {
        // The "opinion" tag is passed first; the caller's SuccessCallback is invoked only from
        // onSuccess.
        uploadWithProgress("opinion", filePath, fileName, new UploadCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String errorMsg) {
            }
        }, context);
    }
}
