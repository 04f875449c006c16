/*
 * Shows one page of saved writing works in a list and opens the matching editor screen when an
 * entry is tapped. The page index comes from the arguments built by newInstance. Index 0 lists
 * every work from WriteDataManager, and any other index lists only works of that type.
 * onCreateView binds the views, registers on the RxBus and loads the list. A later "refresh" event
 * of type refresh_work re-runs the same query, so the list picks up new or changed works.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIParagraphActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.home.SubtitleActivity;
import com.mg.aibkzj.adapter.WorkAdapter;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends Fragment {


    @BindView(R.id.m_work_lv)
    ListView mWorkLv;
    @BindView(R.id.m_empty_iv)
    ImageView mEmptyIv;
    /**
     * Replaced, not mutated, on each query. OnItemClick reads positions from this list, so it must
     * stay the same list that was handed to the adapter.
     */
    List<WriteInfo> works = new ArrayList<>();
    WorkAdapter adapter;
    /**
     * Read from the "index" argument in loadWorks and reused by onRefresh. It stays 0 when no
     * arguments were set, which selects the all-works query.
     */
    int pageIndex;

    private void loadWorks() {
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("index");
        }
        // Page 0 lists all works, the other pages filter by work type
        if (pageIndex == 0) {
            works = WriteDataManager.getInstance().queryAll();
        } else {
            // The type is passed as a string, so page 3 queries type "3".
            works = WriteDataManager.getInstance().queryByType("" + pageIndex);
        }
        adapter = new WorkAdapter(getActivity());
        adapter.setWrites(works);
        mWorkLv.setAdapter(adapter);
        // An empty query result shows the empty image in place of the list.
        mWorkLv.setEmptyView(mEmptyIv);
    }

    /**
     * Stores the page index under "index", the key that loadWorks reads back. WorksFragment
     * creates pages 0 through 4 this way.
     */
    public static WorkFragment newInstance(int index) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps the tapped work's numeric type to its screen: 1 opens AICreateActivity, 2
     * OriginalActivity, 3 SubtitleActivity and 4 AIParagraphActivity. The type and the WriteInfo
     * itself go along as the extras "type" and "work".
     */
    @OnItemClick(R.id.m_work_lv)
    public void OnItemClick(int position) {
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
        intent.putExtra("work", works.get(position));
        startActivity(intent);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, null);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroy. The subscriber method below is called only while
        // the fragment is registered.
        RxBus.get().register(this);
        loadWorks();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        // event.type must not be null. Other refresh events sharing the bus tag are ignored.
        if (event.type.equals("refresh_work")) {
            // Makes the same query choice as loadWorks, driven by the pageIndex stored there. The
            // adapter was also created there, so this handler depends on loadWorks having run.
            if (pageIndex == 0) {
                works = WriteDataManager.getInstance().queryAll();
            } else {
                works = WriteDataManager.getInstance().queryByType("" + pageIndex);
            }
            adapter.setWrites(works);
            // Setting the adapter again makes the ListView rebuild its rows from the new list.
            mWorkLv.setAdapter(adapter);
        }
    }
}
