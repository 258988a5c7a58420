package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.Utils;

/**
 * The protection values of the expert-mode block (registers 1000 to 1045, read as one reply:
 * "01 03 len" and then the registers, four hex characters each). Voltages are kept in 0.1 V,
 * frequencies in 0.01 Hz, the insulation limit as it is and the trip times in steps of 20 ms;
 * the getters give them as the protection page shows them (trip times as the raw step count).
 */
public class BleGridExpertModeInfoBean {
    private static final int START = 0x1000;

    private String ISOLimit;              // 1019 insulation impedance limit
    private String GridVolt10mHigh;       // 1024 10-minute overvoltage
    private String GridVoltHigh;          // 1025 overvoltage point 1
    private String GridVoltLow;           // 1026 undervoltage point 1
    private String GridFreqHigh;          // 1027 overfrequency point 1
    private String GridFreqLow;           // 1028 underfrequency point 1
    private String GridVoltHigh2;         // 1029 overvoltage point 2
    private String GridVoltLow2;          // 102A undervoltage point 2
    private String GridFreqHigh2;         // 102B overfrequency point 2
    private String GridFreqLow2;          // 102C underfrequency point 2
    private String GridVoltHighTripTime;  // 102D .. 1034 trip times of the points above
    private String GridVoltLowTripTime;
    private String GridVoltHighTripTime2;
    private String GridVoltLowTripTime2;
    private String GridFreqHighTripTime;
    private String GridFreqLowTripTime;
    private String GridFreqHighTripTime2;
    private String GridFreqLowTripTime2;

    /**
     * The block is laid out alike on the device types that show this page. A reply too short for
     * a value throws; the protection page then shows its data error.
     */
    public BleGridExpertModeInfoBean(int deviceType, String data) {
        ISOLimit = value(data, 0x1019, 0);
        GridVolt10mHigh = value(data, 0x1024, -1);
        GridVoltHigh = value(data, 0x1025, -1);
        GridVoltLow = value(data, 0x1026, -1);
        GridFreqHigh = value(data, 0x1027, -2);
        GridFreqLow = value(data, 0x1028, -2);
        GridVoltHigh2 = value(data, 0x1029, -1);
        GridVoltLow2 = value(data, 0x102A, -1);
        GridFreqHigh2 = value(data, 0x102B, -2);
        GridFreqLow2 = value(data, 0x102C, -2);
        GridVoltHighTripTime = value(data, 0x102D, 0);
        GridVoltLowTripTime = value(data, 0x102E, 0);
        GridVoltHighTripTime2 = value(data, 0x102F, 0);
        GridVoltLowTripTime2 = value(data, 0x1030, 0);
        GridFreqHighTripTime = value(data, 0x1031, 0);
        GridFreqLowTripTime = value(data, 0x1032, 0);
        GridFreqHighTripTime2 = value(data, 0x1033, 0);
        GridFreqLowTripTime2 = value(data, 0x1034, 0);
    }

    private static String value(String data, int register, int mp) {
        int at = 6 + 4 * (register - START);
        return Utils.parseStringValueWithMp(data.substring(at, at + 4), mp);
    }

    public String getISOLimit() {
        return ISOLimit;
    }

    public String getGridVolt10mHigh() {
        return GridVolt10mHigh;
    }

    public String getGridVoltHigh() {
        return GridVoltHigh;
    }

    public String getGridVoltLow() {
        return GridVoltLow;
    }

    public String getGridFreqHigh() {
        return GridFreqHigh;
    }

    public String getGridFreqLow() {
        return GridFreqLow;
    }

    public String getGridVoltHigh2() {
        return GridVoltHigh2;
    }

    public String getGridVoltLow2() {
        return GridVoltLow2;
    }

    public String getGridFreqHigh2() {
        return GridFreqHigh2;
    }

    public String getGridFreqLow2() {
        return GridFreqLow2;
    }

    public String getGridVoltHighTripTime() {
        return GridVoltHighTripTime;
    }

    public String getGridVoltLowTripTime() {
        return GridVoltLowTripTime;
    }

    public String getGridVoltHighTripTime2() {
        return GridVoltHighTripTime2;
    }

    public String getGridVoltLowTripTime2() {
        return GridVoltLowTripTime2;
    }

    public String getGridFreqHighTripTime() {
        return GridFreqHighTripTime;
    }

    public String getGridFreqLowTripTime() {
        return GridFreqLowTripTime;
    }

    public String getGridFreqHighTripTime2() {
        return GridFreqHighTripTime2;
    }

    public String getGridFreqLowTripTime2() {
        return GridFreqLowTripTime2;
    }
}
