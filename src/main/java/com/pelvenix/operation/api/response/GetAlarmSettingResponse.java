package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personal/getAlarmSetting: the user's alarm push settings ("1" on, "0" off).
 */
public class GetAlarmSettingResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private BeanBean bean;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public BeanBean getBean() {
        return bean;
    }

    /**
     * Push on or off, and which alarm levels are pushed: general, important, emergency.
     */
    public static class BeanBean {
        private String appIsOpen;
        private String appOrdinary;
        private String appImpoart;
        private String appUrgent;

        public String getAppIsOpen() {
            return appIsOpen;
        }

        public String getAppOrdinary() {
            return appOrdinary;
        }

        public String getAppImpoart() {
            return appImpoart;
        }

        public String getAppUrgent() {
            return appUrgent;
        }
    }
}
