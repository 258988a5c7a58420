/*
 * Declares order calls keyed by order number, deleting an order or fetching its detail, plus a
 * paged order list filtered by state.
 */
package com.pelvenix.operation.service;

import com.pelvenix.operation.api.response.GetOrderlistResponse;
import com.pelvenix.operation.api.response.OrderNoResponse;
import com.pelvenix.operation.model.MyOrderDetail;

import java.io.IOException;

public interface IOrderService {
    OrderNoResponse deleteOrder(String orderNo) throws IOException;
    MyOrderDetail getOrderDetail(String orderNo) throws IOException;
    GetOrderlistResponse getOrderList(String orderState, int pageIndex) throws IOException;
}
