/*
 * Holds one record entry as plain mutable state: text with its length, title, status, creation
 * time, duration, two URL strings, a task id, audio and text file names, a fee and a paid flag. It
 * is Serializable, so it can be passed or stored through Java serialization. Identity for equals
 * and hashCode rests on id alone, so the other fields can change without affecting set or map
 * membership.
 */
package com.mg.aibkzj.network.bean;

import java.io.Serializable;
import java.util.Objects;

public class RecordData implements Serializable {

    /**
     * Fixed version stamp for Java serialization. While it stays unchanged, streams written before
     * a field was added still deserialize. Changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7469021523456982348L;
    /**
     * Boxed so it can be null before an id is assigned; equals and hashCode depend only on this
     * field.
     */
    private Long id;
    private String text;
    /**
     * Stored apart from text and never recomputed here, so setText leaves it as it was; callers
     * keep the two in step.
     */
    private int textLength;
    private String title;
    private String status;
    private String creatTime ;
    private long duration;
    private String ossUrl;
    private String downloadUrl;
    private String taskId;
    private String audioName;
    private String txtFileName;
    private int fee;
    private boolean isPaid;

    public RecordData() {
    }

    /**
     * Assigns every field in declaration order without checking or copying any argument, so null
     * strings and negative numbers are stored as given.
     */
    public RecordData(Long id, String text, int textLength, String title, String status, String creatTime, long duration, String ossUrl, String downloadUrl, String taskId, String audioName, String txtFileName, int fee, boolean isPaid) {
        RecordData.this.id = id;
        RecordData.this.text = text;
        RecordData.this.textLength = textLength;
        RecordData.this.title = title;
        RecordData.this.status = status;
        RecordData.this.creatTime = creatTime;
        RecordData.this.duration = duration;
        RecordData.this.ossUrl = ossUrl;
        RecordData.this.downloadUrl = downloadUrl;
        RecordData.this.taskId = taskId;
        RecordData.this.audioName = audioName;
        RecordData.this.txtFileName = txtFileName;
        RecordData.this.fee = fee;
        RecordData.this.isPaid = isPaid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextLength() {
        return textLength;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getTxtFileName() {
        return txtFileName;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * getIsPaid/isPaid and setIsPaid/setPaid are two accessor pairs over the same isPaid field, so
     * a value set through either setter is seen by both getters.
     */
    public boolean getIsPaid() {
        return isPaid;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean paid) {
        isPaid = paid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    /**
     * Equality uses only id: two instances with the same id compare equal whatever their text or
     * status. Two instances whose id is null are also equal, since Objects.equals(null, null) is
     * true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordData that = (RecordData) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Hashes id alone to stay consistent with equals. A record whose id changes after it enters a
     * HashSet or HashMap is no longer found under its new hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "RecordInfo{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", textLength=" + textLength +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", creatTime='" + creatTime + '\'' +
                ", duration=" + duration +
                ", ossUrl='" + ossUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", taskId='" + taskId + '\'' +
                ", audioName='" + audioName + '\'' +
                ", txtFileName='" + txtFileName + '\'' +
                ", fee=" + fee +
                ", isPaid=" + isPaid + '\'' +
                '}';
    }
}
