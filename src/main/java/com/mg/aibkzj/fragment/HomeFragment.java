/*
 * Shows a deprecated home screen with a four-cell tool grid and up to three of the user's works,
 * and turns taps on either list or on the header views into activity launches. onCreateView binds
 * the views through ButterKnife, registers with RxBus and then fills both adapters. A "refresh"
 * bus event keyed "refresh_work" re-reads WorkManager and redraws the works list, and
 * onDestroyView unregisters the fragment so events stop once its view is gone.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.R;
import com.mg.aibkzj.event.RefreshEvent;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.home.AIContinueActivity;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIParagraphActivity;
import com.mg.aibkzj.activity.home.CompareActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.home.SubtitleActivity;
import com.mg.aibkzj.adapter.OptionAdapter;
import com.mg.aibkzj.adapter.WorkAdapter;
import com.mg.aibkzj.manager.WorkManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.widget.GridViewForScrollView;
import com.mg.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeFragment extends Fragment {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_tools_gv)
    GridViewForScrollView mToolsGv;
    @BindView(R.id.m_work_lv)
    ListViewForScrollView mWorkLv;
    @BindView(R.id.m_empty_iv)
    ImageView mEmptyIv;

    /**
     * toolNames and toolIcons are parallel arrays: entry i of each makes up grid cell i, and
     * OnToolsItemClick maps the same indices 0 to 3 to their screens, so all three must change
     * together.
     */
    String[] toolNames = {"文章标题", "段落生成", "文本比较", "更多工具"};
    int[] toolIcons = {R.mipmap.icon_home_subtitle, R.mipmap.icon_home_paragraph, R.mipmap.icon_home_compare, R.mipmap.icon_home_more};

    /**
     * Full list from WorkManager, kept so OnItemClick can look up the tapped work; recentWorks is
     * the subset actually shown and is refilled in place, never replaced.
     */
    List<WriteInfo> works;
    List<WriteInfo> recentWorks = new ArrayList<>();

    OptionAdapter toolsAdapter;
    WorkAdapter workAdapter;

    // Keeps at most the first three works for the home list
    private void loadRecentWorks() {
        recentWorks.clear();
        // Because recentWorks takes the first entries of works in order, a row position in the
        // list view indexes the same item in both lists. Example: with 5 works, workCount is 3 and
        // rows 0 to 2 show works 0 to 2; with none, the loop is skipped and the empty view set in
        // initViews appears.
        works = WorkManager.getInstance().getWorks();
        int workCount = works.size() > 3 ? 3 : works.size();
        for (int i = 0; i < workCount; i++) {
            recentWorks.add(works.get(i));
        }
    }

    private void initViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        toolsAdapter = new OptionAdapter(getActivity());
        toolsAdapter.setNames(toolNames);
        toolsAdapter.setIcons(toolIcons);
        mToolsGv.setAdapter(toolsAdapter);
        loadRecentWorks();
        workAdapter = new WorkAdapter(getActivity());
        workAdapter.setWrites(recentWorks);
        mWorkLv.setAdapter(workAdapter);
        mWorkLv.setEmptyView(mEmptyIv);
    }

    @OnItemClick(R.id.m_work_lv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        // The work's type picks the screen that reopens it, and that screen receives both the type
        // and the whole WriteInfo as extras.
        if (works.get(position).type == 1)
            intent.setClass(getActivity(), AICreateActivity.class);
        else if (works.get(position).type == 2)
            intent.setClass(getActivity(), OriginalActivity.class);
        else if (works.get(position).type == 3)
            intent.setClass(getActivity(), SubtitleActivity.class);
        else if (works.get(position).type == 4)
            intent.setClass(getActivity(), AIParagraphActivity.class);
        intent.putExtra("type", works.get(position).type);
        intent.putExtra("work", works.get(position));
        startActivity(intent);
    }

    @OnItemClick(R.id.m_tools_gv)
    public void OnToolsItemClick(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                intent.setClass(getActivity(), SubtitleActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.setClass(getActivity(), AIParagraphActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.setClass(getActivity(), CompareActivity.class);
                startActivity(intent);
                break;
            // The last cell does not open a tool itself but goes back to HomeActivity with extra
            // "index" set to 1.
            case 3:
                intent.setClass(getActivity(), HomeActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the layout is inflated without the container's layout params; the
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // Binding must come before initViews, which reads the bound fields; RxBus delivers events
        // to onRefresh from here until onDestroyView unregisters.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Receives only events posted with tag "refresh", on the main thread, so it may touch views
     * directly; keys other than "refresh_work" are ignored.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(RefreshEvent event) {
        // Reloads the shown works on every "refresh_work" event. A null key throws
        // NullPointerException.
        if (event.key.equals("refresh_work")) {
            loadRecentWorks();
            // The same recentWorks object is handed over again and the adapter re-attached, which
            // makes the ListView rebuild its rows from the refilled list.
            workAdapter.setWrites(recentWorks);
            mWorkLv.setAdapter(workAdapter);
        }
    }

    @OnClick({R.id.m_create_tv, R.id.m_original_tv, R.id.m_banner_iv, R.id.m_more_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The banner and the create text lead to the same AICreateActivity by falling through.
            case R.id.m_banner_iv:
            case R.id.m_create_tv:
                intent.setClass(getActivity(), AICreateActivity.class);
                startActivity(intent);
                break;
            case R.id.m_original_tv:
                intent.setClass(getActivity(), AIContinueActivity.class);
                startActivity(intent);
                break;
            // Goes back to HomeActivity like the last tool cell, but with extra "index" set to 2.
            case R.id.m_more_iv:
                intent.setClass(getActivity(), HomeActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
        }
    }
}
