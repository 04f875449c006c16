/*
 * Offers a choice between opening ChargeActivity and refusing. Both buttons route through
 * handleClick, which tells them apart by view id and dismisses the dialog either way. The window
 * is stretched to full width and centred.
 */
package com.mg.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;

public class OpenChargeDialog extends Dialog {

    private Context context;
    private View activateButton, refuseButton;

    public OpenChargeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Both wrappers forward the view unchanged, and the id check in handleClick decides the
     * action.
     */
    private void onRefuseClick(View view) {
        handleClick(view);
    }

    private void onActivateClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.activate_member_btn) {
            // The activity is started before dismiss, using the context given to the constructor.
            context.startActivity(new Intent(context, ChargeActivity.class));
            dismiss();
        } else if (id == R.id.refuse_btn) {
            dismiss();
        }
    }

    private void bindClickListeners() {
        activateButton = findViewById(R.id.activate_member_btn);
        refuseButton = findViewById(R.id.refuse_btn);

        activateButton.setOnClickListener(view -> onActivateClick(view));
        refuseButton.setOnClickListener(view -> onRefuseClick(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_charge);
        bindClickListeners();

        Window window = getWindow();
        // The window is full width with content height, centred on screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
