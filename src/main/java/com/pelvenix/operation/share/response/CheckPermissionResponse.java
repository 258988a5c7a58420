/*
 * Extends the shared response type with a list of permission entries, which stays null until set.
 */
package com.pelvenix.operation.share.response;

import com.pelvenix.operation.share.data.PermissionBean;

import java.util.List;

public class CheckPermissionResponse extends DefaultResponse{

    private List<PermissionBean> data;

    public List<PermissionBean> getData() {
        return data;
    }

    public void setData(List<PermissionBean> data) {
        this.data = data;
    }


}
