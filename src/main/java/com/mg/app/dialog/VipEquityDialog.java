/*
 * Shows a full-width, centred dialog holding one equity picture and a close button. onCreate binds
 * the views before calling loadPicture, because the picture is loaded straight into picView.
 */
package com.mg.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mg.aiassistant.R;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.utils.StringUtil;

public class VipEquityDialog extends Dialog {

    private static final String VIP_POWER_URL = "https://cdn.example/images/vip_power.png",
            VIP_POWER_URL_2 = "https://cdn.example/images/vip_power2.png";
    private ImageView picView;
    private View closeView;

    public VipEquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void onCloseClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.dialog_equity_close) {
            dismiss();
        }
    }

    private void initViews() {
        picView = findViewById(R.id.show_equity_pic);

        closeView = findViewById(R.id.dialog_equity_close);
        closeView.setOnClickListener(v -> onCloseClick(v));
    }

    private void initData() {
    }

    /**
     * The URL is chosen in steps. It starts as the server's first URL; for SVip users it becomes
     * the second server URL, or VIP_POWER_URL if that is empty; then VIP_POWER_URL_2 is used if
     * the result is still empty. So a non-SVip user with no server URL gets VIP_POWER_URL_2, and
     * an SVip user with an empty second URL gets VIP_POWER_URL.
     */
    private void loadPicture() {
        String picUrl = ServerConfig.getInstance(getContext()).getEquityPicUrl();
        if (ChargeManager.getInstance().isSVip()) {
            picUrl = ServerConfig.getInstance(getContext()).getEquityPicUrl2();
            if (StringUtil.isEmpty(picUrl)) {
                picUrl = VIP_POWER_URL;
            }
        }
        if (StringUtil.isEmpty(picUrl)) {
            picUrl = VIP_POWER_URL_2;
        }
        // SIZE_ORIGINAL makes Glide decode the image at its own pixel size rather than the view's
        // size. The request is tied to picView's lifecycle.
        Glide.with(picView).load(picUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(picView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);

        initViews();

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        initData();
        loadPicture();
    }
}
