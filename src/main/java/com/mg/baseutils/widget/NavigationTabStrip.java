/*
 * Builds one TextView per title in a horizontal row and colours the tab at index with activeColor
 * and the rest with inactiveColor. setViewPager connects both directions: tapping a tab moves the
 * pager, and the pager's page-change listener updates index and recolours. setTitles replaces
 * every tab, so it has to come before setViewPager, which attaches click listeners only to the
 * tabs present at that moment. updateTabs runs after each change of titles, index or colours.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** A row of tab titles bound to a pager: a tap turns the page, and the current title is highlighted. */
public class NavigationTabStrip extends LinearLayout {

    public enum StripType {
        LINE, POINT
    }

    private int activeColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    /**
     * The highlighted tab's position, 0 until setViewPager or a page change sets it.
     */
    private int index;
    private Typeface typeface;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String... titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            // 24 raw pixels above and below, not scaled by density.
            tab.setPadding(0, 24, 0, 24);
            if (typeface != null) {
                tab.setTypeface(typeface);
            }
            // Width 0 with weight 1 splits the row equally, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setViewPager(ViewPager viewPager, int index) {
        this.index = index;
        viewPager.setCurrentItem(index, false);
        for (int i = 0; i < getChildCount(); i++) {
            final int page = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NavigationTabStrip.this.index = position;
                updateTabs();
            }
        });
        updateTabs();
    }

    public void setStripType(StripType stripType) {
    }

    public void setActiveColor(int color) {
        activeColor = color;
        updateTabs();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? activeColor : inactiveColor);
        }
    }
}
