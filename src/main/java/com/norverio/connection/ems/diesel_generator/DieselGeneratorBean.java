package com.norverio.connection.ems.diesel_generator;

/**
 * The diesel generator the EMS starts and stops by the battery's state of charge, as the module's
 * "dieselGenerator" JSON holds it.
 */
public class DieselGeneratorBean {
    private boolean enable;
    private int ratedPower;
    private int startSoc;
    private int stopSoc;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(int ratedPower) {
        this.ratedPower = ratedPower;
    }

    public int getStartSoc() {
        return startSoc;
    }

    public void setStartSoc(int startSoc) {
        this.startSoc = startSoc;
    }

    public int getStopSoc() {
        return stopSoc;
    }

    public void setStopSoc(int stopSoc) {
        this.stopSoc = stopSoc;
    }
}
