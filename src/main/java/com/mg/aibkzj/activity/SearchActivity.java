/*
 * Searches creation categories by title: initView parses a JSON file into a SortInfo tree, and
 * each search keeps the entries of sortInfo.sorts whose title contains the keyword and shows them
 * in a two-column grid. Keywords that find results are stored as one comma-separated string in the
 * "search_history" preferences file and reloaded into a wrapping flexbox list of history chips.
 * Tapping a chip fills the input and reruns the search, and tapping a result opens
 * Creater2Activity with that entry's data. Each search or text clear toggles the result grid, the
 * history block and the type label together, so the grid and the history block are never visible
 * at the same time.
 */
package com.mg.aibkzj.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.app.adapter.SearchHistoryAdapter;
import com.mg.app.adapter.SortAdapter2;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {
    public static final int SEARCH_MODE_CONTENT = 2;

    //搜索输入框
    private EditText searchEdit;
    //开始搜索
    private TextView searchButton;
    //搜索类型
    private TextView searchTypeView;
    //搜索历史记录布局
    private LinearLayout historyLayout;
    //清除搜索历史入口
    private ImageView clearHistoryView;
    //创作列表数据
    private SortInfo sortInfo;
    //搜索结果列表
    private RecyclerView resultRecycler;
    //搜索历史记录列表
    private RecyclerView historyRecycler;
    //搜索历史适配器
    private SearchHistoryAdapter historyAdapter;
    //搜索历史数据
    private ArrayList<String> historyList = new ArrayList<>();
    //搜索结果适配器
    private final SortAdapter2 resultAdapter = new SortAdapter2();
    //清除已输入文字按钮
    private ImageView clearTextIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Prepends "keyWords," unless keyWords is already a whole entry in the stored string, so a repeated
     * keyword keeps its old place. Example: "dog,cat," plus "fox" becomes "fox,dog,cat,".
     */
    private void saveHistory(String keyWords) {
        // Uses the same preferences file and key that loadHistory parses and that the
        // clear-history button wipes.
        SharedPreferences sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        // Wrapping both sides in commas matches whole entries only: with "dog,cat," stored, the
        // key "do" becomes ",do,", which is not found, so "do" is still added.
        if (!("," + history).contains("," + keyWords + ",")) {
            StringBuilder historyBuilder = new StringBuilder(history);
            historyBuilder.insert(0, keyWords + ",");
            sharedPreferences.edit().putString("history", historyBuilder.toString()).commit();
        }
    }

    /**
     * Clearing the text fires the watcher's onTextChanged with empty text, which hides the results
     * and shows the history.
     */
    private void clearSearchText(View clearTextButton) {
        searchEdit.setText("");
    }

    private void bindViews() {
        searchEdit = findViewById(R.id.creation_top_edit);
        searchButton = findViewById(R.id.creation_top_search);
        searchTypeView = findViewById(R.id.tv_search_type);
        historyLayout = findViewById(R.id.ll_search_history);
        clearHistoryView = findViewById(R.id.iv_search_clear_all);
        resultRecycler = findViewById(R.id.creation_search_rv);
        historyRecycler = findViewById(R.id.rcv_search);
        clearTextIcon = findViewById(R.id.del_iv);
    }

    /**
     * Splitting drops the trailing empty piece, so "fox,dog,cat," gives three chips; when nothing
     * is stored, the list and the adapter are left unchanged.
     */
    private void loadHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        if (!TextUtils.isEmpty(history)) {
            List<String> list = Arrays.asList(history.split(","));
            // historyList is refilled in place because the history click handler indexes this same
            // list by adapter position.
            this.historyList.clear();
            historyList.addAll(list);
            historyAdapter.setNewInstance(historyList);
        }
    }

    /**
     * Matching is a case-sensitive substring test on each title, and an empty keyword only returns
     * to the history view. sortInfo must already be parsed by initView, because sorts is read here
     * without a null check.
     */
    private void search(String keyword) {
        if (StringUtil.isEmpty(keyword)) {
            resultRecycler.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            searchTypeView.setVisibility(View.GONE);
        } else {
            List<SortInfo> sorts = new ArrayList<>();
            List<SortInfo> sortInfoList = this.sortInfo.sorts;
            for (int i = 0, n = sortInfoList.size(); i < n; i++) {
                SortInfo sortInfo = sortInfoList.get(i);
                if (sortInfo.title.contains(keyword)) {
                    sorts.add(sortInfoList.get(i));
                }
            }
            // Only a search with at least one hit is recorded, so keywords that found nothing
            // never become chips.
            if (sorts.size() > 0) {
                resultRecycler.setVisibility(View.VISIBLE);
                resultAdapter.setList(sorts);
                historyLayout.setVisibility(View.GONE);
                searchTypeView.setVisibility(View.VISIBLE);
                saveHistory(keyword);
                loadHistory();
            } else {
                resultRecycler.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
                searchTypeView.setVisibility(View.GONE);
                ToastUtils.showToast(this, "暂无搜索结果...");
            }
        }
    }

    /**
     * Two spans per row, so each result sits in either the left or the right column.
     */
    private void initResultList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        resultRecycler.setLayoutManager(layoutManager);
        resultRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int offset = Utils.dip2px(SearchActivity.this,12);
                int leftOffset = Utils.dip2px(SearchActivity.this,7);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Positions alternate between the columns, so odd positions (right column) get a
                // 7dp left gap, and every item gets a 12dp bottom gap; for example, position 3
                // gets (7dp, 0, 0, 12dp) and position 4 gets (0, 0, 0, 12dp).
                if (childAdapterPosition % 2 != 0) {
                    outRect.set(leftOffset, 0, 0, offset);
                } else {
                    outRect.set(0, 0, 0, offset);
                }
            }
        });
        // itemClickListener is set by a field initializer, so it is already non-null here even
        // though it is declared further down.
        resultAdapter.setOnItemClickListener(itemClickListener);
        resultRecycler.setAdapter(resultAdapter);
    }

    /**
     * Setting the text fires the watcher, which shows the clear icon, and the selection moves the
     * cursor to the end. Saving a keyword that is already stored changes nothing, so the chip
     * keeps its place.
     */
    private void applyHistoryKeyword(String keyword) {
        searchEdit.setText(keyword);
        searchEdit.setSelection(keyword.length());
        saveHistory(keyword);
        loadHistory();
    }

    @Override
    protected void initView() {
        bindViews();
        //沉浸式
        applyImmersionBar(findViewById(R.id.m_root_ll),false);
        setTitleText("内容搜索");
        bindBackButton();
        // sortInfo has to be parsed before any search can run, since search reads sortInfo.sorts
        // directly.
        String data = FileUtil.readJson(this, "newsort.data");
        Gson gson = new Gson();
        sortInfo = gson.fromJson(data, SortInfo.class);
        initResultList();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(0);
        historyRecycler.setLayoutManager(flexboxLayoutManager);
        // The adapter is built over historyList itself, which loadHistory and the clear button
        // then refill in place.
        historyAdapter = new SearchHistoryAdapter(R.layout.item_rcv_search_history, historyList);
        historyRecycler.setAdapter(historyAdapter);
        loadHistory();
        resultRecycler.setVisibility(View.GONE);
        searchButton.setOnClickListener(new View.OnClickListener() {
            // 开始搜索
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty, so it shows the prompt
                // instead of searching.
                String keyword = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                } else {
                    ToastUtils.showToast(SearchActivity.this, "请输入想搜索的创作");
                }
            }
        });
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // clear() removes every key in the search_history file, not just the history
                // entry; the in-memory list is then emptied so the chips disappear.
                editor.clear();
                editor.commit();
                historyList.clear();
                historyAdapter.setNewInstance(historyList);
            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                String keyword = historyList.get(position);
                // applyHistoryKeyword already saves the keyword, and search saves it again on a
                // hit, but the second save finds it present and does nothing.
                applyHistoryKeyword(keyword);
                search(keyword);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field returns to the history view at once; typing text only reveals
                // the clear icon and does not start a search.
                if (TextUtils.isEmpty(charSequence)) {
                    resultRecycler.setVisibility(View.GONE);
                    searchTypeView.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                    clearTextIcon.setVisibility(View.GONE);
                } else {
                    clearTextIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        clearTextIcon.setOnClickListener(view -> clearSearchText(clearTextIcon));
    }

    /**
     * The title, promptId and creaters extras are always passed, while "examples" is added only
     * when the entry has examples, so the receiving screen must handle its absence.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Items are SortInfo because the adapter's list is always set from search's filtered
            // list.
            SortInfo info = (SortInfo) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(SearchActivity.this,Creater2Activity.class);
            intent.putExtra("title", info.title);
            intent.putExtra("promptId", info.promptId);
            intent.putExtra("creaters", (Serializable) info.creaters);
            List<ExampleBean> example = info.example;
            if (example != null) {
                intent.putExtra("examples", (Serializable) info.example);
            }
            startActivity(intent);
        }
    };
}
