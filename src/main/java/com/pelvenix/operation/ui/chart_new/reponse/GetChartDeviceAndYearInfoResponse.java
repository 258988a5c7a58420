/*
 * Carries the reply as read from JSON; GridChartPagesFragment treats error_code 0 with non-null
 * data as success and shows error_msg otherwise.
 */
package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of plant/getChartDeviceAndYearInfo: the plant's devices the charts can show one by one,
 * and the years that have readings.
 */
public class GetChartDeviceAndYearInfoResponse {
    private int error_code;
    private String error_msg;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists start empty, so the getters hand back an empty list, not null, while nothing
         * replaces them.
         */
        private List<DeviceBean> deviceList = new ArrayList<>();
        private List<String> yearList = new ArrayList<>();

        public List<DeviceBean> getDeviceList() {
            return deviceList;
        }

        public List<String> getYearList() {
            return yearList;
        }
    }

    public static class DeviceBean {
        /**
         * deviceSn is sent with each device's chart request; deviceName labels that device's page.
         */
        private String deviceSn;
        private String deviceName;

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
