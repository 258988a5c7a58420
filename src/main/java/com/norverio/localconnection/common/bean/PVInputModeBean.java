package com.norverio.localconnection.common.bean;

/** One PV input mode of a grid inverter: the code its register holds and the name shown. */
public class PVInputModeBean {
    private final String code;
    private final String name;

    public PVInputModeBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
