package com.pelvenix.operation.share.data;

/**
 * One share permission a visitor can be given: its type, name and explanation.
 */
public class PermissionBean {

    private int permissionType;
    private String permissionName;
    private String permissionTip;

    public int getPermissionType() {
        return permissionType;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionTip() {
        return permissionTip;
    }
}
