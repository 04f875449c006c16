package com.mg.aibkzj.network.bean;

/**
 * A tool category of the tools tab (1185 firstCategory): {"id":1,"name":"…"}.
 */
public class ToolsTypeBean {
    public int id;
    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }
}
