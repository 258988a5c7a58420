/*
 * Decodes battery settings from hex reply strings into string fields, with one parse method per
 * reply kind, each reading 4-character fields at fixed offsets. The three parse methods write
 * separate fields, so they can run in any order, and each overwrites only its own fields. None of
 * them catches exceptions: a string too short for the last offset throws from substring, and the
 * fields decoded before that point keep their new values.
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleStoreBatteryDataBean {

    /**
     * Holds "N/A" from construction until parseBatteryProtocol runs; every other field stays null
     * until its parse method or setter sets it.
     */
    private String Battery_protocol;
    private String BatType;//电池类型
    private String BatCapcity;//电池容量
    private String BatProtLow;//关机电压
    private String BatLowVolt;//开机电压
    private String BatDisDepth;//最大放电深度
    private String BatFloatVolt;//浮充电压
    private String BatFloatTime;//浮充时间
    private String ACC_BatSetSOC_H;
    private String ACC_BatSetSOC_L;
    private String BatChgCurrLimit;//充电电流限制
    private String BatDisCurrLimit;//放电电流限制


    public BleStoreBatteryDataBean() {
        Battery_protocol = "N/A";
    }

    /**
     * Needs at least 50 characters; characters 14 to 18 and 22 to 26 are skipped, and the length
     * byte at 4 to 6 is only logged, never checked against the string.
     */
    public void parseBatteryData1(String data) {
        String length;//电池参数1长度
        length = BleUtils.unit16TO10_int(data.substring(4, 6));
        AppLog.d("BleAcBatteryDataBean,ACBatParam1 length: " + length);
        //电池类型
        BatType = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BleAcBatteryDataBean,BatType: " + BatType);
        //电池容量
        BatCapcity = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("BleAcBatteryDataBean,BatCapcity: " + BatCapcity);
        //关机电压
        BatProtLow = BleUtils.unit16TO10_int(data.substring(18, 22));
        // Voltage and current fields go through set1PointData after decoding, while type,
        // capacity, discharge depth and float time keep the plain decoded integer.
        BatProtLow = BleUtils.set1PointData(BatProtLow);
        AppLog.d("BleAcBatteryDataBean,BatProtLow: " + BatProtLow);
        //开机电压
        BatLowVolt = BleUtils.unit16TO10_int(data.substring(26, 30));
        BatLowVolt = BleUtils.set1PointData(BatLowVolt);
        AppLog.d("BleAcBatteryDataBean,BatLowVolt: " + BatLowVolt);
        //最大放电深度
        BatDisDepth = BleUtils.unit16TO10_int(data.substring(30, 34));
        AppLog.d("BleAcBatteryDataBean,BatDisDepth: " + BatDisDepth);
        //浮充电压
        BatFloatVolt = BleUtils.unit16TO10_int(data.substring(34, 38));
        BatFloatVolt = BleUtils.set1PointData(BatFloatVolt);
        AppLog.d("BleAcBatteryDataBean,BatFloatVolt: " + BatFloatVolt);
        //浮充时间
        BatFloatTime = BleUtils.unit16TO10_int(data.substring(38, 42));
        AppLog.d("BleAcBatteryDataBean,BatFloatTime: " + BatFloatTime);
        //充电电流限制
        BatChgCurrLimit = BleUtils.unit16TO10_int(data.substring(42, 46));
        BatChgCurrLimit = BleUtils.set1PointData(BatChgCurrLimit);
        AppLog.d("BleAcBatteryDataBean,BatChgCurrLimit: " + BatChgCurrLimit);
        //放电电流限制
        BatDisCurrLimit = BleUtils.unit16TO10_int(data.substring(46, 50));
        BatDisCurrLimit = BleUtils.set1PointData(BatDisCurrLimit);
        AppLog.d("BleAcBatteryDataBean,BatDisCurrLimit: " + BatDisCurrLimit);

    }

    /**
     * Reads the two fields at 6 to 10 and 10 to 14, so it needs at least 14 characters and leaves
     * every field from parseBatteryData1 as it was.
     */
    public void parseBatteryData2(String data) {
        ACC_BatSetSOC_H = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BleAcBatteryDataBean,ACC_BatSetSOC_H: " + ACC_BatSetSOC_H);


        ACC_BatSetSOC_L = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("BleAcBatteryDataBean,ACC_BatSetSOC_L: " + ACC_BatSetSOC_L);
    }

    public void parseBatteryProtocol(String data) {
        //电池协议
        Battery_protocol = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BleAcBatteryDataBean,Battery_protocol: " + Battery_protocol);
    }


    public String getBatType() {
        return BatType;
    }

    /**
     * Setters store values as given with no range or format check, and the next parse call
     * overwrites them.
     */
    public void setBatType(String batType) {
        BatType = batType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public void setBatProtLow(String batProtLow) {
        BatProtLow = batProtLow;
    }

    public String getBatLowVolt() {
        return BatLowVolt;
    }

    public void setBatLowVolt(String batLowVolt) {
        BatLowVolt = batLowVolt;
    }

    public String getBatDisDepth() {
        return BatDisDepth;
    }

    public void setBatDisDepth(String batDisDepth) {
        BatDisDepth = batDisDepth;
    }

    public String getBatFloatVolt() {
        return BatFloatVolt;
    }

    public void setBatFloatVolt(String batFloatVolt) {
        BatFloatVolt = batFloatVolt;
    }

    public String getBatFloatTime() {
        return BatFloatTime;
    }

    public void setBatFloatTime(String batFloatTime) {
        BatFloatTime = batFloatTime;
    }

    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }

    public void setBatChgCurrLimit(String batChgCurrLimit) {
        BatChgCurrLimit = batChgCurrLimit;
    }

    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }

    public void setBatDisCurrLimit(String batDisCurrLimit) {
        BatDisCurrLimit = batDisCurrLimit;
    }

    public String getACC_BatSetSOC_H() {
        return ACC_BatSetSOC_H;
    }

    public void setACC_BatSetSOC_H(String ACC_BatSetSOC_H) {
        this.ACC_BatSetSOC_H = ACC_BatSetSOC_H;
    }

    public String getACC_BatSetSOC_L() {
        return ACC_BatSetSOC_L;
    }

    public void setACC_BatSetSOC_L(String ACC_BatSetSOC_L) {
        this.ACC_BatSetSOC_L = ACC_BatSetSOC_L;
    }

    /**
     * Returns "N/A" until parseBatteryProtocol or setBattery_protocol has run.
     */
    public String getBattery_protocol() {
        return Battery_protocol;
    }

    public void setBattery_protocol(String battery_protocol) {
        Battery_protocol = battery_protocol;
    }
}
