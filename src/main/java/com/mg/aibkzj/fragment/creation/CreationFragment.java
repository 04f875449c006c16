/*
 * Builds a tabbed catalogue of creation prompts loaded from a bundled JSON file, with a search box
 * that swaps the tabs for a filtered grid. bindViews() parses "newsort.data" into sortInfo and
 * creates one CreationListFragment per tab title. initListener() then binds the views, hands those
 * fragments to the ViewPager and wires the search grid, text watcher and keyboard listener, so
 * fragments must already be filled when it runs. Typing calls filterSorts, which switches between
 * the tabs and the search grid. Tapping an item in either grid opens Creater2Activity with that
 * item's data.
 */
package com.mg.aibkzj.fragment.creation;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.app.adapter.NoCachePagerAdapter;
import com.mg.app.adapter.SortAdapter2;
import com.mg.aiassistant.BaseFragment;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class CreationFragment extends BaseFragment {
    /**
     * Tab order matters: index 0 shows every item, and each index i from 1 to 4 shows items whose
     * type equals i.
     */
    private static final String[] TAB_TITLES = {"全部", "热门", "AI工作", "AI学习", "AI娱乐"};
    /**
     * Column count for the search grid; the item decoration below hard-codes the same value 2 in
     * its modulus.
     */
    public static final int COLUMN_COUNT = 2;
    /**
     * One fragment per entry of TAB_TITLES, filled in bindViews() and used as the ViewPager's
     * pages.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private AppBarLayout appBarLayout;
    private RecyclerView searchRecycler;
    private Toolbar toolbar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private EditText searchEdit;
    private View searchButton;
    private LinearLayout emptyLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Root object parsed from the JSON; its sorts list feeds both the tabs and the search filter.
     */
    private SortInfo sortInfo;
    private final SortAdapter2 creationAdapter = new SortAdapter2();

    /**
     * Packs the tapped item into the Intent: title, promptId and creaters always, examples only
     * when non-null. The casts to Serializable need the lists' runtime types to be serializable,
     * or the tap throws ClassCastException.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            SortInfo sort = (SortInfo) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(requireContext(), Creater2Activity.class);
            intent.putExtra("title", sort.title);
            intent.putExtra("promptId", sort.promptId);
            intent.putExtra("creaters", (Serializable) sort.creaters);
            List<ExampleBean> examples=sort.example;
            if(examples!=null) {
                intent.putExtra("examples", (Serializable) examples);
            }
            requireContext().startActivity(intent);
        }
    };

    private void initRecycler(){
        GridLayoutManager manager = new GridLayoutManager(requireContext(), COLUMN_COUNT);
        searchRecycler.setLayoutManager(manager);
        searchRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets a 12dp bottom gap. Odd adapter positions, which form the right
                // column of the two-column grid, also get a 7dp left gap. For example, position 3
                // gives 3 % 2 = 1, so its left inset is 7dp, while position 2 has none.
                int bottom = Utils.dip2px(requireContext(), 12);
                int left = Utils.dip2px(requireContext(), 7);
                if ((parent.getChildAdapterPosition(view) % 2) != 0) {
                    outRect.set(left, 0, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }
            }
        });
        creationAdapter.setOnItemClickListener(itemClickListener);
        searchRecycler.setAdapter(creationAdapter);
    }

    private void bindViews2(){
        appBarLayout = (AppBarLayout) getView().findViewById(R.id.creation_app_bar_layout);
        toolbar = (Toolbar) getView().findViewById(R.id.creation_tool_bar);
        tabLayout = (SlidingTabLayout) getView().findViewById(R.id.creation_slide_tab);
        viewPager = (ViewPager) getView().findViewById(R.id.creation_view_pager);
        searchEdit = (EditText) getView().findViewById(R.id.creation_top_edit);
        emptyLayout=(LinearLayout) getView().findViewById(R.id.creation_empty);
        searchRecycler = (RecyclerView) getView().findViewById(R.id.creation_search_rv);
        collapsingToolbar = (CollapsingToolbarLayout) getView().findViewById(R.id.creation_collapsing_tool_bar);
        searchButton = getView().findViewById(R.id.creation_top_search);
        searchButton.setOnClickListener(view->this.onSearchButtonClick(view));
    }
    private void onSearchButtonClick(View view){
        handleSearchClick(view);
    }

    private void handleSearchClick(View view){
        if(view.getId()==R.id.creation_top_search){
            if(StringUtil.isEmpty(searchEdit.getText().toString())){
                ToastUtils.show(getActivity(), "请输入搜索内容!");
                return;
            }
        }

    }
    /**
     * A linear scan that keeps the input order and returns an empty list, never null, when nothing
     * matches. For example, types [1,2,1] with creationID 1 give items 0 and 2.
     */
    private List<SortInfo> filterByType(int creationID, List<SortInfo> sortList) {
        List<SortInfo> sorts = new ArrayList<>();
        int size = sortList.size();
        for (int i = 0; i < size; i++) {
            SortInfo info = sortList.get(i);
            if (info.type == creationID) {
                sorts.add(info);
            }
        }
        return sorts;
    }

    @Override
    protected void initData() {
    }

    /**
     * Empty text restores the tab view and hides both search views. Non-empty text runs a
     * case-sensitive substring match on each title. Matches go to the search grid; if there are
     * none, emptyLayout is shown instead, and the tabs and pager are hidden either way. For
     * example, titles "Story writer" and "Translator" with the filter "writer" yield only the
     * first. Every title must be non-null.
     */
    private void filterSorts(CharSequence filterVal) {
        if(StringUtil.isEmpty(filterVal)){
            emptyLayout.setVisibility(View.GONE);
            searchRecycler.setVisibility(View.GONE);

            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }else {
            List<SortInfo> recentCreationList = new ArrayList<>();
            List<SortInfo> sorts=sortInfo.sorts;
            int size = sorts.size();
            for (int i = 0; i < size; i++) {
                if (sorts.get(i).title.contains(filterVal)) {
                    recentCreationList.add(sorts.get(i));
                }
            }
            if(recentCreationList.size()>0){
                emptyLayout.setVisibility(View.GONE);
                searchRecycler.setVisibility(View.VISIBLE);
                creationAdapter.setList(recentCreationList);
            }else{
                emptyLayout.setVisibility(View.VISIBLE);
                searchRecycler.setVisibility(View.GONE);
            }
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        bindViews2();
        fitStatusBar(requireActivity(), toolbar);

        NoCachePagerAdapter pagerAdapter = new NoCachePagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, 5 here, so every tab page is kept once
        // created instead of being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // The tab strip takes its labels from TAB_TITLES. Its length matches the page count
        // because bindViews() loops over the same array.
        tabLayout.setViewPager(viewPager, TAB_TITLES);
        tabLayout.setUnderlineHeight(0);

        initRecycler();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, including deletion back to empty, which
                // brings the tabs back.
                filterSorts(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        collapsingToolbar.setScrimsShown(true);

        // collapse the app bar while the soft keyboard is shown
        KeyboardVisibilityEvent.setEventListener(requireActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisibility) {
                // Inverting the flag also re-expands the app bar when the keyboard hides.
                appBarLayout.setExpanded(!isVisibility);
            }
        });
    }

    @Override
    protected void bindViews() {
        // Gson returns null for null input, and sortInfo.sorts is read at once, so the file must
        // yield a SortInfo with a non-null sorts list.
        String sortDatas=FileUtil.readJson(requireContext(),"newsort.data");
        Gson gson = new Gson();
        sortInfo = gson.fromJson(sortDatas, SortInfo.class);
        for(int i=0;i<TAB_TITLES.length;i++){
            CreationListFragment fragment=new CreationListFragment();
            // Tab 0 receives the full list object itself rather than a filtered copy.
            if(i==0){
                fragment.setSortList(sortInfo.sorts);
            }else {
                List<SortInfo> sorts = filterByType(i, sortInfo.sorts);
                fragment.setSortList(sorts);
            }
            fragments.add(fragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_creation;
    }
}
