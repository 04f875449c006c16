/*
 * Holds chat screen state as four LiveData pairs, each a private MutableLiveData exposed through a
 * public read-only field: the latest question message, the selected index, a position value, and
 * whether sending is open. Most setters write with setValue and so must run on the main thread.
 * setSendOpen uses postValue, so it can be called from any thread.
 */
package com.mg.aibkzj.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.network.bean.ChatMessage;

public class ChatViewModel extends ViewModel {

    private final MutableLiveData<ChatMessage> messageData;
    /**
     * This field carries the question ChatMessage set by sendMessage, not a position.
     */
    public LiveData<ChatMessage> selectPosition;

    private final MutableLiveData<Integer> selectPositionData;
    public LiveData<Integer> selectedIndex;

    private final MutableLiveData<Integer> positionData;
    public LiveData<Integer> positions;

    private final MutableLiveData<Boolean> sendOpenData;
    public LiveData<Boolean> sendOpen;

    public ChatViewModel() {
        super();
        messageData = new MutableLiveData<>();
        selectPosition = messageData;

        selectPositionData = new MutableLiveData<>();
        selectedIndex = selectPositionData;

        positionData = new MutableLiveData<>();
        positions = positionData;

        sendOpenData = new MutableLiveData<>();
        sendOpen = sendOpenData;
    }

    public void setSelectPosition(int position) {
        selectPositionData.setValue(position);
    }

    public void updatePosition(int value) {
        positionData.setValue(value);
    }

    /**
     * ConsultantManager builds the message from the selected position and the question text, and
     * the message is then published to observers of selectPosition.
     */
    public void sendMessage(int selectPosition, String question) {
        ChatMessage message = ConsultantManager.getInstance().buildQuestionMessage(selectPosition, question);
        messageData.setValue(message);
    }

    public void setSendOpen(boolean open) {
        sendOpenData.postValue(open);
    }
}
