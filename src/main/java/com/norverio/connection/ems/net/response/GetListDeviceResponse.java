/*
 * Describes one listed device with its serial, type code, label, slave and ct values. The single
 * addedFlag int backs both the added and locked states, so the boolean helpers read and write the
 * same field and one setter can undo another. Two static helpers convert between server type codes
 * "0" to "4" and local names such as "pcs" and "meter".
 */
package com.norverio.connection.ems.net.response;

public class GetListDeviceResponse {

    private int addedFlag;//0未添加;1已添加;2锁定
    private String deviceSn;
    private String deviceType;
    private String label;//名称
    private String slave;
    private String ct;//1内置表


    public int getAddedFlag() {
        return addedFlag;
    }

    public void setAddedFlag(int addedFlag) {
        this.addedFlag = addedFlag;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSlave() {
        return slave;
    }

    public void setSlave(String slave) {
        this.slave = slave;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    /**
     * Values 1 and 2 both count as added, so a locked device always reports as added.
     */
    public boolean isAdd() {
        return 1 == addedFlag || 2 == addedFlag;
    }

    /**
     * Writing false sets 0, which also clears any lock; writing true sets 1, which also removes an
     * existing lock.
     */
    public void setAdd(boolean add) {
        this.addedFlag = add ? 1 : 0;
    }

    public boolean isLocked() {
        return 2 == addedFlag;
    }

    /**
     * Unlocking sets 1, not 0, so the device stays added after setLock(false).
     */
    public void setLock(boolean lock) {
        this.addedFlag = lock ? 2 : 1;
    }

    /**
     * Only the exact string "1" counts; a null ct reads as false.
     */
    public boolean isInnerMeter() {
        return "1".equals(ct);
    }

    // Maps the remote device type code to the local type name
    public static String getLocalDeviceType(String type) {
        if ("0".equals(type)) {
            return "pcs";
        } else if ("1".equals(type)) {
            return "meter";
        } else if ("2".equals(type)) {
            return "ac";
        } else if ("3".equals(type)) {
            return "xf";
        } else if ("4".equals(type)) {
            return "sg_ready";
        }
        return "";
    }

    /**
     * Inverse of getLocalDeviceType for the same five names; any other value, including null,
     * gives an empty string.
     */
    public static String getRemoteDeviceType(String type) {
        if ("pcs".equals(type)) {
            return "0";
        } else if ("meter".equals(type)) {
            return "1";
        } else if ("ac".equals(type)) {
            return "2";
        } else if ("xf".equals(type)) {
            return "3";
        } else if ("sg_ready".equals(type)) {
            return "4";
        }
        return "";
    }

}
