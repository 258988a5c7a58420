/*
 * Fetches, reads and deletes orders through blocking calls to the payment API, recording an
 * analytics event after each call returns. Only the detail lookup unwraps its response; the list
 * and delete calls return the parsed response for the caller to check.
 */
package com.pelvenix.operation.service.impl;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetOrderlistResponse;
import com.pelvenix.operation.api.response.OrderDetailResponse;
import com.pelvenix.operation.api.response.OrderNoResponse;
import com.pelvenix.operation.model.MyOrderDetail;
import com.pelvenix.operation.service.IOrderService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class OrderServiceImpl implements IOrderService {

	@Override
	public GetOrderlistResponse getOrderList(String userId, int page) throws IOException {
		GetOrderlistResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().getOrderlist(userId, page).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "getOrderlist");
		return bean;
	}

	@Override
	public MyOrderDetail getOrderDetail(String orderNo) throws IOException {
		OrderDetailResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().getOrderDetail(orderNo).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "getOrderDetail");
		// The event is recorded before the null check, so an empty body still counts as a call. It
		// then fails as an IOException instead of a null dereference.
		if (bean == null) {
			throw new IOException("Empty order detail response");
		}
		// Returns only the order detail held in the response's date field.
		return bean.getDate();
	}

	@Override
	public OrderNoResponse deleteOrder(String orderNo) throws IOException {
		OrderNoResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().deleteOrder(orderNo).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "deleteOrder");
		return bean;
	}
}
