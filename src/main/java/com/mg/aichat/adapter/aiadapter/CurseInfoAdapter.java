/*
 * Backs the grid of children inside one group row, showing each child's content text and
 * reflecting its selected flag through the view's selected state. The group adapter creates one of
 * these on each bind and calls toggleSelected from its click handler. The flag is stored on the
 * ListDTO itself, not in this adapter.
 */
package com.mg.aichat.adapter.aiadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.app.adapter.BaseListAdapter;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.aibkzj.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

public class CurseInfoAdapter extends BaseListAdapter<AiCursesBean.ListDTOX.ListDTO> {

    /**
     * Layout for each cell; it defaults to R.layout.item_ai_curses_right_info and is read when a
     * holder is created.
     */
    private int layoutId;

    public CurseInfoAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_ai_curses_right_info;
    }

    public CurseInfoAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurseInfoViewHolder();
    }

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX.ListDTO> data) {
        super.setData(data);
    }

    /**
     * 设置选中
     * 如果已经选中，取消选中
     */
    public AiCursesBean.ListDTOX.ListDTO toggleSelected(int position) {
        // Flips the flag on the shared data object, so the owning group and any later rebind see
        // the same value; position must be a valid index into getData().
        AiCursesBean.ListDTOX.ListDTO item = getData().get(position);
        item.selected = !item.selected;
        notifyItemChanged(position);
        return item;
    }

    private final class CurseInfoViewHolder extends ItemViewHolder {
        private final TextView titleView;

        private CurseInfoViewHolder() {
            super(layoutId);
            titleView = findViewById(R.id.title_tv);
        }

        @Override
        public void bind(int position) {
            AiCursesBean.ListDTOX.ListDTO item = getItem(position);
            titleView.setText(item.getContent());
            // Drives the view's selected state, which a state-list background or text colour in
            // the layout can respond to.
            titleView.setSelected(item.selected);
        }
    }

    /**
     * Flattens the children of each group, in order, into this adapter's list, creating the list
     * when it is null and skipping groups with a null list; the view is not notified.
     */
    public void addBeans(List<AiCursesBean.ListDTOX> beans) {
        if (null == getData()) {
            setData(new ArrayList<>());
        }

        for (AiCursesBean.ListDTOX bean : beans) {
            if (bean.getList() != null) {
                getData().addAll(bean.getList());
            }
        }
    }
}
