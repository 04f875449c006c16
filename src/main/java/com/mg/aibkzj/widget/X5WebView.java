package com.mg.aibkzj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web view of the template screen, with the page clients the screen installs. */
public class X5WebView extends WebView {

    public WebViewClient webViewClient = new WebViewClient();

    public WebChromeClient webChromeClient = new WebChromeClient();

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
