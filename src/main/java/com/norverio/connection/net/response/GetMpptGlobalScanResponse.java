package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a device's MPPT global scan setting: on ("1") or off ("0") and the minutes between
 * two scans.
 */
public class GetMpptGlobalScanResponse extends BaseResponse<GetMpptGlobalScanResponse.Data> {

    public static class Data {
        private String globalScanEnable;
        private String scanIntervalTime;

        public String getGlobalScanEnable() {
            return globalScanEnable;
        }

        public String getScanIntervalTime() {
            return scanIntervalTime;
        }
    }
}
