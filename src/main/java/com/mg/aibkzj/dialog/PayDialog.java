/*
 * Bottom-anchored, full-width payment chooser. onCreate shows or hides the m_wx_ll row according
 * to ConfigManager. Each payment row reports a code to the callback set through setPayCallback and
 * then dismisses: m_wx_ll sends 1 and m_alipay_ll sends 2, while m_cancle_tv only dismisses.
 */
package com.mg.aibkzj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aibkzj.R;
import com.mg.aibkzj.listener.OnItemsClickListener;
import com.mg.aibkzj.manager.ConfigManager;

public class PayDialog extends Dialog {
    Context context;
    OnItemsClickListener payCallback;
    int selectedPayType;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Must be set before a payment row is clicked, since onViewClicked calls it without a null
     * check.
     */
    public void setPayCallback(OnItemsClickListener payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);

        Window win = getWindow();
        win.setWindowAnimations(R.style.DialogAnimationBottom);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.BOTTOM);
        // A GONE row cannot be clicked, so code 1 is reported only when ConfigManager enables that
        // row.
        findViewById(R.id.m_wx_ll).setVisibility(ConfigManager.getInstance().isWechatPayEnabled() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.m_wx_ll, R.id.m_cancle_tv, R.id.m_alipay_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_wx_ll:
                payCallback.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_cancle_tv:
                dismiss();
                break;
            case R.id.m_alipay_ll:
                payCallback.onItemsClick(2);
                dismiss();
                break;
        }
    }
}
