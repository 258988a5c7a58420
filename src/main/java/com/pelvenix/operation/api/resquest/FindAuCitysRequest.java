/*
 * Request object that adds one search keyword to the fields inherited from the shared base
 * request.
 */
package com.pelvenix.operation.api.resquest;

import com.pelvenix.operation.share.request.BaseRequestObject;

public class FindAuCitysRequest extends BaseRequestObject {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
