package com.pelvenix.operation.model;

import com.google.gson.annotations.SerializedName;

/**
 * One plant of the plant lists (plant/plantListV5 and favourites): the plant record of
 * Plant_java plus the owner's contacts, the user's rights on it and its smart O&M device.
 */
public class Plant extends Plant_java {

    @SerializedName("phone")
    String phone;
    @SerializedName("email")
    String email;
    @SerializedName("enableEdit")
    boolean enableEdit;
    @SerializedName("enableRemote")
    boolean enableRemote;
    @SerializedName("installMeter")
    boolean installMeter;
    @SerializedName("isInstallWisdomDevice")
    String isInstallWisdomDevice;
    @SerializedName("wisdomDeviceSn")
    String wisdomDeviceSn;
    /** Energy of the plant today, this month, this year and in all (kWh), from GetPlantInfo. */
    @SerializedName("eToday")
    double eToday;
    @SerializedName("eMonth")
    double eMonth;
    @SerializedName("eYear")
    double eYear;
    @SerializedName("eTotal")
    double eTotal;
    /** Income per kWh and CO2 avoided per kWh (kg). */
    @SerializedName("coefficientOfIncome")
    double coefficientOfIncome;
    @SerializedName("coefficientOfCo2")
    double coefficientOfCo2;

    public double geteToday() {
        return eToday;
    }

    public double geteMonth() {
        return eMonth;
    }

    public double geteYear() {
        return eYear;
    }

    public double geteTotal() {
        return eTotal;
    }

    public double getCoefficientOfIncome() {
        return coefficientOfIncome;
    }

    public double getCoefficientOfCo2() {
        return coefficientOfCo2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    public boolean isEnableRemote() {
        return enableRemote;
    }

    public void setEnableRemote(boolean enableRemote) {
        this.enableRemote = enableRemote;
    }

    public boolean isInstallMeter() {
        return installMeter;
    }

    public void setInstallMeter(boolean installMeter) {
        this.installMeter = installMeter;
    }

    public String getIsInstallWisdomDevice() {
        return isInstallWisdomDevice;
    }

    public void setIsInstallWisdomDevice(String isInstallWisdomDevice) {
        this.isInstallWisdomDevice = isInstallWisdomDevice;
    }

    public String getWisdomDeviceSn() {
        return wisdomDeviceSn;
    }

    public void setWisdomDeviceSn(String wisdomDeviceSn) {
        this.wisdomDeviceSn = wisdomDeviceSn;
    }
}
