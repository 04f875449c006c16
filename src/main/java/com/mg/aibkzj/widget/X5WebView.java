package com.mg.aibkzj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the template screen. */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
