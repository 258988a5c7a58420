package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.PriceInfo;

/**
 * The standard recharge price and the years offered (getPriceAndYear).
 */
public class GetPriceAndYearResponse extends PayBaseResponse {
    private PriceInfo data;

    public PriceInfo getData() {
        return data;
    }
}
