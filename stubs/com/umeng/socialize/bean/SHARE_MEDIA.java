// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not served here): the
// platforms the app signs in and shares with, named as the callers test them ("wx…", "qq").
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    QQ("qq");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
