/*
 * Gson builds this from a login reply: the annotated keys fill the error pair, the token and bean,
 * and BeanBean's fields are matched to JSON keys by their exact names. Callers read the token and
 * the nested user through the getters, and nothing is changed after parsing. A missing "bean"
 * leaves getBean() null, so callers must check it before reading the user.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login endpoints: error code and message, the token and the user (bean).
 */
public class LoginResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Held as text and returned unchanged by getToken; null when the key is absent.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("bean")
    private BeanBean bean;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getToken() {
        return token;
    }

    public BeanBean getBean() {
        return bean;
    }

    /**
     * The user record; the JSON keys must match these field names exactly, case included, as with
     * "userTypeEN" or "ifHasPlant".
     */
    public static class BeanBean {
        private String email;
        private String name;
        private String loginName;
        private String phone;
        private String userId;
        private String userType;
        private String address;
        private String city;
        private String country;
        private String fax;
        private String postcode;
        private String regTime;
        private String userUid;
        private String mobile;
        private String aliases;
        /**
         * Each int-typed if field takes a JSON number or a numeric string; a missing key leaves 0,
         * and a non-numeric value makes Gson fail the whole reply, not just this field.
         */
        private int ifComConfig;
        private int ifDeviceMaintenance;
        private int ifExpertMode;
        private int ifGridParameters;
        private int ifRemoteSetting;
        private String headImg;
        /**
         * deposit and wallet are doubles, so an amount sent as 12.5 arrives as 12.5, and a missing
         * key gives 0.0.
         */
        private double deposit;
        private double wallet;
        private int ifPayDeposit;
        private int ifCanOrder;
        private int ifQQ;
        private int ifWechat;
        /**
         * Unlike ifName and the other int flags, ifEmail, ifPhone and ifHasPlant are kept as text,
         * so callers compare strings and get null when a key is absent.
         */
        private String ifEmail;
        private int ifName;
        private String ifPhone;
        private String userIdentify;
        private String roleName;
        private String userTypeEN;
        private String cloudUserType;
        private String ifHasPlant;

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getFax() {
            return fax;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getUserUid() {
            return userUid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAliases() {
            return aliases;
        }

        public int getIfComConfig() {
            return ifComConfig;
        }

        public int getIfDeviceMaintenance() {
            return ifDeviceMaintenance;
        }

        public int getIfExpertMode() {
            return ifExpertMode;
        }

        public int getIfGridParameters() {
            return ifGridParameters;
        }

        public int getIfRemoteSetting() {
            return ifRemoteSetting;
        }

        public String getHeadImg() {
            return headImg;
        }

        public double getDeposit() {
            return deposit;
        }

        public double getWallet() {
            return wallet;
        }

        public int getIfPayDeposit() {
            return ifPayDeposit;
        }

        public int getIfCanOrder() {
            return ifCanOrder;
        }

        public int getIfQQ() {
            return ifQQ;
        }

        public int getIfWechat() {
            return ifWechat;
        }

        public String getIfEmail() {
            return ifEmail;
        }

        public int getIfName() {
            return ifName;
        }

        public String getIfPhone() {
            return ifPhone;
        }

        public String getUserIdentify() {
            return userIdentify;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUserTypeEN() {
            return userTypeEN;
        }

        public String getCloudUserType() {
            return cloudUserType;
        }

        /**
         * Returns the raw text, so a test on it must compare strings, not numbers.
         */
        public String getIfHasPlant() {
            return ifHasPlant;
        }
    }
}
