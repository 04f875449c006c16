/*
 * Sends a chat request as a server-sent event stream and turns the stream's callbacks into
 * ChatMessage objects for a ChatEventListener. sendMessage first posts an empty answer to the
 * messages LiveData, then starts the stream with the question text. Each streamed event is parsed
 * from JSON into a consultant message and passed to onReplyUpdated. sendMessage and stopRequest
 * share requestCount, and each call increments it. A failure whose captured request id no longer
 * matches the count is reported as a finish rather than as an error.
 */
package com.mg.aibkzj.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mg.app.manager.ConsultantManager;
import com.mg.app.network.ChatApi2;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.StreamChatStrInfo;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;

import java.util.List;

import com.mg.app.network.ApiCallbacks.ChatCallback;
import com.mg.aibkzj.utils.Logger;
import okhttp3.sse.EventSource;

public class ChatSendViewModel extends ViewModel {
    private final MutableLiveData<ChatMessage> messageData;
    public LiveData<ChatMessage> messages;

    private ChatSendViewModel.ChatEventListener listener;
    /**
     * Counts requests and stops, so a stream cancelled by stopRequest ends as a normal finish.
     */
    private volatile int requestCount;

    public interface ChatEventListener {
        void onReplyStarted(ChatMessage message);

        void onFinished();

        void onError(ChatMessage message);

        void onReplyUpdated(ChatMessage message);
    }

    public ChatSendViewModel() {
        super();
        messageData = new MutableLiveData<>();
        messages = messageData;
    }

    public void setListener(ChatEventListener listener) {
        this.listener = listener;
    }

    public void stopRequest() {
        Logger.info("removeEventListener");
        // Bumping the counter makes the in-flight request's id stale, so if the cancelled stream
        // then calls onFailure, that failure is handled as a finish.
        requestCount++;
        ChatApi2.getInstance().cancelStream();
    }

    public void sendMessage(Context context, ChatMessage request) {
        // The callback captures this id. For example, if this request gets id 3 and stopRequest
        // then raises the count to 4, a later onFailure compares 3 with 4 and finishes quietly.
        final int requestId = ++requestCount;
        ChatMessage answer = ConsultantManager.getInstance().buildEmptyMessage(request.getSelectPosition());
        messageData.postValue(answer);

        final String modelId = "1012";
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = request.getChatMessage();

        ChatCallback callback = new ChatCallback() {
            @Override
            public void onOpen() {
                ChatMessage answer = ConsultantManager.getInstance().buildReplyMessage(request.getSelectPosition(), "");
                if (listener != null) {
                    listener.onReplyStarted(answer);
                }

            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onFailure() {
                // A mismatch means stopRequest or a newer sendMessage ran after this request
                // started, so the failure ends the reply without an error message.
                if (listener != null && requestId != requestCount) {
                    listener.onFinished();
                    return;
                }
                ChatMessage reply = ConsultantManager.getInstance().buildReplyMessage(request.getSelectPosition(), "服务器错误，请稍后重试!");
                if (listener != null) {
                    listener.onError(reply);
                }
            }

            @Override
            public void onMessage(EventSource eventSource, String question, String id, String data) {
                // Each event's data is parsed as a StreamChatStrInfo, and its chat info becomes
                // the content of the message passed to the listener.
                StreamChatStrInfo chatInfo = GsonUtils.jsonToBean(data, StreamChatStrInfo.class);
                ChatMessage message = ConsultantManager.getInstance().buildConsultantMessage(request.getSelectPosition(), chatInfo.getChatInfo());
                if (listener != null) {
                    listener.onReplyUpdated(message);
                }
            }

            @Override
            public void onIllegal(String code, List<String> illegalTexts, String error) {
                Logger.info("illegalTexts = " + GsonUtils.beanToJson(illegalTexts));
                Logger.info("message = " + error);
                // An empty code falls back to the generic server error text; otherwise the
                // server's own error text is shown in the reply.
                String message = StringUtil.isEmpty(code) ? "服务器错误，请稍后重试!" : error;
                ChatMessage reply = ConsultantManager.getInstance().buildReplyMessage(request.getSelectPosition(), message);
                if (listener != null) {
                    listener.onError(reply);
                }
            }
        };
        ChatApi2.getInstance().sendBdStream(modelId, paramsInfos, callback);
    }
}
