/*
 * Single shared holder, created lazily by getInstance, for two device beans, a BleDeviceInfo and
 * an int gotoType that callers set and read; nothing here fills them itself.
 */
package com.norverio.localconnection.utils.ble;

import com.norverio.localconnection.utils.ble.R5DataBean.BleR5DeviceInfoBean;
import com.norverio.localconnection.utils.ble.data.BleDeviceInfo;
import com.norverio.localconnection.utils.wifi.bean.ACDeviceInfoBean;

public class BleDataManager {
    private BleR5DeviceInfoBean r5DeviceBean;
    private ACDeviceInfoBean acDeviceBean;
    private BleDeviceInfo bleDeviceInfo;

    public BleDeviceInfo getBleDeviceInfo() {
        return bleDeviceInfo;
    }

    public void setBleDeviceInfo(BleDeviceInfo bleDeviceInfo) {
        this.bleDeviceInfo = bleDeviceInfo;
    }

    private int gotoType;

    public BleR5DeviceInfoBean getR5DeviceBean() {
        return r5DeviceBean;
    }

    public void setR5DeviceBean(BleR5DeviceInfoBean r5DeviceBean) {
        this.r5DeviceBean = r5DeviceBean;
    }

    public ACDeviceInfoBean getAcDeviceBean() {
        return acDeviceBean;
    }

    public void setAcDeviceBean(ACDeviceInfoBean acDeviceBean) {
        this.acDeviceBean = acDeviceBean;
    }

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }


    private static BleDataManager bleManager;

    /**
     * Synchronized so two threads making the first call cannot create two instances; the getters
     * and setters themselves are not synchronized.
     */
    public static synchronized BleDataManager getInstance() {
        if (bleManager == null) {
            bleManager = new BleDataManager();
        }
        return bleManager;
    }


    /**
     * Clears only the R5 and AC beans; bleDeviceInfo and gotoType keep their values. The null
     * checks do not change the outcome, since both fields end up null either way.
     */
    public void logout() {
        if (r5DeviceBean != null) {
            r5DeviceBean = null;
        }
        if (acDeviceBean != null) {
            acDeviceBean = null;
        }
    }


}
