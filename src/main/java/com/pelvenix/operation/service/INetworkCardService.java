package com.pelvenix.operation.service;

import com.pelvenix.operation.api_json.Response.GetCheckCcidResponse;
import com.pelvenix.operation.api_json.Response.GetCheckDeviceModuleResponse;
import com.pelvenix.operation.api_json.Response.GetCheckSNResponse;
import com.pelvenix.operation.api_json.Response.GetExpiredCardResponse;
import com.pelvenix.operation.api_json.Response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api_json.Response.GetSaveDeviceModuleResponse;
import com.pelvenix.operation.api_json.Response.SaveInvoiceTitleResponse;
import com.pelvenix.operation.model.InvoiceAddr;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.model.PriceInfo;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Every method returns its result directly and declares IOException, so callers handle network
 * failures themselves. channelno, simSn and tag are passed through unexplained. submitOrder and
 * saveInvoiceTitle take their parameters as a string map, so key names must match what the server
 * expects. The two pay-sign calls differ: alipaySign returns a plain String, while wechatPaySign
 * returns a typed response.
 */
public interface INetworkCardService {

    /**检测ccid是否存在
     * @param ccid iccid
     */
    GetCheckCcidResponse getCheckCcid(String ccid) throws IOException;

    /**检测设备sn码是否存在
     * @param deviceSn 设备sn码
     */
    GetCheckSNResponse getCheckDeviceSn(String deviceSn) throws IOException;

    /**检测设备是否已绑定
     * @param deviceSn 设备sn码
     * @param ccId     iccid
     */
    GetCheckDeviceModuleResponse checkDeviceModuleCard(String deviceSn, String ccId, String channelno) throws IOException;

    /**保存设备与模块的绑定信息
     * @param deviceSn 设备sn码
     * @param ccId     iccid
     */
    GetSaveDeviceModuleResponse saveDeviceModuleCard(String deviceSn, String ccId, String channelno) throws IOException;


    /**
     * 更新支付方式
     * **/
    boolean updatePayType(String orderNo, String payType) throws IOException;

    /**
     * 客服、销售关闭推送消息
     * */
    JsonObject closePushMessageForm(String userId, String plantId, String formType) throws IOException;


    /**获取标准售价和年限
     * **/
    PriceInfo getPriceAndYear() throws IOException;

    /**提交订单
     * **/
    String submitOrder(Map<String, String> orderParm) throws IOException;

    /**获取即将到期网卡列表
     * @param plantId 电站id
     * @param flag 查询类型
     */
    GetExpiredCardResponse getExpiredCardList(String plantId, int flag, String simSn,String tag) throws IOException;


    /**获取发票信息列表
     * */
    List<InvoiceTitle> getTitleList(String userId) throws IOException;


    /**保存发票抬头信息
     * @param params isDefault 是否默认， title 抬头，number 税号， type 抬头类型
     */
    SaveInvoiceTitleResponse saveInvoiceTitle(Map<String, String> params) throws IOException;


    /**获取地址信息列表
     * **/
    List<InvoiceAddr> getaddrList(String userId) throws IOException;


    /**保存发票寄送地址
     * @param userId 用户id
     * @param receiver 收件人 contacts
     * @param invTel 电话 tel
     * @param invAddr 地址 addr
     * @param invPost 邮编 postCode
     */
    boolean saveInvoiceAddress(String userId, String receiver, String invTel, String invAddr, String invPost) throws IOException;


    /**阿里客户端支付获取签名
     * @param orderNo 订单号
     **/
    String alipaySign(String orderNo) throws IOException;


    /**微信客户端支付获取签名
     * @param orderNo 订单号
     * **/
    GetPrepareWechatPayResponse wechatPaySign(String orderNo)throws IOException;
}
