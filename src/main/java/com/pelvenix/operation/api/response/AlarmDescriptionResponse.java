package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Answer of alarm/descriptionList: how a handling step into one alarm state may be described.
 */
public class AlarmDescriptionResponse {

    private String error_code;
    private String error_msg;
    private List<Description> list;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<Description> getList() {
        return list;
    }

    /**
     * One description and its id.
     */
    public static class Description {
        private String descriptionId;
        private String descriptionName;

        public String getDescriptionId() {
            return descriptionId;
        }

        public String getDescriptionName() {
            return descriptionName;
        }
    }
}
