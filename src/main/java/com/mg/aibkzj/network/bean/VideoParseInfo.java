package com.mg.aibkzj.network.bean;

/**
 * Reply of the share-link parsing in the older copy: {"data":{"url":"…"}}.
 */
public class VideoParseInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
