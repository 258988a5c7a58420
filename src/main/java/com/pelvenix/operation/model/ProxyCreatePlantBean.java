/*
 * Gathers what the create-plant steps collect through one setter per field and turns it into an
 * ordered form map with getPlantMap. The helper put drops every null or empty value, so a step
 * that never ran adds no key to the request. plantType is the one int field and is always sent, as
 * "0" when never set. getPlantMap reads the current values and builds a new map on each call, so
 * the setters may run in any order before it.
 */
package com.pelvenix.operation.model;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plant an installer creates for an end user (4.0/agentCreatePlant): what the create-plant steps
 * collected. The AC-coupled plant adds its PV inverter in the last step.
 */
public class ProxyCreatePlantBean {
    private String plantName;
    /** 0 grid-connected, 1 storage, 2 mixed, 3 AC coupling. */
    private int plantType;
    private String systemPower;
    private String countryCode;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String address;
    private String foreignAddress;
    private String timeZone;
    private String latitude;
    private String longitude;
    /** The inverters' serials, comma-separated. */
    private String deviceSnList;
    private String currency;
    private String exchangeRate;
    private String averagePrice;
    private String peakPrice;
    private String peakStartTime;
    private String peakEndTime;
    private String valleyPrice;
    private String valleyStartTime;
    private String valleyEndTime;
    /** The AC-coupled plant's PV inverter: 1 one of ours (with its serial), 2 another make. */
    private String pvInverterType;
    private String pvInverterSn;
    private String pvInverterPower;

    /**
     * The form fields of the request; values not set are left out.
     */
    public Map<String, String> getPlantMap() {
        // A LinkedHashMap keeps the order of the puts below, so the form fields come out in this
        // order.
        Map<String, String> map = new LinkedHashMap<>();
        put(map, "plantName", plantName);
        // An int always converts to non-empty text, so this key is never dropped: an unset type
        // sends "0", the grid-connected code.
        put(map, "plantType", String.valueOf(plantType));
        put(map, "systemPower", systemPower);
        put(map, "countryCode", countryCode);
        put(map, "provinceCode", provinceCode);
        put(map, "cityCode", cityCode);
        put(map, "areaCode", areaCode);
        put(map, "address", address);
        put(map, "foreignAddress", foreignAddress);
        put(map, "timeZone", timeZone);
        put(map, "latitude", latitude);
        put(map, "longitude", longitude);
        put(map, "deviceSnList", deviceSnList);
        put(map, "currency", currency);
        put(map, "exchangeRate", exchangeRate);
        // The average price is sent under the key "price", so renaming the field leaves the
        // request key unchanged.
        put(map, "price", averagePrice);
        put(map, "peakPrice", peakPrice);
        put(map, "peakStartTime", peakStartTime);
        put(map, "peakEndTime", peakEndTime);
        put(map, "valleyPrice", valleyPrice);
        put(map, "valleyStartTime", valleyStartTime);
        put(map, "valleyEndTime", valleyEndTime);
        // The PV inverter fields pass through put like the rest, so a plant that never sets them
        // sends none of the three.
        put(map, "pvInverterType", pvInverterType);
        put(map, "pvInverterSn", pvInverterSn);
        put(map, "pvInverterPower", pvInverterPower);
        return map;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a value cleared to "" is dropped just like
     * one never set; a blank such as " " is not empty and is sent.
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * The only getter; every other field is read back only through getPlantMap.
     */
    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public void setSystemPower(String systemPower) {
        this.systemPower = systemPower;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setForeignAddress(String foreignAddress) {
        this.foreignAddress = foreignAddress;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Kept as the single string the caller built, for example "SN1,SN2"; nothing here splits or
     * checks it.
     */
    public void setDeviceSnList(String deviceSnList) {
        this.deviceSnList = deviceSnList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setPeakPrice(String peakPrice) {
        this.peakPrice = peakPrice;
    }

    /**
     * Times are stored as the caller's text; no check of their format, or of start against end,
     * happens here.
     */
    public void setPeakStartTime(String peakStartTime) {
        this.peakStartTime = peakStartTime;
    }

    public void setPeakEndTime(String peakEndTime) {
        this.peakEndTime = peakEndTime;
    }

    public void setValleyPrice(String valleyPrice) {
        this.valleyPrice = valleyPrice;
    }

    public void setValleyStartTime(String valleyStartTime) {
        this.valleyStartTime = valleyStartTime;
    }

    public void setValleyEndTime(String valleyEndTime) {
        this.valleyEndTime = valleyEndTime;
    }

    public void setPvInverterType(String pvInverterType) {
        this.pvInverterType = pvInverterType;
    }

    /**
     * No setter clears another field, so a serial set earlier stays in the map even if
     * pvInverterType is later changed to "2".
     */
    public void setPvInverterSn(String pvInverterSn) {
        this.pvInverterSn = pvInverterSn;
    }

    public void setPvInverterPower(String pvInverterPower) {
        this.pvInverterPower = pvInverterPower;
    }
}
