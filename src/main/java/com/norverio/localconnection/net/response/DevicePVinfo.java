/*
 * Holds a device's PV energy history as Gson decodes it: two string lists, an update-time string
 * and a total, all read and written only through plain accessors.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicePVinfo {

    /**
     * Each list is null when its key is absent, and nothing here keeps the two lists the same
     * length.
     */
    @SerializedName("pvEnergys")
    List<String> pvEnergys;

    @SerializedName("dates")
    List<String> dates;

    @SerializedName("updateDateStr")
    String updateDateStr;

    /**
     * This is a String, unlike the double of the same name in DeviceBaseInfoResponse; Gson accepts
     * a JSON number here and keeps its text.
     */
    @SerializedName("totalPVEnergy")
    String totalPVEnergy;

    public List<String> getPvEnergys() {
        return pvEnergys;
    }

    public void setPvEnergys(List<String> pvEnergys) {
        this.pvEnergys = pvEnergys;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }

    public String getTotalPVEnergy() {
        return totalPVEnergy;
    }

    public void setTotalPVEnergy(String totalPVEnergy) {
        this.totalPVEnergy = totalPVEnergy;
    }
}
