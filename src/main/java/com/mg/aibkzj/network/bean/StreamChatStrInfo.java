/*
 * Has the same reply shape as StreamChatInfo, except that the answer arrives as a plain string
 * rather than an object. getChatInfo prefers that string and falls back to the message. selected
 * is local UI state.
 */
package com.mg.aibkzj.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamChatStrInfo {
    public int code;
    public String message;
    public String id;
    public String question;
    public List<String> results;

    /**
     * Filled from the "answer" or "data" key. A JSON object under either key does not fit a String
     * field, and Gson rejects the parse.
     */
    @SerializedName(value = "answer", alternate = {"data"})
    public String answer = null;
    public StreamChatStrInfo chatInfo;
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns answer when present, otherwise message, which may itself be null. An empty answer
     * string is still returned instead of the message.
     */
    public String getChatInfo() {
        if (answer != null)
            return answer;
        else
            return message;
    }

    /**
     * Mirrors StreamChatInfo.Data field for field; the answer field of this class is a String, not
     * this type.
     */
    public static class Data {
        private boolean isEnd;


        /**
         * "result": "",
         * "banRound": "初期安全评估已完成，且被判定为 UL2，不满⾜ UL3（回答安全）进⼊下⼀阶段要求，当前语句被拒识。",
         * "needClearHistory": false
         */
        private String sentenceId;
        private String result;
        private String banRound;
        private boolean needClearHistory;

        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean end) {
            isEnd = end;
        }

        public String getSentenceId() {
            return sentenceId;
        }

        public void setSentenceId(String sentenceId) {
            this.sentenceId = sentenceId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getBanRound() {
            return banRound;
        }

        public void setBanRound(String banRound) {
            this.banRound = banRound;
        }

        public boolean isNeedClearHistory() {
            return needClearHistory;
        }

        public void setNeedClearHistory(boolean needClearHistory) {
            this.needClearHistory = needClearHistory;
        }
    }
}
