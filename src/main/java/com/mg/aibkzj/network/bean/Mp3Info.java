/*
 * A mutable description of one local media file, filled through setters and read through getters.
 * Every field stays null or 0 until it is set.
 */
package com.mg.aibkzj.network.bean;

/**
 * A local audio or video file. duration is in milliseconds, fileSize the shown size text.
 */
public class Mp3Info {
    private String title;
    private String url;
    /**
     * Milliseconds as a long; for example, 185000 is 3 min 5 s.
     */
    private long duration;
    private String fileName;
    /**
     * Already formatted text rather than a byte count, so comparing sizes means parsing it first.
     */
    private String fileSize;
    private String artist;
    /**
     * Kept as text, in whatever form the code that fills it chose.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
