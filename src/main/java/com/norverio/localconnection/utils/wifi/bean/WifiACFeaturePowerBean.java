/*
 * Holds inverter feature and regulation settings parsed from one hex-text frame. It exposes them
 * as ExpertFeatureResponse.FeatureParam and ExpertRegulationResponse.RegulationParam lists with
 * fixed bounds. A shared instance comes from getInstance: setACFeaturePower fills the string
 * fields, and then getACFeatureParam and getRegulationParam copy them into response objects that
 * are reused across calls. clear nulls the shared instance and both response objects.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.api.response.ExpertFeatureResponse;
import com.norverio.localconnection.api.response.ExpertRegulationResponse;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACFeaturePowerBean {
    /**
     * getInstance creates this lazily and clear sets it to null.
     */
    public static WifiACFeaturePowerBean wifiACFeaturePowerBean;
    ExpertFeatureResponse.FeatureParam featureParam = new ExpertFeatureResponse.FeatureParam();
    ExpertRegulationResponse.RegulationParam regulationParam = new ExpertRegulationResponse.RegulationParam();
    String FunMask;
    String DCIMax;
    String ReConnTime;
    String ErrClrTime;
    String PowerLimited;
    String ReactiveMode;
    String ReactiveValue;

    public WifiACFeaturePowerBean() {

    }

    public static WifiACFeaturePowerBean getInstance() {
        if (wifiACFeaturePowerBean == null) {
            wifiACFeaturePowerBean = new WifiACFeaturePowerBean();
        }
        return wifiACFeaturePowerBean;
    }


    /**
     * Reads 2-byte words of 4 hex chars: DCIMax at chars 6-10, and the other fields at chars
     * 42-62. Chars 10-42 are not read. FunMask is not taken from the data; it is reassigned to its
     * own current value, so it keeps whatever setFunMask last stored. There is no try/catch, so a
     * string shorter than 62 chars throws partway through.
     */
    public void setACFeaturePower(String data) {
        AppLog.d("ACBatParam1 length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        FunMask = getFunMask();
        AppLog.d("FunMask: " + FunMask);
        DCIMax = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("DCIMax: " + DCIMax);
        ReConnTime = BleUtils.unit16TO10_int(data.substring(42, 46));
        AppLog.d("ReConnTime: " + ReConnTime);

        ErrClrTime = BleUtils.unit16TO10_int(data.substring(46, 50));
        AppLog.d("ErrClrTime: " + ErrClrTime);
        PowerLimited = BleUtils.unit16TO10_int(data.substring(50, 54));
        // PowerLimited is scaled with set1PointData and ReactiveValue with set3PointData. The
        // other fields stay as plain integers.
        PowerLimited = BleUtils.set1PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);
        ReactiveMode = BleUtils.unit16TO10_int(data.substring(54, 58));
        AppLog.d("ReactiveMode: " + ReactiveMode);
        ReactiveValue = BleUtils.unit16TO10_int(data.substring(58, 62));
        ReactiveValue = BleUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);
    }

    /**
     * Writes into the same featureParam on each call and wraps it in a new one-element list. Do
     * not call this after clear on the same instance: featureParam is then null and the first
     * setter call throws NullPointerException.
     */
    public List<ExpertFeatureResponse.FeatureParam> getACFeatureParam() {

        List<ExpertFeatureResponse.FeatureParam> list = new ArrayList<>();

        featureParam.setFunMaskActuralvalue(getFunMask());
        featureParam.setDCIMaxActuralvalue(getDCIMax());
        featureParam.setDCIMaxMin("0");
        featureParam.setDCIMaxMax("3000");
        featureParam.setReConnTimeActuralvalue(getReConnTime());
        featureParam.setReConnTimeMin("30");
        featureParam.setReConnTimeMax("600");
        featureParam.setErrClrTimeActuralvalue(getErrClrTime());
        featureParam.setErrClrTimeMin("5");
        featureParam.setErrClrTimeMax("100");

        list.add(featureParam);
        return list;
    }

    /**
     * ReactiveValue is exposed as the PF value with bounds "-0.8" to "1", and ReactiveMode gets no
     * bounds. The same reuse and after-clear rule as getACFeatureParam applies, with
     * regulationParam in place of featureParam.
     */
    public List<ExpertRegulationResponse.RegulationParam> getRegulationParam() {
        List<ExpertRegulationResponse.RegulationParam> list = new ArrayList<>();
        regulationParam.setPowerLimitedActuralvalue(getPowerLimited());
        regulationParam.setPowerLimitedMin("0");
        regulationParam.setPowerLimitedMax("100");
        regulationParam.setPFVALUEActuralvalue(getReactiveValue());
        regulationParam.setPFVALUEMin("-0.8");
        regulationParam.setPFVALUEMax("1");
        regulationParam.setReactiveMode(getReactiveMode());
        list.add(regulationParam);
        return list;
    }

    public void clear() {
        wifiACFeaturePowerBean = null;
        regulationParam = null;
        featureParam = null;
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
}
