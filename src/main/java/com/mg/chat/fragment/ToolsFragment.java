/*
 * Shows a two-pane tool picker: a category list on the left, a two-column grid of tools on the
 * right, and a search box that swaps both panes for a result list. Category data and tool data are
 * each cached in SPUtils with the DataVersionManager version they were fetched under. Each is
 * fetched again from request "1185" when that version no longer matches or the cache is empty. The
 * categories load first, and loadLeftCategories then starts the tool load, so the grid never fills
 * before the categories. Tapping a tool in the grid or in search opens ToolsAiChatActivity with
 * the tool's name and opening prompt.
 */
package com.mg.chat.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taldenex.sdk.core.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.home.ToolsAiChatActivity;
import com.mg.aibkzj.adapter.ToolAdapter;
import com.mg.aibkzj.adapter.CategoryAdapter;
import com.mg.aibkzj.manager.DataVersionManager;
import com.mg.aibkzj.network.ApiClient;
import com.mg.aibkzj.network.bean.NetBean2;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.network.bean.ToolsBean;
import com.mg.aibkzj.network.bean.ToolsTypeBean;
import com.mg.aibkzj.utils.GravityEngineHelper;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import com.mg.app.network.ApiCallbacks.AigcCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolsFragment extends Fragment {
    /**
     * Starting value of the retry budget for the tool request; with 3, a request that keeps
     * failing is sent four times in total.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private LinearLayout rootLayout;
    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;
    private RecyclerView searchRecycler;
    private EditText searchEdit;
    private LinearLayout contentLayout;
    private CategoryAdapter leftAdapter;
    private ToolAdapter rightAdapter, searchAdapter;
    private TextView refreshText;
    private ImageView clearIcon;
    /**
     * Retry budget shared by every call to fetchSecondCategories in this fragment instance; it
     * only counts down and is never restored, so once it reaches 0 a refresh tap gets one attempt
     * with no automatic retries.
     */
    private int retryCount = MAX_RETRY_COUNT;

    /**
     * Every tool parsed from the latest tool response, the source for both category filtering and
     * search.
     */
    private final List<ToolsBean> allTools = new ArrayList<>();
    /**
     * Filled from allTools only when a non-empty query is typed while this list is empty; its
     * emptiness decides whether the search adapter still has to be built.
     */
    private final List<ToolsBean> searchResults = new ArrayList<>();
    /**
     * Tools of the currently selected category, rebuilt in place on each category change.
     */
    private final List<ToolsBean> filteredTools = new ArrayList<>();

    /**
     * Twelve background drawables, handed to both the grid adapter and the search adapter.
     */
    int[] backgroundIcons = new int[]{
            R.mipmap.icon_fragment_new_tools_right_bg1,
            R.mipmap.icon_fragment_new_tools_right_bg2,
            R.mipmap.icon_fragment_new_tools_right_bg3,
            R.mipmap.icon_fragment_new_tools_right_bg4,
            R.mipmap.icon_fragment_new_tools_right_bg5,
            R.mipmap.icon_fragment_new_tools_right_bg6,
            R.mipmap.icon_fragment_new_tools_right_bg7,
            R.mipmap.icon_fragment_new_tools_right_bg8,
            R.mipmap.icon_fragment_new_tools_right_bg9,
            R.mipmap.icon_fragment_new_tools_right_bg10,
            R.mipmap.icon_fragment_new_tools_right_bg11,
            R.mipmap.icon_fragment_new_tools_right_bg12
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_tools, null);
        bindViews(view);
        // Registered here and unregistered in onDestroyView, so each view creation is paired with
        // one teardown.
        RxBus.get().register(this);
        initPage();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 添加埋点
        GravityEngineHelper.getInstance().trackViewScreen(this);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    // 点击进入对话
    private void openSearchTool(RecyclerView rv, View view, int pos) {
        // The position indexes the search adapter's current contents, not allTools, so the tool is
        // read back from that adapter.
        ToolsBean toolsBean = searchAdapter.getItem(pos);
        // The tool's stored opening content becomes the chat's first question, and the answer
        // content starts empty.
        TextBean textBean = new TextBean();
        textBean.firstAsk = toolsBean.firstContent;
        textBean.firstContent = "";
        Intent it = new Intent(requireActivity(), ToolsAiChatActivity.class);
        it.putExtra("TITLE", toolsBean.getName());
        it.putExtra("TEXT", textBean);
        startActivity(it);
    }


    // 前缀搜索（搜索）
    private void searchSortTools() {
        // Any non-empty query shows the search list and hides the category panes; an empty query
        // reverses this.
        String s = searchEdit.getText().toString();
        if (!StringUtil.isEmpty(s)) {
            // The search adapter is built lazily on the first query after the tools have loaded;
            // later queries reuse it and only pass the new text to search.
            if (searchResults.isEmpty()) {
                searchResults.addAll(allTools);
                searchAdapter = new ToolAdapter(requireActivity(), R.layout.item_tools);
                searchAdapter.setOnItemClickListener((rv, view, pos) -> {
                    openSearchTool(rv, view, pos);
                });
                searchAdapter.setOnItemLongClickListener((rv, view, pos) -> onSearchItemLongClick(rv, view, pos));
                searchAdapter.setData(searchResults);
                searchAdapter.setBackgroundIcons(backgroundIcons);
                searchRecycler.setAdapter(searchAdapter);
            }
            searchAdapter.search(s);
            searchRecycler.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            // 隐藏搜索结果
            searchRecycler.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }

    }

    // 点击进入对话
    private void openRightTool(RecyclerView rv, View view, int pos) {
        // Same launch as openSearchTool, but the tool is read from the grid adapter, whose
        // positions follow the filtered category list.
        ToolsBean toolsBean = rightAdapter.getItem(pos);
        TextBean textBean = new TextBean();
        textBean.firstAsk = toolsBean.firstContent;
        textBean.firstContent = "";
        Intent it = new Intent(requireActivity(), ToolsAiChatActivity.class);
        it.putExtra("TITLE", toolsBean.getName());
        it.putExtra("TEXT", textBean);
        startActivity(it);
    }


    private void initPage() {
        // 设置状态栏
        Utils.setStatusBar(getActivity(), rootLayout);
        // A missing cached version reads as -1, so the first launch goes to the network unless the
        // current data version is also -1.
        int toolsLeftPageDataVersion = (Integer) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION", -1);
        int version = DataVersionManager.getInstance(getActivity()).getVersion();
        String toolsLeftPageData = (String) SPUtils.get("TOOLS_LEFT_PAGE_DATA_KEY", "");
        // Refetch when the cached data was stored under another data version or when
        // the cached text is empty.
        if (toolsLeftPageDataVersion != version || StringUtils.isEmpty(toolsLeftPageData)) {
            fetchFirstCategories();
        } else {
            loadLeftCategories(toolsLeftPageData);
        }
        // Input is filtered before the watcher sees it, so queries only ever contain letters,
        // digits, underscores and hyphens.
        searchEdit.setFilters(new InputFilter[]{ToolsFragment::filterSearchInput});
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the programmatic clear from the clear icon, which
                // is how clearing also brings the category panes back.
                searchSortTools();
                if (TextUtils.isEmpty(s)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearIcon.setOnClickListener(v -> onClearClick(v));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterRightTools(int id) {
        // Before the tool response has loaded there is no adapter yet, so a category tap at that
        // point is ignored.
        if (rightAdapter == null) {
            return;
        }
        // Example: with tools of types -1, 2 and 2 and an id of 2, filteredTools ends up holding
        // the two type-2 tools.
        filteredTools.clear();
        for (ToolsBean bean : allTools) {
            if (bean.type == id) {
                filteredTools.add(bean);
            }
        }
        // The list is handed to the adapter only while the adapter has no data; after that, only
        // filteredTools is refilled and a full refresh is requested.
        if (rightAdapter.getData() == null || rightAdapter.getData().isEmpty()) {
            rightAdapter.setData(filteredTools);
        }
        rightAdapter.notifyDataSetChanged();
    }

    private static CharSequence filterSearchInput(CharSequence source, int start, int end,
                                                  Spanned dest, int dStart, int dEnd) {
        // Android passes the inserted range source[start, end). If any character in it is not a
        // letter, digit, underscore or hyphen, returning an empty string drops the whole
        // insertion, while returning null keeps it unchanged. Pasting "ab c" therefore inserts
        // nothing, because of the space.
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i)) &&
                    !Character.toString(source.charAt(i)).equals("_") &&
                    !Character.toString(source.charAt(i)).equals("-")) {
                return "";
            }
        }
        return null;
    }

    private void loadRightTools(String data) {
        // Cleared first so that a reload does not duplicate entries; the response maps category
        // keys to lists of tools.
        allTools.clear();
        NetBean2<HashMap<String, List<ToolsBean>>> toolData = GsonUtils.buildGson().fromJson(data, new TypeToken<NetBean2<HashMap<String, List<ToolsBean>>>>() {
        }.getType());
        for (String key : toolData.getData().keySet()) {
            // Tools under key "-1" are forced to type -1, the type shown by the initial
            // filterRightTools(-1) call at the end of this method.
            if ("-1".equals(key)) {
                List<ToolsBean> toolsBeans = toolData.getData().get(key);
                for (int i = 0; i < toolsBeans.size(); i++) {
                    ToolsBean toolsBean = toolsBeans.get(i);
                    toolsBean.type = -1;
                    allTools.add(toolsBean);
                }
            } else {
                // Tools under every other key keep the type they were parsed with.
                allTools.addAll(toolData.getData().get(key));
            }

        }
        // A new grid adapter replaces any earlier one on each load.
        rightAdapter = new ToolAdapter(requireContext());
        rightAdapter.setOnItemClickListener((rv, v, pos) -> openRightTool(rv, v, pos));

        // 创建 GridLayoutManager，纵向滚动，每行两个项目
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rightRecycler.setLayoutManager(layoutManager);
        rightAdapter.setBackgroundIcons(backgroundIcons);

        rightRecycler.setAdapter(rightAdapter);
        filterRightTools(-1);

    }

    private void bindViews(View inflate) {
        rootLayout = inflate.findViewById(R.id.m_root_ll);
        leftRecycler = inflate.findViewById(R.id.left_rv);
        rightRecycler = inflate.findViewById(R.id.right_rv);
        searchRecycler = inflate.findViewById(R.id.search_sort_rv);
        searchEdit = inflate.findViewById(R.id.search_et);
        contentLayout = inflate.findViewById(R.id.content_ll);
        refreshText = inflate.findViewById(R.id.m_refresh_tv);
        clearIcon = inflate.findViewById(R.id.del_iv);
    }

    private void onClearClick(View v) {
        searchEdit.setText("");
    }

    private static boolean onSearchItemLongClick(RecyclerView rv, View view, int pos) {
        return false;
    }

    /**
     * The parameter, not the field, decides whether to retry, while the field is what gets
     * decremented. Starting from 3, failures call again with 2, 1 and 0, and the failure at 0
     * stops, giving four requests.
     */
    private void fetchSecondCategories(int retryCount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "secondCategory");
        ApiClient.request(requireActivity(), "1185", GsonUtils.beanToJson(map), new AigcCallback() {
            @Override
            public void onError(String errCode, String errMsg) {
                refreshText.setVisibility(View.VISIBLE);
                // The refresh link restarts from the category request, not this one, so a manual
                // retry reloads both panes.
                refreshText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchFirstCategories();
                    }
                });
                // 重连三次
                if (retryCount <= 0) {
                    return;
                }
                ToolsFragment.this.retryCount--;
                fetchSecondCategories(ToolsFragment.this.retryCount);
            }

            @Override
            public void onSuccess(String content) {
                refreshText.setVisibility(View.GONE);
                // Version and content are stored together so that the cache check in
                // loadLeftCategories can later tell whether this copy is still current.
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION", DataVersionManager.getInstance(getActivity()).getVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", content);
                loadRightTools(content);

            }
        });

    }

    private void fetchFirstCategories() {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", "firstCategory");
        // Unlike the tool request, a failure here is not retried automatically; only the refresh
        // link starts a new attempt.
        ApiClient.request(requireActivity(), "1185", GsonUtils.beanToJson(map), new AigcCallback() {
            @Override
            public void onError(String errCode, String errMsg) {
                refreshText.setVisibility(View.VISIBLE);
                refreshText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchFirstCategories();
                    }
                });
            }

            @Override
            public void onSuccess(String content) {
                refreshText.setVisibility(View.GONE);
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION", DataVersionManager.getInstance(getActivity()).getVersion());
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", content);
                loadLeftCategories(content);

            }
        });

    }

    private void loadLeftCategories(String content) {
        // Empty text, or an empty category list below, leaves the left pane unset and skips the
        // tool load entirely.
        if (StringUtil.isEmpty(content)) {
            return;
        }
        NetBean2<List<ToolsTypeBean>> leftData = GsonUtils.buildGson().fromJson(content, new TypeToken<NetBean2<List<ToolsTypeBean>>>() {
        }.getType());
        if (leftData.getData().isEmpty()) {
            return;
        }
        // 默认选中第一个
        leftData.getData().get(0).selected = true;
        leftAdapter = new CategoryAdapter(requireContext());
        leftAdapter.setData(leftData.getData());
        leftAdapter.setOnItemClickListener((rv, view, pos) -> onLeftCategoryClick(rv, view, pos));
        leftRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        leftRecycler.setAdapter(leftAdapter);
        int toolsRightPageDataVersion = (Integer) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION", -1);
        int version = DataVersionManager.getInstance(getActivity()).getVersion();
        String toolsRightPageData = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");

        // Same cache rule as the category check in initPage, applied to the tool data.
        if (toolsRightPageDataVersion != version || StringUtils.isEmpty(toolsRightPageData)) {
            fetchSecondCategories(retryCount);
        } else {
            loadRightTools(toolsRightPageData);
        }
    }

    private void onLeftCategoryClick(RecyclerView rv, View view, int pos) {
        // The category id, not the list position, is matched against tool types.
        leftAdapter.selectPosition(pos);
        List<ToolsTypeBean> selectBeans = (List<ToolsTypeBean>) leftAdapter.getData();
        filterRightTools(selectBeans.get(pos).id);
    }
}
