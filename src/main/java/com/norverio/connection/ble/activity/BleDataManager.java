/*
 * Holds one process-wide record of the BLE device the user picked, the detail bean for whichever
 * device family was read (grid, storage or AC), and facts about the communication module. Screens
 * reach it through getInstance(), so all of them share this state, and none of the methods here
 * talk to the device. logout() drops the three detail beans but keeps the chosen device, the goto
 * type and the module fields, so these stay until they are set again.
 */
package com.norverio.connection.ble.activity;

import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.utils.DeviceTypeUtil;

public class BleDataManager {


    /**
     * Created on the first getInstance() call and then returned by every later call.
     */
    private static BleDataManager bleDataManager;
    //选择的连接设备
    private BleDeviceInfo bleDeviceInfo;
    /**
     * Written by setR5DeviceBean and read by getGridDeviceBean; both names refer to this one
     * field.
     */
    private BleGridDeviceInfoBean r5DeviceBean;
    private BleStoreDeviceInfoBean storeDeviceBean;
    private BleAcDeviceInfoBean acDeviceBean;

    /**
     * Plain value stored for callers; it is 0 until setGotoType runs.
     */
    private int gotoType;
    private String moduleSn;
    private String moduleModel;
    private boolean supportMultiSetting;


    /**
     * synchronized so that two threads calling at first use cannot each create an instance; every
     * later call returns the same object.
     */
    public static synchronized BleDataManager getInstance() {
        if (bleDataManager == null) {
            bleDataManager = new BleDataManager();
        }
        return bleDataManager;
    }

    //选择的连接设备
    public BleDeviceInfo getBleDeviceInfo() {
        return bleDeviceInfo;
    }

    public void setBleDeviceInfo(BleDeviceInfo bleDeviceInfo) {
        this.bleDeviceInfo = bleDeviceInfo;
    }

    //选择的连接设备详细信息 R5
    public BleGridDeviceInfoBean getGridDeviceBean() {
        return r5DeviceBean;
    }

    public void setR5DeviceBean(BleGridDeviceInfoBean r5DeviceBean) {
        this.r5DeviceBean = r5DeviceBean;
    }

    //选择的连接设备详细信息 存储
    public BleStoreDeviceInfoBean getStoreDeviceBean() {
        return storeDeviceBean;
    }

    public void setStoreDeviceBean(BleStoreDeviceInfoBean storeDeviceBean) {
        this.storeDeviceBean = storeDeviceBean;
    }

    //选择的连接设备详细信息 AC
    public BleAcDeviceInfoBean getAcDeviceBean() {
        return acDeviceBean;
    }

    public void setAcDeviceBean(BleAcDeviceInfoBean acDeviceBean) {
        this.acDeviceBean = acDeviceBean;
    }

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Sets the three detail beans to null so the next device read starts empty; bleDeviceInfo,
     * gotoType, moduleSn, moduleModel and supportMultiSetting keep their values.
     */
    public void logout() {
        if (r5DeviceBean != null) {
            r5DeviceBean = null;
        }

        if (storeDeviceBean != null) {
            storeDeviceBean = null;
        }

        if (acDeviceBean != null) {
            acDeviceBean = null;
        }
    }

    /**
     * Serial number and model of the communication module the phone is connected to.
     */
    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public String getModuleModel() {
        return moduleModel;
    }

    public void setModuleModel(String moduleModel) {
        this.moduleModel = moduleModel;
    }

    /**
     * True when the module is a SEC-C module (its serial starts with M545).
     */
    public boolean isSec_CModule() {
        // Worked out again on each call from the current moduleSn, so it follows the latest
        // setModuleSn; what a null serial gives is up to DeviceTypeUtil.
        return DeviceTypeUtil.isSec_CModule(moduleSn);
    }

    /**
     * Whether the connected device takes one setting for all devices of its parallel system.
     */
    public boolean isSupportMultiSetting() {
        return supportMultiSetting;
    }

    public void setSupportMultiSetting(boolean supportMultiSetting) {
        this.supportMultiSetting = supportMultiSetting;
    }
}
