/*
 * Shows a two-pane tool catalog: categories from one request fill the left list, tools from a
 * second request fill a two-column grid on the right, and a search box can replace both panes with
 * a filtered list. onCreateView binds the views and calls initViews. initViews loads the left
 * categories from the SPUtils cache when the stored version matches ServerConfig's tools page
 * version, and otherwise from request "1018". loadLeftCategories then applies the same version
 * check to the right-side tools. showRightData fills allTools, which both filterRightTools and the
 * search list read, and tapping a tool in either list opens ToolsAiChatActivity.
 */
package com.mg.aibkzj.fragment;

import com.taldenex.sdk.core.utils.StringUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.network.ApiClient;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.ToolsAiChatActivity;
import com.mg.app.adapter.ToolsAdapter;
import com.mg.app.adapter.ToolsTypeAdapter;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.network.bean.ToolsBean;
import com.mg.aibkzj.network.bean.ToolsTypeBean;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.network.ApiCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewToolsFragment extends Fragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.left_rv)
    RecyclerView mLeftRv;
    @BindView(R.id.right_rv)
    RecyclerView mRightRv;
    @BindView(R.id.search_sort_rv)
    RecyclerView mSearchSortRv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.m_refresh_tv)
    TextView mRefreshTv;
    @BindView(R.id.del_iv)
    ImageView mDelIv;
    private ToolsTypeAdapter leftAdapter;
    private ToolsAdapter rightAdapter;
    /**
     * Shared budget for repeated right-pane requests: each failed fetchRightCategories lowers it
     * by one, and nothing resets it on success, so the budget spans the fragment's lifetime.
     */
    private int retryCount = 3; // 重试次数计数器

    /**
     * Every tool parsed by showRightData, across all categories; filterRightTools and the first
     * search both draw from it.
     */
    private final List<ToolsBean> allTools = new ArrayList<>();
    private ToolsAdapter searchAdapter;
    /**
     * Copy of allTools taken on the first non-empty search and then narrowed by
     * searchAdapter.filter; it is only refilled while empty.
     */
    private final List<ToolsBean> searchTools = new ArrayList<>();
    private static final int DEFAULT_PAGE_COUNT = 3;

    /**
     * Tools of the selected category; it is cleared and refilled in place on each filter rather
     * than replaced by a new list.
     */
    private final List<ToolsBean> rightTools = new ArrayList<>();


    /**
     * Twelve backgrounds handed to both the grid adapter and the search adapter through setColors.
     */
    int[] backgroundResIds = new int[]{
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


    /**
     * Parses a JSON object that maps category keys to tool arrays, flattens it into allTools,
     * builds a new grid adapter and shows the tools of type -1. A new adapter is created on every
     * call.
     */
    private void showRightData(String data) {
        allTools.clear();
        HashMap<String, List<ToolsBean>> map = GsonUtils.buildGson().fromJson(data, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());
        // Keys come in HashMap iteration order, so allTools has no guaranteed category order.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Tools under key "-1" are forced to type -1 so that filterRightTools(-1) finds them.
            // Tools under other keys keep the type from the JSON and appear only when a left
            // category with a matching id is picked.
            if ("-1".equals(key)) {
                List<ToolsBean> beanList = map.get(key);
                for (int i = 0; i < beanList.size(); i++) {
                    ToolsBean toolsBean = beanList.get(i);
                    toolsBean.type = -1; //统一为-1类型，不然没法过滤
                    allTools.add(toolsBean);
                }
            } else {
                allTools.addAll(map.get(key));
            }
        }

        rightAdapter = new ToolsAdapter(requireContext());
        rightAdapter.setOnItemClickListener((parent, view, position) -> {
            onRightItemClick(parent, view, position);
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        mRightRv.setLayoutManager(layoutManager);
        rightAdapter.setColors(backgroundResIds);
        mRightRv.setAdapter(rightAdapter);
        //默认显示类型为-1的工具
        filterRightTools(-1);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void filterRightTools(int typeId) {
        // Does nothing if showRightData has not built the adapter yet, for example when a left
        // category is tapped while the right request is still pending.
        if (rightAdapter == null) {
            return;
        }
        rightTools.clear();
        for (ToolsBean allTool : allTools) {
            if (allTool.type == typeId) {
                rightTools.add(allTool);
            }
        }
        // setData is only called while the adapter has no data; later refreshes rely on rightTools
        // being refilled in place. Example: picking category 5 clears rightTools, keeps only the
        // tools whose type == 5, then notifies the grid.
        if (rightAdapter.getData() == null || rightAdapter.getData().isEmpty()) {
            rightAdapter.setData(rightTools);
        }
        rightAdapter.notifyDataSetChanged();

    }


    /**
     * Parses the category list, marks the first entry selected, installs the left adapter, then
     * decides where the right-pane data comes from. An empty list returns early, so in that case
     * the right pane is never loaded.
     */
    private void loadLeftCategories(String body) {
        List<ToolsTypeBean> toolsTypeBeans = GsonUtils.jsonToList(body, ToolsTypeBean.class);
        //默认第一个选中
        if (toolsTypeBeans.isEmpty()) {
            return;
        }
        toolsTypeBeans.get(0).selected = true;
        leftAdapter = new ToolsTypeAdapter(requireContext());
        leftAdapter.setData(toolsTypeBeans);
        leftAdapter.setOnItemClickListener((parent, view, position) -> {
            onLeftItemClick(parent, view, position);
        });
        mLeftRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mLeftRv.setAdapter(leftAdapter);

        // Same cache rule as initViews: a stored version of -1 (nothing cached), a version
        // different from the server config, or an empty cached body forces a network fetch, which
        // receives whatever remains of the shared retry budget.
        int dataVersion = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION", -1);
        int version = ServerConfig.getInstance(getActivity()).getToolsPageVersion();
        String dataStr = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
        if (dataVersion != version || StringUtils.isEmpty(dataStr)) {
            fetchRightCategories(retryCount);
        } else {
            // 版本匹配时加载本地数据
            showRightData(dataStr);
        }


    }

    private void onLeftItemClick(RecyclerView parent, View view, int position) {
        // The selection is updated before filtering, and the chosen category's id is matched
        // against each tool's type.
        leftAdapter.selectPosition(position);
        ToolsTypeBean item = leftAdapter.getData().get(position);
        filterRightTools(item.id);
    }

    //获取ai工具的左边一栏的分类
    private void fetchLeftCategories() {
        // Asks for the category list with content "firstCategory" under request code "1018"; the
        // same code with "secondCategory" fetches the tools.
        Map<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("content", "firstCategory");
        // 将请求参数转换为 Gson 字符串
        String jsonString = GsonUtils.beanToJson(jsonRequest);
        ApiClient.requestApi(requireActivity(), "1018", jsonString, 0, new ResultCallback() {
            @Override
            public void onError(String msg, String code) {
                // On failure the refresh text appears, and tapping it repeats this request; this
                // method makes no automatic retry.
                mRefreshTv.setVisibility(View.VISIBLE);
                mRefreshTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchLeftCategories();
                    }
                });
            }

            @Override
            public void onSuccess(String hey) {
                // The response can arrive after the fragment is detached; returning here keeps it
                // from touching views or requireContext on a fragment that is no longer added.
                if (!isAdded()) {
                    return;
                }
                mRefreshTv.setVisibility(View.GONE);
                // The body is stored together with the current page version, so later launches can
                // skip the request for as long as the version stays the same.
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION", ServerConfig.getInstance(getActivity()).getToolsPageVersion());
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", hey);

                loadLeftCategories(hey);
            }

        });
    }

    //获取ai工具的右边的栏的分类
    private void fetchRightCategories(int retryCount) {
        // Fetches the right-pane tools. Retry trace with the field at 3: failures lead to new
        // calls with 2, then 1, then 0, and a failure at 0 stops, so at most four requests are
        // made while the budget is still full.
        Map<String, String> jsonRequest = new HashMap<>();
        jsonRequest.put("content", "secondCategory");
        // 将请求参数转换为 JSON 字符串
        String jsonString = GsonUtils.beanToJson(jsonRequest);
        ApiClient.requestApi(requireActivity(), "1018", jsonString, 0, new ResultCallback() {
            @Override
            public void onSuccess(String hey) {
                if (!isAdded()) {
                    return;
                }
                mRefreshTv.setVisibility(View.GONE);
                // Storing both the version and the body lets loadLeftCategories use the cache next
                // time.
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION", ServerConfig.getInstance(getActivity()).getToolsPageVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", hey);
                showRightData(hey);
            }

            @Override
            public void onError(String msg, String code) {
                if (!isAdded()) {
                    return;
                }

                // The parameter, not the field, decides whether to stop; the next call receives
                // the field after it has been decremented.
                if (retryCount <= 0) {
                    return;
                }
                mRefreshTv.setVisibility(View.VISIBLE);
                mRefreshTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchLeftCategories();
                    }
                });
                NewToolsFragment.this.retryCount--;
                fetchRightCategories(NewToolsFragment.this.retryCount);
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because every step touches bound views.
     */
    private void initViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        //从缓存里面获取数据 如果缓存里面有的话
        int dataVersion = (int) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION", -1);
        // A stored version of -1 means nothing was cached. A mismatch with ServerConfig or an
        // empty body forces fetchLeftCategories; otherwise the cached body is parsed directly.
        int version = ServerConfig.getInstance(getActivity()).getToolsPageVersion();
        String dataStr = (String) SPUtils.get("TOOLS_LEFT_PAGE_DATA_KEY", "");
        if (dataVersion != version || StringUtils.isEmpty(dataStr)) {
            //从网刷一把
            fetchLeftCategories();
        } else {
            // 版本匹配时加载本地数据
            loadLeftCategories(dataStr);
        }

        // Rejects an entire inserted chunk if any character is not a letter, digit, '_' or '-'.
        // Returning "" drops the chunk, while null keeps it unchanged. Example: pasting "ab c"
        // inserts nothing because of the space, but "ab_c" is accepted. Character.isLetterOrDigit
        // also accepts CJK letters.
        mSearchEt.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                    return "";
                }
            }
            return null;
        }});

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") from the clear icon, so clearing
                // the text also brings back the category panes.
                updateSearchResults();
                if (TextUtils.isEmpty(s)) {
                    mDelIv.setVisibility(View.GONE);
                } else {
                    mDelIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDelIv.setOnClickListener(this::onClearClick);
    }


    /**
     * Opens the chat page for a tool picked from the search results. The TextBean carries the
     * tool's firstContent as the opening question and a fixed acknowledgement as the first reply,
     * and the tool name becomes the title.
     */
    private void onSearchItemClick(RecyclerView parent, View view, int position) {
        ToolsBean toolsBean = searchAdapter.getItem(position);
        //跳转到工具ai聊天页面
        TextBean textBean = new TextBean();
        textBean.firstAsk = toolsBean.firstContent;//这个问题
        textBean.firstContent = "好的请开始你的提问";//这个问题答复
        //跳转到工具ai聊天页面
        Intent intent = new Intent(requireActivity(), ToolsAiChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", textBean);
        startActivity(intent);
    }

    /**
     * Same hand-off as onSearchItemClick, but the tool is read from the grid adapter, so position
     * indexes the grid's current data.
     */
    private void onRightItemClick(RecyclerView parent, View view, int position) {
        ToolsBean toolsBean = rightAdapter.getItem(position);
        //跳转到工具ai聊天页面
        TextBean textBean = new TextBean();
        textBean.firstAsk = toolsBean.firstContent;//这个问题
        textBean.firstContent = "好的请开始你的提问";//这个问题答复
        //跳转到工具ai聊天页面
        Intent intent = new Intent(requireActivity(), ToolsAiChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", textBean);
        startActivity(intent);
    }

    /**
     * 更新数据
     */
    private void updateSearchResults() {
        String question = mSearchEt.getText().toString();
        // An empty query hides the search results and shows the category panes again.
        if (StringUtil.isEmpty(question)) {
            mSearchSortRv.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
            return;
        }

        // The search adapter is built once, on the first query made after allTools has data; later
        // queries only call filter. If allTools is still empty, searchTools stays empty and this
        // block runs again on the next keystroke.
        if (searchTools.isEmpty()) {
            searchTools.addAll(allTools);
            searchAdapter = new ToolsAdapter(requireActivity(), R.layout.item_tools);
            searchAdapter.setOnItemClickListener((parent, view, position) -> {
                onSearchItemClick(parent, view, position);
            });
            searchAdapter.setOnItemLongClickListener((parent, view, position) -> {
                return false;
            });
            searchAdapter.setData(searchTools);
            searchAdapter.setColors(backgroundResIds);
            mSearchSortRv.setAdapter(searchAdapter);
        }
        searchAdapter.filter(question);
        mSearchSortRv.setVisibility(View.VISIBLE);
        mContentLl.setVisibility(View.GONE);

    }


    private void onClearClick(View view) {
        mSearchEt.setText("");
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_new_tools, null);
        // Binding must come before initViews, which reads the bound view fields.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }
}
