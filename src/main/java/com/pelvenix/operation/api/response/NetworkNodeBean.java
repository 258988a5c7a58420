/*
 * Carries a node selection payload: several note texts, a picture URL, a switch value and a list
 * of NodeSiteBean entries, each read from its JSON key via @SerializedName. Alongside the server
 * data it keeps one local flag for the node list dialog, which its getter and setter read and
 * write directly.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkNodeBean {
    @SerializedName("helpNote")
    private String helpNote;
    @SerializedName("reconfigNote")
    private String reconfigNote;
    @SerializedName("reconfigPicUrl")
    private String reconfigPicUrl;
    @SerializedName("selectNote")
    private String selectNote;
    /**
     * May be null if the key is absent; each entry also carries its own isSelected state.
     */
    @SerializedName("siteBeanList")
    private List<NodeSiteBean> siteBeanList;

    // 这个用于记录节点列表Dialog是否展示更多
    private boolean isMoreNetworkNodeDialog = false;
    /**
     * Primitive int, so an absent siteSwitch reads as 0.
     */
    @SerializedName("siteSwitch")
    private int siteSwitch;

    public int getSiteSwitch() {
        return siteSwitch;
    }

    public void setSiteSwitch(int siteSwitch) {
        this.siteSwitch = siteSwitch;
    }

    public String getHelpNote() {
        return helpNote;
    }

    public void setHelpNote(String helpNote) {
        this.helpNote = helpNote;
    }

    public String getReconfigNote() {
        return reconfigNote;
    }

    public void setReconfigNote(String reconfigNote) {
        this.reconfigNote = reconfigNote;
    }

    public String getReconfigPicUrl() {
        return reconfigPicUrl;
    }

    public void setReconfigPicUrl(String reconfigPicUrl) {
        this.reconfigPicUrl = reconfigPicUrl;
    }

    public String getSelectNote() {
        return selectNote;
    }

    public void setSelectNote(String selectNote) {
        this.selectNote = selectNote;
    }

    public List<NodeSiteBean> getSiteBeanList() {
        return siteBeanList;
    }

    public void setSiteBeanList(List<NodeSiteBean> siteBeanList) {
        this.siteBeanList = siteBeanList;
    }

    public boolean isMoreNetworkNodeDialog() {
        return isMoreNetworkNodeDialog;
    }

    /**
     * Named without the "is" prefix, following the JavaBean pattern for boolean properties.
     */
    public void setMoreNetworkNodeDialog(boolean moreNetworkNodeDialog) {
        isMoreNetworkNodeDialog = moreNetworkNodeDialog;
    }
}
