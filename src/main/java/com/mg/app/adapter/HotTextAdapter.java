/*
 * Shows TextBean entries as tiles through the BaseListAdapter and BaseRecyclerAdapter base
 * classes, using each bean's imgId as the tile background and its title as the label.
 * onCreateViewHolder ignores viewType and always builds a HotTextHolder on the
 * adapter_year_end_hot layout set in the constructor.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class HotTextAdapter extends BaseListAdapter<TextBean> {
    private int layoutId = -1;
    List<TextBean> items = new ArrayList<>();

    public HotTextAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.adapter_year_end_hot;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotTextHolder();
    }


    /**
     * Java runs the field initializers below only after super(layoutId) returns, so the two
     * lookups happen after the base constructor has received the layout id.
     */
    private final class HotTextHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final LinearLayout picLayout = (LinearLayout) findViewById(R.id.m_pic_ll);
        private final TextView nameText = (TextView) findViewById(R.id.m_name_tv);

        private HotTextHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            // imgId must be a drawable resource id, since it goes straight to
            // setBackgroundResource.
            TextBean item = getItem(position);
            picLayout.setBackgroundResource(item.imgId);
            nameText.setText(item.title);
        }
    }

    /**
     * Besides handing the list to the base class, a non-null list is also appended to items,
     * adding to whatever earlier calls put there.
     */
    @Override
    public void setData(@Nullable List<TextBean> data) {
        super.setData(data);
        if (data != null) {
            items.addAll(data);
        }
    }
}
