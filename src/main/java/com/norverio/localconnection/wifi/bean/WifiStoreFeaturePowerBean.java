/*
 * Holds a few inverter protection settings read over the connection, together with the lower and
 * upper limits offered for each. setStoreFeaturePower decodes four 2-byte fields out of one hex
 * frame into the shared instance from getInstance. The Min/Max strings are fixed defaults that
 * only change through their setters, and nothing here checks a decoded value against its limits.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

//wifi设置逆变器参数
public class WifiStoreFeaturePowerBean {
    public static WifiStoreFeaturePowerBean wifiStoreFeaturePowerBean;
    //wifi功能中需要设置的属性
    String FunMask;
    String DCIMax;
    String DCIMaxMin = "0";
    String DCIMaxMax = "1000";

    String GFCIMax;
    String GFCIMaxMin = "0";
    String GFCIMaxMax = "300";

    String ReConnTime;
    String ReConnTimeMin = "5";
    String ReConnTimeMax = "600";

    String ErrClrTime;
    String ErrClrTimeMin = "0";
    /**
     * 65535 is the largest value a 4-hex-character field can hold, so this upper bound spans the
     * whole field.
     */
    String ErrClrTimeMax = "65535";

    /**
     * Lazily creates the shared instance without locking and returns that same object on every
     * later call.
     */
    public static WifiStoreFeaturePowerBean getInstance() {
        if (wifiStoreFeaturePowerBean == null) {
            wifiStoreFeaturePowerBean = new WifiStoreFeaturePowerBean();
        }
        return wifiStoreFeaturePowerBean;
    }

    public void setStoreFeaturePower(String storeFeaturePower) {
        // Field data starts at character 6; DCIMax and GFCIMax are the first two 2-byte slots, at
        // 6-10 and 10-14.
        DCIMax = BleUtils.unit16TO10_int(storeFeaturePower.substring(6, 10));
        AppLog.d("DCIMax: " + DCIMax);

        GFCIMax = BleUtils.unit16TO10_int(storeFeaturePower.substring(10, 14));
        AppLog.d("GFCIMax: " + GFCIMax);

        // Characters 14-42 (14 bytes) are skipped; ReConnTime and ErrClrTime sit at 42-46 and
        // 46-50, so the frame needs at least 50 characters or substring throws to the caller.
        ReConnTime = BleUtils.unit16TO10_int(storeFeaturePower.substring(42, 46));
        AppLog.d("ReConnTime: " + ReConnTime);

        ErrClrTime = BleUtils.unit16TO10_int(storeFeaturePower.substring(46, 50));
        AppLog.d("ErrClrTime: " + ErrClrTime);
    }

    //wifi功能中需要设置的属性
    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
    }

    public String getDCIMax() {
        return DCIMax;
    }

    public void setDCIMax(String DCIMax) {
        this.DCIMax = DCIMax;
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

    public String getGFCIMax() {
        return GFCIMax;
    }

    public void setGFCIMax(String GFCIMax) {
        this.GFCIMax = GFCIMax;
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

    public String getReConnTime() {
        return ReConnTime;
    }

    public void setReConnTime(String reConnTime) {
        ReConnTime = reConnTime;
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

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public void setErrClrTime(String errClrTime) {
        ErrClrTime = errClrTime;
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
        ErrClrTimeMax = errClrTimeMax;
    }
}
