package com.norverio.localconnection.common.bean;

/**
 * One buy-power choice of a timed charge period: its place in the list and the power in W as text.
 * The wheel shows the power.
 */
public class PowerSecletBean {
    private final int id;
    private final String power;

    public PowerSecletBean(int id, String power) {
        this.id = id;
        this.power = power;
    }

    public int getId() {
        return id;
    }

    public String getPower() {
        return power;
    }

    @Override
    public String toString() {
        return power;
    }
}
