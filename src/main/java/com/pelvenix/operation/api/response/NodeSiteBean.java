/*
 * Describes one selectable site: a domain URL, a site code, a localized site value, two
 * descriptions and a picture URL, each taken from its JSON key by @SerializedName. A plain
 * isSelected flag with no annotation marks which entry is currently chosen in a list of these
 * beans. Nothing in the class keeps that flag unique across a list.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

public class NodeSiteBean {
    @SerializedName("domainUrl")
    private String domainUrl;
    @SerializedName("i18nSite")
    private String i18nSite;
    @SerializedName("site")
    private String site;
    @SerializedName("siteDesc")
    private String siteDesc;
    /**
     * A second description string held apart from siteDesc; this class does not choose between the
     * two.
     */
    @SerializedName("siteDesc4INTL")
    private String siteDesc4INTL;
    @SerializedName("sitePicUrl")
    private String sitePicUrl;


    /**
     * 记录当前选择项
     */
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getI18nSite() {
        return i18nSite;
    }

    public void setI18nSite(String i18nSite) {
        this.i18nSite = i18nSite;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSiteDesc() {
        return siteDesc;
    }

    public void setSiteDesc(String siteDesc) {
        this.siteDesc = siteDesc;
    }

    public String getSitePicUrl() {
        return sitePicUrl;
    }

    public void setSitePicUrl(String sitePicUrl) {
        this.sitePicUrl = sitePicUrl;
    }

    public String getSiteDesc4INTL() {
        return siteDesc4INTL;
    }

    public void setSiteDesc4INTL(String siteDesc4INTL) {
        this.siteDesc4INTL = siteDesc4INTL;
    }
}
