/*
 * Holds one fault entry for display as plain strings: name, description, code, time, cluster
 * description, tip and emergency-mode text. Gson fills it by the SerializedName keys, so JSON
 * "platformErrCode" lands in errCode and "eventTimeStr" in errorTime, while the last three fields
 * keep their own names as keys. The parsers in BleStoreEventDataBean fill it through the setters
 * instead, setting only name, code and time.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID, so stored or passed instances keep reading back
 * while the field set stays compatible.
 */
public class BleErrorDataList implements Serializable {
    private static final long serialVersionUID = 7247714666746213254L;
    
    //--------------------故障信息------------
    /** 名称 */
    @SerializedName("errName")
    String errName;
    /** 详情 */
    @SerializedName("errorDescription")
    String errorDescription;
    /** 故障码 */
    @SerializedName("platformErrCode")
    String errCode;
    /** 故障时间 */
    @SerializedName("eventTimeStr")
    String errorTime;
    /** 簇号 */
    String clusterNumDescription;
    
    /** 故障提示 */
    String desTip;
    
    /** 应急模式描述 */
    String desContent;
    
    public String getErrName() {
        return errName;
    }
    
    public void setErrName(String errName) {
        this.errName = errName;
    }

    /** The name in English: the one shown unless the phone speaks Chinese. */
    public void setErrName_en(String errName) {
        // Both locale setters read Locale.getDefault() on each call, so for a given locale exactly
        // one of setErrName_en and setErrName_zh takes effect and their call order doesn't matter;
        // a later setErrName still overwrites either.
        if (!"zh".equals(java.util.Locale.getDefault().getLanguage())) {
            this.errName = errName;
        }
    }

    /** The name in Chinese: the one shown when the phone speaks Chinese. */
    public void setErrName_zh(String errName) {
        // getLanguage gives only the language code, so regional variants of Chinese such as zh_TW
        // also compare equal to "zh" and take this branch.
        if ("zh".equals(java.util.Locale.getDefault().getLanguage())) {
            this.errName = errName;
        }
    }
    
    public String getErrorDescription() {
        return errorDescription;
    }
    
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
    
    public String getErrCode() {
        return errCode;
    }
    
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
    
    public String getErrorTime() {
        return errorTime;
    }
    
    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }
    
    public String getClusterNumDescription() {
        return clusterNumDescription;
    }
    
    public void setClusterNumDescription(String clusterNumDescription) {
        this.clusterNumDescription = clusterNumDescription;
    }
    
    public String getDesTip() {
        return desTip;
    }
    
    public void setDesTip(String desTip) {
        this.desTip = desTip;
    }
    
    public String getDesContent() {
        return desContent;
    }
    
    public void setDesContent(String desContent) {
        this.desContent = desContent;
    }
}
