/*
 * Builds the home screen from one local JSON file plus a model picker, and sends each entry tap to
 * its activity. onCreateView runs a fixed order: findViews looks up the views and wires the
 * clicks, then the fragment registers on RxBus, then initView parses newsort.data and builds one
 * CreationListFragment per tab, then initListener attaches those fragments to the ViewPager and
 * tab strip and starts a model load. The fragments list is shared state, so initView must fill it
 * before initListener hands it to the pager adapter. Every entry click goes through dispatchClick,
 * which tells views apart by id. RxBus "refresh" events can re-show the model area or switch tabs,
 * and the registration is dropped in onDestroyView.
 */
package com.mg.aibkzj.aichat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ExtractCopyActivity;
import com.mg.aibkzj.activity.NewChatAiActivity2;
import com.mg.aibkzj.activity.SearchActivity;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIDrawActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.home.YearEndTopicActivity;
import com.mg.app.adapter.SortAdapter2;
import com.mg.app.adapter.NoCachePagerAdapter;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.aibkzj.fragment.creation.CreationListFragment;
import com.mg.app.manager.ModelStyleManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.UmengUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.network.ApiCallbacks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表页
 */
public class NewHomeFragment extends BaseFragment {
    /**
     * Number of grid columns; the item decoration below also assumes two columns by testing pos %
     * 2.
     */
    public static final int SPAN_COUNT = 2;
    /**
     * Filled by initView and handed to the pager adapter in initListener; it holds one page per
     * entry in TAB_TITLES.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * A title's index is also the SortInfo.type value its tab filters on, except index 0, which
     * shows every sort.
     */
    private static final String[] TAB_TITLES = {"全部", "热门", "AI职场", "AI学习", "AI娱乐"};
    private ImageView bannerImage;
    private TextView titleText;
    private View searchIcon;
    private AppBarLayout appBarLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout emptyLayout;
    private RecyclerView creationRecyclerView;
    private TextView modelNameText;
    private LinearLayout modelLayout;
    private View chatEntry;
    private View createEntry;
    private View originalEntry;
    private View extractCopyEntry;
    private View aiDrawEntry;
    /**
     * Grid adapter for creationRecyclerView; its item clicks go to itemClickListener.
     */
    private final SortAdapter2 adapter = new SortAdapter2();
    /**
     * Parsed root of newsort.data; its sorts list feeds every tab.
     */
    private SortInfo sortInfo;

    /**
     * Opens Creater2Activity for the tapped SortInfo with its title, promptId and creaters;
     * examples are added only when present. The Serializable casts need the runtime lists to
     * implement Serializable.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
            SortInfo sortInfo = (SortInfo) adapter.getItem(i);
            Intent intent = new Intent();
            intent.setClass(requireContext(), Creater2Activity.class);
            intent.putExtra("title", sortInfo.title);
            intent.putExtra("promptId", sortInfo.promptId);
            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
            if (sortInfo.example != null) {
                intent.putExtra("examples", (Serializable) sortInfo.example);
            }
            requireContext().startActivity(intent);
        }
    };

    /**
     * Empty: this fragment does its setup from onCreateView instead.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void bindViews() {
    }

    /**
     * Sets up the two-column grid with spacing and attaches the shared adapter and its click
     * listener.
     */
    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), SPAN_COUNT);
        creationRecyclerView.setLayoutManager(gridLayoutManager);
        creationRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Converted from dp on each call, so the gaps scale with screen density.
                int verticalSpace = Utils.dip2px(requireContext(), 12);
                int horizontalSpace = Utils.dip2px(requireContext(), 7);
                int pos = parent.getChildAdapterPosition(view);
                // Odd positions sit in the right column and get a 7dp left gap, for example
                // position 3; even positions stay flush left. Every item gets a 12dp bottom gap. A
                // view with no adapter position (-1) gives -1 % 2 == -1, so it takes the
                // right-column branch.
                if (pos % 2 != 0) {
                    outRect.set(horizontalSpace, 0, 0, verticalSpace);
                } else {
                    outRect.set(0, 0, 0, verticalSpace);
                }
            }
        });
        adapter.setOnItemClickListener(itemClickListener);
        creationRecyclerView.setAdapter(adapter);
    }
    /**
     * Attaches the tab pages, sets up the grid, then loads models and shows the trial-tips dialog
     * when any come back. It relies on initView having already filled fragments.
     */
    @SuppressLint("ClickableViewAccessibility")

    @Override
    protected void initListener() {
        // This local pager adapter hides the SortAdapter2 field of the same name.
        NoCachePagerAdapter adapter = new NoCachePagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all tab pages alive; with 5 tabs the limit is 5.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // The tab strip gets one title per page, so TAB_TITLES and fragments must stay the same
        // length.
        tabLayout.setViewPager(viewPager, TAB_TITLES);
        tabLayout.setUnderlineHeight(0);
        setupRecyclerView();
        ModelStyleManager.getInstance().loadModels(new ApiCallbacks.ModelListCallback<ModelBean>() {
            @Override
            public void onSuccess(List<ModelBean> models) {
                // The load can finish after the fragment is detached, and requireActivity would
                // throw then, so late results are dropped.
                if (!isAdded()) {
                    return;
                }
                if (models != null && models.size() > 0) {
                    // Confirming the trial-tips dialog opens the full model picker.
                    AppDialogs.showModelTrialTips(requireActivity(), (dialog, v) -> {
                        showModels(models, dialog, v);
                    });
                } else {
                    showToast(R.string.data_exception);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(R.string.data_exception);
            }

            // Shows the model list; picking an entry goes to onModelPicked.
            private void showModels(List list, ConfirmDialog dialog, View view) {
                AppDialogs.showModelDialog(requireActivity(), list, (dialog1, view1, position) -> {
                    onModelPicked(list, dialog1, view1, position);
                });
            }

            // Writes the picked model's name into the label, then opens AICreateActivity.
            private void onModelPicked(List list, ConfirmDialog dialog, View view, int position) {
                modelNameText.setText(((ModelBean) list.get(position)).getModelName());
                Intent intent = new Intent();
                intent.setClass(getActivity(), AICreateActivity.class);
                startActivity(intent);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout params are not resolved against a container.
        View rootView = inflater.inflate(R.layout.fragment_new_home, null);
        // Views must be found first, because initView and initListener both use them.
        findViews(rootView);
        // Lets onRefresh receive "refresh" events; it is undone in onDestroyView.
        RxBus.get().register(this);
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * "login" re-runs Utils.showModel on the model area; "to_create" selects the tab whose index
     * is in event.code, for example 2 for AI职场; other types are ignored. The string switch needs
     * event.type to be non-null.
     */
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        String eventType = event.type;
        switch (eventType) {
            case "login":
                Utils.showModel(modelLayout);
                break;
            case "to_create":
                int tab = event.code;
                viewPager.setCurrentItem(tab);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // All tab content comes from this one local JSON file, parsed on the calling thread.
        String json = FileUtil.readJson(requireContext(), "newsort.data");
        sortInfo = new Gson().fromJson(json, SortInfo.class);
        // Cleared first, so that running initView again doesn't append a second set of pages.
        fragments.clear();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            CreationListFragment fragment = new CreationListFragment();
            // Tab 0 shares the full list; tab i gets a filtered copy, so i == 2 holds only sorts
            // with type 2.
            if (i == 0) {
                fragment.setSortList(sortInfo.sorts);
            } else {
                fragment.setSortList(filterByType(i, sortInfo.sorts));
            }
            fragments.add(fragment);
        }
        String modelName = ModelStyleManager.getInstance().getCurrentModel().getModelName();
        // The label keeps its layout text when the current model has no name.
        if (!StringUtil.isEmpty(modelName)) {
            modelNameText.setText(modelName);
        }
        Utils.showModel(modelLayout);
        // A server flag picks the banner. Only the year-end banner is clickable; it opens
        // YearEndTopicActivity and logs an analytics event.
        if (ServerConfig.getDefaultInstance().isShowYearEnd()) {
            bannerImage.setImageResource(R.mipmap.icon_fragment_new_home_banner2);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), YearEndTopicActivity.class));
                    UmengUtil.exportEvent("首页", "年终专题");
                }
            });
        } else {
            bannerImage.setImageResource(R.mipmap.icon_fragment_new_home_banner);
        }
    }

    /**
     * Same layout that onCreateView inflates.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    /**
     * Returns a new list with the entries whose type matches, in source order. The result is empty
     * when nothing matches; srcList itself is not changed.
     */
    private List<SortInfo> filterByType(int type, List<SortInfo> srcList) {
        List<SortInfo> list = new ArrayList<>();
        int size = srcList.size();
        for (int i = 0; i < size; ++i) {
            SortInfo sortInfo = srcList.get(i);
            if (sortInfo.type == type) {
                list.add(sortInfo);
            }
        }
        return list;
    }

    /**
     * Binds the fields to views in the inflated layout, and points every entry and the model area
     * at a handler that forwards to dispatchClick.
     */
    private void findViews(View view) {
        bannerImage = view.findViewById(R.id.bg_iv);
        appBarLayout = view.findViewById(R.id.appbar);
        tabLayout = view.findViewById(R.id.creation_slide_tab);
        viewPager = view.findViewById(R.id.creation_view_pager);
        titleText = view.findViewById(R.id.tv_new_home_title_zw);
        emptyLayout = view.findViewById(R.id.creation_empty);
        creationRecyclerView = view.findViewById(R.id.creation_search_rv);
        modelNameText = view.findViewById(R.id.model_tv);
        modelLayout = view.findViewById(R.id.model_ll);
        searchIcon = view.findViewById(R.id.iv_fragment_new_home_search);
        chatEntry = view.findViewById(R.id.ll_fragment_new_home_aiwd);
        createEntry = view.findViewById(R.id.ll_fragment_new_home_znxz);
        originalEntry = view.findViewById(R.id.ll_fragment_new_home_zngx);
        extractCopyEntry = view.findViewById(R.id.ll_fragment_new_home_wztq);
        aiDrawEntry = view.findViewById(R.id.ll_fragment_new_home_aihh);
        searchIcon.setOnClickListener(v -> onSearchClick(v));
        chatEntry.setOnClickListener(v -> onChatEntryClick(v));
        createEntry.setOnClickListener(v -> onCreateEntryClick(v));
        originalEntry.setOnClickListener(v -> onOriginalEntryClick(v));
        extractCopyEntry.setOnClickListener(v -> onExtractEntryClick(v));
        aiDrawEntry.setOnClickListener(v -> onDrawEntryClick(v));
        modelLayout.setOnClickListener(v -> onModelClick(v));

    }

    /**
     * These per-view handlers only forward; dispatchClick picks the action from the view id.
     */
    private void onSearchClick(View v) {
        dispatchClick(v);
    }

    private void onChatEntryClick(View v) {
        dispatchClick(v);
    }

    private void onCreateEntryClick(View v) {
        dispatchClick(v);
    }

    private void onOriginalEntryClick(View v) {
        dispatchClick(v);
    }

    private void onExtractEntryClick(View v) {
        dispatchClick(v);
    }

    private void onDrawEntryClick(View v) {
        dispatchClick(v);
    }

    private void onModelClick(View v) {
        dispatchClick(v);
    }

    /**
     * Chooses the action from the clicked view's id; ids not listed do nothing.
     */
    private void dispatchClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        // The model area skips the trial-tips step and opens the picker directly; a pick only
        // updates the label.
        if (id == R.id.model_ll) {
            ModelStyleManager.getInstance().loadModels(new ApiCallbacks.ModelListCallback<ModelBean>() {
                @Override
                public void onSuccess(List<ModelBean> models) {
                    // Dropped when the fragment is detached, because requireActivity would throw.
                    if (!isAdded()) {
                        return;
                    }
                    if (models != null && models.size() > 0) {
                        AppDialogs.showModelDialog(requireActivity(), models, new ConfirmDialog.ItemClickListener() {
                            @Override
                            public void onItemClick(ConfirmDialog dialog, View view, int position) {
                                modelNameText.setText(models.get(position).getModelName());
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
        } else if (id == R.id.iv_fragment_new_home_search) {
            // Search builds its own Intent; the other branches reuse the shared one by setting its
            // class.
            startActivity(new Intent(requireActivity(), SearchActivity.class));
        } else if (id == R.id.ll_fragment_new_home_aiwd) {
            intent.setClass(getActivity(), NewChatAiActivity2.class);
            startActivity(intent);
        } else if (id == R.id.ll_fragment_new_home_znxz) {
            intent.setClass(getActivity(), AICreateActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_fragment_new_home_zngx) {
            intent.setClass(getActivity(), OriginalActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_fragment_new_home_wztq) {
            intent.setClass(getActivity(), ExtractCopyActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_fragment_new_home_aihh) {
            intent.setClass(getActivity(), AIDrawActivity.class);
            startActivity(intent);
        }
    }
}
