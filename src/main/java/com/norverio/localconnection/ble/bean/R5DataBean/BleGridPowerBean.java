package com.norverio.localconnection.ble.bean.R5DataBean;

/**
 * One entry of a grid inverter's energy history: its time label (a day, month or year) and the
 * energy of that time in kWh, as text.
 */
public class BleGridPowerBean {
    private String time;
    private String power;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
