/*
 * Holds one page of visitor share entries, each with a share id, a plant name, a target user, and
 * a permission given both as a number and as a display name.
 */
package com.pelvenix.operation.share.response;

import java.io.Serializable;
import java.util.List;

public class GetVisitorListResponse extends DefaultResponse {

    private int pageNo;
    private int pageSize;
    private List<VisitorsBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<VisitorsBean> getData() {
        return data;
    }

    public void setData(List<VisitorsBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so an entry can be written out and restored as a whole; ModifyVisitorEvent
     * carries one of these.
     */
    public static class VisitorsBean implements Serializable{

        /**
         * ModifyVisitorRequest has a matching shareId field of the same type.
         */
        private String shareId;
        private String plantName;//电站名称
        private String targetUserName;
        /**
         * The permission is an int here but a String in ModifyVisitorRequest, so sending a change
         * means converting it, for example 2 to "2".
         */
        private int sharePermission;
        /**
         * Display text for the permission; this class stores it separately and does not derive it
         * from sharePermission, so the two can disagree if only one is set.
         */
        private String sharePermissionName;
        private String targetUserHead;//用户头像
        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public void setTargetUserName(String targetUserName) {
            this.targetUserName = targetUserName;
        }

        public int getSharePermission() {
            return sharePermission;
        }

        public void setSharePermission(int sharePermission) {
            this.sharePermission = sharePermission;
        }

        public String getSharePermissionName() {
            return sharePermissionName;
        }

        public void setSharePermissionName(String sharePermissionName) {
            this.sharePermissionName = sharePermissionName;
        }

        public String getTargetUserHead() {
            return targetUserHead;
        }

        public void setTargetUserHead(String targetUserHead) {
            this.targetUserHead = targetUserHead;
        }
    }
}
