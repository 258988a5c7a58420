package com.pelvenix.operation.api.response;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * The Australian CSIP servers a plant can be connected to.
 */
public class AuServerEnumBean extends DefaultResponse {
    private List<AuServerEnum> data;

    public List<AuServerEnum> getData() {
        return data;
    }
}
