/*
 * Holds one user's profile as plain mutable fields, each read and written through a matching
 * getter and setter with no validation or derived values. The class has only the implicit
 * no-argument constructor, so a fresh instance has null strings, zero ints and 0.0 doubles until
 * setters fill it. Nothing here checks consistency between fields, so callers decide which fields
 * are set and in what order.
 */
package com.pelvenix.operation.model;

/**
 * The logged-in cloud user, built from the login reply; AuthManager keeps it.
 */
public class User {
    /**
     * Each String field defaults to null, and its getter returns whatever reference the matching
     * setter last stored, null included.
     */
    private String email;
    private String name;
    private String loginName;
    private String phone;
    /**
     * userId here and userUid below are separate fields, and the class keeps no link between them.
     */
    private String userId;
    private String userType;
    private String address;
    private String city;
    private String country;
    private String fax;
    private String postcode;
    private String regTime;
    private String userUid;
    /**
     * moble is its own field, distinct from phone, and setting one leaves the other unchanged.
     */
    private String moble;
    private String alias;
    /**
     * token is an ordinary field with no expiry or clearing logic, so it holds its value until
     * setToken replaces it.
     */
    private String token;
    /**
     * The int flag fields start at 0 and accept any int; this class gives no meaning to particular
     * numbers.
     */
    private int ifComConfig;
    private int ifDeviceMaintenance;
    private int ifExpertMode;
    private int ifGridParameters;
    private int ifRemoteSetting;
    private String headImg;
    /**
     * deposit and wallet are doubles, so sums carry binary rounding: adding 0.1 and 0.2 in Java
     * gives 0.30000000000000004.
     */
    private double deposit;
    private double wallet;
    private int ifPayDeposit;
    private int ifCanOrder;
    private int ifQQ;
    private int ifWechat;
    /**
     * ifEmail and ifPhone are Strings although most if-fields are ints, so callers must read them
     * as text.
     */
    private String ifEmail;
    private int ifName;
    private String ifPhone;
    private String userIdentify;
    private String roleName;
    private String userTypeEN;
    private String cloudUserType;
    /**
     * latitude and longitude default to 0.0, which looks the same as a point set to 0.0 on
     * purpose.
     */
    private double latitude;
    private double longitude;
    /**
     * totalPower and ifHasPlant are stored as text, so any numeric or boolean use needs parsing by
     * the caller.
     */
    private String totalPower;
    private String ifHasPlant;

    /**
     * Accessors come in a getter and setter pair for each field, in declaration order, and each
     * touches exactly that one field.
     */
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getFax() { return fax; }
    public void setFax(String fax) { this.fax = fax; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public String getRegTime() { return regTime; }
    public void setRegTime(String regTime) { this.regTime = regTime; }
    public String getUserUid() { return userUid; }
    public void setUserUid(String userUid) { this.userUid = userUid; }
    public String getMoble() { return moble; }
    public void setMoble(String moble) { this.moble = moble; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getIfComConfig() { return ifComConfig; }
    public void setIfComConfig(int ifComConfig) { this.ifComConfig = ifComConfig; }
    public int getIfDeviceMaintenance() { return ifDeviceMaintenance; }
    /**
     * Where a setter names its parameter v, it still writes only the field its name gives.
     */
    public void setIfDeviceMaintenance(int v) { this.ifDeviceMaintenance = v; }
    public int getIfExpertMode() { return ifExpertMode; }
    public void setIfExpertMode(int ifExpertMode) { this.ifExpertMode = ifExpertMode; }
    public int getIfGridParameters() { return ifGridParameters; }
    public void setIfGridParameters(int v) { this.ifGridParameters = v; }
    public int getIfRemoteSetting() { return ifRemoteSetting; }
    public void setIfRemoteSetting(int v) { this.ifRemoteSetting = v; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public double getDeposit() { return deposit; }
    public void setDeposit(double deposit) { this.deposit = deposit; }
    public double getWallet() { return wallet; }
    public void setWallet(double wallet) { this.wallet = wallet; }
    public int getIfPayDeposit() { return ifPayDeposit; }
    public void setIfPayDeposit(int ifPayDeposit) { this.ifPayDeposit = ifPayDeposit; }
    public int getIfCanOrder() { return ifCanOrder; }
    public void setIfCanOrder(int ifCanOrder) { this.ifCanOrder = ifCanOrder; }
    public int getIfQQ() { return ifQQ; }
    public void setIfQQ(int ifQQ) { this.ifQQ = ifQQ; }
    public int getIfWechat() { return ifWechat; }
    public void setIfWechat(int ifWechat) { this.ifWechat = ifWechat; }
    public String getIfEmail() { return ifEmail; }
    public void setIfEmail(String ifEmail) { this.ifEmail = ifEmail; }
    public int getIfName() { return ifName; }
    public void setIfName(int ifName) { this.ifName = ifName; }
    public String getIfPhone() { return ifPhone; }
    public void setIfPhone(String ifPhone) { this.ifPhone = ifPhone; }
    public String getUserIdentify() { return userIdentify; }
    public void setUserIdentify(String userIdentify) { this.userIdentify = userIdentify; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getUserTypeEN() { return userTypeEN; }
    public void setUserTypeEN(String userTypeEN) { this.userTypeEN = userTypeEN; }
    public String getCloudUserType() { return cloudUserType; }
    public void setCloudUserType(String cloudUserType) { this.cloudUserType = cloudUserType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getTotalPower() { return totalPower; }
    public void setTotalPower(String totalPower) { this.totalPower = totalPower; }
    public String getIfHasPlant() { return ifHasPlant; }
    public void setIfHasPlant(String ifHasPlant) { this.ifHasPlant = ifHasPlant; }
}
