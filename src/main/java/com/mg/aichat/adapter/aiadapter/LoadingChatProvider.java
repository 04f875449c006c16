/*
 * Renders the placeholder row shown while an answer is pending: the consultant's avatar and a
 * frame animation. It is registered under view type 4 in the chat's multi-type adapter.
 */
package com.mg.aichat.adapter.aiadapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.baseutils.widget.CircleImageView;

public class LoadingChatProvider extends BaseItemProvider<ChatMessage> {
    @Override
    public int getItemViewType() {
        // view type of the loading message
        return 4;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatMessage item) {
        CircleImageView i = helper.getView(R.id.item_chat_answer_loading_head);
        Glide.with(i).load(item.getConsultantResourceID()).into(i);
        ImageView iv = helper.getView(R.id.chat_loading_anim);
        // The cast requires the ImageView's drawable in item_chat_loading to be an
        // AnimationDrawable; start runs on every bind, so a recycled view animates again.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getDrawable();
        animationDrawable.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_loading;
    }
}
