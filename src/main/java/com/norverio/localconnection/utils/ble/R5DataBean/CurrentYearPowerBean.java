/*
 * Builds one labeled energy entry for each month of the current year up to this month, from a hex
 * reply string, newest first. The constructor and setData both rerun the parse into the same list.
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

public class CurrentYearPowerBean {
    private List<BleGridPowerBean> eYearData = new ArrayList<>();
    private String[] monthEN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    public CurrentYearPowerBean(String data) {
        DataChange(data);
    }

    public void setData(String data) {
        DataChange(data);
    }

    /**
     * This month's number sets the count. In March it reads three 8-digit fields at characters
     * 6–13, 14–21 and 22–29 with unit16TO10_long. Outside the Chinese locale it labels them Jan,
     * Feb and Mar, then reverses the list so March is first.
     */
    private void DataChange(String data) {
        try {
            eYearData.clear();
            int length = 8;
            int start = 6;
            int stop;
            // The second dash-separated part of getDayTime is taken as the month; monthEN has 12
            // labels, for indexes 0 to 11.
            int currentTime = Integer.parseInt(CommonUtils.getDayTime(System.currentTimeMillis()).split("-")[1]);
            for (int i = 0; i < currentTime; i++) {
                stop = start + length;
                String yearPower = BleUtils.unit16TO10_long(data.substring(start, stop));
                yearPower = BleUtils.set2PointData(yearPower);
                BleGridPowerBean bean = new BleGridPowerBean();
                if (CommonUtils.isChineseEnv()) {
                    bean.setTime((i + 1) + ConnectionSDK.getAppContext().getString(R.string.chart_tv_month));
                } else {
                    bean.setTime(monthEN[i]);
                }
                bean.setPower(yearPower);
                eYearData.add(bean);
                start = stop;
            }
            Collections.reverse(eYearData);
        } catch (Exception e) {
            // If the data runs short, the months read so far are kept, newest first.
            Collections.reverse(eYearData);
            e.printStackTrace();
        }
    }

    public List<BleGridPowerBean> getEYealData() {
        return eYearData;
    }

    /**
     * Empties the current list unless the same list is passed in, then adopts the caller's list.
     */
    public void setEYealData(List<BleGridPowerBean> eYealData) {
        if (eYealData != eYearData) {
            eYearData.clear();
        }
        this.eYearData = eYealData;
    }

}
