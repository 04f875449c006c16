/*
 * An EditText with a right-side compound drawable that acts as a send icon. When a touch is
 * released over the right padding area, the trimmed, non-empty text goes to SendListener.onSend; a
 * release anywhere else calls onTextAreaTapped. Each tap also switches whether focusing shows the
 * soft keyboard. shake() attaches a short horizontal shake animation.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

public class SendEditText extends AppCompatEditText {

    private SendListener sendListener;
    /**
     * Number of oscillations given to CycleInterpolator when shake() builds its animation.
     */
    private static final int DEFAULT_SHAKE_COUNT = 5;

    public SendEditText(Context context) {
        this(context, null);
    }

    public SendEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle attribute keeps the theme's normal EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDrawable();
    }

    private void setupDrawable() {
        setShowSoftInputOnFocus(true);
        // Index 2 of getCompoundDrawables is the right drawable, in left, top, right, bottom
        // order. The layout must supply it, otherwise construction throws.
        Drawable drawableRight = getCompoundDrawables()[2];
        if(drawableRight == null) throw new NullPointerException("You can add drawableRight attribute in XML");
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
    }

    private Animation createShakeAnimation(int counts) {
        // Moves 0 to 10 px on X. CycleInterpolator repeats the move back and forth counts times
        // within 1000 ms, so 5 cycles last 200 ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void shake() {
        this.setAnimation(createShakeAnimation(DEFAULT_SHAKE_COUNT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            if(getCompoundDrawables()[2] != null) {
                // getWidth minus getTotalPaddingRight is where the icon area starts. With width
                // 600 and total right padding 80, a release at x greater than 520 counts as
                // tapping the icon.
                if(event.getX() > (getWidth() - getTotalPaddingRight())) {
                    // The keyboard is kept from opening when the icon is tapped. A tap on the text
                    // area turns it back on.
                    setShowSoftInputOnFocus(false);
                    if(sendListener != null) {
                        Editable data = getText();
                        if(data != null) {
                            String textString = data.toString().trim();
                            // Text made only of whitespace is never sent.
                            if(!textString.isEmpty()) {
                                sendListener.onSend(textString);
                            }
                        }
                    }
                } else {
                    setShowSoftInputOnFocus(true);
                    if(sendListener != null) {
                        sendListener.onTextAreaTapped();
                    }
                }
            }
        }
        // super always runs, so cursor and focus handling still happens on every tap.
        return super.onTouchEvent(event);
    }

    public void setOnSendEditListener(SendListener onSendEditListener) {
        this.sendListener = onSendEditListener;
    }

    public void setShakeCounts(int counts) {
        createShakeAnimation(counts);
    }

    /**
     * Callbacks for taps on the send icon and on the text area.
     */
    public interface SendListener {
        void onSend(String message);
        void onTextAreaTapped();
    }
}
