package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Answer of alarm/alarmList: one page of alarms in one state and the number of alarms in it.
 */
public class AlarmListResponse {

    private String error_code;
    private String error_msg;
    private DataBean data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalCount;
        private List<AlarmBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<AlarmBean> getList() {
            return list;
        }
    }

    /**
     * One alarm: its name and level (1 general, 2 important, 3 emergency), plant, device and time.
     */
    public static class AlarmBean {
        private String alarmId;
        private String alarmName;
        private String alarmLevel;
        private String plantName;
        private String deviceSn;
        private String alarmTime;

        public String getAlarmId() {
            return alarmId;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getAlarmTime() {
            return alarmTime;
        }
    }
}
