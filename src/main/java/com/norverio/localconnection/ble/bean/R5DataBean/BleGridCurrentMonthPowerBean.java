/*
 * Turns a hex BLE frame into the current month's daily energy list. There is one four-character
 * value per day, from the 1st up to today's date. Each value is converted, given a localized day
 * label and stored, and the finished list runs newest first. The constructor and setData both run
 * DataChange, which clears and refills the same list object.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleGridCurrentMonthPowerBean {
    /**
     * getEToday hands out this same object, so a later setData empties and refills a list that
     * callers already hold.
     */
    private List<BleGridPowerBean> EToday = new ArrayList<>();
    /**
     * Indexed by day minus one; 31 labels cover any day the loop can reach.
     */
    private String[] dayEN = new String[]{"1st","2nd","3rd","4th","5th","6th","7th","8th","9th","10th","11th","12th",
            "13th","14th","15th","16th","17th","18th","19th","20th","21st","22nd","23rd","24th","25th","26th","27th",
            "28th","29th","30th","31st"};

    public BleGridCurrentMonthPowerBean(String data) {
        DataChange(data);
    }

    private void DataChange(String data){
        try {
            EToday.clear();
            String currentTime = CommonUtils.getDayTime(System.currentTimeMillis());
            // The day of the month is the third '-'-separated part of the formatted current date.
            // On the 5th, the loop reads five values at 6-10, 10-14, 14-18, 18-22 and 22-26.
            int day = Integer.parseInt(currentTime.split("-")[2]);
            // The loop runs once per day up to today's date, so the frame needs at least 6 + 4*day
            // hex characters. A shorter frame throws, leaving the days read so far newest first.
            for (int i=0; i<day; i++){
                int start = i*4 + 6;
                int end = start + 4;
                String subData = data.substring(start,end);
                String power = BleUtils.unit16TO10_int(subData);
                power = BleUtils.set2PointData(power);

                BleGridPowerBean entity = new BleGridPowerBean();
                if(CommonUtils.isChineseEnv()) {
                    entity.setTime(String.valueOf(i + 1) + ConnectionSDK.getAppContext().getString(R.string.local_ble_day));
                }else {
                    entity.setTime(dayEN[i]);
                }
                entity.setPower(power);
                EToday.add(entity);
            }
            Collections.reverse(EToday);
        } catch (Exception e){
            Collections.reverse(EToday);
            e.printStackTrace();
        }
    }

    public void setData(String data){
        DataChange(data);
    }

    public List<BleGridPowerBean> getEToday() {
        return EToday;
    }

    /**
     * The old list is cleared before the swap, so anyone still holding it sees it emptied. Passing
     * the current list back keeps its contents.
     */
    public void setEToday(List<BleGridPowerBean> EToday) {
        if (EToday != this.EToday) {
            this.EToday.clear();
        }
        this.EToday = EToday;
    }
}
