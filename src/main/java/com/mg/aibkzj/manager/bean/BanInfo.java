package com.mg.aibkzj.manager.bean;

/**
 * A local ban record of one user: how often the user was punished, and state "1" once banned.
 */
public class BanInfo {
    public String userid;
    public String number;
    public String state;
}
