/*
 * Holds one EMS configuration made of a version, a parameter block, user-defined settings, energy-
 * and load-manager sections and a device list, any of which may be null. Callers build it empty or
 * with a single section and fill the rest through setters. The derived getters look only at the
 * base part of the parameter block.
 */
package com.norverio.connection.ems.data.ems;

import android.text.TextUtils;

import java.util.List;

/**
 * EMS 配置信息
 * */
public class EmsConfigBean {

    private String version;
    private EmsParamBean param;
    private EmsUserDefineBean userDefine;
    private EmsEnergyBean energyManager;
    private List<EmsDeviceBean> devices;
    private EmsLoadBean loadManager;

    public EmsConfigBean(){

    }

    /**
     * Every other section, version included, stays null until set.
     */
    public EmsConfigBean(List<EmsDeviceBean> devices){
        this.devices = devices;
    }

    public EmsConfigBean(EmsEnergyBean energyManager){
        this.energyManager = energyManager;
    }

    public EmsConfigBean(EmsParamBean param){
        this.param = param;
    }

    public EmsConfigBean(EmsLoadBean loadManager){
        this.loadManager = loadManager;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<EmsDeviceBean> getDevices() {
        return devices;
    }

    public void setDevices(List<EmsDeviceBean> devices) {
        this.devices = devices;
    }

    public EmsParamBean getParam() {
        return param;
    }

    public void setParam(EmsParamBean param) {
        this.param = param;
    }

    public EmsEnergyBean getEnergyManager() {
        return energyManager;
    }

    public void setEnergyManager(EmsEnergyBean energyManager) {
        this.energyManager = energyManager;
    }

    public EmsUserDefineBean getUserDefine() {
        return userDefine;
    }

    public void setUserDefine(EmsUserDefineBean userDefine) {
        this.userDefine = userDefine;
    }

    public EmsLoadBean getLoadManager() {
        return loadManager;
    }

    public void setLoadManager(EmsLoadBean loadManager) {
        this.loadManager = loadManager;
    }

    /**
     * Returns the model from the parameter block's base section, or an empty string (never null)
     * when param or its base is absent.
     */
    public String getEmsName(){
        if(this.param!=null
                && this.param.getBase()!=null){
           return this.param.getBase().getModel();
        }
        return "";
    }
    public String getEmsSn(){
        if(this.param!=null
                && this.param.getBase()!=null){
            return this.param.getBase().getSn();
        }
        return "";
    }

    /**
     * True only when the serial is non-empty and starts with the literal prefix M557; a missing
     * param gives an empty serial and so false.
     */
    public boolean isEManagerSupport4G(){
        String emsSn = getEmsSn();
        if(!TextUtils.isEmpty(emsSn)){
            return emsSn.startsWith("M557");
        }
        return false;
    }

}
