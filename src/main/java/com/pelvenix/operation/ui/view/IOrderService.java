/*
 * Blocking order calls: a keyword search paged by int, one order's detail by number, and deletion
 * by number returning an OrderNoResponse; each throws IOException.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetOrderlistResponse;
import com.pelvenix.operation.api.response.OrderNoResponse;
import com.pelvenix.operation.model.MyOrderDetail;

import java.io.IOException;

public interface IOrderService {
    GetOrderlistResponse getOrderList(String keyword, int page) throws IOException;

    MyOrderDetail getOrderDetail(String orderNo) throws IOException;

    OrderNoResponse deleteOrder(String orderNo) throws IOException;
}
