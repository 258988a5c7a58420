/*
 * Reply of the warranty list call, where data holds one entry per device on the requested page and
 * is read only through getters. Dates, periods and the discharge text are strings. Every yes/no
 * value is an int flag rather than a boolean, so a field never set stays at Java's default 0.
 */
package com.pelvenix.operation.warranty.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * One page of the user's devices with their warranties (performancewarranty/getWarrantyList).
 * Flags are ints: 1 means yes.
 */
public class GetWarrantyListResponse extends DefaultResponse {

    /**
     * An empty page gives an empty list, and a missing page gives null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 1 inverter, 2 battery, 3 AC-coupled inverter. */
        private int type;
        private String sn;
        private String plantName;
        /**
         * Whether the device warranty line is shown at all, which is separate from whether the
         * device is still under warranty.
         */
        private int isShowDeviceWarranty;
        private int isDeviceUnderWarranty;
        private String deviceWarrantyPeriod;
        private String deviceWarrantyEndDate;
        /**
         * The same pair of flags for the slave warranty, which has its own period and end date.
         */
        private int isShowSlaveWarranty;
        private int isSlaveUnderWarranty;
        private String slaveWarrantyPeriod;
        private String slaveWarrantyEndDate;
        /**
         * Battery values: the discharge text, and the tip text that goes with
         * isBatPerformanceExceed.
         */
        private String batDischarCapStr;
        private String batRedTip;
        private int isBatPerformanceExceed;
        private int isBatDischarCapNormal;

        public int getType() {
            return type;
        }

        public String getSn() {
            return sn;
        }

        public String getPlantName() {
            return plantName;
        }

        public int getIsShowDeviceWarranty() {
            return isShowDeviceWarranty;
        }

        public int getIsDeviceUnderWarranty() {
            return isDeviceUnderWarranty;
        }

        public String getDeviceWarrantyPeriod() {
            return deviceWarrantyPeriod;
        }

        public String getDeviceWarrantyEndDate() {
            return deviceWarrantyEndDate;
        }

        public int getIsShowSlaveWarranty() {
            return isShowSlaveWarranty;
        }

        public int getIsSlaveUnderWarranty() {
            return isSlaveUnderWarranty;
        }

        public String getSlaveWarrantyPeriod() {
            return slaveWarrantyPeriod;
        }

        public String getSlaveWarrantyEndDate() {
            return slaveWarrantyEndDate;
        }

        public String getBatDischarCapStr() {
            return batDischarCapStr;
        }

        public String getBatRedTip() {
            return batRedTip;
        }

        public int getIsBatPerformanceExceed() {
            return isBatPerformanceExceed;
        }

        public int getIsBatDischarCapNormal() {
            return isBatDischarCapNormal;
        }
    }
}
