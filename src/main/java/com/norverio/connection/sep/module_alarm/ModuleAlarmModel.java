/*
 * Holds the data ids for the device time and the alarm word, plus the list of alarm entries on
 * screen. refreshRealTimeAlarmInfo turns the alarm word into one entry per set bit, each stamped
 * with the same time. The cloud path in ModuleAlarmViewModel fills alarmList directly instead.
 */
package com.norverio.connection.sep.module_alarm;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ModuleAlarmModel {
    /**
     * Marked isNum(false), so its value is kept as text; parseReadData stores the reading time
     * here.
     */
    public DataIdBean.IdBean systemTime = DataIdBean.IdBean.Builder.aIdBean("3")
            .isNum(false)
            .build();
    public DataIdBean.IdBean emsAlarmInfo = DataIdBean.IdBean.Builder.aIdBean("8").build();
    public List<AlarmInfo> alarmList = new ArrayList<>();

    public void refreshRealTimeAlarmInfo() {
        List<AlarmInfo> alarmInfos = new ArrayList<>();

        // Both values are needed: a non-empty time and a numeric alarm word. If either is missing,
        // the list ends up empty.
        if (!TextUtils.isEmpty(systemTime.getValue()) && Utils.isNumeric(emsAlarmInfo.getValue())) {
            alarmInfos.addAll(getRealTimeAlarmInfo(systemTime.getValue(), Integer.parseInt(emsAlarmInfo.getValue())));
        }

        // Cleared only after the new entries are built, so the list is replaced as a whole.
        alarmList.clear();
        alarmList.addAll(alarmInfos);
    }

    /**
     * For each set bit, eventDataList must have an entry at that bit's index, or get throws. Bits
     * are scanned from 31 down, so bit = 5 (binary 101) yields the entry for index 2 first, then
     * index 0.
     */
    public List<AlarmInfo> getRealTimeAlarmInfo(String time, int bit) {
        List<AlarmInfo> alarmInfos = new ArrayList<>();
        List<DataBean> eventDataList = LocalUtils.getEmanagerEventDataList();

        // each set bit of the alarm word selects the event entry at the same index
        for (int i = 31; i >= 0; i--) {
            // bit is widened to long with sign extension, so a negative word still matches at i =
            // 31.
            long temp = 1L << i;
            if (temp == (bit & temp)) {
                AlarmInfo alarmInfo = new AlarmInfo();
                alarmInfo.content = eventDataList.get(i).getName();
                alarmInfo.code = eventDataList.get(i).getValue();
                alarmInfo.time = time;
                alarmInfos.add(alarmInfo);
            }
        }

        return alarmInfos;
    }


    public static final class AlarmInfo {
        public String time;
        public String code;
        public String content;
    }
}
