package com.norverio.connection.ems.data.response;

import java.util.List;

/**
 * The eManager's refusal of a device write: the devices it could not add, by serial.
 */
public class SepAddDeviceErrorResponse {
    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public static class DevicesBean {
        private String sn;

        public String getSn() {
            return sn;
        }
    }
}
