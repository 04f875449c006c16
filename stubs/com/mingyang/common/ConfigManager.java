// Stand-in for com.mingyang.common.ConfigManager (the vendor's common module, not served here):
// holds the shared config the app fills in (user id and session id).
package com.mingyang.common;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    private final Config config = new Config();

    public static ConfigManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private String userid;
        private String sid;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
