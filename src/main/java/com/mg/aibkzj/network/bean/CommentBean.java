/*
 * Holds one displayed comment: its text, a name and an int head value.
 */
package com.mg.aibkzj.network.bean;

public class CommentBean {
    public String comment;
    //头像
    public int  head;

    public String name;
}
