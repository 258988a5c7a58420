package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Answer of alarm/alarmDetail: the alarm and the notes the platform gives for handling it.
 */
public class AlarmDetailResponse {

    private String error_code;
    private String error_msg;
    private AlarmDetail detail;
    private List<Description> list;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public AlarmDetail getDetail() {
        return detail;
    }

    public List<Description> getList() {
        return list;
    }

    /**
     * One note on the alarm: a title and its text.
     */
    public static class Description {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The alarm: name, level (1 general, 2 important, 3 emergency), state (1 waiting, 2 in process, 3 closed), plant, device and time.
     */
    public static class AlarmDetail {
        private String alarmId;
        private String alarmName;
        private String alarmLevel;
        private String alarmLevelName;
        private String alarmState;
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

        public String getAlarmLevelName() {
            return alarmLevelName;
        }

        public String getAlarmState() {
            return alarmState;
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
