/*
 * Search screen that matches the typed text against two bundled JSON catalogues, the creation
 * sorts in newsort.data and the assistants in sort_assistant.data, and shows whichever sections
 * have hits. Every text change, search button tap or trending term tap runs performSearch. That
 * method refreshes both sections and then switches between the trending terms and the result area.
 * Each catalogue is read on the first non-empty search, kept in a field together with its adapter,
 * and filtered in place after that. Tapping a creation opens Creater2Activity or AIDrawActivity;
 * tapping an assistant opens ToolsAiChatActivity.
 */
package com.mg.aibkzj.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aibkzj.activity.home.AIDrawActivity;
import com.mg.aibkzj.activity.home.ToolsAiChatActivity;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.app.adapter.SortAdapter;
import com.mg.app.adapter.SearchableTextAdapter;
import com.mg.app.adapter.StringListAdapter;
import com.mg.aibkzj.network.bean.NewSortInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import com.mg.aiassistant.ChatAdapterListener;
import com.mg.aiassistant.ImmersionHost;

public class AggregateSearchActivity extends BaseActivity implements ImmersionHost, ChatAdapterListener {
    private TextView trendingTitle;
    private RecyclerView trendingRecyclerView;
    private StringListAdapter trendingAdapter;

    private EditText searchEditText;
    private NestedScrollView resultScrollView;

    private TextView aiCreationTitle;
    List<NewSortInfo> sortInfos;
    SortAdapter aiCreationAdapter;
    private GridView aiCreationGrid;

    private RecyclerView assistantRecyclerView;
    private SearchableTextAdapter assistantAdapter;
    private TextView assistantTitle;
    private View searchButton;

    /**
     * true shows the trending terms and hides the result area; false does the reverse.
     * performSearch passes false when either section has hits.
     */
    private void setResultVisible(boolean visible) {

        if (visible) {
            trendingTitle.setVisibility(View.VISIBLE);
            trendingRecyclerView.setVisibility(View.VISIBLE);
            resultScrollView.setVisibility(View.GONE);
        } else {
            trendingTitle.setVisibility(View.GONE);
            trendingRecyclerView.setVisibility(View.GONE);
            resultScrollView.setVisibility(View.VISIBLE);
        }

    }

    private void onSearchClick(View view) {
        if (view.getId() == R.id.search_tv) {
            performSearch();
        }
    }

    /**
     * Filled from sort_assistant.data. It is read again whenever it is null or empty.
     */
    private List<TextBean> assistantList = null;

    /**
     * Returns true when the filtered assistant list has any item, and shows or hides the assistant
     * title and list to match. Empty text hides the section and returns false without reading the
     * file.
     */
    private boolean loadAssistantResults() {
        String searchText = searchEditText.getText().toString();

        if (StringUtil.isEmpty(searchText)) {
            assistantRecyclerView.setVisibility(View.GONE);
            assistantTitle.setVisibility(View.GONE);
            return false;
        }

        // The adapter is rebuilt along with the list, so a catalogue that parsed to an empty list
        // is read again on each search.
        if (assistantList == null || assistantList.isEmpty()) {
            String assistantJson = FileUtil.readJson(this, "sort_assistant.data");
            assistantList = GsonUtils.jsonToList(assistantJson, TextBean.class);
            // On the "jlad" channel the first entry titled "医疗顾问" is removed. The break stops the
            // loop after that removal, so the loop bound taken before it is never used on the
            // shorter list.
            if ("jlad".equals(Utils.getAppChannel())) {
                int size = assistantList.size();
                for (int i = 0; i < size; i++) {
                    if (assistantList.get(i).title.equals("医疗顾问")) {
                        assistantList.remove(i);
                        break;
                    }
                }
            }
            assistantAdapter = new SearchableTextAdapter(this);
            assistantAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View view, int position) {
                    // The item comes from the adapter, so the position refers to its current
                    // filtered items, not directly to assistantList.
                    TextBean textBean = assistantAdapter.getItem(position);

                    Intent intent = new Intent(AggregateSearchActivity.this, ToolsAiChatActivity.class);
                    intent.putExtra("TITLE", textBean.title);
                    intent.putExtra("TEXT", textBean);
                    startActivity(intent);
                }
            });
            assistantAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
                    return false;
                }
            });
            assistantAdapter.setData(assistantList);
            assistantRecyclerView.setAdapter(assistantAdapter);
        }
        // Runs on every search, the first included, and the result is read back through getData.
        assistantAdapter.filterByTitle(searchText);
        if (assistantAdapter.getData() != null && assistantAdapter.getData().size() > 0) {
            assistantRecyclerView.setVisibility(View.VISIBLE);
            assistantTitle.setVisibility(View.VISIBLE);
            return true;
        } else {
            assistantRecyclerView.setVisibility(View.GONE);
            assistantTitle.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Puts the tapped term into the search box and moves the cursor to its end. setText also fires
     * the TextWatcher, which runs performSearch with the new text.
     */
    private void onTrendingItemClick(RecyclerView recyclerView, View view, int position) {
        if (null != trendingAdapter.getData()) {
            searchEditText.setText(trendingAdapter.getData().get(position));
            int length = searchEditText.getText().toString().length();
            searchEditText.setSelection(length);

            setResultVisible(false);
            performSearch();
        }
    }

    /**
     * Same pattern as loadAssistantResults, for the creation grid: returns true when the adapter
     * count after filtering is positive. sortInfos is only null-checked, so newsort.data is read
     * once per activity.
     */
    private boolean loadCreationResults() {
        String searchText = searchEditText.getText().toString();

        if (StringUtil.isEmpty(searchText)) {
            aiCreationGrid.setVisibility(View.GONE);
            aiCreationTitle.setVisibility(View.GONE);
            return false;
        }

        if (sortInfos == null) {
            String newsort = FileUtil.readJson(this, "newsort.data");
            NewSortInfo newSortInfo = new Gson().fromJson(newsort, NewSortInfo.class);
            // This list is what openSortItem indexes when a grid item is tapped.
            sortInfos = newSortInfo.sorts;
            aiCreationAdapter = new SortAdapter(this);
            aiCreationAdapter.setData(sortInfos);
            aiCreationGrid.setAdapter(aiCreationAdapter);
        }

        aiCreationAdapter.filter(searchText);
        if (aiCreationAdapter.getCount() > 0) {
            aiCreationGrid.setVisibility(View.VISIBLE);
            aiCreationTitle.setVisibility(View.VISIBLE);
            return true;
        } else {
            aiCreationGrid.setVisibility(View.GONE);
            aiCreationTitle.setVisibility(View.GONE);
        }
        return false;
    }

    private void findViews() {
        trendingTitle = findViewById(R.id.trending_search_tv);
        trendingRecyclerView = findViewById(R.id.trending_search_rv);
        searchEditText = findViewById(R.id.search_et);
        resultScrollView = findViewById(R.id.search_result_ll);
        aiCreationTitle = findViewById(R.id.ai_creation_tv);
        aiCreationGrid = findViewById(R.id.ai_creation_rv);
        assistantTitle = findViewById(R.id.private_assistant_tv);
        assistantRecyclerView = findViewById(R.id.private_assistant_rv);
        searchButton = findViewById(R.id.search_tv);

        searchButton.setOnClickListener(view -> onSearchButtonClick(view));
        aiCreationGrid.setOnItemClickListener((parent, view, position, id) -> onCreationItemClick(parent, view, position, id));
    }

    private void onSearchButtonClick(View view) {
        onSearchClick(view);
    }

    /**
     * Both loaders always run, so each section updates its own visibility. For example, "xyz" with
     * no hits in either makes both return false: the trending terms come back and the toast
     * appears. Empty text gives the same layout without the toast.
     */
    private void performSearch() {
        boolean hasCreationResults = loadCreationResults();
        boolean hasAssistantResults = loadAssistantResults();

        if (hasCreationResults || hasAssistantResults) {
            setResultVisible(false);
        } else {
            setResultVisible(true);
            String currentSearch = searchEditText.getText().toString();
            if (!StringUtil.isEmpty(currentSearch)) {
                showToast("结果为空");
            }
        }
    }

    private void onCreationItemClick(AdapterView<?> parent, View view, int position, long id) {
        openSortItem(position);
    }

    @Override
    protected void initView() {
        findViews();

        applyTitleBarImmersion(findViewById(R.id.m_root_ll));
        setTitleText("搜索功能");
        bindBackButton();

        String[] stringArray = getResources().getStringArray(R.array.trending_search);

        trendingAdapter = new StringListAdapter(this);
        trendingAdapter.setData(Arrays.asList(stringArray));
        trendingAdapter.setOnItemClickListener((recyclerView, view, position) -> onTrendingItemClick(recyclerView, view, position));
        trendingRecyclerView.setAdapter(trendingAdapter);
        trendingRecyclerView.setLayoutManager(new GridLayoutManager(this, 4)); // 每行显示 4 个

        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            }

            public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {

                // Clearing the box brings back the trending terms before the search runs.
                if (charSequence.length() < 1) {
                    setResultVisible(true);
                }
                performSearch();
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aggregate_search;
    }

    /**
     * A promptId of "-1" marks the entry that opens AIDrawActivity with no extras. Any other id,
     * null included since equals is called on the literal, opens Creater2Activity with title,
     * promptId and creaters, plus examples when present. The lists are cast to Serializable so
     * they can be put as extras.
     */
    public void openSortItem(int n) {
        Intent intent = new Intent();
        NewSortInfo newSortInfo = sortInfos.get(n);
        if (!"-1".equals(newSortInfo.promptId)) {
            intent.setClass(this, Creater2Activity.class);
            intent.putExtra("title", newSortInfo.title);
            intent.putExtra("promptId", newSortInfo.promptId);
            intent.putExtra("creaters", (Serializable) newSortInfo.creaters);
            if (null != newSortInfo.example) {
                intent.putExtra("examples", (Serializable) newSortInfo.example);
            }
        } else {
            intent.setClass(this, AIDrawActivity.class);
        }

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops, so it does not stay up over the next
        // screen.
        Utils.hideSoftKeyboard(this);
    }
}
