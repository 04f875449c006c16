/*
 * Shows the home screen: a header with entry points to the AI tools, search and a model picker,
 * above a tabbed pager of creation categories read from a local JSON file. initData parses that
 * file into one AICreationFragment per tab, filtering by category type, and sets the model label
 * and banner; initViewPager then attaches those pages, wires the tab strip, sets up the search
 * grid and asks UserManager for the model list to offer a picker. RxBus "refresh" events either
 * refresh the model area after login or switch tabs, and a tap on a search result opens
 * Creater2Activity with that entry's data.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.event.RefreshEvent;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.ExtractCopyActivity;
import com.mg.aibkzj.activity.NewChatAiActivity2;
import com.mg.aibkzj.activity.SearchActivity;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIDrawActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.home.YearEndTopicActivity;
import com.mg.aibkzj.adapter.NoCachePagerAdapter;
import com.mg.aibkzj.adapter.SortAdapter2;
import com.mg.aibkzj.dialog.BottomDialog;
import com.mg.aibkzj.dialog.ModelPickerDialog;
import com.mg.aibkzj.fragment.creation.AICreationFragment;
import com.mg.aibkzj.manager.ConfigManager;
import com.mg.aibkzj.manager.UserManager;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.UmengUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.callback.ModelCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新首页
 */
public class NewHomeFragment extends BaseFragment {

    /**
     * Span count of the search grid; the item decoration reads it too, so gap placement follows
     * any change.
     */
    public static final int COLUMN_COUNT = 2;
    @BindView(R.id.model_tv)
    TextView mModelTv;
    @BindView(R.id.model_ll)
    LinearLayout mModelLl;
    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.creation_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.creation_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.creation_empty)
    LinearLayout creationEmpty;
    @BindView(R.id.creation_search_rv)
    RecyclerView creationSearchList;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.tv_new_home_title_zw)
    TextView tv_new_home_title_zw;

    /**
     * Pages for the pager, one per tab title; initData clears it before rebuilding so a repeated
     * call does not add duplicate pages.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private SortInfo sortInfo;
    /**
     * Index 0 shows every entry; each index i above 0 is also the SortInfo.type value that
     * filterSorts keeps for that tab.
     */
    private static final String[] tabTitles = {"全部", "热门", "AI职场", "AI学习", "AI娱乐"};
    //搜索相关
    private final SortAdapter2 creationAdapter = new SortAdapter2();

    private void initSearchList() {
        GridLayoutManager manager = new GridLayoutManager(requireContext(), COLUMN_COUNT);
        creationSearchList.setLayoutManager(manager);
        creationSearchList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets a 12 dp bottom gap; only cells whose position is not a multiple
                // of COLUMN_COUNT, the right column with two columns, also get a 7 dp left gap, so
                // the columns are separated once. Example: position 3 gives 3 % 2 = 1 and a left
                // offset, position 4 gives 0 and none.
                int bottom = Utils.dip2px(requireContext(), 12);
                int left = Utils.dip2px(requireContext(), 7);
                if (parent.getChildAdapterPosition(view) % COLUMN_COUNT != 0) {
                    outRect.set(left, 0, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }
            }
        });

        creationAdapter.setOnItemClickListener(itemClickListener);
        creationSearchList.setAdapter(creationAdapter);
    }

    /**
     * Builds a new list of the entries whose type equals index, in their original order; an empty
     * input yields an empty list.
     */
    private List<SortInfo> filterSorts(int index, List<SortInfo> list) {
        List<SortInfo> sorts = new ArrayList<>();
        for (int i = 0, length = list.size(); i < length; i++) {
            SortInfo sortInfo = list.get(i);
            if (sortInfo.type == index) {
                sorts.add(sortInfo);
            }

        }
        return sorts;
    }

    @Override
    protected void initData() {
        // The category data is the local file "newsort.data", parsed by Gson into one SortInfo
        // whose sorts list feeds all tabs.
        String data = FileUtil.readJson(requireContext(), "newsort.data");

        sortInfo = new Gson().fromJson(data, SortInfo.class);
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            AICreationFragment aiCreationFragment = new AICreationFragment();
            // Tab 0 gets the unfiltered list; tab i gets only entries of type i, for example tab 2
            // "AI职场" receives the entries with type 2.
            if (i == 0) {
                aiCreationFragment.setSortList(sortInfo.sorts);
            } else {
                aiCreationFragment.setSortList(filterSorts(i, sortInfo.sorts));
            }

            fragments.add(aiCreationFragment);
        }
        String modelName = UserManager.getInstance().getModel().getModelName();
        // An empty model name leaves whatever text the layout gives mModelTv.
        if (!StringUtil.isEmpty(modelName)) {
            mModelTv.setText(modelName);
        }
        Utils.showModel(mModelLl);
        // Only with the year-end config on does the banner get the alternate image and a click
        // that opens YearEndTopicActivity and records the tap through UmengUtil.exportEvent;
        // otherwise no click listener is set here.
        if (ConfigManager.getInstance().isYearEndEnabled()) {
            mBgIv.setImageResource(R.mipmap.icon_fragment_new_home_banner2);
            mBgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), YearEndTopicActivity.class));
                    UmengUtil.exportEvent("首页", "年终专题");
                }
            });
        } else {
            mBgIv.setImageResource(R.mipmap.icon_fragment_new_home_banner);
        }
    }

    @Override
    protected void initViewPager() {
        NoCachePagerAdapter fragmentPagerAdapter = new NoCachePagerAdapter(getChildFragmentManager());
        fragmentPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // An offscreen limit equal to the page count keeps every page within reach of the current
        // one, so all five tabs are created and kept rather than rebuilt on swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        // The tab strip takes its titles from tabTitles, so that array and fragments must stay the
        // same length.
        mSlideTab.setViewPager(mViewPager, tabTitles);
        mSlideTab.setUnderlineHeight(0);

        initSearchList();
        // Each time the pager is set up the model list is fetched; a non-empty list first shows a
        // prompt and confirming it opens the list, while a null or empty list or an error only
        // shows the data_exception toast.
        UserManager.getInstance().loadModels(new ModelCallback() {
            @Override
            public void onModelList(List models) {
                if (models != null && models.size() > 0) {
                    ModelPickerDialog.showPrompt(requireActivity(), (dialog, view) -> {
                        ModelPickerDialog.showModelList(requireActivity(), models, (dialog2, view2, i) -> {
                            onModelSelected(models, dialog2, view2, i);

                        });

                    });
                } else {
                    showToast(R.string.data_exception);
                }
            }

            // Shows the chosen model's name and moves straight on to AICreateActivity.
            private void onModelSelected(List list, BottomDialog dialog, View view, int i) {
                mModelTv.setText(((ModelBean) list.get(i)).getModelName());
                Intent intent = new Intent();
                intent.setClass(getActivity(), AICreateActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                showToast(R.string.data_exception);
            }

        });

    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(RefreshEvent event) {
        String key = event.key;
        // key must be non-null; "login" re-runs Utils.showModel on the model area, and "to_create"
        // switches to the tab at event.value, which ViewPager clamps into the range of existing
        // pages.
        if (key.equals("login")) {
            Utils.showModel(mModelLl);
        } else if (key.equals("to_create")) {
            int position = event.value;
            mViewPager.setCurrentItem(position);
        }

    }

    @OnClick({R.id.iv_fragment_new_home_search, R.id.model_ll, R.id.ll_fragment_new_home_znxz
            , R.id.ll_fragment_new_home_zngx, R.id.ll_fragment_new_home_wztq, R.id.ll_fragment_new_home_aiwd
            , R.id.ll_fragment_new_home_aihh})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_fragment_new_home_znxz:
                intent.setClass(getActivity(), AICreateActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_new_home_zngx:
                intent.setClass(getActivity(), OriginalActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_new_home_wztq:
                intent.setClass(getActivity(), ExtractCopyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_new_home_aiwd:
                intent.setClass(getActivity(), NewChatAiActivity2.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_new_home_aihh:
                intent.setClass(getActivity(), AIDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_fragment_new_home_search:
                startActivity(new Intent(requireActivity(), SearchActivity.class));
                break;
            // Unlike the picker shown from initViewPager, this path opens the model list without
            // the prompt and only updates the label, starting no activity.
            case R.id.model_ll:
                UserManager.getInstance().loadModels(new ModelCallback() {
                    @Override
                    public void onModelList(List models) {
                        if (models != null && models.size() > 0) {
                            ModelPickerDialog.showModelList(requireActivity(), models, new BottomDialog.ItemSelectListener() {
                                @Override
                                public void onItemSelected(BottomDialog dialog, View view, int i) {
                                    mModelTv.setText(((ModelBean) models.get(i)).getModelName());
                                }
                            });
                        } else {
                            showToast(R.string.data_exception);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(R.string.data_exception);
                    }

                });
                break;
        }
    }

    @Override
    protected void onLoadNothing() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    /**
     * Opens Creater2Activity for the tapped search entry; creaters is cast to Serializable, so its
     * runtime list type must implement it, and examples is put only when present, leaving the
     * extra absent rather than null otherwise.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            SortInfo item = (SortInfo) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(requireContext(), Creater2Activity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("promptId", item.promptId);
            intent.putExtra("creaters", (Serializable) item.creaters);
            List<ExampleBean> example = item.example;
            if (example != null) {
                intent.putExtra("examples", (Serializable) example);
            }

            requireContext().startActivity(intent);
        }


    };

}
