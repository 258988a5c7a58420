/*
 * Holds current power and today, month, year and total energy as strings. Gson can fill it from
 * JSON, or setRealtimeData can fill it by slicing fixed offsets of a hex-character frame and
 * converting them. The getters return whichever source wrote last.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.google.gson.annotations.SerializedName;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.io.Serializable;

public class StoreDevicePowerInfoBean implements Serializable {
    private static final long serialVersionUID = 7284564666043213254L;

    @SerializedName("totalPVEnergy")
    String TotalEnergy;
    @SerializedName("nowPower")
    String currentPower;

    public String getTotalEnergy() {
        return TotalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        TotalEnergy = totalEnergy;
    }

    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    @SerializedName("todayPVEnergy")
    String TodayEnergy;

    public String getTodayEnergy() {
        return TodayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        TodayEnergy = todayEnergy;
    }

    private String MonthEnergy;

    public String getMonthEnergy() {
        return MonthEnergy;
    }

    public void setMonthEnergy(String monthEnergy) {
        MonthEnergy = monthEnergy;
    }

    private String YearEnergy;

    public String getYearEnergy() {
        return YearEnergy;
    }

    public void setYearEnergy(String yearEnergy) {
        YearEnergy = yearEnergy;
    }


    /**
     * Parses str10 as base 16, so "01F4" gives 500. A null, empty or non-hex string prints its
     * stack trace and yields 0 instead of throwing, so setRealtimeData keeps summing.
     */
    public int unit16TO10_int(String str10){
        try {
            return Integer.parseInt(str10,16);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public void setRealtimeData(String receiveData) {
        // currentPower is the sum of three 4-character hex fields at 14-18, 26-30 and 38-42. For
        // "0064", "00C8" and "012C" that is 100 + 200 + 300, stored as "600"; an unparsable field
        // counts as 0.
        String ROutPowerWatt = "" + (unit16TO10_int(receiveData.substring(14, 18)) + unit16TO10_int(receiveData.substring(26, 30)) + unit16TO10_int(receiveData.substring(38, 42)));
        currentPower = ROutPowerWatt;

        // The four energy values are consecutive 8-character fields from 178 to 210, each
        // converted by BleUtils and given two decimals. A frame shorter than 210 characters throws
        // StringIndexOutOfBoundsException after the earlier fields have already been overwritten.
        String todayEnergy = receiveData.substring(178, 186);
        AppLog.d("todayEnergy="+todayEnergy);
        String int2to10Str = BleUtils.unit16TO10_int(todayEnergy);
        TodayEnergy = BleUtils.set2PointData(int2to10Str);
        AppLog.d("TodayEnergy="+TodayEnergy);


        String monthEnergy = receiveData.substring(186, 194);
        AppLog.d("monthEnergy="+monthEnergy);
        String int2to10Str1 = BleUtils.unit16TO10_int(monthEnergy);
        MonthEnergy = BleUtils.set2PointData(int2to10Str1);
        AppLog.d("MonthEnergy="+MonthEnergy);


        String yearEnergy = receiveData.substring(194, 202);
        AppLog.d("yearEnergy="+yearEnergy);
        String int2to10Str2 = BleUtils.unit16TO10_int(yearEnergy);
        YearEnergy = BleUtils.set2PointData(int2to10Str2);
        AppLog.d("YearEnergy="+YearEnergy);


        String totalEnergy = receiveData.substring(202, 210);
        AppLog.d("totalEnergy="+totalEnergy);
        String int2to10Str3 = BleUtils.unit16TO10_int(totalEnergy);
        TotalEnergy = BleUtils.set2PointData(int2to10Str3);
        AppLog.d("TotalEnergy="+TotalEnergy);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
