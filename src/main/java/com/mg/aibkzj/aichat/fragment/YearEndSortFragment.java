/*
 * Lists one group of year-end entries read from the bundled "sort_year_end.data" JSON. Tapping an
 * entry opens Creater2Activity, and the more button opens HomeActivity. newInstance stores the
 * group in the "index" argument. onCreateView binds the views and listeners, then the inherited
 * bindViews() reads that argument, keeps only the sorts whose type equals it, and attaches
 * YearEndAdapter. The same index also picks which home section the more button opens.
 */
package com.mg.aibkzj.aichat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.app.adapter.YearEndAdapter;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YearEndSortFragment extends BaseFragment {

    private ListView sortListView;
    private View moreView;
    /**
     * Group to show; it stays 0 when no arguments are set, so the first group is the default.
     */
    int index;
    private YearEndAdapter sortAdapter;
    List<SortInfo> sortList = new ArrayList<>();

    // 更多
    private void onMoreClick(View v) {
        jumpToHome(v);
    }

    private void bindViews(View rootView) {
        sortListView = rootView.findViewById(R.id.m_sort_gv);
        moreView = rootView.findViewById(R.id.m_more_tv);
        moreView.setOnClickListener(v -> {
            onMoreClick(v);
        });
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            onSortItemClick(parent, view, position, id);
        });
    }

    /**
     * Passes the group through the arguments Bundle, which Android keeps when it recreates the
     * fragment; a plain field set from outside would not survive that.
     */
    public static YearEndSortFragment newInstance(int index) {
        YearEndSortFragment fragment = new YearEndSortFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 跳转首页
     */
    private void jumpToHome(View v) {
        Intent intent = new Intent();
        // Starts HomeActivity only for the more button.
        if (v.getId() == R.id.m_more_tv) {
            intent.setClass(getActivity(), HomeActivity.class);
            intent.putExtra("index", 0);
            // Maps index to showView as 0 to 2, 1 to 4 and 2 to 3. Any other index still starts
            // HomeActivity, but with only the "index" extra and no event logged.
            if (index == 0) {// 职场
                intent.putExtra("showView", 2);
                UmengUtil.exportEvent("年终专题", "跳转至,首页-AI职场");
            } else if (index == 1) {// 娱乐
                intent.putExtra("showView", 4);
                UmengUtil.exportEvent("年终专题", "跳转至,首页-AI娱乐");
            } else if (index == 2) {// 学习
                intent.putExtra("showView", 3);
                UmengUtil.exportEvent("年终专题", "跳转至,首页-AI学习");
            }
            startActivity(intent);
        }
    }

    /**
     * 列表点击事件
     */
    private void onSortItemClick(AdapterView<?> parent, View view, int position, long id) {
        openSortDetail(position);
    }

    /**
     * 打开分类详情
     */
    public void openSortDetail(int position) {
        Intent intent = new Intent();
        // The position is the ListView row, which matches sortList because the adapter was given
        // that list.
        SortInfo sortInfo = sortList.get(position);
        intent.setClass(getActivity(), Creater2Activity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        // The cast makes Java pick the Serializable overload of putExtra for the list.
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        // When example is null the "examples" key is left out entirely, rather than sent as null.
        if (sortInfo.example != null) {
            intent.putExtra("examples", (Serializable) sortInfo.example);
        }
        // 友盟事件
        UmengUtil.exportEvent("年终专题", sortInfo.title);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_year_end_sort;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_year_end_sort, null);
        bindViews(rootView);
        RxBus.get().register(this);
        // Runs after bindViews(rootView) because it sets the adapter on sortListView found there.
        bindViews();
        return rootView;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindViews() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        String json = FileUtil.readJson(getActivity(), "sort_year_end.data");
        SortInfo sortInfo = new Gson().fromJson(json, SortInfo.class);
        // sortList is cleared first, so running this method again rebuilds the same entries.
        sortList.clear();
        // Trace: with index 1 and sort types 0, 1, 1, 2, the two type-1 entries are kept in file
        // order.
        for (int i = 0; i < sortInfo.sorts.size(); i++) {
            if (index == sortInfo.sorts.get(i).type) {
                sortList.add(sortInfo.sorts.get(i));
            }
        }
        sortAdapter = new YearEndAdapter(getActivity());
        sortAdapter.setItems(sortList);
        sortListView.setAdapter(sortAdapter);
    }

    @Override
    protected void initData() {

    }
}
