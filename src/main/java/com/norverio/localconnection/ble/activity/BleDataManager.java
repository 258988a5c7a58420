package com.norverio.localconnection.ble.activity;

import com.norverio.localconnection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridDeviceInfoBean;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.localconnection.ble.data.BleDeviceInfo;

/**
 * Process-wide holder for the BLE device the user chose and the detail bean for each device
 * family. Values stay until they are overwritten or logout clears them.
 */
public class BleDataManager {


    private static BleDataManager bleDataManager;
    //选择的连接设备
    private BleDeviceInfo bleDeviceInfo;
    private BleGridDeviceInfoBean r5DeviceBean;
    private BleAcDeviceInfoBean acDeviceBean;
    private BleStoreDeviceInfoBean storeDeviceBean;

    private int gotoType;


    /**
     * Synchronized, so concurrent first calls still create a single instance.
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

    //选择的连接设备详细信息 AC
    public BleAcDeviceInfoBean getAcDeviceBean() {
        return acDeviceBean;
    }

    public void setAcDeviceBean(BleAcDeviceInfoBean acDeviceBean) {
        this.acDeviceBean = acDeviceBean;
    }

    //选择的连接设备详细信息 存储
    public BleStoreDeviceInfoBean getStoreDeviceBean() {
        return storeDeviceBean;
    }

    public void setStoreDeviceBean(BleStoreDeviceInfoBean storeDeviceBean) {
        this.storeDeviceBean = storeDeviceBean;
    }

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Only the three detail beans are cleared. The chosen bleDeviceInfo and gotoType keep their
     * values after logout.
     */
    public void logout() {
        if (r5DeviceBean != null) {
            r5DeviceBean = null;
        }

        if (acDeviceBean != null) {
            acDeviceBean = null;
        }

        if (storeDeviceBean != null) {
            storeDeviceBean = null;
        }
    }
}
