/*
 * Shows tools grouped by category. setupViews parses a bundled JSON file into sortInfo, builds one
 * ToolsInfo per category name, and feeds the names to the left list and the groups to the right
 * list. Scrolling the right list moves the highlight on the left, and tapping a category scrolls
 * the right list to it. A search filters sortInfo.sorts by title into a separate grid, and
 * clearing the search box hides that grid again. Views must be bound before setupViews runs, and
 * sortInfo is only set there, so search relies on onCreateView having run first.
 */
package com.mg.aibkzj.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.R;
import com.mg.aibkzj.adapter.LeftAdapter;
import com.mg.aibkzj.adapter.ToolAdapter;
import com.mg.aibkzj.adapter.ToolsAdapter;
import com.mg.aibkzj.manager.StickyLinearLayoutManager;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.network.bean.ToolsInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具分类页：左侧为分类列表，右侧按分类展示工具，并支持按标题搜索工具。
 */
@Deprecated
public class ToolsFragment extends Fragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_left_lv)
    ListView mLeftLv;
    @BindView(R.id.m_tools_rv)
    RecyclerView mToolsRv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_search_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.m_search_et)
    EditText mSearchEt;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    /**
     * Holds one entry per element of categoryNames, in the same order, so the same index names the
     * same category here, in the left list and in categoryNames.
     */
    List<ToolsInfo> toolsList = new ArrayList<>();
    /**
     * Reused for every search: it is cleared and refilled, and the same list object is handed to
     * the search adapter each time.
     */
    List<SortInfo> searchResults = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    LeftAdapter leftAdapter;
    ToolsAdapter toolsAdapter;
    /**
     * Each name's index is its category type: index 0 collects every tool and index i collects the
     * tools whose type equals i.
     */
    String[] categoryNames = new String[]{"全部", "热门", "媒体写作", "短视频", "教育", "电商", "营销广告", "网站", "文学"};

    private void setupViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        // The whole file text is parsed into one SortInfo, and its sorts list is what both the
        // category groups and the search read.
        String jsonStr = FileUtil.readJson(requireActivity(), "newsort.data");
        sortInfo = new Gson().fromJson(jsonStr, SortInfo.class);
        toolsList.clear();
        // Example: a tool with type 3 is added to the group at index 0 and to the group at index
        // 3, while a tool whose type is outside 1 to 8 appears only under index 0.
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
        leftAdapter = new LeftAdapter(getActivity());
        leftAdapter.setData(categoryNames);
        mLeftLv.setAdapter(leftAdapter);
        final StickyLinearLayoutManager layoutManager = new StickyLinearLayoutManager(getActivity());
        mToolsRv.setLayoutManager(layoutManager);
        toolsAdapter = new ToolsAdapter(getActivity());
        toolsAdapter.setTabs(toolsList);
        mToolsRv.setAdapter(toolsAdapter);
        mToolsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible adapter position is used directly as a category index, so this
                // only lines up while each position of the right list is one category; -1 means
                // nothing is laid out yet and is skipped.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != -1) {
                    mNameTv.setText(toolsList.get(firstVisibleItemPosition).name);
                    leftAdapter.selectedPosition = firstVisibleItemPosition;
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty box hides the results grid and the empty notice, which reveals the
                // grouped list again; typing alone never searches, since searching happens only on
                // the search button.
                if (StringUtil.isEmpty(s)) {
                    mEmptyLl.setVisibility(View.GONE);
                    mSearchRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 左侧分类列表点击：切换选中项，并把右侧列表滚动到对应分类
     */
    @OnItemClick(R.id.m_left_lv)
    public void OnItemClick(int position) {
        // Tapping the already selected category does nothing. Otherwise the highlight moves at
        // once, and the scroll listener may then move it through in-between categories while the
        // smooth scroll passes them.
        if (position != leftAdapter.selectedPosition) {
            leftAdapter.selectedPosition = position;
            leftAdapter.notifyDataSetChanged();
            mToolsRv.smoothScrollToPosition(position);
        }
    }

    SortInfo sortInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tools, null);
        // Binding must come before setupViews, which reads the bound views.
        ButterKnife.bind(this, inflate);
        RxBus.get().register(this);
        setupViews();
        return inflate;
    }

    ToolAdapter searchAdapter;
    String searchKeyword;

    @OnClick({R.id.m_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_search_tv:
                searchKeyword = mSearchEt.getText().toString();
                if (StringUtil.isEmpty(searchKeyword)) {
                    ToastUtils.showToast(getActivity(), "请输入搜索内容!");
                } else {
                    searchResults.clear();
                    for (int i = 0; i < sortInfo.sorts.size(); i++) {
                        // Matching is a plain case-sensitive substring test on each title, so the
                        // keyword "video" does not find a title containing only "Video".
                        if (sortInfo.sorts.get(i).title.contains(searchKeyword)) {
                            searchResults.add(sortInfo.sorts.get(i));
                        }
                    }
                    if (searchResults.size() > 0) {
                        mEmptyLl.setVisibility(View.GONE);
                        mSearchRv.setVisibility(View.VISIBLE);
                        // The grid adapter and its five-column layout manager are created on the
                        // first search that has results, and are reused on later searches.
                        if (searchAdapter == null) {
                            GridLayoutManager mtoolManager = new GridLayoutManager(getActivity(), 5);
                            mSearchRv.setLayoutManager(mtoolManager);
                            searchAdapter = new ToolAdapter(getActivity());
                            searchAdapter.setSortList(searchResults);
                            mSearchRv.setAdapter(searchAdapter);
                        } else {
                            searchAdapter.setSortList(searchResults);
                            searchAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // searchResults was already cleared, so this notify lets a previously
                        // shown grid drop its items before the grid is hidden and the empty notice
                        // appears.
                        if (searchAdapter != null) {
                            searchAdapter.notifyDataSetChanged();
                        }
                        mSearchRv.setVisibility(View.GONE);
                        mEmptyLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
