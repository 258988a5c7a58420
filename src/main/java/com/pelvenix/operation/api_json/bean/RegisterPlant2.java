/*
 * Collects the fields of a plant registration or update into an insertion-ordered map that becomes
 * the form body. Each setter stores its value under a fixed key and turns null into "". So a key
 * is present once its setter has been called, and calling the setter again replaces the value but
 * keeps the key's first position. getRequestMap2 hands out a copy, so keys a caller adds, such as
 * passKey and userUid, never land in this object.
 */
package com.pelvenix.operation.api_json.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plant data of the older register-station form (AddPlant), sent as form fields named as the
 * setters.
 */
public class RegisterPlant2 {
    /**
     * LinkedHashMap keeps the keys in the order their setters were first called, and the returned
     * map keeps that order.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    /** The fields set so far; callers add passKey and userUid before sending. */
    public Map<String, String> getRequestMap2() {
        // A new copy on every call, so two calls give equal maps even if the first one was changed
        // by its caller.
        return new LinkedHashMap<>(fields);
    }

    /** Only for an update: the plant being saved. */
    public void setPlantuid(String plantuid) {
        // A null plantuid still puts the key with the value "". To leave the field out of the map
        // entirely, don't call the setter.
        fields.put("plantuid", plantuid == null ? "" : plantuid);
    }

    public void setPlantname(String plantname) {
        fields.put("plantname", plantname == null ? "" : plantname);
    }

    /** 0 grid, 1 storage, 2 mixed, 3 AC coupling. */
    public void setType(String type) {
        // Stored as given. The setter does not check the value against the four codes, so "5"
        // would be put unchanged.
        fields.put("type", type == null ? "" : type);
    }

    public void setUseType(String useType) {
        fields.put("useType", useType == null ? "" : useType);
    }

    /** Installed capacity (kWp). */
    public void setSystempower(String systempower) {
        // Stored as text with no conversion, so "5.5" stays "5.5". Any unit handling happens
        // before this call.
        fields.put("systempower", systempower == null ? "" : systempower);
    }

    /** Panel power of the first device (W). */
    public void setPower(String power) {
        fields.put("power", power == null ? "" : power);
    }

    public void setCountryCode(String countryCode) {
        fields.put("countryCode", countryCode == null ? "" : countryCode);
    }

    public void setProvinceCode(String provinceCode) {
        fields.put("provinceCode", provinceCode == null ? "" : provinceCode);
    }

    public void setCityCode(String cityCode) {
        fields.put("cityCode", cityCode == null ? "" : cityCode);
    }

    public void setCountyCode(String countyCode) {
        fields.put("countyCode", countyCode == null ? "" : countyCode);
    }

    public void setForeignRemark(String foreignRemark) {
        fields.put("foreignRemark", foreignRemark == null ? "" : foreignRemark);
    }

    public void setAddress(String address) {
        fields.put("address", address == null ? "" : address);
    }

    /** Windows time-zone id, e.g. "W. Europe Standard Time". */
    public void setTzoneid(String tzoneid) {
        // Any string is stored; the id is not checked against a list of zones.
        fields.put("tzoneid", tzoneid == null ? "" : tzoneid);
    }

    public void setLatitude(String latitude) {
        fields.put("latitude", latitude == null ? "" : latitude);
    }

    public void setLongitude(String longitude) {
        fields.put("longitude", longitude == null ? "" : longitude);
    }

    /** The first device's serial. */
    public void setDeviceSn(String deviceSn) {
        fields.put("deviceSn", deviceSn == null ? "" : deviceSn);
    }

    public void setCurrencyName(String currencyName) {
        fields.put("currencyName", currencyName == null ? "" : currencyName);
    }

    public void setExchangerateformoney(String exchangerateformoney) {
        fields.put("exchangerateformoney", exchangerateformoney == null ? "" : exchangerateformoney);
    }

    public void setDefaultStorePrice(String defaultStorePrice) {
        fields.put("defaultStorePrice", defaultStorePrice == null ? "" : defaultStorePrice);
    }

    public void setAveragePrice(String averagePrice) {
        fields.put("averagePrice", averagePrice == null ? "" : averagePrice);
    }

    public void setPeakPrice(String peakPrice) {
        fields.put("peakPrice", peakPrice == null ? "" : peakPrice);
    }

    public void setPeakStartTime(String peakStartTime) {
        // Start and end times are stored as separate strings. Nothing here checks that the start
        // comes before the end or what format the times take.
        fields.put("peakStartTime", peakStartTime == null ? "" : peakStartTime);
    }

    public void setPeakEndTime(String peakEndTime) {
        fields.put("peakEndTime", peakEndTime == null ? "" : peakEndTime);
    }

    public void setValleyPrice(String valleyPrice) {
        fields.put("valleyPrice", valleyPrice == null ? "" : valleyPrice);
    }

    public void setValleyStartTime(String valleyStartTime) {
        fields.put("valleyStartTime", valleyStartTime == null ? "" : valleyStartTime);
    }

    public void setValleyEndTime(String valleyEndTime) {
        fields.put("valleyEndTime", valleyEndTime == null ? "" : valleyEndTime);
    }

    public void setPriceId(String priceId) {
        // Like every setter, a null value becomes "", so the key is sent with an empty value.
        fields.put("priceId", priceId == null ? "" : priceId);
    }

    /** AC-coupled plants: the serial of the inverter bound in the last step, "" for another maker's. */
    public void setBindSn(String bindSn) {
        // Passing null stores "", the same value as the other-maker case described above.
        fields.put("bindSn", bindSn == null ? "" : bindSn);
    }

    public void setBindInverterPower(String bindInverterPower) {
        fields.put("bindInverterPower", bindInverterPower == null ? "" : bindInverterPower);
    }

    /** "1" when the bound inverter is the app's own make, else "0". */
    public void setIsSajDevice(String isSajDevice) {
        // Stored as given. Passing something other than "1" or "0" is not rejected here.
        fields.put("isSajDevice", isSajDevice == null ? "" : isSajDevice);
    }
}
