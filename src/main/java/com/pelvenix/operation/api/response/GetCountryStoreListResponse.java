/*
 * Holds the country store list the cloud sends. Only the list has a getter, and each field binds
 * the JSON key of its own name.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.CountryStore;

import java.util.List;

/**
 * Reply with the CountryStore list.
 */
public class GetCountryStoreListResponse {
    private String error_code;
    private String error_msg;
    private List<CountryStore> countryList;

    public List<CountryStore> getCountryList() {
        return countryList;
    }
}
