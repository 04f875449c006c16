/*
 * Lists the user's saved works from WriteDataManager and lets the user select all of them or
 * delete the checked ones. The selection lives in the adapter's checkedStates map, keyed by row
 * index, and this activity reads and changes that map directly. After a delete, the list is
 * reloaded from storage and a "refresh" event tagged "refresh_work" is posted on RxBus for its
 * subscribers.
 */
package com.mg.aibkzj.activity.works;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.WriteInfoAdapter;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work;
    }

    List<WriteInfo> workList = new ArrayList<>();
    private ListView workListView;
    private LinearLayout rootLayout;
    private TextView titleView;
    WriteInfoAdapter workAdapter;
    private ImageView emptyView;
    private View selectAllView;
    private View deleteView;
    /**
     * This refers to the adapter's own checkedStates map, not a copy, so puts and clears here
     * change what the adapter shows.
     */
    HashMap<Integer, Boolean> selectedMap;

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        workListView = (ListView) findViewById(R.id.m_work_lv);
        emptyView = (ImageView) findViewById(R.id.m_empty_iv);
        selectAllView = findViewById(R.id.m_all_tv);
        deleteView = findViewById(R.id.m_delete_tv);
        selectAllView.setOnClickListener(v -> onSelectAllClick(v));
        deleteView.setOnClickListener(v -> onDeleteClick(v));
    }

    private void onDeleteClick(View v) {
        onButtonClick(v);
    }

    private void onSelectAllClick(View v) {
        onButtonClick(v);
    }

    private void onButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.m_all_tv) {
            selectedMap = workAdapter.checkedStates;
            // Marks every current index from 0 to size-1 as checked, since the map is keyed by
            // position. For example, three works give keys 0, 1 and 2.
            for (int i = 0; i < workList.size(); i++) {
                selectedMap.put(i, true);
            }
            workAdapter.notifyDataSetChanged();
        } else if (id == R.id.m_delete_tv) {
            selectedMap = workAdapter.checkedStates;
            for (Map.Entry<Integer, Boolean> entrySet : selectedMap.entrySet()) {
                if (entrySet.getValue()) {
                    // Keys are positions in the list as it was loaded before this delete, so every
                    // lookup must finish before workList is reloaded below.
                    WriteInfo writeInfo = workList.get(entrySet.getKey());
                    WriteDataManager.getInstance().delete(writeInfo);
                }
            }
            workList = WriteDataManager.getInstance().queryAll();
            // After the reload, the indices point into a different list, so the old selection is
            // dropped rather than applied to other works.
            selectedMap.clear();
            workAdapter.setItems(workList);
            workAdapter.notifyDataSetChanged();
            RxBus.get().post("refresh", new EventData("refresh_work"));
        }
    }

    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this, rootLayout);

        titleView.setText("作品管理");
        workList = WriteDataManager.getInstance().queryAll();
        workAdapter = new WriteInfoAdapter(this);
        workAdapter.setMode(2);
        workAdapter.setItems(workList);
        workListView.setAdapter(workAdapter);
        // With no works, the ListView hides itself and shows the empty image instead.
        workListView.setEmptyView(emptyView);
    }
}
