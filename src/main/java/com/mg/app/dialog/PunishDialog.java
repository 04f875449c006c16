package com.mg.app.dialog;

import android.content.Context;

import com.mg.aiassistant.R;

/**
 * Tells the user how often their content broke the rules. Set the type and count before show.
 */
public class PunishDialog extends ConfirmDialog2 {

    /**
     * What was punished; BanManager sends 2 for content sent to the assistant.
     */
    private int type;

    public PunishDialog(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        setTitleText("违规提醒");
        setMessage("您发送的内容不符合平台规范，已累计违规" + count + "次，多次违规将被限制使用。");
        setPositive("我知道了", R.drawable.bg_tip, R.color.white, null);
    }
}
