/*
 * Builds a ChatAdapter over four messages, one of each chat type, in the order 1, 4, 2, 3. It
 * checks that each row's view type equals its chat type, and that binding a row puts the message
 * text in that layout's view. Rows are created and bound by hand through createViewHolder and
 * bindViewHolder rather than by laying out the RecyclerView. The RecyclerView and the FrameLayout
 * serve only as the adapter's host and as the parent for inflation.
 */
package com.mg.aichat.adapter.aiadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Consultant chat: a row's chat type picks how it is shown. 1 is the user's question, 2 an answer,
 * 3 the consultant's default answer, 4 the loading row while an answer is awaited.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

    /**
     * Builds one row's message; only the type and text vary, and every message gets the same
     * default consultant avatar resource.
     */
    private static ChatMessage message(int chatType, String text) {
        ChatMessage message = new ChatMessage();
        message.setChatType(chatType);
        message.setChatMessage(text);
        message.setConsultantResourceID(R.mipmap.default_chat_head);
        return message;
    }

    /**
     * Runs the two steps RecyclerView would run: it creates a holder of the view type the adapter
     * reports for the position, then binds it. The returned holder therefore shows that position's
     * message.
     */
    private static BaseViewHolder row(ChatAdapter adapter, FrameLayout parent, int position) {
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void eachChatTypeIsShownByItsRow() {
        // The themed context lets the inflated row layouts resolve AppTheme's attributes.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        RecyclerView list = new RecyclerView(parent.getContext());
        ChatAdapter adapter = new ChatAdapter();
        list.setAdapter(adapter);
        List<ChatMessage> messages = new ArrayList<>();
        messages.add(message(1, "写一首春天的诗"));
        messages.add(message(4, null));
        messages.add(message(2, "春风拂面"));
        messages.add(message(3, "你好，我是你的写作顾问"));
        adapter.setNewInstance(messages);

        // The chat type is used directly as the view type, so positions 0 to 3 must report 1, 4, 2
        // and 3.
        for (int i = 0; i < messages.size(); i++) {
            assertEquals(messages.get(i).getChatType(), adapter.getItemViewType(i));
        }
        TextView question = row(adapter, parent, 0).getView(R.id.item_chat_ask_content);
        assertEquals("写一首春天的诗", question.getText().toString());
        // The loading row (type 4) carries no text, so the presence of its animation view is all
        // that is checked.
        View loading = row(adapter, parent, 1).findView(R.id.chat_loading_anim);
        assertNotNull(loading);
        TextView answer = row(adapter, parent, 2).getView(R.id.item_chat_answer_content);
        assertEquals("春风拂面", answer.getText().toString());
        // Type 3 is bound into the same answer text view id that type 2 uses.
        TextView defaultAnswer = row(adapter, parent, 3).getView(R.id.item_chat_answer_content);
        assertEquals("你好，我是你的写作顾问", defaultAnswer.getText().toString());
    }
}
