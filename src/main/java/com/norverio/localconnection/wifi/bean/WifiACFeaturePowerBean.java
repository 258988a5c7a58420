/*
 * Holds the feature and power-regulation settings of one AC unit in a lazily created shared
 * instance, decoded from a single hex frame. setACFeaturePower converts fixed 4-char fields into
 * decimal strings and scales the power limit and reactive value. getACFeatureParam and
 * getRegulationParam then copy those strings and fixed bounds into two reused response objects.
 * clear drops the shared instance together with both objects.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACFeaturePowerBean {
    public static WifiACFeaturePowerBean wifiACFeaturePowerBean = null;
    String FunMask;
    String DCIMax;
    String ReConnTime;
    String ErrClrTime;
    String PowerLimited;
    String ReactiveMode;
    String ReactiveValue;
    ExpertFeatureResponse.FeatureParam featureParam = new ExpertFeatureResponse.FeatureParam();
    ExpertRegulationResponse.RegulationParam regulationParam = new ExpertRegulationResponse.RegulationParam();

    public static WifiACFeaturePowerBean getInstance() {
        if (wifiACFeaturePowerBean == null) {
            wifiACFeaturePowerBean = new WifiACFeaturePowerBean();
        }
        return wifiACFeaturePowerBean;
    }

    /**
     * Fields sit at fixed hex offsets after the length byte at 4–6: DCI maximum 6–10, reconnect
     * time 42–46, error clear time 46–50, power limit 50–54, reactive mode 54–58 and reactive
     * value 58–62. Chars 10–42 are skipped. The frame needs at least 62 chars, and a shorter one
     * throws after the earlier fields are stored.
     */
    public void setACFeaturePower(String ACFeaturePower) {
        String lengthHex = ACFeaturePower.substring(4, 6);
        String length = BleUtils.unit16TO10_int(lengthHex);
        AppLog.d("ACBatParam1 length: " + length);

        // FunMask is not taken from the frame. This keeps whatever setFunMask stored, which is
        // null on a fresh instance.
        FunMask = getFunMask();
        AppLog.d("FunMask: " + FunMask);
        String DCIMaxHex = ACFeaturePower.substring(6, 10);
        DCIMax = BleUtils.unit16TO10_int(DCIMaxHex);
        AppLog.d("DCIMax: " + DCIMax);

        String ReConnTimeHex = ACFeaturePower.substring(42, 46);

        ReConnTime = BleUtils.unit16TO10_int(ReConnTimeHex);
        AppLog.d("ReConnTime: " + ReConnTime);
        String ErrClrTimeHex = ACFeaturePower.substring(46, 50);
        ErrClrTime = BleUtils.unit16TO10_int(ErrClrTimeHex);
        AppLog.d("ErrClrTime: " + ErrClrTime);


        String PowerLimitedHex = ACFeaturePower.substring(50, 54);
        PowerLimited = BleUtils.unit16TO10_int(PowerLimitedHex);
        // The power limit is scaled with set1PointData and the reactive value with set3PointData.
        // The other fields stay plain decimal strings.
        PowerLimited = BleUtils.set1PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);
        String ReactiveModeHex = ACFeaturePower.substring(54, 58);
        ReactiveMode = BleUtils.unit16TO10_int(ReactiveModeHex);
        AppLog.d("ReactiveMode: " + ReactiveMode);

        String ReactiveValueHex = ACFeaturePower.substring(58, 62);
        ReactiveValue = BleUtils.unit16TO10_int(ReactiveValueHex);
        ReactiveValue = BleUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);
    }

    /**
     * Returns a new list holding the one shared featureParam, refilled with current values and
     * fixed bounds such as 30 to 600 for reconnect time. It throws if called on this instance
     * after clear().
     */
    public List<ExpertFeatureResponse.FeatureParam> getACFeatureParam() {
        List<ExpertFeatureResponse.FeatureParam> batteries = new ArrayList<>();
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
        batteries.add(featureParam);
        return batteries;
    }

    /**
     * Same pattern with regulationParam. The power limit is bounded 0 to 100, and the scaled
     * reactive value is sent as the power factor value, bounded -0.8 to 1. The reactive mode is
     * passed without bounds.
     */
    public List<ExpertRegulationResponse.RegulationParam> getRegulationParam() {
        List<ExpertRegulationResponse.RegulationParam> regulations = new ArrayList<>();
        regulationParam.setPowerLimitedActuralvalue(getPowerLimited());
        regulationParam.setPowerLimitedMin("0");
        regulationParam.setPowerLimitedMax("100");

        regulationParam.setPFVALUEActuralvalue(getReactiveValue());
        regulationParam.setPFVALUEMin("-0.8");
        regulationParam.setPFVALUEMax("1");
        regulationParam.setReactiveMode(getReactiveMode());
        regulations.add(regulationParam);
        return regulations;
    }

    /**
     * The parsed strings remain on this object. The next getInstance builds a new one with fresh
     * response objects.
     */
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
