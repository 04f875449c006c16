/*
 * Builds a year-end topic screen: six fixed entries and a horizontal row of three hot topics each
 * resolve a prompt id through Utils.findByPromptId and open Creater2Activity with that prompt's
 * data, while a ViewPager below holds one YearEndSortFragment per tab title. The overridden
 * initView first runs initViews to bind views and listeners, then fills the hot row and builds the
 * pager, and attaches the tab strip last, after the pager has its adapter. Each click on a fixed
 * entry passes through a small wrapper into onItemClick, which picks the action by view id.
 */
package com.mg.aibkzj.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.app.adapter.HotTextAdapter;
import com.mg.app.adapter.PagerAdapter;
import com.mg.aibkzj.aichat.fragment.YearEndSortFragment;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.UmengUtil;
import com.mg.aibkzj.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: Y-专题
 */
public class YearEndTopicActivity extends BaseActivity {
    /**
     * Tab labels; their count also sets how many YearEndSortFragment pages are created (indexes 0
     * to 2) and the pager's offscreen limit.
     */
    String[] titles = {"新年职场篇", "新年生活篇", "新年教育篇"};
    ;
    HotTextAdapter topicAdapter;
    PagerAdapter pagerAdapter;
    /**
     * Filled once in initView with one fragment per title, then handed to PagerAdapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LinearLayout rootLayout;
    private RecyclerView recyclerView;// 新年专题列表
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private View backButton;//返回按钮
    private View reportItem;//述职报告
    private View summaryItem;//年终总结
    private View planItem;//工作计划
    private View speechItem;//年度致辞
    private View copywritingItem;//跨年文案
    private View commentItem;//年终评语
    private View moreText;
    /**
     * Like every other on*Click wrapper here, this only forwards to onItemClick, which chooses the
     * action from the view id.
     */
    private void onInternalSpeechClick(View view) {
        onItemClick(view);
    }

    private void onMoreClick(View view) {
        onItemClick(view);
    }

    private void onCommentClick(View view) {
        onItemClick(view);
    }

    /**
     * If the prompt id is not found, this returns without navigating, so that entry does nothing.
     * Otherwise it fills the caller's intent with the title, prompt id and creators, adds examples
     * only when they are non-null (the receiver must cope with their absence), logs an event with
     * the prompt title and starts the activity.
     */
    private void openTopic(Intent intent, String id) {
        SortInfo info = Utils.findByPromptId(this, id);
        if (info == null) return;
        intent.setClass(this, Creater2Activity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        // The lists are cast to Serializable to go into the intent, so their runtime type must be
        // serializable or the cast throws ClassCastException.
        intent.putExtra("creaters", (Serializable) info.creaters);
        List<ExampleBean> examples = info.example;
        if (examples != null)
            intent.putExtra("examples", (Serializable) examples);
        UmengUtil.exportEvent("年终专题", info.title);
        startActivity(intent);
    }

    private void onPlanClick(View view) {
        onItemClick(view);
    }

    private void onSummaryClick(View view) {
        onItemClick(view);
    }

    /**
     * Must run before anything reads the view fields, because every view lookup happens here.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        recyclerView = findViewById(R.id.m_recycler_view);
        tabLayout = findViewById(R.id.m_slide_tab);
        viewPager = findViewById(R.id.viewpager);
        backButton = findViewById(R.id.m_back_iv);
        reportItem = findViewById(R.id.m_list_1);
        summaryItem = findViewById(R.id.m_list_2);
        planItem = findViewById(R.id.m_list_3);
        speechItem = findViewById(R.id.m_list_4);
        copywritingItem = findViewById(R.id.m_list_5);
        commentItem = findViewById(R.id.m_list_6);
        moreText = findViewById(R.id.m_more_tv);


        backButton.setOnClickListener(v -> onBackClick(v));//返回
        reportItem.setOnClickListener(v -> onReportClick(v));//述职报告
        summaryItem.setOnClickListener(v -> onSummaryClick(v));//年终总结
        planItem.setOnClickListener(v -> onPlanClick(v));//工作计划

        speechItem.setOnClickListener(v -> onInternalSpeechClick(v));//年度致辞
        copywritingItem.setOnClickListener(v -> onCopywritingClick(v));//跨年文案
        commentItem.setOnClickListener(v -> onCommentClick(v));//年终评语
        moreText.setOnClickListener(v -> onMoreClick(v));
    }

    private void onCopywritingClick(View view) {
        onItemClick(view);
    }


    /**
     * The back id finishes the screen. The six list ids open their prompt through openTopic and
     * then log an event with the entry's fixed label. The more text opens HomeActivity with index
     * 0 and showView 0. Any other id does nothing. The intent is created up front for whichever
     * branch uses it.
     */
    private void onItemClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.m_back_iv) {//返回
            finish();
        } else if (id == R.id.m_list_1) {//述职报告
            openTopic(intent, "11362");
            UmengUtil.exportEvent("年终专题", "述职报告");
        } else if (id == R.id.m_list_2) {//年终总结
            openTopic(intent, "11361");
            UmengUtil.exportEvent("年终专题", "年终总结");
        } else if (id == R.id.m_list_3) {//工作计划
            openTopic(intent, "11363");
            UmengUtil.exportEvent("年终专题", "工作计划");
        } else if (id == R.id.m_list_4) { // 年度致辞
            openTopic(intent, "11389");
            UmengUtil.exportEvent("年终专题", "年度致辞");
        } else if (id == R.id.m_list_5) {// 跨年文案
            openTopic(intent, "11360");
            UmengUtil.exportEvent("年终专题", "跨年文案");
        } else if (id == R.id.m_list_6) {//年终评语
            openTopic(intent, "11390");
            UmengUtil.exportEvent("年终专题", "年终评语");
        } else if (id == R.id.m_more_tv) {
            intent.setClass(this, HomeActivity.class);
            intent.putExtra("index",0);
            intent.putExtra("showView",0);
            startActivity(intent);
            UmengUtil.exportEvent("年终专题", "跳转至,首页-全部");
        }
    }


    private void onBackClick(View view) {
        onItemClick(view);
    }

    private void onReportClick(View view) {
        onItemClick(view);
    }


    /**
     * The ids 0 to 2 set here are what the click handler in initView switches on, so a changed id
     * needs its matching case there.
     */
    public List<TextBean> getTopicItems() {

        List<TextBean> items = new ArrayList<>();
        items.add(new TextBean(0, "年会策划方案", R.mipmap.icon_year_end_hot_nhchfa));
        items.add(new TextBean(1, "年终旅游规划", R.mipmap.icon_year_end_hot_nzlygh));
        items.add(new TextBean(2, "新年大厨食谱", R.mipmap.icon_year_end_hot_xndcsp));

        return items;
    }

    @Override
    protected void initView() {
        initViews();
        // Needs rootLayout, so it must come after initViews.
        applyTitleBarImmersion(rootLayout);

        topicAdapter = new HotTextAdapter(this);
        topicAdapter.setData(getTopicItems());
        // Maps the clicked item's TextBean id to a prompt id; an id without a case does nothing.
        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                TextBean sortInfo = topicAdapter.getItem(position);
                Intent intent = new Intent();
                switch (sortInfo.id) {
                    case 0:
                        openTopic(intent, "11381");
                        UmengUtil.exportEvent("年终专题", "年会策划方案");
                        break;
                    case 1:
                        openTopic(intent, "11382");
                        UmengUtil.exportEvent("年终专题", "年终旅游规划");
                        break;
                    case 2:
                        openTopic(intent, "11383");
                        UmengUtil.exportEvent("年终专题", "新年大厨食谱");
                        break;
                }
            }
        });
        recyclerView.setAdapter(topicAdapter);
        // A horizontal layout so the three hot topics sit in one scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        for (int i = 0; i < titles.length; i++) {
            fragments.add(YearEndSortFragment.newInstance(i));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);

        // The offscreen limit set below is titles.length + 1, which is 4 for three titles, so all
        // three fragments stay alive while swiping instead of being rebuilt.
        viewPager.setAdapter(pagerAdapter);
        //预加载多少个
        viewPager.setOffscreenPageLimit(titles.length + 1);

        viewPager.setCurrentItem(0);

        // Bound after the pager has its adapter; the titles array must match the fragment count so
        // each tab has a page.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_end_topic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
