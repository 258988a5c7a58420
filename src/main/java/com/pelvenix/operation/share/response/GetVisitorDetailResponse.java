/*
 * Reads a visitor-detail reply as the common envelope plus a data block that holds the permission
 * list.
 */
package com.pelvenix.operation.share.response;

import com.pelvenix.operation.share.data.PermissionBean;

import java.util.List;

/**
 * Answer of plantShare/getVisitorDetailV2: the permissions the share may be given.
 */
public class GetVisitorDetailResponse extends DefaultResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the reply carries no list, so callers must check for null before
         * iterating.
         */
        private List<PermissionBean> permissionList;

        public List<PermissionBean> getPermissionList() {
            return permissionList;
        }
    }
}
