/*
 * Holds a store device's inverter power and energy figures. They are filled either by Gson from
 * JSON keys such as nowPower, todayPVEnergy and totalPVEnergy, or by setRealtimeData from a hex
 * string read at fixed character offsets. setRealtimeData overwrites every field, replacing
 * whatever Gson or the setters stored.
 */
package com.norverio.localconnection.wifi.bean;

import com.google.gson.annotations.SerializedName;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

import java.io.Serializable;

/**
 * 云储机逆变器基础信息
 */
public class StoreDevicePowerInfoBean implements Serializable {

    private static final long serialVersionUID = 7284564666043213254L;
    /**
     * Gson reads the JSON key nowPower into this field. MonthEnergy and YearEnergy have no
     * annotation, so Gson uses their own field names as keys.
     */
    @SerializedName(value = "nowPower")
    String currentPower;
    @SerializedName(value = "todayPVEnergy")
    String TodayEnergy;
    @SerializedName(value = "totalPVEnergy")
    String TotalEnergy;

    private String MonthEnergy;
    private String YearEnergy;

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

    public String getTodayEnergy() {
        return TodayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        TodayEnergy = todayEnergy;
    }


    public String getMonthEnergy() {
        return MonthEnergy;
    }

    public void setMonthEnergy(String monthEnergy) {
        MonthEnergy = monthEnergy;
    }

    public String getYearEnergy() {
        return YearEnergy;
    }

    public void setYearEnergy(String yearEnergy) {
        YearEnergy = yearEnergy;
    }

    /**
     * Parses s as base-16. On any failure, null included, it prints the stack trace and returns 0,
     * so a bad field adds 0 to a sum instead of aborting it. Example: "012C" gives 300.
     */
    public int unit16TO10_int(String s){
        int i = 0;
        try {
            i = Integer.parseInt(s,16);
        }  catch (Exception e){
            e.printStackTrace();
        }
        return i;
    }


    /**
     * s must be at least 210 characters, or substring throws an uncaught
     * StringIndexOutOfBoundsException. currentPower is the sum of the 4-character hex fields at
     * 14, 26 and 38. For example, "0064", "00C8" and "012C" give 100 + 200 + 300, so currentPower
     * is "600".
     */
    public void setRealtimeData (String s){
        // 三路PV功率之和
        int apSumData = unit16TO10_int(s.substring(14, 18)) + unit16TO10_int(s.substring(26, 30)) + unit16TO10_int(s.substring(38, 42));
        currentPower = String.valueOf(apSumData);
        // The four energies are consecutive 8-character fields from 178 to 210, in the order
        // today, month, year, total. Each is converted and formatted by BleUtils and logged before
        // and after conversion.
        String todayEnergy  = s.substring(178, 186);
        AppLog.d("todayEnergy="+todayEnergy);
        TodayEnergy = BleUtils.set2PointData(BleUtils.unit16TO10_int(todayEnergy));
        AppLog.d("TodayEnergy="+TodayEnergy);
        String monthEnergy  = s.substring(186, 194);
        AppLog.d("monthEnergy="+monthEnergy);
        MonthEnergy = BleUtils.set2PointData(BleUtils.unit16TO10_int(monthEnergy));
        AppLog.d("MonthEnergy="+MonthEnergy);
        String yearEnergy  = s.substring(194, 202);
        AppLog.d("yearEnergy="+yearEnergy);
        YearEnergy = BleUtils.set2PointData(BleUtils.unit16TO10_int(yearEnergy));
        AppLog.d("YearEnergy="+YearEnergy);
        String totalEnergy = s.substring(202, 210);
        AppLog.d("totalEnergy="+totalEnergy);
        TotalEnergy = BleUtils.set2PointData(BleUtils.unit16TO10_int(totalEnergy));
        AppLog.d("TotalEnergy="+TotalEnergy);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
