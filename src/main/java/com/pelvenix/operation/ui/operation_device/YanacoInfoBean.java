/*
 * Holds device details parsed by Gson from JSON, with each field read from the key named in its
 * SerializedName annotation. Every value is kept as a String, including number-like ones such as
 * the alarm threshold and the monitoring range, so display code formats them without parsing. The
 * class is Serializable, so an instance can be put into an Intent or a Bundle.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YanacoInfoBean implements Serializable {

  /**
   * A key missing from the JSON leaves its field null, and every getter can then return null.
   */
  @SerializedName("wisdomDeviceSn")
  private String wisdomDeviceSn;
  @SerializedName("yanacoDeviceSn")
  private String yanacoDeviceSn;
  @SerializedName("yanacoDeviceModel")
  private String yanacoDeviceModel;
  @SerializedName("yanacoDeviceName")
  private String yanacoDeviceName;
  /**
   * The detail screen shows this string as it is, with no unit added.
   */
  @SerializedName("alarmThreshold")
  private String alarmThreshold;
  /**
   * The detail screen adds a "kw" suffix when showing this value, for example "50" becomes "50kw".
   */
  @SerializedName("monitorRange")
  private String monitorRange;
  @SerializedName("nearbyPlantArea")
  private String nearbyPlantArea;
  /**
   * Shown on the detail screen after the correspondence-address label and a colon.
   */
  @SerializedName("postalAddress")
  private String postalAddress;

  public String getWisdomDeviceSn() {
    return wisdomDeviceSn;
  }

  public void setWisdomDeviceSn(String wisdomDeviceSn) {
    this.wisdomDeviceSn = wisdomDeviceSn;
  }

  public String getYanacoDeviceSn() {
    return yanacoDeviceSn;
  }

  public void setYanacoDeviceSn(String yanacoDeviceSn) {
    this.yanacoDeviceSn = yanacoDeviceSn;
  }

  public String getYanacoDeviceModel() {
    return yanacoDeviceModel;
  }

  public void setYanacoDeviceModel(String yanacoDeviceModel) {
    this.yanacoDeviceModel = yanacoDeviceModel;
  }

  public String getYanacoDeviceName() {
    return yanacoDeviceName;
  }

  public void setYanacoDeviceName(String yanacoDeviceName) {
    this.yanacoDeviceName = yanacoDeviceName;
  }

  public String getAlarmThreshold() {
    return alarmThreshold;
  }

  public void setAlarmThreshold(String alarmThreshold) {
    this.alarmThreshold = alarmThreshold;
  }

  public String getMonitorRange() {
    return monitorRange;
  }

  public void setMonitorRange(String monitorRange) {
    this.monitorRange = monitorRange;
  }

  public String getNearbyPlantArea() {
    return nearbyPlantArea;
  }

  public void setNearbyPlantArea(String nearbyPlantArea) {
    this.nearbyPlantArea = nearbyPlantArea;
  }

  public String getPostalAddress() {
    return postalAddress;
  }

  public void setPostalAddress(String postalAddress) {
    this.postalAddress = postalAddress;
  }
}
