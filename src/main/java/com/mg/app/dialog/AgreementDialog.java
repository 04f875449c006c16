/*
 * Shows a modal agreement prompt with three tappable views: one dismisses it, one opens a help
 * screen showing a titled agreement page, and the confirm view runs the caller's
 * FocusFinishCallback and then dismisses. All three listeners route into one id check in
 * handleClick. setCallback must be called before the confirm view is tapped.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.FocusFinishCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.HelpActivity;

public class AgreementDialog extends Dialog{

    private View cancelView, agreementView, sureView;
    FocusFinishCallback callback;
    int count;
    Context context;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void handleSureClick(View view) {
        handleClick(view);
    }

    private void handleAgreementClick(View view) {
        handleClick(view);
    }

    private void handleCancelClick(View view) {
        handleClick(view);
    }

    /**
     * Runs from onCreate after setContentView, because findViewById finds nothing before the
     * layout is inflated.
     */
    private void bindViews() {
        cancelView = findViewById(R.id.m_cancle_iv);
        agreementView = findViewById(R.id.m_xieyi_tv);
        sureView = findViewById(R.id.m_sure_tv);
        cancelView.setOnClickListener(this::handleCancelClick);
        agreementView.setOnClickListener(this::handleAgreementClick);
        sureView.setOnClickListener(this::handleSureClick);
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_cancle_iv) {
            dismiss();
        } else if (id == R.id.m_xieyi_tv) {
            // The context is cast to Activity, so this branch needs the dialog built with an
            // Activity context or the cast throws.
            HelpActivity.startWithTitle((Activity) context, "会员协议", "https://www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI百科专家&abb=示例&c=示例公司&type=xz");
        } else if (id == R.id.m_sure_tv) {
            callback.onFinish();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        bindViews();
    }

    public void setCallback(FocusFinishCallback callback) {
        this.callback = callback;
    }
}
