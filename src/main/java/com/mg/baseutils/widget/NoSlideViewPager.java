/*
 * A ViewPager whose touch handling stays off until setScanScroll(true). While the flag is false,
 * both touch methods return false without calling ViewPager, so swipes are never claimed and pages
 * change only from code such as setCurrentItem.
 */
package com.mg.baseutils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A pager that changes page by swiping only while scrolling is switched on. */
public class NoSlideViewPager extends ViewPager {

    private boolean scanScroll;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
