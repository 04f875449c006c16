/*
 * Centered, full-width prompt with two buttons: one opens ChargeActivity and closes the dialog,
 * the other only closes it. onCreate sets the layout, binds the clicks through ButterKnife and
 * sizes the window.
 */
package com.mg.aibkzj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;

public class OpenChargeDialog extends Dialog {

    private Context context;

    public OpenChargeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @OnClick({R.id.activate_member_btn, R.id.refuse_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activate_member_btn:
                // No FLAG_ACTIVITY_NEW_TASK is added, so the constructor context is expected to be
                // an Activity. The dialog is dismissed only after the start call returns.
                context.startActivity(new Intent(context, ChargeActivity.class));
                dismiss();
                break;
            case R.id.refuse_btn:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_charge);
        ButterKnife.bind(this);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);
    }
}
