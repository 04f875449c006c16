/*
 * Three string tags for media events: music, record and refresh.
 */
package com.mg.aibkzj.rxbus;

public class MediaEvents {
    public final  static  String  MUSIC="music";
    public final  static  String  RECORD="record";
    public final  static  String  REFRESH="refresh";
}
