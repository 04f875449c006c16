/*
 * Shows a cancelable loading dialog with a rotating image and an optional line of text. The label
 * and whether it is visible are read once in onCreate, on the first show; after that, showWithText
 * can change the label. onStart restarts the rotation every time the dialog becomes visible.
 */
package com.mg.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;

public class LoadingDialog2 extends AlertDialog {
    Context context;
    private ProgressBar progressBar;

    private TextView infoText;
    private ImageView imageView;
    private String text = "合成中...";
    private boolean showText = true;

    public LoadingDialog2(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog2(@NonNull Context context, String text) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.text = text;
    }

    private void setupWindow() {
    }

    public void dismissLoading() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Until onCreate has run, infoText is null. So on a first call msg is not applied, and the
     * label from the constructor, or the default, is shown instead.
     */
    public void showWithText(String msg) {
        if (infoText != null) {
            infoText.setText(msg);
        }
        if (!isShowing()) {
            show();
        }
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_loading);
            infoText = window.findViewById(R.id.txt_info);
            imageView = window.findViewById(R.id.imageView);
            // hideText must be called before the first show, since this check runs only once.
            if (!showText)
                infoText.setVisibility(View.GONE);
            infoText.setText(text);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh animation is loaded on each start, so a dialog shown again spins from the
        // beginning.
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        rotateAnimation.start();
        imageView.startAnimation(rotateAnimation);
    }

    public void hideText() {
        showText = false;
    }
}
