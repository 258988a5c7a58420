package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plant data for the add and edit plant requests, sent as form fields.
 */
public class RegisterPlant {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /** The fields set so far; callers add passKey and token before sending. */
    public Map<String, Object> getRequestMap() {
        return new LinkedHashMap<>(fields);
    }

    /** Only for an edit: the plant being saved. */
    public void setPlantUid(String plantUid) {
        fields.put("plantUid", plantUid);
    }

    public void setPlantName(String plantName) {
        fields.put("plantName", plantName);
    }

    /** 0 grid, 1 storage, 2 mixed, 3 AC coupling. */
    public void setPlantType(int plantType) {
        fields.put("plantType", plantType);
    }

    public void setCountryCode(String countryCode) {
        fields.put("countryCode", countryCode);
    }

    /** Province, city and area codes joined, where the country picks them (China). */
    public void setAreaCode(String areaCode) {
        fields.put("areaCode", areaCode);
    }

    public void setAddress(String address) {
        fields.put("address", address);
    }

    public void setTimeZone(String timeZone) {
        fields.put("timeZone", timeZone);
    }

    public void setLongitude(String longitude) {
        fields.put("longitude", longitude);
    }

    public void setLatitude(String latitude) {
        fields.put("latitude", latitude);
    }

    public void setSystemPower(String systemPower) {
        fields.put("systemPower", systemPower);
    }

    public void setPrice(String price) {
        fields.put("price", price);
    }

    public void setCurrency(String currency) {
        fields.put("currency", currency);
    }

    /** The devices' serials, comma-separated. */
    public void setDeviceSnList(String deviceSnList) {
        fields.put("deviceSnList", deviceSnList);
    }

    /** An installer's end user who will own the plant. */
    public void setEndUserId(String endUserId) {
        fields.put("endUserId", endUserId);
    }

    /** Australian address parts and meter id. */
    public void setAusAddress(String ausCityId, String streetType, String street, String no, String nmi) {
        fields.put("ausCityId", ausCityId);
        fields.put("streetType", streetType);
        fields.put("street", street);
        fields.put("houseNo", no);
        fields.put("nmi", nmi);
    }
}
