/*
 * Gson maps the reply's error_code and error_msg onto camel-case fields, and data onto a bean
 * holding the two shortcut rows, each a list of HomeMenuBean kept in JSON order.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.HomeMenuBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of oppersonal/getAppIndexMenuList: the two rows of home shortcuts.
 */
public class GetAppIndexMenuListResponse {

    /**
     * SerializedName ties the field to the JSON key, so renaming the Java field does not break
     * parsing.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private DataBean data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeMenuBean> firstLineMenu;
        private List<HomeMenuBean> secondLineMenu;

        public List<HomeMenuBean> getFirstLineMenu() {
            return firstLineMenu;
        }

        public List<HomeMenuBean> getSecondLineMenu() {
            return secondLineMenu;
        }
    }
}
