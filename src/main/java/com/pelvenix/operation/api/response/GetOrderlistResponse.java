package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.MyOrderDetail;

import java.util.List;

/**
 * One page of the user's card orders (orderlist) and the number of pages.
 */
public class GetOrderlistResponse extends PayBaseResponse {
    private int totalPage;
    private List<MyOrderDetail> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<MyOrderDetail> getData() {
        return data;
    }
}
