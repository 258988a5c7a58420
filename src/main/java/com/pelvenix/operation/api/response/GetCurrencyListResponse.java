/*
 * Holds the currency list the cloud sends. Only currencyList has a getter, and each field binds
 * the JSON key of its own name.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.Currency;

import java.util.List;

/**
 * Reply with the Currency list.
 */
public class GetCurrencyListResponse {
    private String error_code;
    private String error_msg;
    private List<Currency> currencyList;

    public List<Currency> getCurrencyList() {
        return currencyList;
    }
}
