/*
 * Holds the screen's three device lists and the entry type that each of them stores. The setters
 * replace the contents of the final lists in place, so references such as the fragment's reads
 * stay valid across refreshes. A device's type string decides whether it counts as an inverter
 * ("pcs") or a meter ("meter"), and its state string decides the lock flag.
 */
package com.norverio.connection.ems.connect_device;

import java.util.ArrayList;
import java.util.List;

public class ConnectDeviceModel {
    public final List<ConnectDevice> newDeviceList = new ArrayList<>();
    public final List<ConnectDevice> addDeviceList = new ArrayList<>();
    public final List<ConnectDevice> allDeviceList = new ArrayList<>();

    /**
     * Clears first, then copies; a null argument makes addAll throw, and passing this same list
     * leaves it empty.
     */
    public void setNewDeviceList(List<ConnectDevice> list) {
        this.newDeviceList.clear();
        this.newDeviceList.addAll(list);
    }

    public void setAddDeviceList(List<ConnectDevice> list) {
        this.addDeviceList.clear();
        this.addDeviceList.addAll(list);
    }

    public void setAllDeviceList(List<ConnectDevice> list) {
        this.allDeviceList.clear();
        this.allDeviceList.addAll(list);
    }

    public static final class ConnectDevice {
        public String model;
        public String sn;
        public String uuid;
        public String deviceType;
        private String state;

        public ConnectDevice(String uuid, String model, String sn, String deviceType, String state) {
            this.model = model;
            this.sn = sn;
            this.uuid = uuid;
            this.deviceType = deviceType;
            this.state = state;
        }

        /**
         * Writes "2" for locked and "1" for unlocked; isLock accepts only "2", so null or any
         * other state reads as unlocked.
         */
        public void setLock(boolean lock) {
            this.state = lock ? "2" : "1";
        }

        public boolean isInverter() {
            return "pcs".equals(deviceType);
        }

        public boolean isMeter() {
            return "meter".equals(deviceType);
        }

        public boolean isLock() {
            return "2".equals(state);
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

    }

}
