/*
 * Gson reads "data" as a list of DataBean, one entry per module, each holding a serial number and
 * a display name as text. The list is null if the key is absent.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the load-monitoring module list of a plant.
 */
public class GetModuleListResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both fields bind keys of the same name, since DataBean has no annotations, so renaming
         * either field breaks the mapping.
         */
        private String moduleSn;
        private String moduleName;

        public String getModuleSn() {
            return moduleSn;
        }

        public String getModuleName() {
            return moduleName;
        }
    }
}
