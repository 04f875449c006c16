/*
 * Pairs a menu title with an int icon id for a shared pop-up menu.
 */
package com.mg.aibkzj.network.bean;

/**
 * 通用弹框菜单的数据
 */
public class MenuData {

    /**
     * 菜单标题
     */
    private String menuName;

    /**
     * 菜单图标
     */
    private int menuImgId;


    public int getMenuImgId() {
        return menuImgId;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * No validation happens here; an id that is never set reads as 0.
     */
    public void setMenuImgId(int menuImgId) {
        this.menuImgId = menuImgId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

}
