package com.norverio.connection.ble.fragment.store.basic_info;

/**
 * Voltage, current and power of one battery (or battery group, named by name), as display text.
 */
public class BatteryVaw {
    public String name;
    public String volt;
    public String curr;
    public String power;

    public BatteryVaw(String volt, String curr, String power) {
        this(null, volt, curr, power);
    }

    public BatteryVaw(String name, String volt, String curr, String power) {
        this.name = name;
        this.volt = volt;
        this.curr = curr;
        this.power = power;
    }
}
