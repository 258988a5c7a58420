package com.pelvenix.operation.api.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * Time zones of a country: the Windows zone id the plant stores and the name shown.
 */
public class GetTimeZoneListResponse extends DefaultResponse {
    private List<TimeZoneBean> data;

    public List<TimeZoneBean> getData() {
        return data;
    }

    public static class TimeZoneBean {
        private String windowsId;
        private String displayName;

        public String getWindowsId() {
            return windowsId;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
