/*
 * Hosts three extraction pages in a ViewPager with a NavigationTabStrip bound to it: a short-video
 * link page, a local audio and video page and a TXT/Word page. initView adds the fragments in the
 * same order as tabTitles, so tab i labels page i, and then links the strip to the pager.
 */
package com.mg.aibkzj.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiassistant.R;
import com.mg.app.adapter.PagerAdapter;
import com.mg.aibkzj.aichat.fragment.ExtractCopyLinkFragment;
import com.mg.aibkzj.aichat.fragment.ExtractCopyTxtFragment;
import com.mg.aibkzj.aichat.fragment.ExtractCopyVideoFragment;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.widget.NavigationTabStrip;

import java.util.ArrayList;

/**
 * 文案解析
 */
public class ExtractCopyActivity extends AudioBaseActivity {

    private LinearLayout rootLayout;
    private TextView titleText;
    private View backView;

    private ViewPager viewPager;
    private NavigationTabStrip tabStrip;
    /**
     * The order must match the fragments added in initView, because the strip labels pages by
     * index.
     */
    private String[] tabTitles = new String[]{"短视频链接", "本地音视频", "TXT/Word"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        viewPager = findViewById(R.id.vp);
        tabStrip = findViewById(R.id.nts_top);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(view -> onBackClicked2(view));
    }

    private void onBackClicked2(View view) {
        handleClick(view);
    }

    /**
     * Only the back id is handled; any other view does nothing here.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    protected void initView() {
        bindViews();
        titleText.setText("文案解析");
        Utils.setStatusBar(this, rootLayout);
        fragments.add(new ExtractCopyLinkFragment());
        fragments.add(new ExtractCopyVideoFragment());
        fragments.add(new ExtractCopyTxtFragment());
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 is more than the two neighbouring pages, so none of the three fragments is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setTitles(tabTitles);
        tabStrip.setTypeface(Typeface.SANS_SERIF);
        // Starts the strip at index 0, matching setCurrentItem(0) on the pager, so the highlighted
        // tab and the visible page agree.
        tabStrip.setViewPager(viewPager, 0);
        tabStrip.setStripType(NavigationTabStrip.StripType.POINT);
        tabStrip.setActiveColor(Color.parseColor("#f7f7f7"));
        tabStrip.setInactiveColor(Color.parseColor("#949494"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_copy;
    }
}
