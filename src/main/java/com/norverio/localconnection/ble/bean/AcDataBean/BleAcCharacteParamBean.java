/*
 * Holds one shared set of AC characteristic parameters parsed from a device reply string, together
 * with default minimum and maximum bounds kept as strings. Callers reach the shared object through
 * getInstance, which creates it on first use. setWifiACFeaturePowerBean can replace it, and
 * setting it to null makes the next getInstance build a fresh one with the default bounds and null
 * parsed fields. setAcCharacterParam slices four-character fields from fixed offsets and passes
 * each through BleUtils helpers. The bound fields and safetyModeCtrl change only through their
 * setters, and nothing in the class compares parsed values with the bounds.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleAcCharacteParamBean {

    private String FunMask;
    private String DCIMax;
    /**
     * The bounds start as "0" to "3000" for DCIMax, "30" to "600" for ReConnTime and "5" to "100"
     * for ErrClrTime. They are plain strings that the parser neither reads nor enforces.
     */
    private String DCIMaxMin = "0";
    private String DCIMaxMax = "3000";
    private String ReConnTime;
    private String reConnTimeMin = "30";
    private String reConnTimeMax = "600";
    private String ErrClrTime;
    private String errClrTimeMin = "5";
    private String errClrTimeMax = "100";
    private String PowerLimited;
    private String ReactiveMode;
    private String ReactiveValue;
    /**
     * 安规确认
     */
    private String safetyModeCtrl;

    /**
     * Public and static, so any code can read or replace the shared object directly as well as
     * through the accessors.
     */
    public static BleAcCharacteParamBean wifiACFeaturePowerBean;

    /**
     * Creates the object lazily. After the first call, every call returns that same object until
     * the static field is reassigned.
     */
    public static BleAcCharacteParamBean getInstance() {
        if (wifiACFeaturePowerBean == null) {
            wifiACFeaturePowerBean = new BleAcCharacteParamBean();
        }
        return wifiACFeaturePowerBean;
    }

    /**
     * Needs data of at least 62 characters, and characters 10 to 42 are never read. A shorter or
     * null string throws from substring with earlier fields already updated. The length field at 4
     * to 6 is only logged.
     */
    public void setAcCharacterParam(String data) {
        AppLog.d("ACBatParam1 length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        FunMask = getFunMask();
        AppLog.d("FunMask: " + FunMask);
        DCIMax = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("DCIMax: " + DCIMax);
        ReConnTime = BleUtils.unit16TO10_int(data.substring(42, 46));
        AppLog.d("ReConnTime: " + ReConnTime);
        ErrClrTime = BleUtils.unit16TO10_int(data.substring(46, 50));
        AppLog.d("ErrClrTime: " + ErrClrTime);
        // PowerLimited then goes through set1PointData and ReactiveValue through set3PointData.
        // DCIMax, ReConnTime, ErrClrTime and ReactiveMode are stored straight from unit16TO10_int.
        PowerLimited = BleUtils.unit16TO10_int(data.substring(50, 54));
        PowerLimited = BleUtils.set1PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);
        ReactiveMode = BleUtils.unit16TO10_int(data.substring(54, 58));
        AppLog.d("ReactiveMode: " + ReactiveMode);
        ReactiveValue = BleUtils.unit16TO10_int(data.substring(58, 62));
        ReactiveValue = BleUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);


    }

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

    public String getReConnTime() {
        return ReConnTime;
    }

    public void setReConnTime(String reConnTime) {
        ReConnTime = reConnTime;
    }

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public void setErrClrTime(String errClrTime) {
        ErrClrTime = errClrTime;
    }

    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String powerLimited) {
        PowerLimited = powerLimited;
    }

    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
    }

    public static BleAcCharacteParamBean getWifiACFeaturePowerBean() {
        return wifiACFeaturePowerBean;
    }

    public static void setWifiACFeaturePowerBean(BleAcCharacteParamBean wifiACFeaturePowerBean) {
        BleAcCharacteParamBean.wifiACFeaturePowerBean = wifiACFeaturePowerBean;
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

    public String getReConnTimeMin() {
        return reConnTimeMin;
    }

    public void setReConnTimeMin(String reConnTimeMin) {
        this.reConnTimeMin = reConnTimeMin;
    }

    public String getReConnTimeMax() {
        return reConnTimeMax;
    }

    public void setReConnTimeMax(String reConnTimeMax) {
        this.reConnTimeMax = reConnTimeMax;
    }

    public String getErrClrTimeMin() {
        return errClrTimeMin;
    }

    public void setErrClrTimeMin(String errClrTimeMin) {
        this.errClrTimeMin = errClrTimeMin;
    }

    public String getErrClrTimeMax() {
        return errClrTimeMax;
    }

    public void setErrClrTimeMax(String errClrTimeMax) {
        this.errClrTimeMax = errClrTimeMax;
    }

    public String getSafetyModeCtrl() {
        return safetyModeCtrl;
    }

    /**
     * setAcCharacterParam never fills this field. This setter is the only way the value changes,
     * and it logs each new value.
     */
    public void setSafetyModeCtrl(String safetyModeCtrl) {
        AppLog.d("setSafetyModeCtrl: " + safetyModeCtrl);
        this.safetyModeCtrl = safetyModeCtrl;
    }
}
