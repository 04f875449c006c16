/*
 * Holds consultant profiles built from app resources and turns them into ChatMessage objects for a
 * given consultant position. init must run before any message is built, since each builder reads
 * the head portrait from the loaded list by position. The chosen position and some boolean flags
 * persist through SPUtils, and chat-history checks go through CoinManager's coin count.
 */
package com.mg.app.manager;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;

import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ConsultantData;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.aibkzj.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultantManager {

    private static final String KEY_SELECT_POSITION = "SELECT_POSITION_KEY";

    private static final int TYPE_DEFAULT_ANSWER = 3;

    /**
     * Indexed by position: entry i becomes the ID of the consultant loaded at index i, so there
     * must be at least as many IDs as head resources.
     */
    private static final int[] CONSULTANT_IDS = {
            10000, 10001, 10002, 10003,
            10004, 10005, 10006, 10007,
            10008, 10009, 10010, 10011
    };

    /**
     * Filled only by loadConsultants; each call appends, as nothing here clears it.
     */
    private final List<ConsultantData> consultants = new ArrayList<>();

    private ConsultantManager() {

    }

    /**
     * The holder class defers building the instance until getInstance is first called, and class
     * initialization makes that happen once.
     */
    private static final class InstanceHolder {
        private static final ConsultantManager INSTANCE = new ConsultantManager();
    }

    public static ConsultantManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getSelectPosition() {
        // Defaults to 0, the first consultant, until saveSelectPosition stores a value.
        return (int) SPUtils.get(KEY_SELECT_POSITION, 0);
    }

    public int getCurrentIndex() {
        return getSelectPosition();
    }

    private ChatMessage buildMessage(int pos, String msg) {
        ChatMessage message = new ChatMessage();
        message.setSelectPosition(pos);
        // Throws IndexOutOfBoundsException when pos is outside the loaded list, including before
        // init.
        int consultantResourceID = consultants.get(pos).getHeadPortrait();
        message.setConsultantResourceID(consultantResourceID);
        message.setChatMessage(msg);
        return message;
    }

    public ChatMessage buildTextMessage(int pos, String msg) {
        ChatMessage message = buildMessage(pos, msg);
        // Chat types set here: 1 for text and question messages, 2 for reply and consultant, 3 for
        // the default answer, 4 for the empty message.
        message.setChatType(1);
        return message;
    }

    public ChatMessage buildEmptyMessage(int pos) {
        ChatMessage message = buildMessage(pos, "");
        message.setChatType(4);
        return message;
    }

    public ChatMessage buildQuestionMessage(int pos, String msg) {
        ChatMessage message = buildMessage(pos, msg);
        message.setChatType(1);
        return message;
    }

    public ChatMessage buildReplyMessage(int pos, String msg) {
        ChatMessage message = buildMessage(pos, msg);
        message.setChatType(2);
        return message;
    }

    public ChatMessage buildConsultantMessage(int pos, String msg) {
        ChatMessage message = buildMessage(pos, msg);
        message.setChatType(2);
        return message;
    }

    public ChatMessage getDefaultAnswerMessage(int pos) {
        String defaultAnswer = getConsultants().get(pos).getDefaultAnswer();
        ChatMessage message = buildMessage(pos, defaultAnswer);
        message.setChatType(TYPE_DEFAULT_ANSWER);
        return message;
    }

    public ChatMessage getDefaultQuestionMessage(int pos) {
        String defaultAsk = getConsultants().get(pos).getDefaultAsk();
        ChatMessage message = buildMessage(pos, defaultAsk);
        message.setChatType(1);
        return message;
    }

    public synchronized void clearChatHistory() {
        // Delegates to CoinManager.consumeOne; hasHistory reads the same coin count, so the two
        // share that counter.
        CoinManager.getInstance().consumeOne();
    }

    public boolean hasHistory() {
        int coins = CoinManager.getInstance().getCoin();
        return coins > 0;
    }

    public boolean getBooleanPref(String key) {
        // A key reads true until clearBooleanPref is called for it, and false after.
        return (boolean) SPUtils.get(key, true);
    }

    public void clearBooleanPref(String key) {
        SPUtils.put(key, false);
    }

    public void saveSelectPosition(int pos) {
        SPUtils.put(KEY_SELECT_POSITION, pos);
    }

    public int getConsultantId(int pos) {
        return CONSULTANT_IDS[pos];
    }

    public void init(Application application) {
        loadConsultants(application.getApplicationContext());
    }

    private void loadConsultants(Context context) {
        TypedArray ta = null;
        try {
            ta = context.getResources().obtainTypedArray(R.array.consultant_heads);
            int len = ta.length();
            String[] consultantTexts = context.getResources().getStringArray(R.array.consultant_texts);
            String[] consultantDescribes = context.getResources().getStringArray(R.array.consultant_describes);
            String[] defaultAsks = context.getResources().getStringArray(R.array.consultant_default_ask);
            String[] defaultAnswers = context.getResources().getStringArray(R.array.consultant_default_answer);
            // All four string arrays and CONSULTANT_IDS are read with the same index, so each
            // needs at least len entries, the length of consultant_heads.
            for (int i = 0; i < len; i++) {
                ConsultantData consultantData = new ConsultantData();
                // A slot without a resource falls back to the default chat head.
                consultantData.setHeadPortrait(ta.getResourceId(i, R.mipmap.default_chat_head));
                consultantData.setConsultantID(CONSULTANT_IDS[i]);
                consultantData.setConsultantType(consultantTexts[i]);
                consultantData.setConsultantDescribe(consultantDescribes[i]);
                consultantData.setDefaultAsk(defaultAsks[i]);
                consultantData.setDefaultAnswer(defaultAnswers[i]);
                consultantData.setSelected(false);
                consultants.add(consultantData);
            }
        } finally {
            // A TypedArray must be recycled after use; finally does this even when a lookup
            // throws.
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public List<ConsultantData> getConsultants() {
        return consultants;
    }

}
