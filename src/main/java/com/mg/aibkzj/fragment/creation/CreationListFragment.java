/*
 * Shows one tab's creation prompts as a two-column grid and opens Creater2Activity with the tapped
 * item's data. CreationFragment calls setSortList before this fragment's view exists. That works
 * because the adapter is a field created with the fragment. onCreateView later inflates the
 * layout, finds the RecyclerView and calls initListener itself to attach the layout manager,
 * adapter, click listener and spacing.
 */
package com.mg.aibkzj.fragment.creation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aiassistant.BaseFragment;
import com.mg.app.adapter.SortAdapter2;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class CreationListFragment extends BaseFragment {
    RecyclerView recyclerView;
    /**
     * Created with the fragment, so data passed to setSortList is kept until the RecyclerView
     * attaches to it.
     */
    private final SortAdapter2 adapter = new SortAdapter2();

    /**
     * Builds the same Intent as the search grid in CreationFragment: examples are added only when
     * non-null, and the Serializable casts require serializable list types.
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

    private void bindViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ai_creation_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aicreation;
    }
    /**
     * Replaces the adapter's whole data set; an empty list leaves the grid empty.
     */
    public void setSortList(List<SortInfo> sorts) {
        adapter.setNewInstance(sorts);
    }

    @Override
    protected void initData() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Same spacing rule as the search grid: 12dp under every cell, plus 7dp on the left of odd
        // positions, which form the right column of the 2-span grid.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottom = Utils.dip2px(requireContext(), 12);
                int left = Utils.dip2px(requireContext(), 7);
                if ((parent.getChildAdapterPosition(view) % 2) != 0) {
                    outRect.set(left, 0, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }
            }
        });
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void bindViews() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_aicreation,null);
        bindViews(root);
        RxBus.get().register(this);
        // initListener runs after bindViews(root) because it reads recyclerView, which is null
        // until that lookup runs.
        initListener();
        return root;
    }
}
