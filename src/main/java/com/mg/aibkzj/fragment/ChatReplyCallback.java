/*
 * Receives the streamed events of one chat request started by ToolsChatFragment.requestReply and
 * applies them to that fragment's adapter, contextList and flags. onMessage hands each event's
 * detail to a ChatReplyRunnable on the UI thread, while onIllegal, onFailure and onClosed update
 * the fragment directly.
 */
package com.mg.aibkzj.fragment;

import com.mg.aibkzj.utils.Logger;

import com.mg.app.network.ApiCallbacks.ChatCallback;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;

import java.util.List;

import okhttp3.sse.EventSource;

class ChatReplyCallback implements ChatCallback {

    final ToolsChatFragment fragment;

    final StreamInfo userInfo;
    final StreamInfo placeholderInfo;
    final StreamInfo replyInfo;


    /**
     * Arguments are stored in declared order; requestReply passes its new assistant item second
     * and the user's question third, so userInfo here holds the assistant row and placeholderInfo
     * the question.
     */
    ChatReplyCallback(ToolsChatFragment fragment, StreamInfo userInfo, StreamInfo placeholderInfo, StreamInfo replyInfo) {
        this.fragment = fragment;
        this.userInfo = userInfo;
        this.placeholderInfo = placeholderInfo;
        this.replyInfo = replyInfo;
    }

    @Override
    public void onClosed() {
        fragment.isReplying = false;
        fragment.chatAdapter.setSending(false);
    }

    private void appendChunkText(String text) {
        // The row already holds the first character, so only the rest is appended: for "abc" the
        // row shows "a" and addMessage receives "bc".
        fragment.chatAdapter.notifyItemChanged(fragment.chatAdapter.getItemCount() - 1);
        fragment.chatAdapter.addMessage(text.substring(1), fragment.chatAdapter.getItemCount() - 1);
    }

    @Override
    public void onIllegal(String code, List<String> illegalTexts, String message) {
        Logger.info("illegalTexts = " + GsonUtils.beanToJson(illegalTexts));
        Logger.info("message = " + message);
        if (StringUtil.isEmpty(code)) {
            message = "服务器错误，请稍后重试!";
        }
        userInfo.setSensitiveWords(true);
        placeholderInfo.setSensitiveWords(true);
        // Dropping both items keeps the rejected exchange out of the next request's context; the
        // last row, normally the loading row, then becomes userInfo holding the message's first
        // character.
        fragment.contextList.remove(placeholderInfo);
        fragment.contextList.remove(userInfo);
        userInfo.setContent(message.substring(0, 1));
        fragment.chatAdapter.getData().set(fragment.chatAdapter.getItemCount() - 1, userInfo);
        String finalMessage = message;
        fragment.postDelayed(() -> appendChunkText(finalMessage), 50);
    }

    @Override
    public void onMessage(EventSource requestHandle, String url, String responseBody, String illegalDetail) {
        fragment.isReplying = false;
        fragment.runOnUi(new ChatReplyRunnable(this, illegalDetail, requestHandle));
    }

    @Override
    public void onFailure() {
        fragment.isReplying = false;
        fragment.chatAdapter.setSending(false);
        fragment.runOnUi(() -> {
            // The loading row is removed on the UI thread, and showStopButton(true) hides the stop
            // button.
            fragment.chatAdapter.getData().remove(fragment.loadingInfo);
            fragment.chatAdapter.notifyDataSetChanged();
        });
        fragment.showStopButton(true);
    }

}
