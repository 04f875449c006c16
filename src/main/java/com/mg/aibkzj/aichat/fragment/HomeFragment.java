/*
 * Shows a home screen with a grid of four tool shortcuts and a list of at most three saved works,
 * and opens the matching activity for each tap. onCreateView binds the views, registers with RxBus
 * and then fills both adapters. Until onDestroyView unregisters, each "refresh" bus event of type
 * "refresh_work" rebuilds the work list. The list rows and openWork both depend on the works and
 * recentWorks fields, which loadRecentWorks keeps in step.
 */
package com.mg.aibkzj.aichat.fragment;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.home.AIContinueActivity;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIParagraphActivity;
import com.mg.aibkzj.activity.home.CompareActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.home.SubtitleActivity;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.app.adapter.OptionAdapter;
import com.mg.app.adapter.WriteInfoAdapter;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.widget.GridViewForScrollView;
import com.mg.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeFragment extends Fragment {

    private LinearLayout rootLayout;
    private GridViewForScrollView toolsGridView;
    private ListViewForScrollView workListView;
    private ImageView emptyView;
    private View bannerView;
    private View createView;
    private View originalView;
    private View moreView;
    /**
     * Labels and icons are parallel arrays: index i of each forms grid cell i, and openTool
     * dispatches on that same index.
     */
    String[] toolNames = {"文章标题", "段落生成", "文本比较", "更多工具"};
    int[] toolIcons = {R.mipmap.icon_home_subtitle, R.mipmap.icon_home_paragraph, R.mipmap.icon_home_compare, R.mipmap.icon_home_more};
    OptionAdapter toolsAdapter;
    /**
     * Full result of the last queryAll. openWork indexes it directly, which lines up with the list
     * rows because recentWorks holds its first entries in the same order.
     */
    List<WriteInfo> works;
    WriteInfoAdapter workAdapter;
    /**
     * The same list object stays with workAdapter; loadRecentWorks clears and refills it in place.
     */
    List<WriteInfo> recentWorks = new ArrayList<>();

    private void onCreateClick(View view) {
        onViewClick(view);
    }

    /**
     * Must run after bindViews, because every view it configures comes from there. When
     * recentWorks is empty, the list shows emptyView instead of rows.
     */
    private void setupViews() {
        Utils.setStatusBar(getActivity(), rootLayout);
        toolsAdapter = new OptionAdapter(getActivity());
        toolsAdapter.setNames(toolNames);
        toolsAdapter.setImages(toolIcons);
        toolsGridView.setAdapter(toolsAdapter);

        loadRecentWorks();
        workAdapter = new WriteInfoAdapter(getActivity());
        workAdapter.setItems(recentWorks);
        workListView.setAdapter(workAdapter);
        workListView.setEmptyView(emptyView);
    }

    /**
     * 事件点击处理
     **/
    private void onViewClick(View view) {
        // Banner and create both open AICreateActivity. The more icon opens HomeActivity with
        // index 2, unlike the last grid cell, which sends index 1.
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.m_banner_iv || id == R.id.m_create_tv) {
            intent.setClass(getActivity(), AICreateActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_original_tv) {
            intent.setClass(getActivity(), AIContinueActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_more_iv) {
            intent.setClass(getActivity(), HomeActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
        }
    }

    private void onBannerClick(View view) {
        onViewClick(view);
    }

    private void onMoreClick(View view) {
        onViewClick(view);
    }

    private void bindViews(View rootView) {

        rootLayout = rootView.findViewById(R.id.m_root_ll);
        toolsGridView = rootView.findViewById(R.id.m_tools_gv);
        workListView = rootView.findViewById(R.id.m_work_lv);
        emptyView = rootView.findViewById(R.id.m_empty_iv);

        bannerView = rootView.findViewById(R.id.m_banner_iv);
        createView = rootView.findViewById(R.id.m_create_tv);
        originalView = rootView.findViewById(R.id.m_original_tv);
        moreView = rootView.findViewById(R.id.m_more_iv);

        bannerView.setOnClickListener(view -> onBannerClick(view));
        createView.setOnClickListener(view -> onCreateClick(view));
        originalView.setOnClickListener(view -> onOriginalClick(view));
        moreView.setOnClickListener(view -> onMoreClick(view));

        toolsGridView.setOnItemClickListener((parent, view, position, id) -> onToolItemClick(parent, view, position, id));

        workListView.setOnItemClickListener((parent, view, position, id) -> onWorkItemClick(parent, view, position, id));
    }


    /**
     * Copies the first min(3, size) works in the order queryAll returns them, e.g. 5 works give 3
     * rows, 2 works give 2, and none leaves the empty view showing.
     */
    private void loadRecentWorks() {
        recentWorks.clear();
        works = WriteDataManager.getInstance().queryAll();
        int count = 3;
        if (works.size() <= 3) {
            count = works.size();
        }
        for (int i = 0; i < count; i++) {
            recentWorks.add(works.get(i));
        }
    }

    private void onToolItemClick(AdapterView<?> parent, View view, int position, long id) {
        openTool(position);
    }

    private void onOriginalClick(View view) {
        onViewClick(view);
    }

    private void onWorkItemClick(AdapterView<?> parent, View view, int position, long id) {
        openWork(position);
    }

    /**
     * Chooses the editor from the work's type (1 to 4) and passes both the type and the WriteInfo
     * object as extras. The position indexes works, which matches the row shown because the rows
     * are its first three entries.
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
        intent.putExtra("work", works.get(position));
        startActivity(intent);
    }

    /**
     * Positions follow toolNames: 0 title, 1 paragraph, 2 compare, 3 more. Position 3 opens
     * HomeActivity with index 1; any other position starts nothing.
     */
    public void openTool(int position) {
        Intent intent = new Intent();
        if (position == 0) {
            intent.setClass(getActivity(), SubtitleActivity.class);
            startActivity(intent);
        } else if (position == 1) {
            // 段落生成器
            intent.setClass(getActivity(), AIParagraphActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            intent.setClass(getActivity(), CompareActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            intent.setClass(getActivity(), HomeActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from a container are applied to the root
        // view.
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        bindViews(rootView);
        RxBus.get().register(this);
        setupViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the views, matching the registration in onCreateView, so
        // events stop arriving once the list and adapter are torn down.
        RxBus.get().unregister(this);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(EventData event) {
        if (event.type.equals("refresh_work")) {
            // Reloads the shown works on every "refresh_work" event.
            loadRecentWorks();
            // Setting the adapter again makes the list rebuild its rows from the refilled
            // recentWorks.
            workAdapter.setItems(recentWorks);
            workListView.setAdapter(workAdapter);
        }
    }

}
