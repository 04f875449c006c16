/*
 * Lists one category of year-end writing topics and opens the writing screen for a tapped topic.
 * loadData reads the topic catalogue from the data file "sort_year_end.data", parses it with Gson
 * and keeps only the entries whose type equals the page index from newInstance. Tapping a topic
 * passes its title, prompt id, creaters and examples to Creater2Activity. The "more" link sends
 * the user to HomeActivity with a showView value chosen by the page. Both taps log an event
 * through UmengUtil.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aibkzj.adapter.YearEndSortAdapter;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YearEndSortFragment extends BaseFragment {

    @BindView(R.id.m_sort_gv)
    ListView mSortGv;

    /**
     * The filtered topics for this page. OnItemClick indexes into this list by list position, so
     * it must match what the adapter shows.
     */
    List<SortInfo> sorts = new ArrayList<>();
    private YearEndSortAdapter adapter;

    public static YearEndSortFragment newInstance(int index) {
        YearEndSortFragment fragment = new YearEndSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_year_end_sort;
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("index");
        }
        String json = FileUtil.readJson(getActivity(), "sort_year_end.data");
        SortInfo sortInfo = new Gson().fromJson(json, SortInfo.class);
        // Cleared before filling, so a repeated loadData does not list topics twice.
        sorts.clear();
        for (int j = 0; j < sortInfo.sorts.size(); j++) {
            // For example, on page 1 only the entries with type 1 are kept.
            if (pageIndex == sortInfo.sorts.get(j).type) {
                sorts.add(sortInfo.sorts.get(j));
            }
        }
        adapter = new YearEndSortAdapter(getActivity());
        adapter.setSorts(sorts);
        mSortGv.setAdapter(adapter);
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void onFirstVisible() {

    }


    /**
     * Set from the "index" argument in loadData; it stays 0 when there were no arguments.
     */
    int pageIndex;
    @OnItemClick(R.id.m_sort_gv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        SortInfo info = sorts.get(position);
        intent.setClass(getActivity(), Creater2Activity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        // creaters is cast to Serializable so that it can travel as an intent extra.
        intent.putExtra("creaters", (Serializable) info.creaters);
        List<ExampleBean> examples = info.example;
        // examples is optional, and the extra is left out when the topic has none.
        if (examples != null) {
            intent.putExtra("examples", (Serializable) examples);
        }
        UmengUtil.exportEvent("年终专题",info.title);
        startActivity(intent);
    }
    @OnClick({R.id.m_more_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // On page 0, 1 or 2, the home screen opens at index 0 with showView 2, 4 or 3. Any other
        // page starts HomeActivity without a showView extra.
        switch (view.getId()) {
            case R.id.m_more_tv:
                intent.setClass(getActivity(), HomeActivity.class);
                intent.putExtra("index",0);
                if (pageIndex == 0) {
                    intent.putExtra("showView",2);
                    UmengUtil.exportEvent("年终专题","跳转至,首页-AI职场");
                }else if (pageIndex == 1) {
                    intent.putExtra("showView",4);
                    UmengUtil.exportEvent("年终专题","跳转至,首页-AI娱乐");
                }else if (pageIndex == 2) {
                    intent.putExtra("showView",3);
                    UmengUtil.exportEvent("年终专题","跳转至,首页-AI学习");
                }
                startActivity(intent);
                break;
        }
    }

}
