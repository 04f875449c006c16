/*
 * Shows the content of one history record and lets the user copy it. The record key comes from the
 * intent extra set by HistoryRecordsActivity. The record is observed from AppDatabase, so the text
 * updates whenever the stored record changes while the screen is active. The back icon and the
 * copy button both go through handleClick, which dispatches by view id.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecord;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.app.manager.ClipboardHelper;

import com.mg.aiassistant.ChatAdapterListener;

public class ShowHistoryRecordsActivity extends BaseActivity implements ChatAdapterListener {
    public static final String EXTRA_RECORD_KEY = "KEY_SHOW_HISTORY_RECORD";

    private LinearLayout rootLayout;
    private TextView contentView;
    private Button showButton;
    private TextView titleView;
    private View backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_history_records;
    }

    @Override
    protected void initView() {

        bindViews();

        titleView.setText("历史记录");

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        // The extra is read as an int and widened to long. When the extra is missing the default
        // is -1, which skips the database query and leaves the text view as laid out.
        long key = getIntent().getIntExtra(EXTRA_RECORD_KEY, -1);

        if (key != -1) {
            AppDatabase.getInstance()
                    .getRecord(key)
                    .observe(this, new Observer<FavoriteRecord>() {
                        @Override
                        public void onChanged(FavoriteRecord record) {
                            // A null emission, such as one after the record has been deleted,
                            // leaves the previously shown text in place.
                            if (record != null) {
                                contentView.setText(record.content);
                            }
                        }
                    });
        }

    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        contentView = findViewById(R.id.show_history_records_text);
        showButton = findViewById(R.id.show_history_records_btn);
        titleView = findViewById(R.id.m_title_tv);

        backButton = findViewById(R.id.m_back_iv);

        backButton.setOnClickListener(this::onBackClick);
        showButton.setOnClickListener(this::onShowClick);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onShowClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view) {

        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.show_history_records_btn) {

            // Copies whatever the text view holds at click time, so a click before the record
            // loads copies the layout's initial text.
            ClipboardHelper.getInstance(this)
                    .copy(contentView.getText().toString());
        }
    }


}
