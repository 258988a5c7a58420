/*
 * Holds the local user's session values and the connected device's serial and type behind plain
 * getters and setters, with static checks that sort a cloud device type string. The six role
 * checks read only localUserType, which is written through setLocalUserType alone and has no
 * getter; cloudUserType and userTypeEN are stored and returned separately and take no part in
 * those checks. Nothing here validates or links the fields, so callers must set each value they
 * later read.
 */
package com.norverio.connection.common.bean;

import java.util.List;

/**
 * Plain holder for session and device details of the connection module's local user. Every String
 * and list field stays null until its setter is called.
 */
public class LocalInfo {
    // Cloud user types (the host's login gives one as localUserType); "FromNet" means the user
    // came in through a cloud account.
    public static final String TYPE_ADMINISTRATOR = "Administrator";
    public static final String TYPE_TECHNICAL_SUPPORT = "Technical_Support";
    public static final String TYPE_INSTALLER = "Installer";
    public static final String TYPE_DIRECT_DISTRIBUTOR = "Direct_Distributor";
    public static final String TYPE_STAFF = "Staff";
    public static final String TYPE_END_USER = "End_User";

    // Device types the cloud gives a linked device (CloudLinkDevice.type) besides the inverters'
    // grid "0", storage "1" and AC-coupled "3".
    public static final String DEVICE_TYPE_AIO3 = "4";
    public static final String DEVICE_TYPE_EMS = "5";
    public static final String DEVICE_TYPE_EMANAGER = "6";
    public static final String DEVICE_TYPE_SEC = "7";

    /**
     * The module checks are static and test their argument, not this object's deviceType field;
     * pass getDeviceType() to test the stored one. Calling equals on the constant means a null or
     * unknown type gives false instead of throwing, so isEmsModule("5") is true while
     * isEmsModule(null) and isEmsModule("05") are false.
     */
    public static boolean isAIO3Module(String deviceType) {
        return DEVICE_TYPE_AIO3.equals(deviceType);
    }

    public static boolean isEmsModule(String deviceType) {
        return DEVICE_TYPE_EMS.equals(deviceType);
    }

    public static boolean isEmanagerModule(String deviceType) {
        return DEVICE_TYPE_EMANAGER.equals(deviceType);
    }

    public static boolean isSecModule(String deviceType) {
        return DEVICE_TYPE_SEC.equals(deviceType);
    }

    /**
     * loginName is only written in this class, with no getter to read it back.
     */
    private String plantUid;
    private String localUserType;
    private String loginName;

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    /**
     * Matching is exact and case-sensitive against the TYPE_ constants, so "installer", a trailing
     * space or null makes every role check false.
     */
    public void setLocalUserType(String localUserType) {
        this.localUserType = localUserType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * The six TYPE_ constants are distinct, so at most one of these checks is true for a given
     * localUserType.
     */
    public boolean isAdministratorFromNet() {
        return TYPE_ADMINISTRATOR.equals(localUserType);
    }

    public boolean isTechnicalSupportFromNet() {
        return TYPE_TECHNICAL_SUPPORT.equals(localUserType);
    }

    public boolean isInstallerFromNet() {
        return TYPE_INSTALLER.equals(localUserType);
    }

    public boolean isDirectDistributorFromNet() {
        return TYPE_DIRECT_DISTRIBUTOR.equals(localUserType);
    }

    public boolean isStaffFromNet() {
        return TYPE_STAFF.equals(localUserType);
    }

    public boolean isEndUserFromNet() {
        return TYPE_END_USER.equals(localUserType);
    }

    /**
     * Nothing else in this class reads it, and it is never compared with the TYPE_ constants.
     */
    private String userTypeEN;

    public String getUserTypeEN() {
        return userTypeEN;
    }

    public void setUserTypeEN(String userTypeEN) {
        this.userTypeEN = userTypeEN;
    }

    private String token;
    private String userUid;
    private String deviceSn;
    //设备类型
    private String deviceType;
    //应用项目名称
    private String appProjectName;
    //baseUrl和远程域名区号
    private String baseUrl;
    //本地连接-权限
    private int remotePermission;
    /**
     * Separate from localUserType: setting it leaves every isXxxFromNet check unchanged.
     */
    private String cloudUserType;//用户类型
    //按钮权限控制
    private List<List<Integer>> controlMenu;

    public String getCloudUserType() {
        return cloudUserType;
    }

    public void setCloudUserType(String cloudUserType) {
        this.cloudUserType = cloudUserType;
    }

    /**
     * The same list object that was set is returned without a copy, so a caller that edits it
     * changes what every later reader of this holder sees.
     */
    public List<List<Integer>> getControlMenu() {
        return controlMenu;
    }

    public void setControlMenu(List<List<Integer>> controlMenu) {
        this.controlMenu = controlMenu;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppProjectName() {
        return appProjectName;
    }

    public void setAppProjectName(String appProjectName) {
        this.appProjectName = appProjectName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reads 0 until setRemotePermission is called, because an int field starts at zero rather than
     * null.
     */
    public int getRemotePermission() {
        return remotePermission;
    }

    public void setRemotePermission(int remotePermission) {
        this.remotePermission = remotePermission;
    }
}
