/*
 * Shows a grid of SortInfo entries that a caller hands in through setSortList; the fragment loads
 * nothing itself, since loadData is empty. initViews connects the shared creationAdapter to the
 * RecyclerView with a GridLayoutManager of CreationFragment.COLUMN_COUNT columns, the click
 * listener and a spacing decoration. Tapping an entry starts Creater2Activity with that entry's
 * title, promptId and creaters as extras, plus its examples when they exist. The adapter is built
 * with the fragment, so setSortList works whether it is called before or after initViews.
 */
package com.mg.aibkzj.fragment.creation;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.app.adapter.SortAdapter2;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class AICreationFragment extends BaseFragment {
    @BindView(R.id.ai_creation_list)
    RecyclerView mAICreationList;
    /**
     * One adapter instance serves setSortList and initViews, so data set before the views exist
     * still shows once the adapter is attached.
     */
    private final SortAdapter2 creationAdapter = new SortAdapter2();

    public void setSortList(List<SortInfo> list) {
        creationAdapter.setNewInstance(list);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), CreationFragment.COLUMN_COUNT);
        // itemClickListener is declared further down, but instance fields are set at construction,
        // before initViews runs, so it is not null here.
        creationAdapter.setOnItemClickListener(itemClickListener);
        mAICreationList.setLayoutManager(gridLayoutManager);
        mAICreationList.setAdapter(creationAdapter);
        mAICreationList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The default offsets are replaced in full by the outRect.set calls below.
                super.getItemOffsets(outRect, view, parent, state);
                // Parity finds the column only while CreationFragment.COLUMN_COUNT is 2 and
                // each item takes one column. Positions 0, 2, 4 sit on the left and 1, 3, 5 on the
                // right.
                int bottomDiv = Utils.dip2px(AICreationFragment.this.requireContext(), 12);
                int horDi = Utils.dip2px(AICreationFragment.this.requireContext(), 7);
                // Items in the right column get a left gap; every item gets a bottom gap
                if (parent.getChildAdapterPosition(view) % 2 != 0) {
                    // Only the right item carries the 7-unit gap, so the two columns are separated
                    // once and the outer edges stay flush.
                    outRect.set(horDi, 0, 0, bottomDiv);
                } else {
                    outRect.set(0, 0, 0, bottomDiv);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aicreation;
    }

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The position comes from the click on creationAdapter, so the item is one of the
            // SortInfo entries passed to setSortList.
            SortInfo item = (SortInfo) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(AICreationFragment.this.requireContext(), Creater2Activity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("promptId", item.promptId);
            // The cast picks the Serializable overload of putExtra, and it throws at runtime if
            // the list's class does not implement Serializable.
            intent.putExtra("creaters", (Serializable) item.creaters);
            List<ExampleBean> example = item.example;
            // With no examples, the "examples" extra is left out entirely, so the receiver finds
            // no key rather than a null value.
            if (example != null) {
                intent.putExtra("examples", (Serializable) example);
            }
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            AICreationFragment.this.requireContext().startActivity(intent);
        }
    };
}
