/*
 * Holds grid characteristic parameters decoded from one hex reply, together with fixed string
 * bounds for DCIMax, GFCIMax, reconnect time and error clear time. getInstance hands out one
 * shared instance created on first call and kept in a public static field, so every caller that
 * goes through it sees the same values. setCharacterParam overwrites the decoded fields, while the
 * mask, the bounds and safetyModeCtrl change only through their setters.
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleStoreCharacterParamBean {

    private String FunMask;//功能掩码
    private String DCIMax;//DCIMax  0~1000
    private String GFCIMax;//GFCIMax 0~ 300
    private String ReConnTime;//重连时间    30~600
    private String ErrClrTime;//故障清除    5~100
    private String PowerLimited;//输出功率
    private String ReactiveMode;//无功模式
    private String ReactiveValue;//无功值
    /**
     * These bounds are defaults held as strings; parsing never changes them and never checks
     * decoded values against them, so only setters and callers use them.
     */
    private String DCIMaxMin = "0";//DCIMaxmin  0~1000
    private String DCIMaxMax = "1000";//DCIMaxmax  0~1000
    private String GFCIMaxMin = "0";//GFCIMaxmin  0~ 300
    private String GFCIMaxMax = "300";//GFCIMaxmax  0~ 300
    private String reConnTimeMin = "30";//重连时间    30~600
    private String reConnTimeMax = "600";//重连时间    30~600
    private String errClrTimeMin = "5";//故障清除    5~100
    private String errClrTimeMax = "100";//故障清除    5~100
    private String safetyModeCtrl;//安规模块


    /**
     * Assigning this public field directly changes what getInstance returns, and setting it to
     * null makes the next getInstance call build a new instance with the default bounds.
     */
    public static BleStoreCharacterParamBean bleStoreCharacterParamBean;

    /**
     * Creates the instance only while the static field is null and returns that same object on
     * every later call.
     */
    public static BleStoreCharacterParamBean getInstance() {
        if (bleStoreCharacterParamBean == null) {
            bleStoreCharacterParamBean = new BleStoreCharacterParamBean();
        }
        return bleStoreCharacterParamBean;
    }


    /**
     * Needs at least 62 characters, or substring throws uncaught and leaves the fields decoded
     * before it updated; characters 14 to 42 are skipped and the length byte is only logged.
     */
    public void setCharacterParam(String data) {
        String length = BleUtils.unit16TO10_int(data.substring(4, 6));
        AppLog.d("BatParam1 length: " + length);

       //掩码
       FunMask=getFunMask();

        AppLog.d("FunMask: " + FunMask);
        //DCIMax
        DCIMax = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("DCIMax: " + DCIMax);
        //GFCIMax
        GFCIMax = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("GFCIMax: " + GFCIMax);

        //重连时间
        ReConnTime = BleUtils.unit16TO10_int(data.substring(42, 46));
        AppLog.d("ReConnTime: " + ReConnTime);

        //故障清除时间
        ErrClrTime = BleUtils.unit16TO10_int(data.substring(46, 50));
        AppLog.d("ErrClrTime: " + ErrClrTime);

        //输出功率
        PowerLimited = BleUtils.unit16TO10_int(data.substring(50, 54));
        // Output power goes through set1PointData and the reactive value through set3PointData;
        // the other decoded fields stay plain integers.
        PowerLimited = BleUtils.set1PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);

        //无功工作模式
        ReactiveMode = BleUtils.unit16TO10_int(data.substring(54, 58));
        AppLog.d("ReactiveMode: " + ReactiveMode);

        //无功固定值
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

    public String getSafetyModeCtrl() {
        return safetyModeCtrl;
    }

    public void setSafetyModeCtrl(String safetyModeCtrl) {
        // Logs the value before storing it; no parse path here sets this field.
        AppLog.d("setSafetyModeCtrl: " + safetyModeCtrl);
        this.safetyModeCtrl = safetyModeCtrl;
    }
}
