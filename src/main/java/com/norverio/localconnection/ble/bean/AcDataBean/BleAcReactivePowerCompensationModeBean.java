package com.norverio.localconnection.ble.bean.AcDataBean;

/** One reactive power compensation mode of an AC-coupled inverter: the code register 331D holds and its name. */
public class BleAcReactivePowerCompensationModeBean {
    private final String value;
    private final String name;

    public BleAcReactivePowerCompensationModeBean(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
