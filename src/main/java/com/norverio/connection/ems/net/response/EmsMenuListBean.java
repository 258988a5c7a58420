/*
 * Holds one node of a menu tree. Each node carries identifying text, a version and integer flags,
 * plus an optional list of child nodes of the same type, so a whole menu hierarchy nests through
 * emsMenuList. Only loadFlag has a boolean helper; isLeaf and isPwd are read as raw ints.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

public class EmsMenuListBean {
    /**
     * Children use this same class, so the tree can be any depth. Nothing here initialises the
     * list, so code walking the tree must handle a null emsMenuList.
     */
    private List<EmsMenuListBean> emsMenuList;
    private int isLeaf;
    private int isPwd;
    private String menuId;
    private String name;
    private String nameTranslationKey;
    private String version;
    private int loadFlag;

    public List<EmsMenuListBean> getEmsMenuList() {
        return emsMenuList;
    }

    public void setEmsMenuList(List<EmsMenuListBean> emsMenuList) {
        this.emsMenuList = emsMenuList;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getIsPwd() {
        return isPwd;
    }

    public void setIsPwd(int isPwd) {
        this.isPwd = isPwd;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTranslationKey() {
        return nameTranslationKey;
    }

    public void setNameTranslationKey(String nameTranslationKey) {
        this.nameTranslationKey = nameTranslationKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getLoadFlag() {
        return loadFlag;
    }

    public void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }
    /**
     * True only when loadFlag is exactly 1; 0, 2, a negative or any other value reads as false.
     */
    public boolean isWithLoad() {
        return 1 == loadFlag;
    }
}
