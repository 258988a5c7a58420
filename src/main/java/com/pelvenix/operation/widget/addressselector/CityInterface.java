package com.pelvenix.operation.widget.addressselector;

/**
 * One entry of the address selector: a province, city or area.
 */
public interface CityInterface {
    String getCityName();

    String getCityCode();

    /** The level: 0 province, 1 city, 2 area. */
    default int getCityDegree() {
        return 0;
    }

    default String getParentCode() {
        return "";
    }
}
