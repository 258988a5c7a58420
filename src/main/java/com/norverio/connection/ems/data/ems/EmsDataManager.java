/*
 * Keeps one process-wide cache of the EMS configuration, along with the serials, names, permission
 * and update result for the current connection session. The cache owns a single EmsConfigBean
 * instance that is changed in place. Every setter that touches it then republishes that same
 * instance through a LiveData so observers redraw. Permission-dependent queries fall back to
 * defaults when no permission is set, and device-kind checks prefer the cloud serial over the
 * local module serial. reset() clears session identity but keeps the cached configuration.
 */
package com.norverio.connection.ems.data.ems;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.blufi.model.UpdateRes;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.net.EmsPermission;

import java.util.List;

/**
 * 配置信息缓存
 * */
public class EmsDataManager {

    /**
     * volatile so the double-checked lock in getInstance sees a fully built instance from other
     * threads.
     */
    private static volatile EmsDataManager instance;

    private final MutableLiveData<EmsConfigBean> _emsConfigBean = new MutableLiveData<>();

    /**
     * The one config object shared by all callers; getEmsConfigBean hands out this same reference,
     * so outside edits show here at once but reach observers only after refreshEmsConfigData.
     */
    private final EmsConfigBean emsConfigBean = new EmsConfigBean();

    private String cloudEmsSn;
    private String controlDeviceSn;
    private String controlDeviceUUID;
    private String controlDeviceModel;
    private String localModuleSn;
    private String moduleName;
    private EmsPermission emsPermission;
    private UpdateRes updateRes;
    public TemplateModel templateModelCache;
    private EmsDataManager(){

    }

    public static EmsDataManager getInstance() {
        if (instance == null) {
            synchronized (EmsDataManager.class) {
                if (instance == null) {
                    instance = new EmsDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * setValue must run on the main thread; it republishes the same object, so observers receive
     * the instance they already hold, now changed.
     */
    public void setParamBean(EmsParamBean bean){
        this.emsConfigBean.setParam(bean);
        this._emsConfigBean.setValue(emsConfigBean);
    }


    /**
     * Leaves the config unchanged when param has not been set yet, but still notifies observers;
     * the sibling setters below behave the same way.
     */
    public void setNetworkBean(EmsParamBean.NetworkBean bean){
        if(this.emsConfigBean.getParam()!=null){
            this.emsConfigBean.getParam().setNetwork(bean);
        }
        this._emsConfigBean.setValue(emsConfigBean);
    }

    public void setSafeType(EmsParamBean.SafetyTypeBean bean){
        if(this.emsConfigBean.getParam()!=null){
            this.emsConfigBean.getParam().setSafetyType(bean);
        }
        this._emsConfigBean.setValue(emsConfigBean);
    }

    public void setMeterType(EmsParamBean.MeterBean bean){
        if(this.emsConfigBean.getParam()!=null){
            this.emsConfigBean.getParam().setMeter(bean);
        }
        this._emsConfigBean.setValue(emsConfigBean);
    }


    public void setSim(EmsParamBean.SIMBean bean){
        if(this.emsConfigBean.getParam()!=null){
            this.emsConfigBean.getParam().setSIM(bean);
        }

        this._emsConfigBean.setValue(emsConfigBean);
    }



    public void setDeviceBean(List<EmsDeviceBean> list){
        this.emsConfigBean.setDevices(list);
        this._emsConfigBean.setValue(emsConfigBean);
    }

    /**
     * Any exception, for instance when no energy manager is set, is swallowed, and observers are
     * then not notified.
     */
    public void removeTemplate(String name){
        try {
            emsConfigBean.getEnergyManager().getTemplates().remove(name);
            this._emsConfigBean.setValue(emsConfigBean);
        }catch (Exception ignored){}
    }

    public TemplateModel getTemplateModelCache() {
        return templateModelCache;
    }

    public void setTemplateModelCache(TemplateModel templateModelCache) {
        this.templateModelCache = templateModelCache;
    }



    public EmsConfigBean getEmsConfigBean() {
        return emsConfigBean;
    }


    public void refreshEmsConfigData(){
        this._emsConfigBean.setValue(emsConfigBean);
    }

    public LiveData<EmsConfigBean> getEmsConfigLiveData() {
        return _emsConfigBean;
    }


    /**
     * Read from the config's parameter block, so empty until setParamBean has supplied a base
     * section.
     */
    public String getLocalEmsSn() {
        return emsConfigBean.getEmsSn();
    }

    public String getCloudEmsSn() {
        return cloudEmsSn;
    }

    public void setCloudEmsSn(String cloudEmsSn) {
        this.cloudEmsSn = cloudEmsSn;
    }

    public String getControlDeviceSn() {
        return controlDeviceSn;
    }

    public void setControlDeviceSn(String controlDeviceSn) {
        this.controlDeviceSn = controlDeviceSn;
    }

    public String getControlDeviceUUID() {
        return controlDeviceUUID;
    }

    public void setControlDeviceUUID(String controlDeviceUUID) {
        this.controlDeviceUUID = controlDeviceUUID;
    }

    public String getControlDeviceModel() {
        return controlDeviceModel;
    }

    public void setControlDeviceModel(String controlDeviceModel) {
        this.controlDeviceModel = controlDeviceModel;
    }

    /**
     * Without a permission every menu entry passes through unchanged.
     */
    public List<String> filterMenu(List<String> menu){
        if(emsPermission!=null){
            return emsPermission.filterMenu(menu);
        }
        return menu;
    }

    public void setPermission(EmsPermission emsPermission) {
        this.emsPermission = emsPermission;
    }

    /**
     * Defaults to false until a permission is set.
     */
    public boolean isWithLoad(){
        if(emsPermission!=null){
            return emsPermission.isLoadFlag();
        }
        return false;
    }

    /**
     * Leaves the config bean, control-device fields and template cache as they were; cleared
     * strings become empty rather than null.
     */
    public void reset() {
        this.localModuleSn = "";
        this.moduleName = "";
        this.cloudEmsSn = "";
        this.emsPermission = null;
        this.updateRes = null;
    }


    public String getLocalModuleSn() {
        return localModuleSn;
    }

    public void setLocalModuleSn(String localModuleSn) {
        this.localModuleSn = localModuleSn;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isEmsModuleLogic(){
        return EmsConstants.isEmsModule(getModuleName());
    }

    /**
     * A non-empty cloud serial wins; only otherwise is the local module serial tested, which is a
     * separate field from the serial returned by getLocalEmsSn.
     */
    public boolean isEManager(){
        if(!TextUtils.isEmpty(cloudEmsSn)){
            return EmsConstants.isEManagerR(cloudEmsSn);
        }
        return EmsConstants.isEManagerR(getLocalModuleSn());
    }

    public boolean isEms(){
        if(!TextUtils.isEmpty(cloudEmsSn)){
            return EmsConstants.isEms(cloudEmsSn);
        }
        return EmsConstants.isEms(getLocalModuleSn());
    }

    /**
     * Uses the same cloud-first choice of serial as isEManager, passed with the rcr value to
     * EmsConstants.
     */
    public boolean withRcrSetting(String rcr){
        if(!TextUtils.isEmpty(cloudEmsSn)){
            return EmsConstants.withRcrSetting(cloudEmsSn,rcr);
        }
        return EmsConstants.withRcrSetting(getLocalModuleSn(),rcr);
    }

    public boolean withDrmSetting(String drm){
        if(!TextUtils.isEmpty(cloudEmsSn)){
            return EmsConstants.withDrmSetting(cloudEmsSn,drm);
        }
        return EmsConstants.withDrmSetting(getLocalModuleSn(),drm);
    }

    public UpdateRes getUpdateRes() {
        return updateRes;
    }

    public void setUpdateRes(UpdateRes updateRes) {
        this.updateRes = updateRes;
    }
}
