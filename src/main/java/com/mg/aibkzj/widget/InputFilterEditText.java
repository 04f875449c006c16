package com.mg.aibkzj.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The input field of the writing screens: the counting ChineseNumberEditText under the name their layouts use. */
public class InputFilterEditText extends ChineseNumberEditText {

    public InputFilterEditText(Context context) {
        super(context);
    }

    public InputFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
