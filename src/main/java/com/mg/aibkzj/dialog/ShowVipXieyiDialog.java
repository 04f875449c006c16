/*
 * Asks the user to accept the membership agreement. Cancel dismisses the dialog. Confirm calls the
 * OnConfirmListener and then dismisses, so setConfirmListener must be called before confirm is
 * tapped. Tapping the agreement text opens HelpActivity with a title and page address and leaves
 * the dialog open.
 */
package com.mg.aibkzj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.app.network.ApiCallbacks.OnConfirmListener;

public class ShowVipXieyiDialog extends Dialog {
    OnConfirmListener confirmListener;
    Context context;

    public ShowVipXieyiDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }
    int xieyiType;
    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.m_cancle_iv, R.id.m_sure_tv,R.id.m_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                confirmListener.onConfirm();
                dismiss();
                break;
            case R.id.m_xieyi_tv:
                // The cast requires the dialog to have been built with an Activity context. Any
                // other context throws ClassCastException here.
                HelpActivity.startWithTitle((Activity)context, "会员协议",
                        "https://www.app.example/newapp/default/#/pages/agreement/agreement?app=AI百科专家&abb=示例&c=示例公司&type=xz");
                break;
        }
    }
}
