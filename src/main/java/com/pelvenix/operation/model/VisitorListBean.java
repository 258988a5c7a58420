/*
 * Holds one answer of the visitor list: an error code and message plus the share entries. The
 * class has only getters and no setters, so its fields are filled by reflection, as a JSON reader
 * does.
 */
package com.pelvenix.operation.model;

import java.util.List;

/**
 * A page of a plant's visitors (plantShare/visitorList).
 */
public class VisitorListBean {
    private int error_code;
    private String error_msg;
    private List<DataBean> data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One share of a plant to one visitor. shareId identifies the share, and shareDateStr is kept
     * as display text, not as a parsed date.
     */
    public static class DataBean {
        private String shareId;
        private String targetUserName;
        private String targetUserHead;
        private String plantName;
        private String sharePermissionName;
        private String shareDateStr;

        public String getShareId() {
            return shareId;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public String getTargetUserHead() {
            return targetUserHead;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getSharePermissionName() {
            return sharePermissionName;
        }

        public String getShareDateStr() {
            return shareDateStr;
        }
    }
}
