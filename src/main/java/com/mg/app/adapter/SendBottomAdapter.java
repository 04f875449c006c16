/*
 * Lists bottom-panel actions, each with an image loaded by Glide and a title, and exposes thin
 * wrappers that replace the whole list and set BaseQuickAdapter's item click listener.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.SendBottomBean;

import java.util.List;

public class SendBottomAdapter extends BaseQuickAdapter<SendBottomBean, SendBottomAdapter.SendBottomViewHolder> {
    public SendBottomAdapter() {
        super(R.layout.adapter_send_bottom);
    }

    @Override
    protected void convert(@NonNull SendBottomViewHolder helper, SendBottomBean item) {
        ImageView i = helper.getView(R.id.send_bottom_pic);
        TextView t = helper.getView(R.id.send_bottom_title);
        // Glide is scoped to the ImageView, so the load follows that view's lifecycle and is
        // replaced when the view is reused.
        Glide.with(i).load(item.getSendBottomPic()).into(i);
        t.setText(item.getSendBottomTitle());
    }

    public void setBottomItems(List<SendBottomBean> items) {
        // setList swaps in the new list and refreshes the whole adapter; passing null yields an
        // empty list.
        setList(items);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    static class SendBottomViewHolder extends BaseViewHolder {
        public SendBottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
