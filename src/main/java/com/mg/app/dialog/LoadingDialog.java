package com.mg.app.dialog;

import android.content.Context;

/**
 * The base screens' loading dialog: LoadingDialog2 with a callback told when the user cancels it
 * or it is dismissed.
 */
public class LoadingDialog extends LoadingDialog2 {

    public interface LoadingDialogCallback {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    public LoadingDialog(Context context, String text, LoadingDialogCallback callback) {
        super(context, text);
        setOnCancelListener(dialog -> callback.onCancel());
        setOnDismissListener(dialog -> callback.onDismiss());
    }

    public void showDialog() {
        showLoading();
    }

    public void dismissDialog() {
        dismissLoading();
    }
}
