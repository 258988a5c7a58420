/*
 * Reads an on/off state from a BLE frame: the four hex characters at 6-10 are converted, and "0"
 * means off while any other result means on. A short or unparsable frame prints the exception and
 * leaves deviceState false.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.LocalUtils;

public class BleGridDeviceOnOrOffBean {
    private boolean deviceState;

    public BleGridDeviceOnOrOffBean(String data) {
        try {
            String device = data.substring(6,10);
            device = LocalUtils.unit16TO10_int(device);
            if("0".equals(device)) {
                deviceState = false;
            }else {
                deviceState = true;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isDeviceState() {
        return deviceState;
    }

    public void setDeviceState(boolean deviceState) {
        this.deviceState = deviceState;
    }
}
