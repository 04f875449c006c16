/*
 * Renders chat rows of view type 2 in a multi-type chat list: each row loads the message's
 * consultant image into a round avatar with Glide and shows the message text, using the
 * item_chat_answer layout.
 */
package com.mg.aichat.adapter.aiadapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.baseutils.widget.CircleImageView;

public class AnswerProvider extends BaseItemProvider<ChatMessage> {
    @Override
    public int getItemViewType() {
        // This must equal the chat type that ChatAdapter.getItemType reads from the message, or
        // the row is not routed here.
        return 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ChatMessage obj) {
        CircleImageView headView = baseViewHolder.getView(R.id.item_chat_answer_head);
        Glide.with(headView)
                .load(obj.getConsultantResourceID())
                .into(headView);

        TextView contentView = baseViewHolder.getView(R.id.item_chat_answer_content);
        contentView.setText(obj.getChatMessage());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_answer;
    }
}
