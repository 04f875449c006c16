package com.mg.aibkzj.network.bean;

/**
 * Body of the old chat stream request (ChatClient): {"base":{…},"param":{…}}.
 */
public class AIChatRequest {
    private ChatBaseInfo base;
    private ChatParam param;

    public void setChatBaseInfo(ChatBaseInfo base) {
        this.base = base;
    }

    public void setChatParam(ChatParam param) {
        this.param = param;
    }
}
