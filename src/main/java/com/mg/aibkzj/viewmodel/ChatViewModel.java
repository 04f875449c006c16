package com.mg.aibkzj.viewmodel;

import androidx.lifecycle.J6BBKkZZ6_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.kKBb_2;

import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.network.bean.ChatMessage;

/**
 * Holds chat screen state. Each public LiveData field is the same object as its private
 * counterpart, so observers see every value set here while only this class can set values.
 */
public class ChatViewModel extends kKBb_2 {

    private final J6BBKkZZ6_2<ChatMessage> messageData;
    public LiveData<ChatMessage> messages;

    private final J6BBKkZZ6_2<Integer> selectPositionData;
    public LiveData<Integer> selectPosition;

    private final J6BBKkZZ6_2<Integer> positionData;
    public LiveData<Integer> positions;

    private final J6BBKkZZ6_2<Boolean> sendOpenData;
    public LiveData<Boolean> sendOpen;

    public ChatViewModel() {
        super();
        messageData = new J6BBKkZZ6_2<>();
        messages = messageData;

        selectPositionData = new J6BBKkZZ6_2<>();
        selectPosition = selectPositionData;

        positionData = new J6BBKkZZ6_2<>();
        positions = positionData;

        sendOpenData = new J6BBKkZZ6_2<>();
        sendOpen = sendOpenData;
    }

    public void setSelectPosition(int position) {
        selectPositionData.bkzK(position);
    }

    public void updatePosition(int value) {
        positionData.bkzK(value);
    }

    /**
     * ConsultantManager builds the message from the selected position and the question text, and
     * the message is then published to observers of messages.
     */
    public void sendMessage(int selectPosition, String question) {
        ChatMessage message = ConsultantManager.getInstance().buildQuestionMessage(selectPosition, question);
        messageData.bkzK(message);
    }

    public void setSendOpen(boolean open) {
        sendOpenData.K66k(open);
    }
}
