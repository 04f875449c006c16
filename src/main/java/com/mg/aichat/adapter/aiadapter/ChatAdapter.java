/*
 * Chat list adapter that routes each ChatMessage to one of four registered row providers by the
 * message's chat type. It also exposes click and long-click targets inside those rows to whatever
 * listeners the screen attaches.
 */
package com.mg.aichat.adapter.aiadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ChatMessage;

import java.util.List;

public class ChatAdapter extends BaseProviderMultiAdapter<ChatMessage> {


    public ChatAdapter() {
        // A long press on either bubble's text reaches the adapter's child long-click listener,
        // and the three ids on the next line reach the child click listener.
        addChildLongClickViewIds(R.id.item_chat_answer_content,R.id.item_chat_ask_content);
        addChildClickViewIds(R.id.m_chat_reanswer,R.id.m_chat_export,R.id.copy_tv);
        addItemProvider(new AskChatProvider());
        addItemProvider(new AnswerProvider());
        addItemProvider(new FakeAnswerProvider());
        addItemProvider(new LoadingChatProvider());
    }

    /**
     * Returns the message's chat type for row i; AnswerProvider returns 2 and FakeAnswerProvider 3
     * from getItemViewType().
     */
    @Override
    protected int getItemType(@NonNull List<? extends ChatMessage> list, int i) {
        return list.get(i).getChatType();
    }
}
