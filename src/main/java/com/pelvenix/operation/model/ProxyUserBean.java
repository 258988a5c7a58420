package com.pelvenix.operation.model;

/**
 * One end user of the installer (proxyUser/userList). isShowResetPass "1" offers the password
 * reset; resetPassType "1" sends a new password to the user, otherwise the installer types one.
 */
public class ProxyUserBean implements java.io.Serializable {

    private String endUserId;
    private String endUserName;
    private String endUserPhoneNumber;
    private String endUserEmailAddress;
    private String endUserImage;
    private String endUserCreationDate;
    private String isShowResetPass;
    private String resetPassType;

    public String getEndUserId() {
        return endUserId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public String getEndUserPhoneNumber() {
        return endUserPhoneNumber;
    }

    public String getEndUserEmailAddress() {
        return endUserEmailAddress;
    }

    public String getEndUserImage() {
        return endUserImage;
    }

    public String getEndUserCreationDate() {
        return endUserCreationDate;
    }

    public String getIsShowResetPass() {
        return isShowResetPass;
    }

    public String getResetPassType() {
        return resetPassType;
    }
}
