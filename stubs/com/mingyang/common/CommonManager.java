// Stand-in for com.mingyang.common.CommonManager (the vendor's common module, not served here):
// holds the user config the app fills in (user id and token).
package com.mingyang.common;

public class CommonManager {
    private static final CommonManager instance = new CommonManager();

    private final UserConfig userConfig = new UserConfig();

    public static CommonManager getInstance() {
        return instance;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public static class UserConfig {
        private String userId;
        private String token;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
