/*
 * Declares the client-side calls for money, payments and account data. It covers deposits and
 * withdrawal, bond payment by Alipay or WeChat, and real-name and bank-card checks. It also covers
 * province, city, bank and branch lookups, maintenance and operator listings, user info and
 * logout, alarm settings, home-page counts, notices and device warranty. Every method declares
 * IOException for transport failure, and several also declare Exception, so their callers must
 * catch the broad type. Many methods take no user or account argument, so selecting the current
 * user is left to the implementation.
 */
package com.pelvenix.operation.service;

import com.pelvenix.operation.api_json.Response.ApplyResponse;
import com.pelvenix.operation.api_json.Response.CheckBankCradResponse;
import com.pelvenix.operation.api_json.Response.CheckPasswordResponse;
import com.pelvenix.operation.api_json.Response.GetAccountListResponse;
import com.pelvenix.operation.api_json.Response.GetAlarmSettingResponse;
import com.pelvenix.operation.api_json.Response.GetAreaQueryResponse;
import com.pelvenix.operation.api_json.Response.GetBankCardRealNameResponse;
import com.pelvenix.operation.api_json.Response.GetBankListResponse;
import com.pelvenix.operation.api_json.Response.GetBranchResponse;
import com.pelvenix.operation.api_json.Response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api_json.Response.GetCloudMenuResponse;
import com.pelvenix.operation.api_json.Response.GetCompanyOpRecordResponse;
import com.pelvenix.operation.api_json.Response.GetCompanyRealNameInfResponse;
import com.pelvenix.operation.api_json.Response.GetDepositResponse;
import com.pelvenix.operation.api_json.Response.GetFloatingActivityResponse;
import com.pelvenix.operation.api_json.Response.GetIfSetPasswordResponse;
import com.pelvenix.operation.api_json.Response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api_json.Response.GetIndexPlantNumResponse;
import com.pelvenix.operation.api_json.Response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api_json.Response.GetNoticeInfoResponse;
import com.pelvenix.operation.api_json.Response.GetNoticeListResponse;
import com.pelvenix.operation.api_json.Response.GetOpOfficeListResponse;
import com.pelvenix.operation.api_json.Response.GetPersonRealNameInfResponse;
import com.pelvenix.operation.api_json.Response.GetPhoneOrEmailResponse;
import com.pelvenix.operation.api_json.Response.GetProvinceListResponse;
import com.pelvenix.operation.api_json.Response.GetServiceCompanyDetailResponse;
import com.pelvenix.operation.api_json.Response.GetUserInfoResponse;
import com.pelvenix.operation.api_json.Response.GetWalletListResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api_json.Response.GetlaunchUserDetailResponse;
import com.pelvenix.operation.api_json.Response.GetlaunchUserOpRecordResponse;
import com.pelvenix.operation.api_json.Response.OpOrderResponse;
import com.pelvenix.operation.api_json.Response.SaveAlipayResponse;
import com.pelvenix.operation.api_json.Response.SavePrivateAccountResponse;
import com.pelvenix.operation.api_json.Response.SavePublicAccountResponse;
import com.pelvenix.operation.api_json.Response.SendCodeResponse;
import com.pelvenix.operation.api_json.Response.WalletPayResponse;
import com.pelvenix.operation.api_json.Response.WalletWeChatPayResponse;
import com.pelvenix.operation.api_json.Response.WithdrawResponse;
import com.pelvenix.operation.model.IndexPlantElec;
import com.pelvenix.operation.model.WarrantyDetail;
import com.pelvenix.operation.model.WarrantyListData;

import java.io.IOException;

/**
 * Methods return typed response objects, except a few that unwrap to a model, a nested bean or a
 * boolean. Those few give callers the result without the response wrapper.
 */
public interface IOperationService {

    /**
     * money is a boxed Double and may be passed as null, while withdraw below takes its amount as
     * a String. Callers must convert between the two forms when chaining an apply result into a
     * withdrawal.
     */
    ApplyResponse apply(Double money, int flag) throws IOException;

    /**
     * applyId ties the withdrawal to an earlier apply call; isPay is passed through as text.
     */
    WithdrawResponse withdraw(String money, String applyId,String isPay) throws IOException;

    /**
     * Takes no arguments, so the account whose deposit is read comes from the implementation's own
     * state.
     */
    GetDepositResponse getDeposit() throws IOException;

    GetFloatingActivityResponse getFloatingActivity() throws IOException;



    /**
     * Keyed by plantId, as is launchUserOpRecord below, which adds paging.
     */
    GetlaunchUserDetailResponse aunchUserDetail(String plantId) throws IOException;

    /**
     * pageIndex is a boxed Integer here, while getWalletList and getNoticeList take a primitive
     * int.
     */
    GetlaunchUserOpRecordResponse launchUserOpRecord(String plantId, Integer pageIndex) throws IOException;

    /**
     * @param operatorno 以逗号分隔的operatorno列表，例如 "1,4"
     * @param pageIndex 页码
     */
    GetCompanyOpRecordResponse getCompanyOpRecord(String operatorno, Integer pageIndex) throws IOException;


    // 体验运维起收费入口
    WalletPayResponse aliPay4Bond(String orderId) throws IOException;

    /**
     * The WeChat counterpart of aliPay4Bond above, taking the same orderId.
     */
    WalletWeChatPayResponse wxPay4Bond(String orderId) throws IOException;

    /**
     * key selects which menu is fetched; its allowed values are set by the server, not here.
     */
    GetCloudMenuResponse getCloudMenu(String key) throws IOException;

    // 发现页活动
    GetWindowsActivityResponse getWindowsActivity() throws IOException;

    // 个人认证信息查询
    GetPersonRealNameInfResponse getPersonRealNameInf() throws IOException;

    // 公司认证信息查询
    GetCompanyRealNameInfResponse getCompanyRealNameInf() throws IOException;

    // 银行卡实名认证查询
    GetBankCardRealNameResponse bankCardRealName(String accountNo, String name, String idCard) throws IOException;

    // 获取省份列表
    GetProvinceListResponse getProvinces() throws IOException;

    // 获取城市列表
    GetAreaQueryResponse getCitysList(String provinceCode) throws IOException;

    // 查询钱包列表
    GetWalletListResponse getWalletList(int pageIndex) throws IOException;

    // 获取账户信息
    GetAccountListResponse getAccountList() throws IOException;

    // 获取银行列表
    GetBankListResponse getBankList() throws IOException;

    // 根据卡号返回银行卡类型
    CheckBankCradResponse checkBankCrad(String accountNo) throws IOException;

    // 查询开户支行
    GetBranchResponse getBranch(String bankCode, String proCode, String cityCode, String bankType, String key, int pageIndex) throws IOException;

    // 设置私人账户
    SavePrivateAccountResponse savePrivateAccount(String cityCode, String name, String accountNo, String name4Phone, String idCard) throws IOException;

    // 设置公共账户
    SavePublicAccountResponse savePublicAccount(String provinceCode, String name, String accountNo, String bankType, String cityCode) throws IOException;

    // 保存支付宝账户
    SaveAlipayResponse saveAlipay(String aliAccount, String name) throws IOException;

    // 发送验证码
    SendCodeResponse sendCode(String content,String type) throws IOException;

    // 验证库密码
    CheckPasswordResponse checkPassword(String password) throws IOException;

    // 根据ID查询公司运维信息
    GetServiceCompanyDetailResponse getServiceCompanyDetail(String proCode) throws IOException;

    // 获取运维清单列表
    GetMaintainPlantListResponse getMaintainPlantList(String proCode, String plantName, int flag, int pageIndex, int isBill) throws IOException;

    // 运维库搜索
    GetOpOfficeListResponse getOpOfficeList(int currentPage, int pageSize, int mode, int userId, Double longitude, Double latitude) throws IOException;

    // 获取用户信息
    GetUserInfoResponse getUserInfo() throws IOException;

    // 注销
    boolean loginOut() throws IOException, Exception;

    /**
     * Looks an order up by its number, the same key IOrderService uses for detail and deletion.
     */
    OpOrderResponse getOrderByNo(String orderNo) throws IOException;

    /**
     * account may be a user name, phone or email; the response says which contact the server has.
     */
    GetPhoneOrEmailResponse getPhoneOrEmail(String account) throws IOException;

    /**
     * Returns the inner BeanBean of the settings response rather than the whole response. Any
     * status carried on the outer object is not handed back, and failures surface through the
     * declared Exception.
     */
    GetAlarmSettingResponse.BeanBean getAlarmSetting() throws IOException, Exception;

    /**提交告警设置
     * @param plantuid             电站id
     * @param alarmArray           告警id，多个用逗号分隔
     * @param pushSystem           是否系统消息
     */
    boolean alarmSetting(String plantuid, String alarmArray, String pushSystem, String pushSystem2) throws IOException;


    /**
     * 首页获取电站总功率和电站总数
     */
    IndexPlantElec getIndexPlantElec() throws IOException, Exception;

    /**
     * 获取用户电站数量
     */
    GetIndexPlantNumResponse getIndexPlantNum() throws IOException, Exception;

    /**
     * 获取用户告警数量
     */
    GetIndexAlarmNumResponse getIndexAlarmNum() throws IOException, Exception;

    /**
     * 发现页面获取通知列表
     * @param pageIndex 页码
     */
    GetNoticeListResponse getNoticeList(int pageIndex) throws IOException, Exception;

    /**
     * noticeId is one of the ids returned by getNoticeList.
     */
    GetNoticeInfoResponse getNoticeInfo(String noticeId) throws IOException;

    /**
     * Takes no arguments; whether a password is set is reported for the implementation's current
     * user.
     */
    GetIfSetPasswordResponse getIfSetPassword() throws IOException;
    /*
     * 获取是否提醒iot费用
     * */
    GetCheckUserIfRemindIotRenewResponse checkUserIfRemindIotRenew() throws IOException;

    /**
     * 获取设备质保
     */
    WarrantyDetail getDeviceWarranty(String moduleSn) throws IOException, Exception;

    /**
     * 获取质保列表
     * @param keyword 电站名称或者设备SN号
     * @param pageIndex 页码
     */
    WarrantyListData getWarrantyList(String keyword, int pageIndex) throws IOException, Exception;

}
