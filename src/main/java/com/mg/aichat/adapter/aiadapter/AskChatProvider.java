/*
 * Renders the user's own question bubble, with the avatar taken from the stored user's photo and
 * the text taken from the message. Its view type 1 must match the type the owning multi-type
 * adapter assigns to question messages.
 */
package com.mg.aichat.adapter.aiadapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.baseutils.widget.CircleImageView;

public class AskChatProvider extends BaseItemProvider<ChatMessage> {
    @Override
    public int getItemViewType() {
        // view type of the user's question
        return 1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatMessage item) {
        CircleImageView i = helper.getView(R.id.item_chat_ask_head);
        TextView t = helper.getView(R.id.item_chat_ask_content);
        // The photo is read from the user store on every bind; a null, empty or literal "null"
        // value falls back to the bundled default head image.
        String headPic = UserDao.getUser(getContext()).photo;
        if (headPic == null || headPic.isEmpty() || headPic.equals("null")) {
            Glide.with(i).load(R.mipmap.default_chat_head).into(i);
        } else {
            Glide.with(i).load(headPic).into(i);
        }
        t.setText(item.getChatMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ask;
    }
}
