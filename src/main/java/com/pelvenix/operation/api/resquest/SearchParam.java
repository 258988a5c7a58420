/*
 * Holds a set of search filters as strings and turns them into request parameter maps. Callers
 * fill the fields through setters, some of which return this so calls can be chained, then call
 * getRequestMap or getRequestMap4b. Both methods map each filter to a fixed server key and put an
 * empty string in place of a null or empty value, so every key is always present in the result.
 * The two maps carry the same keys, except that only getRequestMap adds lang.
 */
package com.pelvenix.operation.api.resquest;

import android.text.TextUtils;

import com.pelvenix.operation.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SearchParam {

    private String country;
    private String city;
    private String sn;
    private String name;
    private String owner;
    private String isOnline;
    private String systemPower;
    String lang;
    String countryCode;
    String provinceCode;
    String cityCode;
    String countyCode;
    String capacityMin;
    String capacityMax;
    String type;
    String orderByIndex;
    String runningState;

    /**
     * Builds a fresh HashMap on each call, so changing it does not touch this object.
     * TextUtils.isEmpty treats null and "" alike, so an unset filter is sent as "". For example,
     * with only setCapacityMin("5") called, systemPowerLeast is "5" and systemPowerMost and the
     * other filter keys are "".
     */
    public Map getRequestMap() {
        Map map = new HashMap();
        // The city filter is sent under foreignRemark, not under a city key; the code-based
        // location filters follow as separate keys.
        map.put("foreignRemark", TextUtils.isEmpty(getCity()) ? "" : getCity());
        map.put("countryCode", TextUtils.isEmpty(getCountryCode()) ? "" : getCountryCode());
        map.put("provinceCode", TextUtils.isEmpty(getProvinceCode()) ? "" : getProvinceCode());
        map.put("cityCode", TextUtils.isEmpty(getCityCode()) ? "" : getCityCode());
        map.put("countyCode", TextUtils.isEmpty(getCountyCode()) ? "" : getCountyCode());
        map.put("isOnline", TextUtils.isEmpty(getIsOnline()) ? "" : getIsOnline());
        // Local names and server keys differ here and below: name goes out as plantname, sn as
        // snCode, and capacityMin and capacityMax as systemPowerLeast and systemPowerMost.
        map.put("plantname", TextUtils.isEmpty(getName()) ? "" : getName());
        map.put("owner", TextUtils.isEmpty(getOwner()) ? "" : getOwner());
        map.put("snCode", TextUtils.isEmpty(getSn()) ? "" : getSn());
        map.put("systempower", TextUtils.isEmpty(getSystemPower()) ? "" : getSystemPower());
        // The language is read from Utils.getLanguageEnv() each time the map is built; the lang
        // field set through setLang is not used here.
        map.put("lang", Utils.getLanguageEnv());
        map.put("type", TextUtils.isEmpty(getType()) ? "" : getType());
        map.put("runningState", TextUtils.isEmpty(getRunningState()) ? "" : getRunningState());
        map.put("orderByIndex", TextUtils.isEmpty(getOrderByIndex()) ? "" : getOrderByIndex());
        map.put("systemPowerLeast", TextUtils.isEmpty(getCapacityMin()) ? "" : getCapacityMin());
        map.put("systemPowerMost", TextUtils.isEmpty(getCapacityMax()) ? "" : getCapacityMax());
        return map;
    }

    /**
     * Same key mapping and empty-string rule as getRequestMap, but with no lang entry, so the map
     * has one key fewer.
     */
    public Map getRequestMap4b() {
        Map map = new HashMap();
        map.put("foreignRemark", TextUtils.isEmpty(getCity()) ? "" : getCity());
        map.put("countryCode", TextUtils.isEmpty(getCountryCode()) ? "" : getCountryCode());
        map.put("provinceCode", TextUtils.isEmpty(getProvinceCode()) ? "" : getProvinceCode());
        map.put("cityCode", TextUtils.isEmpty(getCityCode()) ? "" : getCityCode());
        map.put("countyCode", TextUtils.isEmpty(getCountyCode()) ? "" : getCountyCode());
        map.put("isOnline", TextUtils.isEmpty(getIsOnline()) ? "" : getIsOnline());
        map.put("plantname", TextUtils.isEmpty(getName()) ? "" : getName());
        map.put("owner", TextUtils.isEmpty(getOwner()) ? "" : getOwner());
        map.put("snCode", TextUtils.isEmpty(getSn()) ? "" : getSn());
        map.put("systempower", TextUtils.isEmpty(getSystemPower()) ? "" : getSystemPower());
        map.put("type", TextUtils.isEmpty(getType()) ? "" : getType());
        map.put("runningState", TextUtils.isEmpty(getRunningState()) ? "" : getRunningState());
        map.put("orderByIndex", TextUtils.isEmpty(getOrderByIndex()) ? "" : getOrderByIndex());
        map.put("systemPowerLeast", TextUtils.isEmpty(getCapacityMin()) ? "" : getCapacityMin());
        map.put("systemPowerMost", TextUtils.isEmpty(getCapacityMax()) ? "" : getCapacityMax());
        return map;
    }

    /**
     * capacityMin and capacityMax are kept as strings and passed on unparsed, so any range check
     * is left to whoever reads the map.
     */
    public String getCapacityMin() {
        return capacityMin;
    }

    public void setCapacityMin(String capacityMin) {
        this.capacityMin = capacityMin;
    }

    public String getCapacityMax() {
        return capacityMax;
    }

    public void setCapacityMax(String capacityMax) {
        this.capacityMax = capacityMax;
    }

    public String getRunningState() {
        return runningState;
    }

    public void setRunningState(String runningState) {
        this.runningState = runningState;
    }

    public String getOrderByIndex() {
        return orderByIndex;
    }

    public void setOrderByIndex(String orderByIndex) {
        this.orderByIndex = orderByIndex;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getCity() {
        return city;
    }

    /**
     * Unlike the void setters above, this setter and the ones for country, name, owner, sn and
     * systemPower return this, which allows chained calls such as setName(n).setSn(s).
     */
    public SearchParam setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public SearchParam setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getName() {
        return name;
    }

    public SearchParam setName(String name) {
        this.name = name;
        return this;
    }

    public String getOwner() {
        return owner;
    }

    public SearchParam setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public SearchParam setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getSystemPower() {
        return systemPower;
    }

    public SearchParam setSystemPower(String systemPower) {
        this.systemPower = systemPower;
        return this;
    }
}
