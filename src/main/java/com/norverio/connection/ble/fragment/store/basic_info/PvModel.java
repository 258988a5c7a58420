package com.norverio.connection.ble.fragment.store.basic_info;

/**
 * One PV input of the real-time data: voltage, current and power, as display text with units.
 */
public class PvModel {
    public String volt;
    public String curr;
    public String power;

    public PvModel(String volt, String curr, String power) {
        this.volt = volt;
        this.curr = curr;
        this.power = power;
    }
}
