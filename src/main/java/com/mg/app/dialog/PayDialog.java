/*
 * Bottom sheet dialog that offers two payment rows and a cancel button. A tap on a payment row
 * reports a code to the ItemClickListener and closes the dialog, while cancel only closes it.
 * Whether the wx row is visible is read from ServerConfig each time onCreate runs.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.app.manager.ServerConfig;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 支付弹窗
 */
public class PayDialog extends Dialog {

    /**
     * Must be set through setOnItemsClickListener before a payment row is tapped, since
     * handleClick calls it without a null check.
     */
    ItemClickListener listener;
    int payType;

    private View alipayView;
    private View wxView;
    private View cancelView;

    Context context;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /*
     * 初始化控件
     */
    private void initViews() {
        alipayView = findViewById(R.id.m_alipay_ll);
        wxView = findViewById(R.id.m_wx_ll);
        cancelView = findViewById(R.id.m_cancle_tv);

        alipayView.setOnClickListener(this::onAlipayClick);
        wxView.setOnClickListener(this::onWxClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }


    private void handleClick(View view) {
        // The listener receives 1 for the wx row and 2 for the alipay row; the cancel view sends
        // no code.
        int vid = view.getId();
        if (vid == R.id.m_wx_ll) {
            listener.onItemsClick(1);
            dismiss();
        } else if (vid == R.id.m_alipay_ll) {
            listener.onItemsClick(2);
            dismiss();
        } else if (vid == R.id.m_cancle_tv) {
            // 取消
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        handleClick(view);
    }

    private void onWxClick(View view) {
        handleClick(view);
    }

    private void onAlipayClick(View view) {
        handleClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        initViews();
        this.getWindow().setWindowAnimations(R.style.DialogAnimationBottom);
        this.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);

        // When isShowWechatPay is false, the row is GONE, so it takes no space and cannot be
        // tapped.
        findViewById(R.id.m_wx_ll).setVisibility(ServerConfig.getDefaultInstance().isShowWechatPay() ? VISIBLE : GONE);
    }

    public void setOnItemsClickListener(ItemClickListener onItemsClickListener) {
        this.listener = onItemsClickListener;
    }
}
