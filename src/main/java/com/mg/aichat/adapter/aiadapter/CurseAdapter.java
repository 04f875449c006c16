/*
 * Lists categories, each with a name and a count badge, and highlights selected ones. Selection
 * lives in each bean's selected flag and is set either by position or by type id. Counts move by
 * one through updateSelection when a child option is toggled. Each change redraws only the rows it
 * touches.
 */
package com.mg.aichat.adapter.aiadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.app.adapter.BaseListAdapter;
import com.mg.aibkzj.network.bean.AiCursesBean;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.baseutils.widget.GradientView;

import java.util.List;

public class CurseAdapter extends BaseListAdapter<AiCursesBean> {

    /**
     * Layout id given to every row holder's constructor; it is fixed once the adapter is built.
     */
    private int layoutResId;

    public CurseAdapter(@NonNull Context context){
        super(context);
        layoutResId = R.layout.item_ai_curses_left;
    }

    public CurseAdapter(@NonNull Context context,int layoutResId){
        super(context);
        this.layoutResId = layoutResId;
    }

    /**
     * Adds one to the first category whose type id matches and redraws that row; if nothing
     * matches, nothing changes.
     */
    private void increaseAmount(int typeId) {
        for (int i = 0; i < size(); i++) {
            AiCursesBean bean = getData().get(i);
            if (bean.getTypeId() == typeId) {
                bean.setAmount(bean.getAmount() + 1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same search as increaseAmount but subtracts one; bind hides the badge once the count is zero
     * or less.
     */
    private void decreaseAmount(int typeId) {
        for (int i = 0; i < size(); i++) {
            AiCursesBean bean = getData().get(i);
            if (bean.getTypeId() == typeId) {
                bean.setAmount(bean.getAmount() - 1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Selects only the row at position and redraws just the rows whose flag flips; a position
     * outside the list clears every row.
     */
    public void selectPosition(int position){
        for (int i=0;i<getItemCount();i++){
            TextBean bean = getData().get(i);
            if(bean.selected != (position == i)){
                bean.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Clears all selected rows, then selects each row with the given type id. A matching row that
     * was already selected is cleared and set again, so it gets two change notifications.
     */
    public void selectByTypeId(int typeId) {
        for (int i=0;i<getItemCount();i++){
            AiCursesBean bean = getData().get(i);
            if(bean.selected){
                bean.selected = false;
                notifyItemChanged(i);
            }
            if(bean.getTypeId() == typeId){
                bean.selected = true;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setData(@Nullable List<AiCursesBean> data) {
        super.setData(data);
    }

    /**
     * A selected child adds one to the category with its type id, and a deselected child removes
     * one; null input is ignored.
     */
    public void updateSelection(AiCursesBean.ListDTOX.ListDTO obj) {
        if(obj == null){
            return;
        }
        if(obj.selected){
            increaseAmount(obj.getTypeId());
        }else{
            decreaseAmount(obj.getTypeId());
        }
    }

    private final class CurseViewHolder extends ItemViewHolder {

        private final TextView titleView = findViewById(R.id.title_tv);
        private final GradientView numView = findViewById(R.id.num_tv);

        private CurseViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            AiCursesBean bean = getItem(position);
            titleView.setText(bean.getTypeName());
            // Selected rows get a bold, theme-colored title; the others get a normal white one.
            if(bean.selected){
                titleView.setTextColor(getColor(R.color.theme_color));
            }else{
                titleView.setTextColor(getColor(R.color.white));
            }

            if(bean.selected){
                titleView.setTypeface(null,Typeface.BOLD);
            }else{
                titleView.setTypeface(null,Typeface.NORMAL);
            }

            if (bean.getAmount() > 0) {
                numView.setVisibility(View.VISIBLE);
                numView.setText(bean.getAmount() + "");
            } else {
                numView.setVisibility(View.GONE);
            }

        }
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurseViewHolder();
    }

}
