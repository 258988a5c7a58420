/*
 * Gson binds the "Respone_" keys to lower-case fields through the annotations, and binds the data
 * object to VersionBean, whose versionName and content take keys of those exact names. An absent
 * error code reads 0, since the field is an int.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetNewVersionInfo: the newest app version the cloud offers (older reply form).
 */
public class GetNewAppVersionInfoResponse {
    @SerializedName("Respone_error_code")
    private int responeErrorCode;
    @SerializedName("Respone_error_msg")
    private String responeErrorMsg;
    @SerializedName("Respone_data")
    private VersionBean responeData;

    public int getResponeErrorCode() {
        return responeErrorCode;
    }

    public String getResponeErrorMsg() {
        return responeErrorMsg;
    }

    public VersionBean getResponeData() {
        return responeData;
    }

    public static class VersionBean {
        private String versionName;
        /**
         * content is plain text, and nothing here splits or formats it.
         */
        private String content;

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }
    }
}
