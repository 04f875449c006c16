/*
 * Keeps only the play address from a share-link reply; code and message have no field here, so
 * they are dropped when the reply is read.
 */
package com.mg.aibkzj.network.bean;

/**
 * Reply of the share-link parsing (1032): {"code":200,"message":"…","data":{"playAddr":"…"}}.
 */
public class VideoParseInfo2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String playAddr;

        public String getPlayAddr() {
            return playAddr;
        }
    }
}
