/*
 * Lists saved history records and keeps the list in step with the database: initView builds the
 * adapter, attaches it to the RecyclerView and observes AppDatabase.getAllRecords, replacing the
 * adapter data on every emission. Tapping a row opens ShowHistoryRecordsActivity with that
 * record's id. A click on a row's child view goes to ItemClickListener, which deletes that one
 * record. The right title button asks for confirmation before deleting every record. Database
 * deletes complete off the main thread, so each completion path hops back to the UI thread before
 * touching the adapter.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecord;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.HistoryRecordAdapter;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.CommonTipsDialog;
import com.mg.aibkzj.utils.Utils;

import java.util.List;
import java.util.concurrent.Executors;

public class HistoryRecordsActivity extends BaseActivity {
    //历史记录
    private RecyclerView recyclerView;
    //适配器
    private HistoryRecordAdapter adapter;

    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView rightView;
    private View backButton;

    /**
     * Handles clicks on child views inside a row by deleting that row's record; it keeps this
     * activity so the row removal can be posted back to the UI thread.
     */
    private OnItemChildClickListener itemClickListener = new ItemClickListener(this);

    /**
     * 条目点击监听器
     * <p>
     * 点击条目时打开对应历史记录的详情页
     */
    private OnItemClickListener openRecordListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The adapter's items are FavoriteRecord objects; the id travels under
            // EXTRA_RECORD_KEY, which the detail screen reads back to load the record.
            FavoriteRecord item = (FavoriteRecord) adapter.getItem(position);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            intent.putExtra(ShowHistoryRecordsActivity.EXTRA_RECORD_KEY, item.id);
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }

    @Override
    protected void initView() {

        // Must run first, because the title, right button, root layout and list are null until
        // bindViews finds them.
        bindViews();

        titleView.setText("历史记录");

        rightView.setText("全部删除");

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        adapter = new HistoryRecordAdapter();
        adapter.setOnItemClickListener(openRecordListener);
        adapter.setOnItemChildClickListener(itemClickListener);

        // The adapter shows this view whenever its list is empty, including before the first
        // database emission arrives.
        adapter.setEmptyView(LayoutInflater.from(HistoryRecordsActivity.this).inflate(R.layout.item_empty_advanced_original, null));

        recyclerView.setAdapter(adapter);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryRecordsActivity.this, LinearLayoutManager.VERTICAL, false);
        // 对RecyclerView进行设置
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Both offsets are 10 dp converted to pixels. The first row gets space above and
                // below, and every later row gets space only below, so the rows are separated by
                // one even gap and there is also a gap above the first row.
                int top = Utils.dip2px(HistoryRecordsActivity.this, 10);
                int bottom = Utils.dip2px(HistoryRecordsActivity.this, 10);
                // 判断是否为第一项
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, top, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }
            }
        });

        observeRecords(new Observer<List<FavoriteRecord>>() {
            @Override
            public void onChanged(List<FavoriteRecord> records) {
                // The whole list is replaced on each emission, so database changes appear here
                // without a manual refresh.
                adapter.setList(records);
            }
        });

    }

    private void observeRecords(Observer<List<FavoriteRecord>> observer) {
        // Registers this activity as the lifecycle owner, so updates arrive only while it is
        // active and the observer is dropped when it is destroyed.
        AppDatabase.getInstance()
                .getAllRecords()
                .observe(this, observer);
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);

        recyclerView = findViewById(R.id.advanced_original_records_list);
        rightView = findViewById(R.id.m_right_tv);
        backButton = findViewById(R.id.m_back_iv);

        // Both listeners funnel into handleClick, which picks the action by view id.
        backButton.setOnClickListener(this::onBackClick);
        rightView.setOnClickListener(this::onRightClick);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onRightClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view) {

        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {

            // With no records in the adapter, a toast is shown instead of the confirmation dialog.
            if (adapter.getData().size() == 0) {
                showToast("当前无数据");
                return;
            }

            AppDialogs.showTwoButtonDialog(this, "温馨提示", "确定永久删除全部数据，删除后将不可恢复"
                    , "确定"
                    , "取消"
                    , new CommonTipsDialog.DialogListener() {
                        @Override
                        public void onCancel() {
                            dismissLoading();
                        }

                        @Override
                        public void onConfirm() {
                            // The completion listener runs with Runnable::run, so it executes on
                            // whichever thread finishes the delete; that is why the adapter
                            // refresh and the loading dismissal are posted to the UI thread.
                            AppDatabase.getInstance()
                                    .deleteAllRecords()
                                    .addListener(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyDataSetChanged();
                                                    dismissLoading();
                                                }
                                            });
                                        }
                                    }, Runnable::run);
                        }
                    });

        }
    }

}
