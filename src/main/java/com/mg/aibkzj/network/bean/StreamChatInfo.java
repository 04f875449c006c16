/*
 * Models one streamed chat reply: a status code and message, ids, the question, a result list and
 * an answer object whose result text getChatInfo exposes. Gson fills answer from either of two
 * keys. selected is local UI state that the accessors toggle.
 */
package com.mg.aibkzj.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamChatInfo {
    public int code;
    public String message;
    public String id;
    public String question;
    public List<String> results;

    /**
     * Gson reads this from either "answer" or "data"; if both keys appear, the one read last wins.
     * On output it is written as "answer".
     */
    @SerializedName(value = "answer", alternate = {"data"})
    public Data answer = null;
    public StreamChatInfo chatInfo;
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the answer's result text, or an empty string when no answer arrived. A non-null
     * answer with a missing result still returns null.
     */
    public String getChatInfo() {
        if (answer != null)
            return answer.getResult();
        else
            return "";
    }

    /**
     * Payload of the answer object, whose JSON keys match the field names. The accessors for isEnd
     * carry an extra Is, but the stored field stays isEnd.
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
