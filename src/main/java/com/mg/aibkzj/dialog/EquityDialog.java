/*
 * Shows a centered, full-width dialog with one picture and a close button. onCreate sizes the
 * window and then picks an image address from ServerConfig, depending on ChargeManager's VIP
 * state. When the configured address is empty it falls back to a built-in one, and it loads the
 * result with Glide at the image's original size.
 */
package com.mg.aibkzj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mg.aiassistant.R;
import com.mg.app.manager.ServerConfig;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.utils.StringUtil;

public class EquityDialog extends Dialog {

    private static final String vipPowerImageUrl = "https://images.example/powers/vip_power.png";
    private static final String fallbackPowerImageUrl = "https://images.example/powers/vip_power2.png";
    @BindView(R.id.show_equity_pic)
    ImageView showEquityPic;

    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @OnClick(R.id.dialog_equity_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_equity_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        ButterKnife.bind(this);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);

        initViews();
        loadPowerImage();
    }

    private void initViews() {
    }

    /**
     * Non-VIP users get getEquityPicUrl, or fallbackPowerImageUrl if that is empty. VIP users get
     * getEquityPicUrl2, or vipPowerImageUrl if that is empty. For VIP users the later empty check
     * finds the constant already in place, so the second fallback applies only on the non-VIP
     * path.
     */
    private void loadPowerImage() {
        String normalUrl = ServerConfig.getInstance(getContext()).getEquityPicUrl();
        String url = normalUrl;
        if (ChargeManager.getInstance().isVip()) {
            String vipUrl = ServerConfig.getInstance(getContext()).getEquityPicUrl2();
            url = vipUrl;
            if (StringUtil.isEmpty(url)) {
                url = vipPowerImageUrl;
            }
        }

        if (StringUtil.isEmpty(url)) {
            url = fallbackPowerImageUrl;
        }

        // SIZE_ORIGINAL loads the image at its own pixel size rather than scaling it to the view's
        // bounds.
        Glide.with(showEquityPic)
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(showEquityPic);
    }
}
