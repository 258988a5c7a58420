/*
 * Carries a module SN and its creation time as strings, with a plain getter and setter for each.
 */
package com.norverio.connection.upgrade.response;

public class GetCommunicationSysConfigResponse {
    /**
     * moduleSn,模块 SN,string
     * createTime,创建时间,string
     */

    private String createTime;

    private String moduleSn;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }
}
