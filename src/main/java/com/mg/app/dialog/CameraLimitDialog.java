/*
 * Shows a dialog with a close button and a confirm button: close dismisses it, and confirm opens
 * ChargeActivity from the stored context. The views are looked up and wired in onCreate, which
 * Dialog runs on the first show, so clicks are handled only once the dialog has been shown.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aibkzj.utils.DimenUtils;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

public class CameraLimitDialog extends Dialog implements View.OnClickListener {

    private static final int MSG_OTHER = 2, MSG_TOAST = 4;
    Context context;
    TextView sureText;
    View closeView;
    ItemClickListener itemsListener;
    private boolean clickEnabled = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TOAST) {
                ToastUtils.show(context, String.valueOf(msg.obj));
            }
        }
    };

    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemsListener(ItemClickListener itemsClickListener) {
        this.itemsListener = itemsClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_sure_tv) {

            // The dialog is not dismissed here, so it stays on screen beneath the charge screen.
            Intent intent = new Intent(context, ChargeActivity.class);
            context.startActivity(intent);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_limit);
        Window dialogWindow = getWindow();
        // Width is the screen width less Utils.dip2px(…, 80), leaving a side margin, and height
        // follows the content. For example, on a 1080-wide screen where that conversion gives 240,
        // the window is 840 wide.
        dialogWindow.setLayout(DimenUtils.getScreenWidth(context) - Utils.dip2px(getContext(), 80), LinearLayout.LayoutParams.WRAP_CONTENT);
        closeView = findViewById(R.id.m_close_iv);
        sureText = findViewById(R.id.m_sure_tv);
        closeView.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    private static int sCounter;
}
