/*
 * Hosts the works screen: a SlidingTabLayout over a ViewPager with one WorkListFragment per tab
 * title, plus a manager button that opens WorkActivity. onCreateView binds the views and click
 * listener, then setupViews builds the pages, and the page at tab i is created with
 * WorkListFragment.newInstance(i).
 */
package com.mg.aibkzj.aichat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.works.WorkActivity;
import com.mg.app.adapter.PagerAdapter;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;

/**
 * 作品
 */
public class WorksFragment extends Fragment {

    private LinearLayout rootLayout;
    private TextView managerTextView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Its length sets the page count, and each index is the value passed to that page's
     * WorkListFragment.
     */
    String[] tabTitles = new String[]{"全部", "智能写作" , "文章续写", "文章标题", "段落生成"};
    PagerAdapter pagerAdapter;

    // 管理
    private void onManagerClick(View v) {
        openWorkActivity(v);
    }

    /**
     * 打开我的创作
     */
    private void openWorkActivity(View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WorkActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化控件
     */
    private void setupViews() {
        Utils.setStatusBar(getActivity(), rootLayout);
        // Cleared first, so calling setupViews again does not append a second set of pages.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(WorkListFragment.newInstance(i));
        }
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page alive from any position, because 4 on
        // either side covers them all, so switching tabs does not recreate pages.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        // Done after the adapter is set so the tab strip binds to a populated pager; tabTitles
        // gives one label per page.
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    /**
     * 初始化控件id
     */
    private void bindViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.m_root_ll);
        managerTextView = rootView.findViewById(R.id.m_manager_tv);
        tabLayout = rootView.findViewById(R.id.m_slide_tab);
        viewPager = rootView.findViewById(R.id.viewpager);
        managerTextView.setOnClickListener(v -> {
            onManagerClick(v);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_works, null);
        bindViews(rootView);
        RxBus.get().register(this);
        setupViews();
        return rootView;
    }
}
