/*
 * Keys match field names; error_code is an int here, so a missing key reads as 0 and a non-numeric
 * code fails the parse.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.ProxyUserBean;

import java.util.List;

/**
 * Answer of proxyUser/userList: the installer's end users.
 */
public class ProxyUserListResponse {

    private int error_code;
    private String error_msg;
    private List<ProxyUserBean> data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ProxyUserBean> getProxyUserList() {
        return data;
    }
}
