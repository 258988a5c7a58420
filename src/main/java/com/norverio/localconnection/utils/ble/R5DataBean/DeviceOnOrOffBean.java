/*
 * Reads characters 6–9 of a hex reply: a decimal result of "0" means off and any other value means
 * on. A parse failure leaves the default, false.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class DeviceOnOrOffBean {
    private boolean deviceState;

    public DeviceOnOrOffBean(String data) {
        try {
            if ("0".equals(BleUtils.unit16TO10_int(data.substring(6, 10)))) {
                deviceState = false;
            } else {
                deviceState = true;
            }
        } catch (Exception e) {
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
