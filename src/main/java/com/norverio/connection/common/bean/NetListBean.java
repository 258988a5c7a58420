package com.norverio.connection.common.bean;

/**
 * One entry of a device's remote setting menu as the cloud gives it: a sub-menu (isLeaf 0), a
 * page of parameters (isLeaf 1) or a device page (-1); isPwd "1" asks for the menu's password.
 */
public class NetListBean {
    private String menuId;
    private String name;
    private String nameTranslationKey;
    private String iconImg;
    private String image;
    private String isPwd;
    private int isUseNewApi;
    private int isLeaf;
    private int operType;

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getNameTranslationKey() {
        return nameTranslationKey == null ? "" : nameTranslationKey;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getImage() {
        return image;
    }

    public String getIsPwd() {
        return isPwd;
    }

    public int getIsUseNewApi() {
        return isUseNewApi;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public int getOperType() {
        return operType;
    }
}
