/*
 * Reply of the warranty details call, read only through its getters. Any of the four lists may be
 * absent and read as null, and WarrantyDetailActivity turns null into an empty, hidden section.
 */
package com.pelvenix.operation.warranty.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * Warranty details of one device (performancewarranty/getWarrantyInfo): its information rows and
 * the device, slave and performance warranty rows, each a name and a value.
 */
public class GetWarrantyInfoResponse extends DefaultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each list keeps the cloud's order, and the detail screen shows it unchanged.
     */
    public static class DataBean {
        private List<ItemBean> deviceInfo;
        private List<ItemBean> deviceWarranty;
        private List<ItemBean> slaveWarranty;
        private List<ItemBean> performanceWarranty;

        public List<ItemBean> getDeviceInfo() {
            return deviceInfo;
        }

        public List<ItemBean> getDeviceWarranty() {
            return deviceWarranty;
        }

        public List<ItemBean> getSlaveWarranty() {
            return slaveWarranty;
        }

        public List<ItemBean> getPerformanceWarranty() {
            return performanceWarranty;
        }
    }

    /**
     * A display pair: the app shows name and value as text without parsing the value.
     */
    public static class ItemBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
