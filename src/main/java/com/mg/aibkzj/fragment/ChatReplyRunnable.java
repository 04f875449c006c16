/*
 * Interprets one streamed chat event on the UI thread and applies it to the fragment held by its
 * ChatReplyCallback. run first reads the payload as a JSONObject keyed by code: 406 and 400 cancel
 * the stream and show the server message through handleBlockedReply. Any other code is reparsed
 * with Gson as StreamChatInfo to append reply text or handle errors. If reading fails, the catch
 * block cancels the stream and tries the payload as StreamChatErrInfo. The three append helpers
 * run 50 ms later through postDelayed.
 */
package com.mg.aibkzj.fragment;

import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.BanManager;
import com.mg.aibkzj.network.bean.StreamChatErrInfo;
import com.mg.aibkzj.network.bean.StreamChatInfo;
import com.mg.app.network.ConsumeRepository;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import okhttp3.sse.EventSource;

import org.json.JSONObject;

class ChatReplyRunnable implements Runnable {

    final ChatReplyCallback callback;
    /**
     * This is the illegalDetail argument from ChatReplyCallback.onMessage, not responseBody.
     */
    final String responseJson;
    final EventSource requestHandle;

    ChatReplyRunnable(ChatReplyCallback callback, String responseJson, EventSource requestHandle) {
        this.callback = callback;
        this.responseJson = responseJson;
        this.requestHandle = requestHandle;
    }

    /**
     * Used for the first chunk: its first character is already the row content, so only the
     * remainder is appended.
     */
    private void appendFirstChunk(StreamChatInfo chatInfo) {
        callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
        callback.fragment.chatAdapter.addMessage(chatInfo.getChatInfo().substring(1), callback.fragment.chatAdapter.getItemCount() - 1);

    }

    private void appendErrorChunk(StreamChatInfo info) {
        callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
        callback.fragment.chatAdapter.addMessage(info.message.substring(1), callback.fragment.chatAdapter.getItemCount() - 1);

    }

    /**
     * Later chunks are appended whole to the last row.
     */
    private void appendChunk(StreamChatInfo info) {
        callback.fragment.chatAdapter.addMessage(info.getChatInfo(), callback.fragment.chatAdapter.getItemCount() - 1);
    }


    @Override
    public void run() {
        // showStopButton(false) makes the stop button visible while events arrive.
        callback.fragment.showStopButton(false);
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            // getString throws when code is absent, which sends control to the catch block.
            String codeResult = jsonObject.getString("code");
            if ("406".equals(codeResult)) {
                callback.userInfo.setSensitiveWords(true);
                callback.placeholderInfo.setSensitiveWords(true);
                callback.fragment.contextList.remove(callback.placeholderInfo);
                callback.fragment.contextList.remove(callback.userInfo);
                requestHandle.cancel();
                // 406 additionally reports the current user id to BanManager before the message is
                // shown.
                BanManager.getInstance().punishUser(callback.fragment.requireActivity(), UserDao.getInstance().userId);
                callback.fragment.handleBlockedReply(jsonObject, callback.userInfo);
            } else if ("400".equals(codeResult)) {
                requestHandle.cancel();
                callback.fragment.handleBlockedReply(jsonObject, callback.userInfo);
            } else {
                StreamChatInfo info = GsonUtils.jsonToBean(responseJson, StreamChatInfo.class);
                if (info != null && info.code == 200) {
                    // A null content on the callback's userInfo marks the first 200 chunk of this
                    // request: the balance is refreshed once, the last row becomes that item
                    // holding the chunk's first character, and replyInfo joins contextList with a
                    // single space as content.
                    if (callback.userInfo.getContent() == null) {
                        new ConsumeRepository(callback.fragment.requireContext()).refreshBalance(1);
                        callback.userInfo.setContent(info.getChatInfo().substring(0, 1));
                        callback.fragment.chatAdapter.getData().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.userInfo);
                        callback.replyInfo.setContent(" ");
                        callback.fragment.contextList.add(callback.replyInfo);
                        callback.fragment.postDelayed(() -> appendFirstChunk(info), 50);
                    } else {
                        callback.fragment.postDelayed(() -> appendChunk(info), 50);
                    }
                } else if (info.code == 400) {
                    callback.userInfo.setSensitiveWords(true);
                    callback.placeholderInfo.setSensitiveWords(true);
                    callback.fragment.contextList.remove(callback.placeholderInfo);
                    callback.fragment.contextList.remove(callback.userInfo);
                    requestHandle.cancel();
                    if (StringUtil.isEmpty(info.message)) {
                        info.message = "服务器错误，请修改后重试!";
                    }
                    if (info.message.contains("timeout")) {
                        info.message = "服务器连接超时，请重试!";
                        Utils.showTip(callback.fragment.requireActivity(), info.message, "取消", "知道了", null);
                    } else {
                        Utils.showTip(callback.fragment.requireActivity(), info.message, "取消", "知道了", null);
                    }
                    callback.userInfo.setContent(info.message.substring(0, 1));
                    callback.fragment.chatAdapter.getData().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.userInfo);
                    callback.fragment.postDelayed(() -> appendErrorChunk(info), 50);
                } else if ("用户id不存在".equals(info.message)) {
                    requestHandle.cancel();
                    Utils.goLogin(callback.fragment.requireActivity());
                } else {
                    // Any other code only shows the message as a toast and removes the loading row
                    // if it is still present.
                    callback.fragment.showToast(info.message);
                    //刷新UI
                    int loadingIndex = callback.fragment.chatAdapter.getData().indexOf(callback.fragment.loadingInfo);
                    if (loadingIndex >= 0) {
                        callback.fragment.chatAdapter.getData().remove(loadingIndex);
                        callback.fragment.chatAdapter.notifyItemRemoved(loadingIndex);
                    }
                }
            }
        } catch (Exception e) {
            // Reached for unreadable JSON or any exception above; the stream is cancelled before
            // the fallback parse.
            requestHandle.cancel();
            StreamChatErrInfo chatErrInfo = GsonUtils.jsonToBean(responseJson, StreamChatErrInfo.class);
            if (chatErrInfo != null && chatErrInfo.getCode() == 200) {
                try {
                    // Prefers the first entry of data.results; any failure reading it, such as an
                    // empty list, falls back to the message.
                    callback.userInfo.setContent(chatErrInfo.getData().getResults().get(0));
                } catch (Exception subE) {
                    callback.userInfo.setContent(chatErrInfo.getMessage());
                }
                callback.userInfo.setSensitiveWords(true);
                callback.placeholderInfo.setSensitiveWords(true);
                callback.fragment.contextList.remove(callback.placeholderInfo);
                callback.fragment.contextList.remove(callback.userInfo);
                // The loading row is removed and the item appended at the end, then the whole list
                // is redrawn.
                callback.fragment.chatAdapter.getData().remove(callback.fragment.loadingInfo);
                callback.fragment.chatAdapter.getData().add(callback.userInfo);
                callback.fragment.chatAdapter.notifyDataSetChanged();
            }
        }
    }
}
