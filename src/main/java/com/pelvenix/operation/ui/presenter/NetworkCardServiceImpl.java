/*
 * Implements INetworkCardService with blocking Retrofit calls. Each method takes a service from
 * the JsonHttpClient singleton, runs execute() on the caller's thread, and returns the body or one
 * field of it. Callers therefore need to be off the Android main thread, as the presenters are
 * when they use fromCallable on Schedulers.io(). Many methods also record a MobclickAgent event
 * after the call returns. Network failures surface as IOException. Retrofit's body() is null for
 * non-2xx replies, so methods that read a field of the body throw instead of returning.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AlipaySignResponse;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetAddrListResponse;
import com.pelvenix.operation.api.response.GetCheckCcidResponse;
import com.pelvenix.operation.api.response.GetCheckDeviceModuleResponse;
import com.pelvenix.operation.api.response.GetCheckSNResponse;
import com.pelvenix.operation.api.response.GetExpiredCardResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.GetPriceAndYearResponse;
import com.pelvenix.operation.api.response.GetSaveDeviceModuleResponse;
import com.pelvenix.operation.api.response.GetTitleListResponse;
import com.pelvenix.operation.api.response.GetUpdatePayTypeResponse;
import com.pelvenix.operation.api.response.SaveInvoiceAddrResponse;
import com.pelvenix.operation.api.response.SaveInvoiceTitleResponse;
import com.pelvenix.operation.api.response.SubmitOrderResponse;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.model.PriceInfo;
import com.pelvenix.operation.ui.view.INetworkCardService;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class NetworkCardServiceImpl implements INetworkCardService {
    @Override
    public GetExpiredCardResponse getExpiredCardList(String userUid, int pageNo, String startTime, String endTime) throws IOException {
        // execute blocks until the reply arrives. The analytics event is recorded only if the
        // request did not throw.
        Response<GetExpiredCardResponse> result = JsonHttpClient.getInstence().getJsonApiPayService().getExpiredCardList(userUid, pageNo, startTime, endTime).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "getExpiredCardList");
        return result.body();
    }

    @Override
    public BaseResponse<Object> checkIotRechargeCoopeExpireDate(String iotNos, String token, String passKey) throws IOException {
        Response<BaseResponse<Object>> response = JsonHttpClient.getInstence().getJsonApiService().checkIotRechargeCoopeExpireDate(iotNos, token, passKey).execute();
        // The event name differs from the method name, so analytics reports list this call as
        // "checkSajIotRechargeCoopeExpireDate".
        MobclickAgent.onEvent(AppContext.getInstance(), "checkSajIotRechargeCoopeExpireDate");
        return response.body();
    }

    @Override
    public PriceInfo getPriceAndYear() throws IOException {
        Response<GetPriceAndYearResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().getPriceAndYear().execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "getPriceAndYear");
        // Returns only the data part of the body. A null body makes getData throw.
        return response.body().getData();
    }

    @Override
    public SubmitOrderResponse submitOrder(Map<String, String> map) throws IOException {
        Response<SubmitOrderResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().submitOrder(map).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "submitOrder");
        return response.body();
    }

    @Override
    public String alipaySign(String out_trade_no) throws IOException {
        Response<AlipaySignResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().alipaySign(out_trade_no).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "alipaySign");
        // Only the sign string is returned; the rest of the response is dropped.
        return response.body().getSign();
    }

    @Override
    public GetAddrListResponse getaddrList(String userUid) throws IOException {
        // No analytics event is recorded here, unlike for most calls in this class.
        Response<GetAddrListResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().getaddrList(userUid).execute();
        return response.body();
    }

    @Override
    public List<InvoiceTitle> getTitleList(String userUid) throws IOException {
        Response<GetTitleListResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().getTitleList(userUid).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "getTitleList");
        // Returns the data list from inside the response rather than the response itself.
        return response.body().getData();
    }

    @Override
    public SaveInvoiceTitleResponse saveInvoiceTitle(Map<String, String> map) throws IOException {
        // The interface calls this saveInvoiceTitle, but it hits saveTitle and logs the
        // "saveTitle" event.
        Response<SaveInvoiceTitleResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().saveTitle(map).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "saveTitle");
        return response.body();
    }

    @Override
    public boolean saveInvoiceAddress(String province, String city, String area, String shortAddress, String address) throws IOException {
        Response<SaveInvoiceAddrResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().saveAddr(province, city, area, shortAddress, address).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "saveAddr");
        // The code is compared as a String, with "0" on the left. So "0" gives true, while "1" or
        // a null code gives false. A null body still throws.
        if ("0".equals(response.body().getErrorCode()))
            return true;
        else
            return false;
    }

    @Override
    public boolean updatePayType(String out_trade_no, String payType) throws IOException {
        Response<GetUpdatePayTypeResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().updatePayType(out_trade_no, payType).execute();
        MobclickAgent.onEvent(AppContext.getInstance(), "updatePayType");
        // Here the error code is compared with the number 0 rather than the string "0".
        return response.body().getErrorCode() == 0;
    }

    @Override
    public GetPrepareWechatPayResponse wechatPaySign(String out_trade_no) throws IOException {
        // This method and the four device checks below it return the raw body and record no
        // analytics event.
        Response<GetPrepareWechatPayResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().prepareWechatPay(out_trade_no).execute();
        return response.body();
    }

    @Override
    public GetCheckCcidResponse getCheckCcid(String ccidCard) throws IOException {
        // Passes ccidCard through as is; the checks on it are made by the server.
        Response<GetCheckCcidResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().checkCcidCard(ccidCard).execute();
        return response.body();
    }

    @Override
    public GetCheckSNResponse getCheckDeviceSn(String deviceSn) throws IOException {
        Response<GetCheckSNResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().checkDeviceSnCard(deviceSn).execute();
        return response.body();
    }

    @Override
    public GetSaveDeviceModuleResponse saveDeviceModuleCard(String deviceSn, String template, String ccidIotCard) throws IOException {
        // Takes the same three arguments as checkDeviceModuleCard below, but calls the save
        // endpoint instead of the check endpoint.
        Response<GetSaveDeviceModuleResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().saveDeviceModuleCard(deviceSn, template, ccidIotCard).execute();
        return response.body();
    }

    @Override
    public GetCheckDeviceModuleResponse checkDeviceModuleCard(String deviceSn, String template, String ccidIotCard) throws IOException {
        Response<GetCheckDeviceModuleResponse> response = JsonHttpClient.getInstence().getJsonApiPayService().checkDeviceModuleCard(deviceSn, template, ccidIotCard).execute();
        return response.body();
    }

    @Override
    public JsonObject closePushMessageForm(String userUid, String customerId, String platform) throws IOException {
        // Uses the general getJsonApiService rather than the pay service. It returns an untyped
        // JsonObject, so callers read its keys themselves.
        Response<JsonObject> response = JsonHttpClient.getInstence().getJsonApiService().closePushMessageForm(userUid, customerId, platform).execute();
        return response.body();
    }
}
