/*
 * Hosts the works screen: a tab strip over a ViewPager with one WorkFragment per title. initViews
 * builds a page for each index of titles, so tab i shows WorkFragment page i, and index 0 is the
 * all-works list. The manager text opens WorkActivity. The fragment registers on RxBus in
 * onCreateView and unregisters in onDestroyView.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.works.WorkActivity;
import com.mg.aibkzj.adapter.PagerAdapter;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;

public class WorksFragment extends Fragment {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_manager_tv)
    TextView mManagerTv;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Rebuilt by initViews. It is cleared first so that a recreated view does not append a second
     * set of pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;

    /**
     * Tab labels. Their order must match the work type numbers that WorkFragment queries, since
     * each title's index becomes the page index.
     */
    String[] titles = {"全部", "智能写作", "文章续写", "文章标题", "段落生成"};

    private void initViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        fragments.clear();
        // Five titles give pages 0 to 4.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(WorkFragment.newInstance(i));
        }
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page's fragment alive while another page is
        // shown, so each list keeps its loaded state.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // Called after the pager has its adapter; the tabs take their count and labels from
        // titles.
        mSlideTab.setViewPager(mViewPager, titles);
    }


    /**
     * Only one view is bound here, so every click opens WorkActivity without checking the view id.
     */
    @OnClick({R.id.m_manager_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WorkActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_works, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

}
