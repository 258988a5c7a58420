package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Answer of alarm/alarmProcessList: the handling steps of one alarm, newest first.
 */
public class AlarmTakeRecordResponse {

    private String error_code;
    private String error_msg;
    private List<TakeEventData> list;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<TakeEventData> getList() {
        return list;
    }

    /**
     * One handling step: when, by whom, the state it moved the alarm to, its description and remark.
     */
    public static class TakeEventData {
        private String processTime;
        private String operator;
        private String alarmState;
        private String description;
        private String remark;

        public String getProcessTime() {
            return processTime;
        }

        public String getOperator() {
            return operator;
        }

        public String getAlarmState() {
            return alarmState;
        }

        public String getDescription() {
            return description;
        }

        public String getRemark() {
            return remark;
        }
    }
}
