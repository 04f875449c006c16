/*
 * Plain public-field holder for one audio item's names, background URL, duration, title and type.
 */
package com.mg.aibkzj.network.bean;

public class AudioInfo {
    public String anchorname;
    public String bgmname;
    public String bgmurl;
    public int duration;
    public String title;
    public int type;
}
