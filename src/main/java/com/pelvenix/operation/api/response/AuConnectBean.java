package com.pelvenix.operation.api.response;

import com.pelvenix.operation.share.response.DefaultResponse;

/**
 * Answer of connecting a plant to an Australian CSIP server: the server and the plant's LFDI.
 */
public class AuConnectBean extends DefaultResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serverIp;
        private String lfdi;
        /** 1: the grid operator sets the plant up itself (no CSIP server). */
        private int accessType;
        private String auModeSetingTip;

        public String getServerIp() {
            return serverIp;
        }

        public String getLfdi() {
            return lfdi;
        }

        public int getAccessType() {
            return accessType;
        }

        public String getAuModeSetingTip() {
            return auModeSetingTip;
        }
    }
}
