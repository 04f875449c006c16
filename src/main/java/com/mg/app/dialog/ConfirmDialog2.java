/*
 * Builds a confirm dialog whose title, message and up to two buttons are set through chained
 * setters. The values are applied to views only in onCreate, which runs on the first show, so
 * every setter must be called before show(). Null or empty text hides the matching section, and a
 * button appears only if its setter was called. Each button runs its optional listener and then
 * dismisses the dialog.
 */
package com.mg.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

public class ConfirmDialog2 extends Dialog {
    private Context context;
    private RelativeLayout titleLayout;
    RelativeLayout msgLayout;
    private TextView titleView,messageView, positiveButton,negativeButton;
    private View divider;

    private CharSequence title;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence message;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * These flags are set only by setPositive and setNegative. onCreate hides a button whose flag
     * is false, even when text was given for it.
     */
    private boolean hasPositive;
    private boolean hasNegative;
    /**
     * Both values are resource ids: the back colour goes to setBackgroundResource and the text
     * colour to ContextCompat.getColor. A value of 0 means unset.
     */
    int positiveBackColor,positiveTextColor;
    int messageGravity = Gravity.CENTER;

    public ConfirmDialog2(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public ConfirmDialog2 setPositive(CharSequence positiveText, int back_color,
                                      int text_color, View.OnClickListener positiveListener) {
        this.hasPositive = true;
        this.positiveText = positiveText;
        this.positiveBackColor = back_color;
        this.positiveTextColor = text_color;
        this.positiveListener = positiveListener;
        return this;
    }

    public ConfirmDialog2 setNegative(CharSequence negativeText, View.OnClickListener negativeListener) {
        this.hasNegative = true;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }

    public ConfirmDialog2 setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public void setMessageGravity(int gravity){
        messageGravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        Window dialogWindow = getWindow();
        // Width is the screen width less 30, and height follows the content.
        dialogWindow.setLayout(Utils.getScreenW(context) - 30, LinearLayout.LayoutParams.WRAP_CONTENT);

        titleLayout = findViewById(R.id.titleLayout);
        msgLayout   = findViewById(R.id.msgLayout);
        titleView   = findViewById(R.id.title);
        if (title!=null && !TextUtils.isEmpty(title.toString())) {
            titleView.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
            // With no title, the message block gets 30-dip top and bottom margins from
            // Utils.dip2px so it is not flush with the dialog edges. The cast requires msgLayout
            // to sit inside a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) msgLayout.getLayoutParams();
            lp.width  = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.topMargin = Utils.dip2px(context,30);
            lp.bottomMargin = Utils.dip2px(context,30);
            msgLayout.setLayoutParams(lp);
        }

        messageView = findViewById(R.id.message);
        if (message != null && !TextUtils.isEmpty(message.toString())) {
            // Gravity is applied only when a message exists, and it is read just once here, so
            // calling setMessageGravity after the first show has no effect.
            msgLayout.setGravity(messageGravity);
            messageView.setText(message);
        } else {
            msgLayout.setVisibility(View.GONE);
        }
        divider = findViewById(R.id.line);
        negativeButton = findViewById(R.id.negative);
        if (negativeText != null && !TextUtils.isEmpty(negativeText.toString())) {
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // The listener runs before dismiss, so it can still read the dialog's state. A null
        // listener just dismisses the dialog.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
            }
        });
        positiveButton = findViewById(R.id.positive);
        // A zero back colour clears the background, and a zero text colour falls back to
        // R.color.theme_color. A null positiveText becomes an empty label.
        positiveButton.setBackgroundResource(positiveBackColor==0?0:positiveBackColor);
        positiveButton.setTextColor(ContextCompat.getColor(context,positiveTextColor==0?R.color.theme_color:positiveTextColor));
        positiveButton.setText(positiveText==null?"":positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismiss();
            }
        });
        // These checks run after the text-based ones, so the flags win. For example,
        // setNegative("Cancel", null) with no setPositive leaves only the negative button. The
        // divider is hidden whenever either button is missing.
        if (!hasPositive) {
            positiveButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if (!hasNegative) {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog2 setTitleText(CharSequence title){
        this.title = title;
        return this;
    }
}
