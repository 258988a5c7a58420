/*
 * Plain bean for a firmware info reply: an error code and message, plus a data block with a name,
 * an upload date and a list of firmware entries. Each entry holds one version string per board and
 * a download URL. toVersionInfoList turns the non-empty versions of an entry into VersionInfo
 * objects, each tagged with the code string noted beside its field.
 */
package com.norverio.localconnection.common.api.response;

import android.text.TextUtils;

import com.norverio.localconnection.upgrade.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class GetFirmwareInfoResponse {

    private DataBean data;
    private String error_msg;
    private String error_code;

    public GetFirmwareInfoResponse() {
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public static class DataBean {

        private String name;
        private long uploadDate;
        /**
         * Left null until set; the getter returns the list as held, without copying it.
         */
        private List<FirmwareListBean> firmwareList;

        public DataBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(long uploadDate) {
            this.uploadDate = uploadDate;
        }

        public List<FirmwareListBean> getFirmwareList() {
            return firmwareList;
        }

        public void setFirmwareList(List<FirmwareListBean> firmwareList) {
            this.firmwareList = firmwareList;
        }

        /**
         * One firmware package. Any of its version strings may be null or empty when this entry
         * carries nothing for that board.
         */
        public static class FirmwareListBean {

            private String bmsPanel; // 0x04
            private String displayPanelApp; // 0x03
            private String downloadUrl;
            private String masterControlPanel; // 0x01
            private String moduleApp; // 0xF2
            private String modulePartionTable; // 0xF1
            private String slaveControlPanel; // 0x00

            public FirmwareListBean() {
            }

            public String getBmsPanel() {
                return bmsPanel;
            }

            public void setBmsPanel(String bmsPanel) {
                this.bmsPanel = bmsPanel;
            }

            public String getDisplayPanelApp() {
                return displayPanelApp;
            }

            public void setDisplayPanelApp(String displayPanelApp) {
                this.displayPanelApp = displayPanelApp;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getMasterControlPanel() {
                return masterControlPanel;
            }

            public void setMasterControlPanel(String masterControlPanel) {
                this.masterControlPanel = masterControlPanel;
            }

            public String getModuleApp() {
                return moduleApp;
            }

            public void setModuleApp(String moduleApp) {
                this.moduleApp = moduleApp;
            }

            public String getModulePartionTable() {
                return modulePartionTable;
            }

            public void setModulePartionTable(String modulePartionTable) {
                this.modulePartionTable = modulePartionTable;
            }

            public String getSlaveControlPanel() {
                return slaveControlPanel;
            }

            public void setSlaveControlPanel(String slaveControlPanel) {
                this.slaveControlPanel = slaveControlPanel;
            }

            /**
             * Checks the fields in a fixed order that differs from their declaration order:
             * display, master, slave, module app, partition table, then BMS. Any field that
             * TextUtils.isEmpty reports as null or "" is skipped. Example: with only
             * masterControlPanel "1.2" and bmsPanel "3.0" set, the result is [("0x01","1.2"),
             * ("0x04","3.0")]. An entry with no versions yields an empty list, never null, and
             * downloadUrl is never included.
             */
            public List<VersionInfo> toVersionInfoList() {
                List<VersionInfo> infoList = new ArrayList<>();
                if (!TextUtils.isEmpty(displayPanelApp))
                    infoList.add(new VersionInfo("0x03", displayPanelApp));
                if (!TextUtils.isEmpty(masterControlPanel))
                    infoList.add(new VersionInfo("0x01", masterControlPanel));
                if (!TextUtils.isEmpty(slaveControlPanel))
                    infoList.add(new VersionInfo("0x00", slaveControlPanel));
                if (!TextUtils.isEmpty(moduleApp))
                    infoList.add(new VersionInfo("0xF2", moduleApp));
                if (!TextUtils.isEmpty(modulePartionTable))
                    infoList.add(new VersionInfo("0xF1", modulePartionTable));
                if (!TextUtils.isEmpty(bmsPanel))
                    infoList.add(new VersionInfo("0x04", bmsPanel));
                return infoList;
            }
        }
    }
}
