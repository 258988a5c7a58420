package com.pelvenix.operation.model;

import com.pelvenix.operation.widget.addressselector.CityInterface;

/**
 * A province, city or area of the address selector, from common/loadProvinces or loadAreas.
 */
public class CityImpl implements CityInterface {
    private final int degree;
    private final String parentCode;
    private final String name;
    private final String code;

    /** degree is the selector level: 0 province, 1 city, 2 area. */
    public CityImpl(int degree, String parentCode, String name, String code) {
        this.degree = degree;
        this.parentCode = parentCode;
        this.name = name;
        this.code = code;
    }

    @Override
    public int getCityDegree() {
        return degree;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public String getCityCode() {
        return code;
    }

    @Override
    public String getParentCode() {
        return parentCode;
    }
}
