/*
 * Event object carrying the message-centre summary that is shown beside each category and on the
 * tab badge. Its values are filled through setters. The three unread flags are also folded into
 * one answer by showUnreadSign.
 */
package com.pelvenix.operation.message.data;

/**
 * Last titles and unread flags of each message category, posted after message/getAppMsgInfo.
 */
public class AppMsgInfoEvent {

    private String sysNoticeLastTitle;
    private String comMsgLastTitle;
    private boolean showSysNoticeUnreadSign;
    private boolean showComMsgUnreadSign;
    /**
     * The private-message flag has only a setter, so it is read only through showUnreadSign.
     */
    private boolean showSysPmUnreadSign;
    private String comName;
    private String comIcon;
    /**
     * Whether the company-message category is shown at all. This is separate from its unread flag
     * and plays no part in showUnreadSign.
     */
    private boolean showComMsg;

    /**
     * True when any category has unread messages (drives the tab badge).
     */
    public boolean showUnreadSign() {
        // Example: notices read, company messages read and private messages unread gives true; all
        // three false gives false.
        return showSysNoticeUnreadSign || showComMsgUnreadSign || showSysPmUnreadSign;
    }

    public String getSysNoticeLastTitle() {
        return sysNoticeLastTitle;
    }

    public void setSysNoticeLastTitle(String sysNoticeLastTitle) {
        this.sysNoticeLastTitle = sysNoticeLastTitle;
    }

    public String getComMsgLastTitle() {
        return comMsgLastTitle;
    }

    public void setComMsgLastTitle(String comMsgLastTitle) {
        this.comMsgLastTitle = comMsgLastTitle;
    }

    public boolean isShowSysNoticeUnreadSign() {
        return showSysNoticeUnreadSign;
    }

    public void setShowSysNoticeUnreadSign(boolean showSysNoticeUnreadSign) {
        this.showSysNoticeUnreadSign = showSysNoticeUnreadSign;
    }

    public boolean isShowComMsgUnreadSign() {
        return showComMsgUnreadSign;
    }

    public void setShowComMsgUnreadSign(boolean showComMsgUnreadSign) {
        this.showComMsgUnreadSign = showComMsgUnreadSign;
    }

    public void setShowSysPmUnreadSign(boolean showSysPmUnreadSign) {
        this.showSysPmUnreadSign = showSysPmUnreadSign;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComIcon() {
        return comIcon;
    }

    public void setComIcon(String comIcon) {
        this.comIcon = comIcon;
    }

    public boolean isShowComMsg() {
        return showComMsg;
    }

    public void setShowComMsg(boolean showComMsg) {
        this.showComMsg = showComMsg;
    }
}
