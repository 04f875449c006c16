/*
 * Scrolls the chat list to a row, then posts AnswerStarter so typing begins after the list has
 * laid out the holder there.
 */
package com.mg.app.adapter;

class ScrollToBottom implements Runnable {
    final int position;
    final ChatAdapter chatAdapter;

    ScrollToBottom(final ChatAdapter chatAdapter, final int position) {
        this.chatAdapter = chatAdapter;
        this.position = position;
    }

    @Override
    public void run() {
        chatAdapter.getRecyclerView().scrollToPosition(position);

        chatAdapter.getRecyclerView().post(new AnswerStarter(this));
    }

}
