package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.NetworkCard;

import java.util.List;

/**
 * The user's IoT network cards (expireIot), all or those expiring in a date range, one page of them.
 */
public class GetExpiredCardResponse extends PayBaseResponse {
    private int totalPage;
    private List<NetworkCard> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<NetworkCard> getData() {
        return data;
    }
}
