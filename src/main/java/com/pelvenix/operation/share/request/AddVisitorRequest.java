package com.pelvenix.operation.share.request;

/**
 * Invites a visitor to a plant; for a new account also the password and the SMS or picture code.
 */
public class AddVisitorRequest extends BaseRequestObject {
    private String plantUid;
    private String targetUserName;
    private String sharePermission;
    private String password;
    private String smsCode;
    private String captcha;

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public void setSharePermission(String sharePermission) {
        this.sharePermission = sharePermission;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
