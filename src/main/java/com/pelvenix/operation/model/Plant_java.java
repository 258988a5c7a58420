/*
 * Holds one plant record as Gson maps it from JSON and as Java serialization writes it, with a
 * getter and setter per field and no logic beyond reading and writing them. Location arrives as
 * names plus codes from country down to village. Pricing arrives as average, peak and valley
 * prices with peak and valley time windows. Output arrives as current power and today's and total
 * electricity. Only nowPower, todayElectricity and totalElectricity are doubles and isShare a
 * boolean. Every other value, including prices, coordinates and flags, stays as text, so any
 * parsing falls to the caller. The favorite flag has two accessor pairs over one field.
 */
package com.pelvenix.operation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No field is transient, so Java serialization writes every field. Any field type added later must
 * also be Serializable, or writing an instance fails at runtime.
 */
public class Plant_java implements Serializable {

    @SerializedName("address")
    String address;
    /**
     * Prices are kept as text, not numbers. Arithmetic on averagePrice, peakPrice or valleyPrice
     * needs the caller to parse them and to handle null or non-numeric input.
     */
    @SerializedName("averagePrice")
    String averagePrice;
    @SerializedName("city")
    String city;
    @SerializedName("cityCode")
    String cityCode;
    @SerializedName("country")
    String country;
    @SerializedName("countryCode")
    String countryCode;
    @SerializedName("county")
    String county;
    @SerializedName("countyCode")
    String countyCode;
    @SerializedName("createDateStr")
    String createDateStr;
    @SerializedName("currency")
    String currency;
    @SerializedName("currencyName")
    String currencyName;
    @SerializedName("devOnlineNum")
    String devOnlineNum;
    @SerializedName("distributorcode")
    String distributorcode;
    @SerializedName("efficiency")
    String efficiency;
    @SerializedName("exchangerateforco2")
    String exchangerateforco2;
    @SerializedName("exchangerateformoney")
    String exchangerateformoney;
    @SerializedName("foreignRemark")
    String foreignRemark;
    @SerializedName("installername")
    String installername;
    /**
     * isAlarm, isFavorite and isOnline are String flags, unlike the boolean isShare. Tests on them
     * compare text, and an absent key leaves them null rather than false.
     */
    @SerializedName("isAlarm")
    String isAlarm;
    @SerializedName("isFavorite")
    String isFavorite;
    @SerializedName("isOnline")
    String isOnline;
    /**
     * A primitive boolean, so an absent key leaves it false and an absent flag reads the same as a
     * false one. Gson's boolean adapter also accepts a JSON string and parses it with
     * Boolean.parseBoolean.
     */
    @SerializedName("isShare")
    boolean isShare;
    /**
     * Coordinates are stored as text and nothing in this class parses or range-checks them.
     */
    @SerializedName("latitude")
    String latitude;
    @SerializedName("longitude")
    String longitude;
    /**
     * A primitive double, so an absent key leaves 0.0 and a plant producing nothing can't be told
     * apart from one whose value was not sent.
     */
    @SerializedName("nowPower")
    double nowPower;
    @SerializedName("owner")
    String owner;
    /**
     * The peak and valley start and end times are plain strings. This class enforces no format and
     * no ordering between start and end.
     */
    @SerializedName("peakEndTime")
    String peakEndTime;
    @SerializedName("peakPrice")
    String peakPrice;
    @SerializedName("peakStartTime")
    String peakStartTime;
    @SerializedName("plantType")
    String plantType;
    @SerializedName("plantid")
    String plantid;
    @SerializedName("plantname")
    String plantname;
    @SerializedName("plantuid")
    String plantuid;
    @SerializedName("priceId")
    String priceId;
    @SerializedName("projectpic")
    String projectpic;
    @SerializedName("province")
    String province;
    @SerializedName("provinceCode")
    String provinceCode;
    @SerializedName("region")
    String region;
    @SerializedName("regionCode")
    String regionCode;
    @SerializedName("runningState")
    String runningState;
    @SerializedName("shareId")
    String shareId;
    @SerializedName("street")
    String street;
    @SerializedName("streetCode")
    String streetCode;
    @SerializedName("systemPowerLeast")
    String systemPowerLeast;
    @SerializedName("systemPowerMost")
    String systemPowerMost;
    /**
     * The JSON key is all lower case, while its getter is getSystemPower and its setter
     * setSystempower. Bean tools that pair accessors by derived property name therefore see two
     * different properties.
     */
    @SerializedName("systempower")
    String systempower;
    /**
     * Like nowPower, today's and total electricity default to 0.0 when the key is missing.
     */
    @SerializedName("todayElectricity")
    double todayElectricity;
    @SerializedName("totalElectricity")
    double totalElectricity;
    @SerializedName("type")
    String type;
    @SerializedName("tzoneid")
    String tzoneid;
    @SerializedName("updateDateStr")
    String updateDateStr;
    @SerializedName("useType")
    String useType;
    @SerializedName("valleyEndTime")
    String valleyEndTime;
    @SerializedName("valleyPrice")
    String valleyPrice;
    @SerializedName("valleyStartTime")
    String valleyStartTime;
    @SerializedName("village")
    String village;
    @SerializedName("villageCode")
    String villageCode;

    /**
     * Reads the same field as getFavorite below; both return the raw text flag.
     */
    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(String isAlarm) {
        this.isAlarm = isAlarm;
    }

    public String getRunningState() {
        return runningState;
    }

    public void setRunningState(String runningState) {
        this.runningState = runningState;
    }

    /**
     * An alias of getIsFavorite over the same isFavorite field.
     */
    public String getFavorite() {
        return isFavorite;
    }

    /**
     * Writes the same field as setIsFavorite, so whichever of the two setters runs last decides
     * the value.
     */
    public void setFavorite(String favorite) {
        isFavorite = favorite;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getPeakPrice() {
        return peakPrice;
    }

    public void setPeakPrice(String peakPrice) {
        this.peakPrice = peakPrice;
    }

    public String getValleyPrice() {
        return valleyPrice;
    }

    public void setValleyPrice(String valleyPrice) {
        this.valleyPrice = valleyPrice;
    }


    public String getPeakStartTime() {
        return peakStartTime;
    }

    public void setPeakStartTime(String peakStartTime) {
        this.peakStartTime = peakStartTime;
    }

    public String getPeakEndTime() {
        return peakEndTime;
    }

    public void setPeakEndTime(String peakEndTime) {
        this.peakEndTime = peakEndTime;
    }

    public String getValleyStartTime() {
        return valleyStartTime;
    }

    public void setValleyStartTime(String valleyStartTime) {
        this.valleyStartTime = valleyStartTime;
    }

    public String getValleyEndTime() {
        return valleyEndTime;
    }

    public void setValleyEndTime(String valleyEndTime) {
        this.valleyEndTime = valleyEndTime;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getProjectpic() {
        return projectpic;
    }

    public void setProjectpic(String projectpic) {
        this.projectpic = projectpic;
    }

    public String getPlantname() {
        return plantname;
    }

    public void setPlantname(String plantname) {
        this.plantname = plantname;
    }

    public String getDevOnlineNum() {
        return devOnlineNum;
    }

    public void setDevOnlineNum(String devOnlineNum) {
        this.devOnlineNum = devOnlineNum;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getDistributorcode() {
        return distributorcode;
    }

    public void setDistributorcode(String distributorcode) {
        this.distributorcode = distributorcode;
    }

    public double getTotalElectricity() {
        return totalElectricity;
    }

    public void setTotalElectricity(double totalElectricity) {
        this.totalElectricity = totalElectricity;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPlantuid() {
        return plantuid;
    }

    public void setPlantuid(String plantuid) {
        this.plantuid = plantuid;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Returns 0.0 both for a real zero reading and for a record whose JSON had no nowPower key.
     */
    public double getNowPower() {
        return nowPower;
    }

    public void setNowPower(double nowPower) {
        this.nowPower = nowPower;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getForeignRemark() {
        return foreignRemark;
    }

    public void setForeignRemark(String foreignRemark) {
        this.foreignRemark = foreignRemark;
    }

    public double getTodayElectricity() {
        return todayElectricity;
    }

    public void setTodayElectricity(double todayElectricity) {
        this.todayElectricity = todayElectricity;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPlantType() {
        return plantType;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTzoneid() {
        return tzoneid;
    }

    public void setTzoneid(String tzoneid) {
        this.tzoneid = tzoneid;
    }

    /**
     * The getter name differs in case from the field and the JSON key. Code that looks properties
     * up by name must use "systemPower" for this getter.
     */
    public String getSystemPower() {
        return systempower;
    }

    /**
     * The lower-case "p" here, unlike the getter's, means a bean property derived from this setter
     * is "systempower".
     */
    public void setSystempower(String systempower) {
        this.systempower = systempower;
    }

    public String getSystemPowerMost() {
        return systemPowerMost;
    }

    public void setSystemPowerMost(String systemPowerMost) {
        this.systemPowerMost = systemPowerMost;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSystemPowerLeast() {
        return systemPowerLeast;
    }

    public void setSystemPowerLeast(String systemPowerLeast) {
        this.systemPowerLeast = systemPowerLeast;
    }

    public String getExchangerateforco2() {
        return exchangerateforco2;
    }

    public void setExchangerateforco2(String exchangerateforco2) {
        this.exchangerateforco2 = exchangerateforco2;
    }

    public String getInstallername() {
        return installername;
    }

    public void setInstallername(String installername) {
        this.installername = installername;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }

    public String getExchangerateformoney() {
        return exchangerateformoney;
    }

    public void setExchangerateformoney(String exchangerateformoney) {
        this.exchangerateformoney = exchangerateformoney;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlantid() {
        return plantid;
    }

    public void setPlantid(String plantid) {
        this.plantid = plantid;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Uses the "get" prefix instead of "is" for a boolean, so tools expecting isX for booleans
     * find this as property "isShare" only through the getter name.
     */
    public boolean getIsShare() {
        return isShare;
    }

    /**
     * Assigns without "this." because the parameter is named shared, not isShare.
     */
    public void setIsShare(boolean shared) {
        isShare = shared;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
