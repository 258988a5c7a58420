/*
 * Blocking calls for network cards, orders, invoices and payment signing. Every method declares
 * IOException, so a caller has to handle it on each call. Results come back as typed response
 * objects, booleans, a JsonObject, a PriceInfo, a list or a plain string, depending on the call.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetAddrListResponse;
import com.pelvenix.operation.api.response.GetCheckCcidResponse;
import com.pelvenix.operation.api.response.GetCheckDeviceModuleResponse;
import com.pelvenix.operation.api.response.GetCheckSNResponse;
import com.pelvenix.operation.api.response.GetExpiredCardResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.GetSaveDeviceModuleResponse;
import com.pelvenix.operation.api.response.SaveInvoiceTitleResponse;
import com.pelvenix.operation.api.response.SubmitOrderResponse;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.model.PriceInfo;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface INetworkCardService {
    /**
     * Returns the signature as a plain String, so the caller gets no typed status and must treat
     * the string as opaque.
     */
    String alipaySign(String product) throws IOException;

    JsonObject closePushMessageForm(String plantId, String catID, String token) throws IOException;

    GetCheckDeviceModuleResponse checkDeviceModuleCard(String deviceSn, String ccid, String userId) throws IOException;

    /**
     * Order fields travel as a flat string map, so the keys the server expects are agreed between
     * caller and implementation and the compiler does not check them.
     */
    SubmitOrderResponse submitOrder(Map<String, String> map) throws IOException;

    GetPrepareWechatPayResponse wechatPaySign(String product) throws IOException;

    GetCheckCcidResponse getCheckCcid(String ccid) throws IOException;

    GetCheckSNResponse getCheckDeviceSn(String deviceSn) throws IOException;

    GetAddrListResponse getaddrList(String userId) throws IOException;

    GetSaveDeviceModuleResponse saveDeviceModuleCard(String deviceSn, String ccidNo, String userId) throws IOException;

    /**
     * Reports only a boolean, so a false result carries no reason; transport errors still surface
     * as IOException.
     */
    boolean saveInvoiceAddress(String phoneNo, String address, String name, String codeNo, String orderNo) throws IOException;

    boolean updatePayType(String payType, String orderNo) throws IOException;

    PriceInfo getPriceAndYear() throws IOException;

    /**
     * Pages expired cards for one user; start and end times are Strings, the same type the list
     * view's getStartTime and getEndTime return.
     */
    GetExpiredCardResponse getExpiredCardList(String startTime, int page, String userId, String endTime) throws IOException;

    /**
     * Like submitOrder, takes its fields as a string map whose keys are not checked at compile
     * time.
     */
    SaveInvoiceTitleResponse saveInvoiceTitle(Map<String, String> map) throws IOException;

    List<InvoiceTitle> getTitleList(String userId) throws IOException;

    /**
     * The payload is typed Object, so any use of the returned data needs a cast.
     */
    BaseResponse<Object> checkIotRechargeCoopeExpireDate(String plantId, String cardID, String token) throws IOException;
}
