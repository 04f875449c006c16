/*
 * Builds a categorised tool browser from the bundled "newsort.data" JSON, with three parts: a
 * ListView of category names on the left, a sticky-header RecyclerView of per-category groups on
 * the right, and a keyword search grid. onCreateView binds the views and listeners first, then
 * loadData parses the file into sortInfo and derives toolsList in categoryNames order, so one
 * position addresses both lists. Scrolling the right list updates the left selection and the
 * header title. Tapping the left list scrolls the right one. Search filters sortInfo.sorts by
 * title into searchResults and switches between the results grid and an empty view.
 */
package com.mg.aibkzj.aichat.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.app.adapter.LeftMenuAdapter;
import com.mg.app.adapter.ToolAdapter;
import com.mg.app.adapter.ToolsAdapter2;
import com.mg.app.manager.StickyLinearLayoutManager;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.network.bean.ToolsInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ToolsFragment extends Fragment {
    private LinearLayout emptyLayout;
    private LinearLayout rootLayout;
    private View searchButton;
    private RecyclerView toolsRecyclerView;
    private RecyclerView searchRecyclerView;
    private ListView leftListView;
    private TextView nameTextView;
    private EditText searchEditText;
    /**
     * Holds one group per categoryNames entry in the same order; loadData rebuilds it from
     * scratch.
     */
    List<ToolsInfo> toolsList = new ArrayList<>();
    /**
     * Reused across searches: cleared and refilled on each search and handed to searchAdapter.
     */
    List<SortInfo> searchResults = new ArrayList<>();
    LeftMenuAdapter leftAdapter;
    ToolsAdapter2 toolsAdapter;
    ToolAdapter searchAdapter;
    /**
     * search reads sorts from this field, so it depends on loadData having parsed the file first,
     * which onCreateView ensures.
     */
    SortInfo sortInfo;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * An index i here doubles as ToolsInfo.type and as the type value matched against each sort;
     * index 0 is never matched and instead collects every sort.
     */
    String[] categoryNames = new String[]{"全部", "热门", "媒体写作", "短视频", "教育", "电商", "营销广告", "网站", "文学"};
    String searchKeyword;// 搜索框内容

    /**
     * 搜索监听
     */
    private void search(View view) {
        // Runs the search only when the click came from the search button.
        if (view.getId() == R.id.m_search_tv) {
            searchKeyword = searchEditText.getText().toString();
            // An empty keyword shows a toast and returns, leaving the current results and
            // visibility untouched.
            if (StringUtil.isEmpty(searchKeyword)) {
                ToastUtils.show(getActivity(), "请输入搜索内容!");
                return;
            }
            searchResults.clear();
            for (int i = 0; i < sortInfo.sorts.size(); i++) {
                // String.contains gives a case-sensitive substring match, so keyword "ab" matches
                // the title "xaby" but not "AB".
                if (sortInfo.sorts.get(i).title.contains(searchKeyword)) {
                    searchResults.add(sortInfo.sorts.get(i));
                }
            }
            if (searchResults.size() > 0) {
                searchRecyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // The 5-column grid and its adapter are created on the first search that finds
                // matches; later searches reuse them and only reset the items and refresh.
                if (searchAdapter == null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
                    searchRecyclerView.setLayoutManager(layoutManager);
                    searchAdapter = new ToolAdapter(getActivity());
                    searchAdapter.setItems(searchResults);
                    searchRecyclerView.setAdapter(searchAdapter);
                } else {
                    searchAdapter.setItems(searchResults);
                    searchAdapter.notifyDataSetChanged();
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
                // With no matches the grid is hidden, and an existing adapter is still refreshed,
                // since searchResults was just cleared.
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void onSearchClick(View view) {
        search(view);
    }

    /**
     * 左边列表点击事件
     */
    private void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectLeftItem(position);
    }

    /**
     * 绑定控件id
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        leftListView = view.findViewById(R.id.m_left_lv);
        toolsRecyclerView = view.findViewById(R.id.m_tools_rv);
        nameTextView = view.findViewById(R.id.m_name_tv);
        searchRecyclerView = view.findViewById(R.id.m_search_rv);
        searchEditText = view.findViewById(R.id.m_search_et);
        emptyLayout = view.findViewById(R.id.m_empty_ll);
        searchButton = view.findViewById(R.id.m_search_tv);
        searchButton.setOnClickListener(v -> {
            onSearchClick(v);
        });
        leftListView.setOnItemClickListener((parent, view1, position, id) -> {
            onLeftItemClick(parent, view1, position, id);
        });
    }

    private void loadData() {
        Utils.setStatusBar(getActivity(), rootLayout);
        String json = FileUtil.readJson(requireActivity(), "newsort.data");
        sortInfo = new Gson().fromJson(json, SortInfo.class);
        // 按类型加载数据
        toolsList.clear();
        // Trace: sorts with types 1, 1, 3 give the first group all 3 entries, group 1 two entries
        // and group 3 one entry. Groups 2 and 4 to 8 stay empty but are still added, so toolsList
        // always ends with categoryNames.length entries. A sort typed 0 or 9 or above lands only
        // in the first group.
        for (int i = 0; i < categoryNames.length; i++) {
            if (i == 0) {
                ToolsInfo toolsInfo = new ToolsInfo();
                toolsInfo.type = i;
                toolsInfo.name = categoryNames[i];
                toolsInfo.list = new ArrayList<>();
                toolsInfo.list.addAll(sortInfo.sorts);
                toolsList.add(toolsInfo);
            } else {
                ToolsInfo toolsInfo = new ToolsInfo();
                toolsInfo.type = i;
                toolsInfo.name = categoryNames[i];
                toolsInfo.list = new ArrayList<>();
                for (int j = 0; j < sortInfo.sorts.size(); j++) {
                    if (i == sortInfo.sorts.get(j).type) {
                        toolsInfo.list.add(sortInfo.sorts.get(j));
                    }
                }
                toolsList.add(toolsInfo);
            }
        }
        // 加载左边列表
        leftAdapter = new LeftMenuAdapter(getActivity());
        // Uses the same categoryNames array as toolsList, which keeps each menu row aligned with
        // its group.
        leftAdapter.setNames(categoryNames);
        leftListView.setAdapter(leftAdapter);
        // 设置列表
        StickyLinearLayoutManager layoutManager = new StickyLinearLayoutManager(getActivity());
        toolsRecyclerView.setLayoutManager(layoutManager);
        toolsAdapter = new ToolsAdapter2(getActivity());
        toolsAdapter.setItems(toolsList);
        toolsRecyclerView.setAdapter(toolsAdapter);
        toolsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Treats the first visible adapter position as an index into both toolsList and
                // the left menu. A value of -1 means no item is laid out, and it is skipped to
                // avoid an out-of-range get.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position != -1) {
                    nameTextView.setText(toolsList.get(position).name);
                    leftAdapter.selectedPosition = position;
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });
        // 监听搜索框变化
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides both the results grid and the empty view. Typing never
                // shows results by itself, because filtering only runs from the search button.
                if (StringUtil.isEmpty(s)) {
                    emptyLayout.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tools, null);
        bindViews(rootView);
        RxBus.get().register(this);
        // Must follow bindViews, since loadData attaches adapters and listeners to the views found
        // there.
        loadData();
        return rootView;
    }

    public void selectLeftItem(int position) {
        // Tapping the category that is already highlighted does nothing. During the animated
        // scroll, the scroll listener keeps resetting selectedPosition from the first visible
        // item.
        if(position != leftAdapter.selectedPosition){
            leftAdapter.selectedPosition = position;
            leftAdapter.notifyDataSetChanged();
            toolsRecyclerView.smoothScrollToPosition(position);
        }
    }
}
