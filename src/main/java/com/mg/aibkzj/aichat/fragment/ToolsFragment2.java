/*
 * Shows a two-pane tool catalogue: a category list on the left, a two-column grid of tools on the
 * right, and a search box that swaps both panes for a result list. Category JSON is read from
 * SPUtils when its stored version equals ServerConfig's tools-page version, otherwise it is
 * requested from the server and cached. Parsing the categories then loads the tool data the same
 * way, and parsing the tools fills allTools, which backs the grid filter and the search source.
 * Tapping a tool in the grid or the search results opens ToolsAiChatActivity with the tool's name
 * and a TextBean built from it.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.app.network.ApiCallbacks.RequestCallback;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.ToolsAiChatActivity;
import com.mg.app.adapter.ToolsAdapter;
import com.mg.app.adapter.ToolsTypeAdapter;
import com.mg.app.manager.ServerConfig;
import com.mg.app.network.ApiClient;
import com.mg.aibkzj.network.bean.NetBean2;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.network.bean.ToolsBean;
import com.mg.aibkzj.network.bean.ToolsTypeBean;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ToolsFragment2 extends Fragment {

    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private RecyclerView searchResultRecyclerView;


    private EditText searchEditText;
    
    private ToolsAdapter searchAdapter;
    private ImageView clearImageView;

    private LinearLayout contentLayout;
    private TextView refreshTextView;

    private LinearLayout rootLayout;

    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Shared by every loadRightCategories call and never reset, so retries used up once stay used
     * up for later loads in this fragment.
     */
    private int retryCount = MAX_RETRY_COUNT;
    /**
     * Every tool from the right-pane response, each carrying the category type used by
     * filterRightByType.
     */
    private final List<ToolsBean> allTools = new ArrayList<>();
    /**
     * Snapshot of allTools taken on the first non-empty search; updateSearch builds the search
     * adapter only while it is empty.
     */
    private final List<ToolsBean> searchSourceTools = new ArrayList<>();
    /**
     * Reused list holding the tools of the selected category; it is cleared and refilled in place
     * rather than replaced.
     */
    private final List<ToolsBean> filteredTools = new ArrayList<>();

    /**
     * Background images handed to both the grid adapter and the search adapter through setColors.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_tools, null);

        // Must run before setupViews, which uses the bound view fields.
        bindViews(rootView);
        RxBus.get().register(this);
        setupViews();
        return rootView;
    }


    private void setupViews() {
        Utils.setStatusBar(getActivity(), rootLayout);

        // 读取缓存版本号，如果不相符，说明可能版本更新过，重新从服务器读取
        int localVersion = (int) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION", -1);
        int serverVersion = ServerConfig.getInstance(getActivity()).getToolsPageVersion();
        String cacheJson = (String) SPUtils.get("TOOLS_LEFT_PAGE_DATA_KEY", "");
        // A cache hit needs both a matching version and non-empty JSON; otherwise the categories
        // are fetched again.
        if (localVersion == serverVersion && !TextUtils.isEmpty(cacheJson)) {
            parseLeftData(cacheJson);
        } else {
            loadLeftCategories();
        }
        // 过滤文本
        searchEditText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int index = start; index < end; index++) {
                if (!Character.isLetterOrDigit(source.charAt(index)) && !Character.toString(source.charAt(index)).equals("_") && !Character.toString(source.charAt(index)).equals("-")) {
                    return "";
                }
            }
            return null;
        }});
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change, including the clear button's setText(""), which hides the
                // results and shows the content pane again.
                updateSearch();
                if (TextUtils.isEmpty(charSequence)) {
                    clearImageView.setVisibility(View.GONE);
                } else {
                    clearImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        clearImageView.setOnClickListener(this::onClearClick);
    }

    private void bindViews(View parent) {
        rootLayout = parent.findViewById(R.id.m_root_ll);
        leftRecyclerView = parent.findViewById(R.id.left_rv);
        rightRecyclerView = parent.findViewById(R.id.right_rv);
        searchResultRecyclerView = parent.findViewById(R.id.search_sort_rv);
        searchEditText = parent.findViewById(R.id.search_et);
        contentLayout = parent.findViewById(R.id.content_ll);
        refreshTextView = parent.findViewById(R.id.m_refresh_tv);
        clearImageView = parent.findViewById(R.id.del_iv);
    }

    private void loadLeftCategories() {
        // 左侧一级目录
        Map<String, String> leftMap = new HashMap<>();
        leftMap.put("content", "firstCategory");
        // Request "1185" with content "firstCategory"; loadRightCategories uses the same code with
        // "secondCategory".
        ApiClient.request(requireActivity(), "1185", GsonUtils.beanToJson(leftMap), new RequestCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                refreshTextView.setVisibility(View.VISIBLE);
                refreshTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLeftCategories();
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                // The callback can arrive after the fragment is detached, and parseLeftData's
                // requireContext would then throw.
                if (!isAdded()) {
                    return;
                }
                refreshTextView.setVisibility(View.GONE);
                // 缓存左侧数据
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION",
                        ServerConfig.getInstance(getActivity()).getToolsPageVersion());
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", result);
                parseLeftData(result);
            }
        });
    }

    private void loadRightCategories(final int retry) {
        Map<String, String> rightMap = new HashMap<>();
        rightMap.put("content", "secondCategory");
        ApiClient.request(requireActivity(), "1185", GsonUtils.beanToJson(rightMap), new RequestCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                // With retryCount starting at 3, a failing first call leads to calls with 2, 1 and
                // 0. The call with 0 stops here on error, giving at most four requests.
                if (retry <= 0) {
                    return;
                }
                refreshTextView.setVisibility(View.VISIBLE);
                // The refresh button restarts from the left categories, and their parse reaches
                // this method again only when the right cache is stale.
                refreshTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLeftCategories();
                    }
                });
                // Decrements the shared field rather than the parameter, so a later call from
                // parseLeftData starts from whatever is left, possibly 0.
                retryCount--;
                loadRightCategories(retryCount);
            }

            @Override
            public void onSuccess(String result) {
                if (!isAdded()) {
                    return;
                }
                refreshTextView.setVisibility(View.GONE);
                // 缓存右侧数据
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION",
                        ServerConfig.getInstance(getActivity()).getToolsPageVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", result);
                parseRightData(result);
            }
        });
    }


    private void parseLeftData(String result) {
        if (StringUtil.isEmpty(result)) {
            return;
        }
        // Expects a NetBean2 wrapper whose data is a list of categories; an empty list leaves the
        // left pane unset and loads no tools.
        NetBean2<List<ToolsTypeBean>> data = GsonUtils.buildGson().fromJson(result, new TypeToken<NetBean2<List<ToolsTypeBean>>>() {
        }.getType());

        if (data.getData().isEmpty()) {
            return;
        }
        // 默认选中第一个分类
        data.getData().get(0).selected = true;
        leftAdapter = new ToolsTypeAdapter(requireContext());
        leftAdapter.setData(data.getData());
        leftAdapter.setOnItemClickListener(this::onLeftItemClick);

        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(requireContext());
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);
        // 读取缓存版本号，如果不相符，说明可能版本更新过，重新从服务器读取
        int localVersion = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION", -1);
        int serverVersion = ServerConfig.getInstance(getActivity()).getToolsPageVersion();
        String cacheJson = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
        if (localVersion == serverVersion && !TextUtils.isEmpty(cacheJson)) {
            parseRightData(cacheJson);
        } else {
            loadRightCategories(retryCount);
        }

    }

    private ToolsTypeAdapter leftAdapter;
    private ToolsAdapter rightAdapter;


    /**
     * Looks up the tapped category's id and shows only the tools whose type equals it.
     */
    private void onLeftItemClick(RecyclerView parent, View convertView, int position) {
        // 选中左侧目录时，重新生成右侧数据
        leftAdapter.selectPosition(position);
        int leftTypeId = leftAdapter.getData().get(position).id;
        filterRightByType(leftTypeId);
    }

    private void parseRightData(String result) {
        allTools.clear();

        // Data is a map from a category key to that category's tools.
        NetBean2<HashMap<String, List<ToolsBean>>> netBean2 = GsonUtils.buildGson().fromJson(result, new TypeToken<NetBean2<HashMap<String, List<ToolsBean>>>>() {
        }.getType());

        HashMap<String, List<ToolsBean>> hashMap = netBean2.getData();
        Set<String> keys = hashMap.keySet();

        // HashMap iteration order is unspecified, so the order of allTools across categories
        // depends on the map and not on the response.
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // -1 也需要加入数据
            if ("-1".equals(next)) {
                List<ToolsBean> beans = hashMap.get(next);
                for (int i = 0; i < beans.size(); i++) {
                    ToolsBean toolsBean = beans.get(i);
                    toolsBean.type = -1;
                    allTools.add(toolsBean);
                }
            } else {
                allTools.addAll(hashMap.get(next));
            }
        }

        // A new adapter is built on each parse, so filterRightByType below sees an empty adapter
        // and hands it filteredTools.
        rightAdapter = new ToolsAdapter(requireContext());
        rightAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onRightItemClick(recyclerView, itemView, position));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        rightRecyclerView.setLayoutManager(gridLayoutManager);

        rightAdapter.setColors(backgroundResIds);
        rightRecyclerView.setAdapter(rightAdapter);
        // 默认显示 type 为 -1 的数据
        filterRightByType(-1);
    }

    private void onRightItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The tool's firstContent becomes the chat's opening question, and the chat's own
        // firstContent starts blank.
        ToolsBean textBean = rightAdapter.getItem(position);

        TextBean newText = new TextBean();
        newText.firstAsk = textBean.firstContent;
        newText.firstContent = "";

        Intent intent = new Intent(requireActivity(), ToolsAiChatActivity.class);
        intent.putExtra("TITLE", textBean.getName());
        intent.putExtra("TEXT", newText);

        startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterRightByType(int type) {
        // Category taps before the tool data is parsed do nothing.
        if (rightAdapter == null) {
            return;
        }

        filteredTools.clear();
        Iterator<ToolsBean> iterator1 = allTools.iterator();
        while (iterator1.hasNext()) {
            ToolsBean bean = iterator1.next();
            if (bean.type == type) {
                filteredTools.add(bean);
            }
        }
        // setData is called only while the adapter has no data. Later calls change only the
        // contents of filteredTools and notify, so that list must stay the same instance the
        // adapter was given.
        if (rightAdapter.getData() == null || rightAdapter.getData().isEmpty()) {
            rightAdapter.setData(filteredTools);
        }

        rightAdapter.notifyDataSetChanged();
    }

    private void onSearchItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Same launch as onRightItemClick, but the tool comes from the search adapter.
        ToolsBean textBean = searchAdapter.getItem(position);

        TextBean newText = new TextBean();
        newText.firstAsk = textBean.firstContent;
        newText.firstContent = "";

        Intent intent = new Intent(requireActivity(), ToolsAiChatActivity.class);
        intent.putExtra("TITLE", textBean.getName());
        intent.putExtra("TEXT", newText);
        startActivity(intent);
    }

    private static boolean onSearchItemLongClick(RecyclerView recyclerView, View itemView, int position) {
        return false;
    }

    private void onClearClick(View v) {
        searchEditText.setText("");
    }

    private void updateSearch() {
        String curSearchKey = searchEditText.getText().toString();
        // Input cleared to empty hides the results and shows the category and tool panes again.
        if (!StringUtil.isEmpty(curSearchKey)) {

            // If allTools is still empty here, before the tool data arrives, the snapshot stays
            // empty and the adapter is rebuilt on the next keystroke. Once filled, it is not
            // refreshed when allTools changes.
            if (searchSourceTools.isEmpty()) {
                searchSourceTools.addAll(allTools);

                searchAdapter = new ToolsAdapter(requireActivity(), R.layout.item_tools);
                searchAdapter.setOnItemClickListener(this::onSearchItemClick);
                searchAdapter.setOnItemLongClickListener((recyclerView, itemView, position) -> onSearchItemLongClick(recyclerView, itemView, position));
                searchAdapter.setData(searchSourceTools);

                searchAdapter.setColors(backgroundResIds);

                searchResultRecyclerView.setAdapter(searchAdapter);
            }
            // The adapter's filter is given the full current text on every change; the search
            // source is not rebuilt here.
            searchAdapter.filter(curSearchKey);

            searchResultRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            searchResultRecyclerView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

}
