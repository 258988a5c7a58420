/*
 * Calls the payment side of the JSON HTTP API for expired cards, prices, orders, invoice titles
 * and addresses, pay-type updates and device/module card checks. Each method runs one blocking
 * Retrofit call and returns either the parsed response or a field unwrapped from it. Many methods
 * then record an analytics event named after the endpoint, using the application context
 * singleton. The push-message method at the end uses the general API service instead of the
 * payment service.
 */
package com.pelvenix.operation.service.impl;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.AlipaySignResponse;
import com.pelvenix.operation.api_json.Response.GetAddrListResponse;
import com.pelvenix.operation.api_json.Response.GetCheckCcidResponse;
import com.pelvenix.operation.api_json.Response.GetCheckDeviceModuleResponse;
import com.pelvenix.operation.api_json.Response.GetCheckSNResponse;
import com.pelvenix.operation.api_json.Response.GetExpiredCardResponse;
import com.pelvenix.operation.api_json.Response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api_json.Response.GetPriceAndYearResponse;
import com.pelvenix.operation.api_json.Response.GetSaveDeviceModuleResponse;
import com.pelvenix.operation.api_json.Response.GetTitleListResponse;
import com.pelvenix.operation.api_json.Response.GetUpdatePayTypeResponse;
import com.pelvenix.operation.api_json.Response.SaveInvoiceAddrResponse;
import com.pelvenix.operation.api_json.Response.SaveInvoiceTitleResponse;
import com.pelvenix.operation.api_json.Response.SubmitOrderResponse;
import com.pelvenix.operation.model.InvoiceAddr;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.model.PriceInfo;
import com.pelvenix.operation.service.INetworkCardService;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class NetworkCardServiceImpl implements INetworkCardService {

	@Override
	public GetExpiredCardResponse getExpiredCardList(String userUId, int pageIndex, String pageSize, String lang) throws IOException {
		// The analytics event is recorded only after execute() returns. A call that throws
		// IOException therefore records nothing, and the same holds for every method below that
		// logs an event.
		GetExpiredCardResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().getExpiredCardList(userUId, pageIndex, pageSize, lang).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "getExpiredCardList");
		return bean;
	}

	@Override
	public PriceInfo getPriceAndYear() throws IOException {
		GetPriceAndYearResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().getPriceAndYear().execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "getPriceAndYear");
		// Only the price data is returned; the caller never sees the envelope's error fields.
		return bean.getData();
	}

	@Override
	public String submitOrder(Map<String, String> map) throws IOException {
		SubmitOrderResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().submitOrder(map).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "submitOrder");
		// Returns the data string from the submit response, which is the value the caller passes
		// on to the signing and pay-type methods.
		return bean.getData();
	}

	@Override
	public String alipaySign(String orderNo) throws IOException {
		AlipaySignResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().alipaySign(orderNo).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "alipaySign");
		// Returns only the signature string taken from the response.
		return bean.getSign();
	}


	@Override
	public List<InvoiceAddr> getaddrList(String userUId) throws IOException {
		GetAddrListResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().getaddrList(userUId).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "getaddrList");
		return bean.getData();
	}

	@Override
	public List<InvoiceTitle> getTitleList(String userUId) throws IOException {
		GetTitleListResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().getTitleList(userUId).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "getTitleList");
		return bean.getData();
	}

	@Override
	public SaveInvoiceTitleResponse saveInvoiceTitle(Map<String, String> map) throws IOException {
		// The analytics event is named "saveTitle" after the API method, not after this interface
		// method. saveInvoiceAddress below does the same with "saveAddr".
		SaveInvoiceTitleResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().saveTitle(map).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "saveTitle");
		return bean;
	}

	@Override
	public boolean saveInvoiceAddress(String userUId, String id, String addrTitle, String topAddr, String addrDetail) throws IOException {
		SaveInvoiceAddrResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().saveAddr(userUId, id, addrTitle, topAddr, addrDetail).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "saveAddr");
		// The error code is compared as a string with "0".equals, so a null code yields false
		// instead of throwing.
		if ("0".equals(bean.getErrorCode()))
			return true;
		return false;
	}

	@Override
	public boolean updatePayType(String orderNo, String payType) throws IOException {
		GetUpdatePayTypeResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().updatePayType(orderNo, payType).execute().body();
		MobclickAgent.onEvent(AppContext.getInstance() , "updatePayType");
		// Here the error code is compared as a number: only 0 counts as success, and any other
		// value returns false.
		return bean.getErrorCode() == 0;
	}

	@Override
	public GetPrepareWechatPayResponse wechatPaySign(String partnerId) throws IOException {
		// From this method down no analytics event is recorded, and the parsed response is
		// returned whole for the caller to inspect.
		GetPrepareWechatPayResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().prepareWechatPay(partnerId).execute().body();
		return bean;
	}

	@Override
	public GetCheckCcidResponse getCheckCcid(String ccid) throws IOException {
		GetCheckCcidResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().checkCcidCard(ccid).execute().body();
		return bean;
	}

	@Override
	public GetCheckSNResponse getCheckDeviceSn(String deviceSn) throws IOException {
		GetCheckSNResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().checkDeviceSnCard(deviceSn).execute().body();
		return bean;
	}

	@Override
	public GetSaveDeviceModuleResponse saveDeviceModuleCard(String deviceSn, String model, String ccid) throws IOException {
		GetSaveDeviceModuleResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().saveDeviceModuleCard(deviceSn, model, ccid).execute().body();
		return bean;
	}

	@Override
	public GetCheckDeviceModuleResponse checkDeviceModuleCard(String deviceSn, String model, String ccid) throws IOException {
		GetCheckDeviceModuleResponse bean = JsonHttpClient.getInstence().getJsonApiPayService().checkDeviceModuleCard(deviceSn, model, ccid).execute().body();
		return bean;
	}

	@Override
	public JsonObject closePushMessageForm(String passKey, String userUid, String status) throws IOException {
		// The body is cast to JsonObject and returned unchanged, so the caller reads any error
		// fields itself.
		JsonObject response = (JsonObject) JsonHttpClient.getInstence().getJsonApiService().closePushMessageForm(passKey,userUid,status).execute().body();
		return response;
	}

}
