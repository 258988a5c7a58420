/*
 * Holds one shared set of power-feature limits: four values parsed from a message body, each
 * paired with a minimum and a maximum default held as text. getInstance lazily creates the single
 * instance in the public static field. setStoreFeaturePower fills DCIMax, GFCIMax, ReConnTime and
 * ErrClrTime from fixed character ranges, and the accessors read or overwrite any field.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class WifiStoreFeaturePowerBean {
    public static WifiStoreFeaturePowerBean wifiStoreFeaturePowerBean;

    String FunMask;
    String DCIMax;
    /**
     * The defaults are DCIMax 0 to 1000, GFCIMax 0 to 300, ReConnTime 5 to 600 and ErrClrTime 0 to
     * 65535. This class does not compare parsed values against them, and their setters can replace
     * them.
     */
    String DCIMaxMin="0";
    String DCIMaxMax="1000";
    String GFCIMax;
    String GFCIMaxMin="0";
    String GFCIMaxMax="300";
    String ReConnTime;
    String ReConnTimeMin="5";
    String ReConnTimeMax="600";
    String ErrClrTime;
    String ErrClrTimeMin="0";
    String ErrClrTimeMax="65535";


    public static WifiStoreFeaturePowerBean getInstance() {
        if (wifiStoreFeaturePowerBean == null) {
            wifiStoreFeaturePowerBean = new WifiStoreFeaturePowerBean();
        }
        return wifiStoreFeaturePowerBean;
    }

    /**
     * The body must have at least 50 characters or substring throws. Each value is a 4-character
     * slice passed through unit16TO10_int: DCIMax at 6 to 10, GFCIMax at 10 to 14, ReConnTime at
     * 42 to 46 and ErrClrTime at 46 to 50. Characters 14 to 42 are skipped, and FunMask is not
     * written here.
     */
    public void setStoreFeaturePower(String body) {

        String DCIMaxStr = body.substring(6, 10);
        DCIMax =BleUtils.unit16TO10_int( DCIMaxStr);
        AppLog.d("DCIMax: "+DCIMax);

        String GFCIMaxStr = body.substring(10, 14);
        GFCIMax =BleUtils.unit16TO10_int(GFCIMaxStr);
        AppLog.d("GFCIMax: "+GFCIMax);

        String ReConnTimestr = body.substring(42, 46);
        ReConnTime =BleUtils.unit16TO10_int(ReConnTimestr);
        AppLog.d("ReConnTime: "+ReConnTime);

        String ErrClrTimeStr = body.substring(46, 50);
        ErrClrTime =BleUtils.unit16TO10_int(ErrClrTimeStr);
        AppLog.d("ErrClrTime: "+ErrClrTime);

    }


    /**
     * 功能控制掩码
     */
    public String getFunMask() {
        return FunMask;
    }

    /**
     * 功能控制掩码
     */
    public void setFunMask(String value) {
        // setStoreFeaturePower never writes FunMask, so this setter is the class's own way to fill
        // it.
        FunMask = value;
    }

    /**
     * 直流分量超标阈值
     */
    public String getDCIMax() {
        return DCIMax;
    }

    /**
     * 直流分量超标阈值
     */
    public void setDCIMax(String value) {
        DCIMax = value;
    }

    public String getDCIMaxMin() {
        return DCIMaxMin;
    }

    public void setDCIMaxMin(String DCIMaxMin) {
        this.DCIMaxMin = DCIMaxMin;
    }

    public String getDCIMaxMax() {
        return DCIMaxMax;
    }

    public void setDCIMaxMax(String DCIMaxMax) {
        this.DCIMaxMax = DCIMaxMax;
    }

    /**
     * 漏电流超标阈值
     */
    public String getGFCIMax() {
        return GFCIMax;
    }

    /**
     * 漏电流超标阈值
     */
    public void setGFCIMax(String value) {
        GFCIMax = value;
    }

    public String getGFCIMaxMin() {
        return GFCIMaxMin;
    }

    public void setGFCIMaxMin(String GFCIMaxMin) {
        this.GFCIMaxMin = GFCIMaxMin;
    }

    public String getGFCIMaxMax() {
        return GFCIMaxMax;
    }

    public void setGFCIMaxMax(String GFCIMaxMax) {
        this.GFCIMaxMax = GFCIMaxMax;
    }

    /**
     * 重连时间
     */
    public String getReConnTime() {
        return ReConnTime;
    }

    /**
     * 重连时间
     */
    public void setReConnTime(String value) {
        ReConnTime = value;
    }

    public String getReConnTimeMin() {
        return ReConnTimeMin;
    }

    public void setReConnTimeMin(String reConnTimeMin) {
        ReConnTimeMin = reConnTimeMin;
    }

    public String getReConnTimeMax() {
        return ReConnTimeMax;
    }

    public void setReConnTimeMax(String reConnTimeMax) {
        ReConnTimeMax = reConnTimeMax;
    }

    /**
     * 故障清除时间
     */
    public String getErrClrTime() {
        return ErrClrTime;
    }

    /**
     * 故障清除时间
     */
    public void setErrClrTime(String value) {
        ErrClrTime = value;
    }

    public String getErrClrTimeMin() {
        return ErrClrTimeMin;
    }

    public void setErrClrTimeMin(String errClrTimeMin) {
        ErrClrTimeMin = errClrTimeMin;
    }

    public String getErrClrTimeMax() {
        return ErrClrTimeMax;
    }

    public void setErrClrTimeMax(String errClrTimeMax) {
        // Min and max setters change the bounds only for this shared object. An instance created
        // by getInstance after the static field is set to null starts again from the declared
        // defaults.
        ErrClrTimeMax = errClrTimeMax;
    }
}
