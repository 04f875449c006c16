/*
 * Runs after ScrollToBottom and starts the character-by-character typing in ChatAdapter when the
 * row at the stored position is an assistant reply; loading and user rows do nothing.
 */
package com.mg.app.adapter;

import androidx.recyclerview.widget.RecyclerView;

class AnswerStarter implements Runnable {
    final ScrollToBottom scrollToBottom;

    AnswerStarter(final ScrollToBottom scrollToBottom) {
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public void run() {
        // The lookup returns null when that row is not laid out, so no branch matches and no
        // typing starts.
        RecyclerView.ViewHolder viewHolder = scrollToBottom.chatAdapter.getRecyclerView().findViewHolderForAdapterPosition(scrollToBottom.position);

        if (viewHolder instanceof ChatAdapter.AssistantViewHolder) {    // 如果助手的消息发出来了，则开始逐字显示
            scrollToBottom.chatAdapter.typeOutText(scrollToBottom.position, ((ChatAdapter.AssistantViewHolder) viewHolder).contentView);
        } else if (viewHolder instanceof ChatAdapter.LoadingViewHolder) {

        } else if (viewHolder instanceof ChatAdapter.UserViewHolder) {

        }
    }
}
