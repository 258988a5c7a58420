/*
 * Builds one labeled power entry for each day of the current month up to today, from a hex reply
 * string, and keeps the entries newest first. The constructor and setData run the same parse,
 * which empties and refills the one list.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridPowerBean;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentMonthPowerBean {
    private List<BleGridPowerBean> EToday = new ArrayList<>();
    private String[] dayEN = {"1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th", "19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st",};

    public CurrentMonthPowerBean(String data) {
        DataChange(data);
    }

    public void setData(String data) {
        DataChange(data);
    }

    /**
     * Today's day of the month sets the count. On the 5th it reads five 4-digit fields at
     * characters 6–9, 10–13, 14–17, 18–21 and 22–25. It labels them 1 to 5 (1st to 5th outside the
     * Chinese locale), then reverses the list so the 5th comes first.
     */
    private void DataChange(String data) {
        try {
            EToday.clear();
            int length = 4;
            int start = 6;
            int stop;
            // The third dash-separated part of getDayTime is taken as the day. dayEN holds 31
            // labels, so the index i stays within the array.
            int currentTime = Integer.parseInt(CommonUtils.getDayTime(System.currentTimeMillis()).split("-")[2]);
            for (int i = 0; i < currentTime; i++) {
                stop = start + length;
                String monthPower = BleUtils.unit16TO10_int(data.substring(start, stop));
                monthPower = BleUtils.set2PointData(monthPower);
                BleGridPowerBean bean = new BleGridPowerBean();
                if (CommonUtils.isChineseEnv()) {
                    bean.setTime((i + 1) + ConnectionSDK.getAppContext().getString(R.string.local_ble_day));
                } else {
                    bean.setTime(dayEN[i]);
                }
                bean.setPower(monthPower);
                EToday.add(bean);
                start = stop;
            }
            Collections.reverse(EToday);
        } catch (Exception e) {
            // If the data runs short, the days parsed so far stay in the list, newest first.
            Collections.reverse(EToday);
            e.printStackTrace();
        }
    }

    public List<BleGridPowerBean> getEToday() {
        return EToday;
    }

    /**
     * Unless the same list is passed in, the current list is emptied before it is replaced, so
     * anyone still holding it sees it cleared.
     */
    public void setEToday(List<BleGridPowerBean> eToday) {
        if (eToday != EToday) {
            EToday.clear();
        }
        EToday = eToday;
    }
}
