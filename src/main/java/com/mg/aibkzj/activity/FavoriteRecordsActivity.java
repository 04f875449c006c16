/*
 * Lists favorite records from AppDatabase in a RecyclerView and pages through them with the
 * adapter's load-more module. initView observes query(4L) for the whole lifecycle, so every change
 * to that data replaces the list. Reaching the end calls onLoadMore, which passes the current item
 * count to queryFrom and appends what comes back. An empty page ends loading.
 */
package com.mg.aibkzj.activity;

import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecord;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.FavRecordAdapter;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

public class FavoriteRecordsActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleText;
    private RecyclerView recordsList;
    private FavRecordAdapter adapter;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        recordsList = findViewById(R.id.records_list);
    }

    private void loadRecordsFrom(long lastFetchId, Observer<List<FavoriteRecord>> observer) {
        // The onLoadMore caller passes the number of items already shown, not a record id. The
        // observer gets only the first emission and is tied to this activity's lifecycle.
        LiveData<List<FavoriteRecord>> page = AppDatabase.recordDao().queryFrom(lastFetchId, 4L);
        page.observe(this, new Observer<List<FavoriteRecord>>() {
            @Override
            public void onChanged(List<FavoriteRecord> list) {
                // Removing the observer before the callback means a later database change cannot
                // append the same page a second time.
                page.removeObserver(this);
                observer.onChanged(list);
            }
        });
    }

    private void loadRecords(Observer<List<FavoriteRecord>> observer) {
        // This observer stays registered, so each new emission replaces the adapter's whole list
        // through setList.
        AppDatabase.recordDao().query(4L).observe(this, observer);
    }

    @Override
    protected void initView() {
        bindViews();
        titleText.setText("收藏记录");
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        adapter = new FavRecordAdapter();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(recordsListener);
        // The inflated empty layout is shown by the adapter while the list has no items.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_fav, null));
        recordsList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(manager);
        // The first item gets 10dp above and below it, and every other item gets 10dp only below,
        // so the gaps are even from the top of the list onward.
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int topPadding = Utils.dip2px(FavoriteRecordsActivity.this, 10);
                int bottomPadding = Utils.dip2px(FavoriteRecordsActivity.this, 10);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, topPadding, 0, bottomPadding);
                } else {
                    outRect.set(0, 0, 0, bottomPadding);
                }
            }
        });
        loadRecords(new Observer<List<FavoriteRecord>>() {
            @Override
            public void onChanged(List<FavoriteRecord> list) {
                adapter.setList(list);
            }
        });
    }

    private OnLoadMoreListener recordsListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The number of items already shown is used as the starting point; for example, after
            // four items the next call passes 4.
            int position = adapter.getData().size();
            loadRecordsFrom(position, list -> onRecordsLoaded(list));
        }

        private void onRecordsLoaded(List<FavoriteRecord> list) {
            // An empty page marks loading as ended, so onLoadMore is not called again. A non-empty
            // page is appended, and loadMoreComplete lets the next scroll to the end request
            // another page.
            if (list.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(list);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_records;
    }
}
