/*
 * Shows a vertical list of groups, each with a title and a nested three-column grid of child items
 * backed by its own CurseInfoAdapter. Tapping a child toggles its selected flag and passes that
 * child to the single OnCurseSelectedListener. selectChild marks a child selected by its id, and
 * scrollToType scrolls to groups whose first child carries a given type id. addBeans flattens the
 * groups of several beans into this adapter's data.
 */
package com.mg.aichat.adapter.aiadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.app.adapter.BaseListAdapter;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.aibkzj.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

public class AiCursesAdapter extends BaseListAdapter<AiCursesBean.ListDTOX> {

    /**
     * Layout inflated for each group row; the one-argument constructor uses
     * R.layout.item_ai_curses_right, and CurseViewHolder reads this value when it is created.
     */
    private int layoutId;

    public AiCursesAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_ai_curses_right;
    }

    public AiCursesAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurseViewHolder();
    }

    /**
     * Holds one group row: the title text and the nested RecyclerView, whose adapter is rebuilt on
     * every bind.
     */
    private final class CurseViewHolder extends ItemViewHolder {
        private final TextView titleView;
        private final RecyclerView childRecyclerView;

        private CurseViewHolder() {
            super(layoutId);
            titleView = findViewById(R.id.title_tv);
            childRecyclerView = findViewById(R.id.child_rv);
        }

        private void onChildItemClick(CurseInfoAdapter adapter, RecyclerView recyclerView, View view, int position) {
            // toggleSelected flips the flag and redraws that cell, so the listener gets the child
            // whether it was just selected or just deselected; its selected field tells which.
            AiCursesBean.ListDTOX.ListDTO selectedItem = adapter.toggleSelected(position);
            if (listener != null) {
                listener.onCurseSelected(selectedItem);
            }
        }

        @Override
        public void bind(int position) {
            AiCursesBean.ListDTOX item = getItem(position);
            titleView.setText(item.getSencondName());

            // A new child adapter is built on each bind, so selection state lives only in the
            // ListDTO objects and a rebound row still shows the same flags.
            CurseInfoAdapter adapter = new CurseInfoAdapter(AiCursesAdapter.this.getContext());
            adapter.setOnItemClickListener((rv, view, pos) -> {
                onChildItemClick(adapter, rv, view, pos);
            });
            adapter.setData(item.getList());
            childRecyclerView.setLayoutManager(new GridLayoutManager(AiCursesAdapter.this.getContext(), 3));
            childRecyclerView.setAdapter(adapter);
            // With no item animator, the notifyItemChanged that follows a toggle redraws the cell
            // without the default change animation.
            childRecyclerView.setItemAnimator(null);
        }
    }

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX> data) {
        super.setData(data);
    }

    /**
     * Appends the groups of each bean, in order, to the list returned by getData(), creating an
     * empty list first when none is set; beans with a null list are skipped. No notify call is
     * made here, so the caller refreshes the view.
     */
    public void addBeans(List<AiCursesBean> beans) {
        if (null == getData()) {
            setData(new ArrayList<>());
        }

        for (AiCursesBean bean : beans) {
            if (bean.getList() != null) {
                getData().addAll(bean.getList());
            }
        }
    }

    private OnCurseSelectedListener listener;

    public void setListener(OnCurseSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the first child whose id equals childId as selected; it never clears a flag. It then
     * redraws that group row so the rebuilt child adapter shows the flag, reports the child to the
     * listener, and stops. Null groups are skipped.
     */
    public void selectChild(int childId) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX item = getData().get(i);
            if (null == item) {
                continue;
            }
            List<AiCursesBean.ListDTOX.ListDTO> list = item.getList();
            int lastId = list.get(list.size() - 1).id;
            // A group is searched only when its last child's id is not below childId; with ids
            // 3, 5, 8 a childId of 9 skips the group.
            if (lastId < childId) {
                continue;
            }
            for (AiCursesBean.ListDTOX.ListDTO dto : list) {
                if (dto.id == childId) {
                    dto.selected = true;
                    notifyItemChanged(i);
                    if (null != listener) {
                        listener.onCurseSelected(dto);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Does nothing until both the data and the RecyclerView are available. Each group whose first
     * child has the given type id gets a smooth-scroll call, so when several groups match, the
     * last one is issued last.
     */
    public void scrollToType(int typeId) {
        if (null == getData() || null == getRecyclerView()) {
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            final AiCursesBean.ListDTOX item = getData().get(i);
            if (item.getList().get(0).getTypeId() == typeId) {
                getRecyclerView().smoothScrollToPosition(i);
            }
        }
    }

    /**
     * Receives the child affected by a tap in any nested grid, or the child marked by selectChild.
     */
    public interface OnCurseSelectedListener {

        /**
         * 品类选择回调
         *
         * @param bean 选中的品类
         */
        void onCurseSelected(AiCursesBean.ListDTOX.ListDTO bean);
    }
}
