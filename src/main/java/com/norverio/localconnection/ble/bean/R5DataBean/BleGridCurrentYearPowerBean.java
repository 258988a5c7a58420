/*
 * Turns a hex BLE frame into the current year's monthly energy list. There is one eight-character
 * value per month, from January to the current month, converted with the long variant. Each value
 * gets a localized label, and the list is stored newest first. DataChange, run by both the
 * constructor and setData, clears and refills the same list.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleGridCurrentYearPowerBean {
    private List<BleGridPowerBean> EYealData = new ArrayList<>();
    /**
     * Indexed by month minus one; Chinese locales use the month number plus a string resource
     * instead.
     */
    private String[] monthEN = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sept","Oct","Nov","Dec"};

    public BleGridCurrentYearPowerBean(String data) {
        DataChange(data);
    }

    private void DataChange(String data){
        try {
            EYealData.clear();
            String currentTime = CommonUtils.getDayTime(System.currentTimeMillis());
            // The month is the second '-'-separated part of the formatted date. In March the loop
            // reads three values at 6-14, 14-22 and 22-30.
            int month = Integer.parseInt(currentTime.split("-")[1]);
            // The frame needs 6 + 8*month hex characters; in December the last slice is 94-102. A
            // short frame throws and keeps the months already read, newest first.
            for (int i=0; i<month; i++){
                int start = i*8 + 6;
                int end = start + 8;
                String subData = data.substring(start,end);
                String power = BleUtils.unit16TO10_long(subData);
                power = BleUtils.set2PointData(power);

                BleGridPowerBean entity = new BleGridPowerBean();
                if(CommonUtils.isChineseEnv()) {
                    entity.setTime(String.valueOf(i + 1) + ConnectionSDK.getAppContext().getString(R.string.local_chart_tv_month));
                }else {
                    entity.setTime(monthEN[i]);
                }
                entity.setPower(power);
                EYealData.add(entity);
            }
            // Both the normal path and the catch reverse the list, so even a partly read list puts
            // the latest month first.
            Collections.reverse(EYealData);
        } catch (Exception e){
            Collections.reverse(EYealData);
            e.printStackTrace();
        }
    }

    public void setData(String data){
        DataChange(data);
    }

    public List<BleGridPowerBean> getEYealData() {
        return EYealData;
    }

    public void setEYealData(List<BleGridPowerBean> EYealData) {
        if (EYealData != this.EYealData) {
            this.EYealData.clear();
        }
        this.EYealData = EYealData;
    }
}
