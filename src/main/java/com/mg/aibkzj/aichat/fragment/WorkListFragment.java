/*
 * Shows the saved works of one category and opens a tapped work in the editor that matches its
 * type. newInstance stores the category index in the arguments. onCreateView binds the list,
 * registers on RxBus and calls loadWorks, which queries WriteDataManager for every work when the
 * index is 0 and by type otherwise. A "refresh_work" event re-runs the same query, and a tap maps
 * the work's type to an activity.
 */
package com.mg.aibkzj.aichat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIParagraphActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.home.SubtitleActivity;
import com.mg.app.adapter.WriteInfoAdapter;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.rxbus.EventData;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class WorkListFragment extends Fragment {
    /**
     * Category read from the arguments; 0 means all works.
     */
    int index;
    /**
     * Last query result; openWork indexes into it, so it must be the same list the adapter shows.
     */
    List<WriteInfo> works = new ArrayList<>();
    WriteInfoAdapter adapter;
    private ListView listView;
    private ImageView emptyImage;

    /**
     * Needs bindViews to have run first, because it sets the adapter on listView.
     */
    private void loadWorks() {

        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        if (index == 0) {
            works = WriteDataManager.getInstance().queryAll();
        } else {
            // The type is passed as a string, so index 3 queries "3".
            works = WriteDataManager.getInstance().queryByType("" + index);
        }
        adapter = new WriteInfoAdapter(getActivity());
        adapter.setItems(works);
        listView.setAdapter(adapter);
        // The image shows in place of the list whenever the adapter is empty.
        listView.setEmptyView(emptyImage);
    }

    private void onWorkItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        openWork(i);
    }

    /**
     * 返回带有 index 参数的Fragment对象
     *
     * @param index 作品分类序号，0 表示全部
     * @return Fragment
     */
    public static WorkListFragment newInstance(int index) {
        WorkListFragment fragment = new WorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View view) {
        listView = view.findViewById(R.id.m_work_lv);
        emptyImage = view.findViewById(R.id.m_empty_iv);
        listView.setOnItemClickListener((adapterView, view1, i, j) -> onWorkItemClick(adapterView, view1, i, j));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work, null);
        bindViews(rootView);
        // Lets onRefresh receive refresh events; it is undone in onDestroy.
        RxBus.get().register(this);
        loadWorks();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Only "refresh_work" events requery; re-setting the adapter makes the list rebind to the new
     * items.
     */
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        if (event.type.equals("refresh_work")) {
            if (index == 0) {
                works = WriteDataManager.getInstance().queryAll();
            } else {
                works = WriteDataManager.getInstance().queryByType("" + index);
            }
            adapter.setItems(works);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Types 1 to 4 map to AICreateActivity, OriginalActivity, SubtitleActivity and
     * AIParagraphActivity; for any other type no class is set. The type and the whole work go
     * along as extras.
     */
    public void openWork(int position) {
        Intent intent = new Intent();
        if (works.get(position).type == 1) {
            intent.setClass(getActivity(), AICreateActivity.class);
        } else if (works.get(position).type == 2) {
            intent.setClass(getActivity(), OriginalActivity.class);
        } else if (works.get(position).type == 3) {
            intent.setClass(getActivity(), SubtitleActivity.class);
        } else if (works.get(position).type == 4) {
            intent.setClass(getActivity(), AIParagraphActivity.class);
        }
        intent.putExtra("type", works.get(position).type);
        // This overload compiles only because WriteInfo is Serializable or Parcelable.
        intent.putExtra("work", works.get(position));
        startActivity(intent);
    }
}
