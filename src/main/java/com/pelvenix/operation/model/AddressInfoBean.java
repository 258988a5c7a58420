/*
 * Row model of the address list. Position, administrative names and adCode can only be written
 * through setters, while the title and the detailed address can also be read back. Only those two
 * texts are therefore available to code outside this class.
 */
package com.pelvenix.operation.model;

/**
 * One row of the address picker beside the map: a place with its position, its administrative
 * names, a title and the detailed address.
 */
public class AddressInfoBean {
    private double lat;
    private double lng;
    private String country;
    private String province;
    private String city;
    private String district;
    private String addressTitle;
    private String detailAddress;
    /**
     * adCode is set but never read through this class.
     */
    private String adCode;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Returns null until setAddressTitle has been called; the same holds for getDetailAddress.
     */
    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
