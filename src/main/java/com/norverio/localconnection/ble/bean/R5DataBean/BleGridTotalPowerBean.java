/*
 * Decodes a hex string into six yearly energy records, counting back from the current year, and
 * keeps them in a list that both the constructor and setData clear and refill.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BleGridTotalPowerBean {

    /**
     * 近6年的发电量，
     */

    private List<BleGridPowerBean> eYearData = new ArrayList<>();

    public BleGridTotalPowerBean( String content) {
        DataChange(content);
    }

    private void DataChange(String content) {
        try {
            eYearData.clear();
            for (int i = 0; i < 6; i++) {
                // Record i reads eight hex characters from 6+8i to 14+8i, so i=5 ends at character
                // 54; a shorter string throws here, the catch logs it, and the records already
                // added stay in the list.
                String pv1TotalPower10 = BleUtils.set2PointData(BleUtils.unit16TO10_long(content.substring(6 + i * 8, 14 + i * 8)));
                BleGridPowerBean bleGridPowerBean = new BleGridPowerBean();
                // Labels record i with the current year minus i, so i=0 is the current year and
                // i=5 is five years earlier.
                bleGridPowerBean.setTime(String.valueOf(Integer.parseInt(CommonUtils.getYearTime(System.currentTimeMillis())) - i));
                bleGridPowerBean.setPower(pv1TotalPower10);

                eYearData.add(bleGridPowerBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(String content) {
        DataChange(content);
    }

    public List<BleGridPowerBean> getEYealData() {
        return eYearData;
    }

    public void setEYealData(List<BleGridPowerBean> datas) {
        // Empties the previous list, which a caller may still hold from the getter, unless it is the one passed in.
        if (datas != eYearData) {
            eYearData.clear();
        }
        this.eYearData = datas;
    }
}
