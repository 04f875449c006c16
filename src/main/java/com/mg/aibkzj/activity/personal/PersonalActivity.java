/*
 * Shows three one-column lists of categories of collected personal data, and opens a detail screen
 * for the row the user taps. The base class's initView hook binds the views, wires the listeners
 * and fills each list with a PersonalAdapter over its label array. Each list's click handler turns
 * the row position into one type number, from 0 to 3 across the three lists. openDetail then
 * passes that number to Personal2Activity as the "type" extra.
 */
package com.mg.aibkzj.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.PersonalAdapter;
import com.mg.aibkzj.utils.Utils;

public class PersonalActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * These three label arrays feed the three lists. Their row order fixes the type numbers
     * computed in the open*Detail methods, so reordering or inserting labels changes which detail
     * page opens.
     */
    String[] personalItems = {"用户基本信息"};
    String[] usageItems = {"使用记录", "设备内容读取"};
    String[] deviceItems = {"设备属性信息"};

    private View backButton;
    private ListView personalListView;
    private ListView usageListView;
    private ListView deviceListView;
    private TextView titleView;
    private LinearLayout rootLayout;

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        personalListView = (ListView) findViewById(R.id.m_personal_lv);
        usageListView = (ListView) findViewById(R.id.m_use_lv);
        deviceListView = (ListView) findViewById(R.id.m_device_lv);
        backButton = findViewById(R.id.m_back_iv);
        // The back view only finishes the activity. handleBackClick checks the view id again, so
        // nothing happens if this listener is attached to some other view.
        backButton.setOnClickListener(v -> onBackClick(v));
        personalListView.setOnItemClickListener((parent, view, position, id) -> onPersonalItemClick(parent, view, position, id));
        usageListView.setOnItemClickListener((parent, view, position, id) -> onUseItemClick(parent, view, position, id));
        deviceListView.setOnItemClickListener((parent, view, position, id) -> onDeviceItemClick(parent, view, position, id));
    }

    private void onDeviceItemClick(AdapterView parent, View view, int position, long id) {
        openDeviceDetail(position);
    }

    private void onUseItemClick(AdapterView parent, View view, int position, long id) {
        openUsageDetail(position);
    }

    private void onPersonalItemClick(AdapterView parent, View view, int position, long id) {
        openPersonalDetail(position);
    }

    private void onBackClick(View v) {
        handleBackClick(v);
    }

    private void handleBackClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    public void openUsageDetail(int position) {
        // Usage rows follow the single personal row, so the offset is 1: position 0 gives type 1
        // and position 1 gives type 2.
        int index = position + 1; // 使用记录=1, 设备内容读取=2
        openDetail(index);
    }

    public void openDeviceDetail(int position) {
        // Device rows come after the one personal row and the two usage rows, so position 0 gives
        // type 3.
        int index = position + 3; // 设备属性信息=3
        openDetail(index);
    }

    public void openPersonalDetail(int position) {
        // The personal list has one row, so its position is ignored and the type is always 0.
        int index = 0; // 用户基本信息=0
        openDetail(index);
    }

    private void openDetail(int index) {
        Intent intent = new Intent(this, Personal2Activity.class);
        intent.putExtra("type", index);
        startActivity(intent);
    }

    PersonalAdapter personalAdapter;
    PersonalAdapter usageAdapter;
    PersonalAdapter deviceAdapter;
    @Override
    protected void initView() {
        // Views must be bound first, because setStatusBar receives rootLayout and every adapter is
        // attached to a list found here.
        initViews();
        Utils.setStatusBar(this, rootLayout);

        titleView.setText("个人信息收集清单");
        personalAdapter = new PersonalAdapter(this);
        personalAdapter.setInfos(personalItems);
        personalAdapter.setType(1);
        personalListView.setAdapter(personalAdapter);

        usageAdapter = new PersonalAdapter(this);
        usageAdapter.setInfos(usageItems);
        usageAdapter.setType(1);
        usageListView.setAdapter(usageAdapter);

        deviceAdapter = new PersonalAdapter(this);
        deviceAdapter.setInfos(deviceItems);
        deviceAdapter.setType(1);
        deviceListView.setAdapter(deviceAdapter);
    }
}
