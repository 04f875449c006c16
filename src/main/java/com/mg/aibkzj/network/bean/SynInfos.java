/*
 * Public-field holder for a task id, four URLs, a frame count and server URIs.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class SynInfos {
    public String taskId;
    public String intactOssUrl;
    public String ossMp3Url;
    public String intactRawUrl;
    public String rawMp3Url;
    public int totalFrames;
    public List<String> serverUri;
}
