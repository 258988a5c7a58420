/*
 * Blocking operations for user profile and real-name data, warranties, bank accounts and
 * withdrawals, notices, service offices, wallet payments, alarm settings, and home-page counters
 * and activities. Every method declares IOException, and several also declare Exception, so
 * callers of those must catch Exception as well. Most return response wrapper types; a few return
 * model objects or booleans directly.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.ApplyResponse;
import com.pelvenix.operation.api.response.CheckBankCradResponse;
import com.pelvenix.operation.api.response.CheckPasswordResponse;
import com.pelvenix.operation.api.response.GetAccountListResponse;
import com.pelvenix.operation.api.response.GetAlarmSettingResponse;
import com.pelvenix.operation.api.response.GetAreaQueryResponse;
import com.pelvenix.operation.api.response.GetBankCardRealNameResponse;
import com.pelvenix.operation.api.response.GetBankListResponse;
import com.pelvenix.operation.api.response.GetBranchResponse;
import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetCompanyOpRecordResponse;
import com.pelvenix.operation.api.response.GetCompanyRealNameInfResponse;
import com.pelvenix.operation.api.response.GetDepositResponse;
import com.pelvenix.operation.api.response.GetFloatingActivityResponse;
import com.pelvenix.operation.api.response.GetIfSetPasswordResponse;
import com.pelvenix.operation.api.response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api.response.GetIndexPlantNumResponse;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api.response.GetNoticeInfoResponse;
import com.pelvenix.operation.api.response.GetNoticeListResponse;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.api.response.GetPersonRealNameInfResponse;
import com.pelvenix.operation.api.response.GetPhoneOrEmailResponse;
import com.pelvenix.operation.api.response.GetProvinceListResponse;
import com.pelvenix.operation.api.response.GetServiceCompanyDetailResponse;
import com.pelvenix.operation.api.response.GetUserInfoResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.GetWalletListResponse;
import com.pelvenix.operation.api.response.GetlaunchUserDetailResponse;
import com.pelvenix.operation.api.response.GetlaunchUserOpRecordResponse;
import com.pelvenix.operation.api.response.OpOrderResponse;
import com.pelvenix.operation.api.response.SaveAlipayResponse;
import com.pelvenix.operation.api.response.SavePrivateAccountResponse;
import com.pelvenix.operation.api.response.SavePublicAccountResponse;
import com.pelvenix.operation.api.response.SendCodeResponse;
import com.pelvenix.operation.api.response.WalletPayResponse;
import com.pelvenix.operation.api.response.WalletWeChatPayResponse;
import com.pelvenix.operation.api.response.WithdrawResponse;
import com.pelvenix.operation.model.IndexPlantElec;
import com.pelvenix.operation.model.WarrantyDetail;
import com.pelvenix.operation.model.WarrantyListData;

import java.io.IOException;

public interface IOperationService {

    /**
     * Declaring both IOException and Exception means a catch of Exception handles both, unless
     * IOException is caught first for separate handling.
     */
    boolean loginOut() throws IOException, Exception;

    /**
     * Takes no user id, unlike getPhoneOrEmail or getWarrantyList, so the caller does not choose
     * which user is read.
     */
    GetUserInfoResponse getUserInfo() throws IOException;

    GetPersonRealNameInfResponse getPersonRealNameInf() throws IOException;

    /**
     * The page here is a primitive int and cannot be null, unlike the Integer page of
     * getCompanyOpRecord.
     */
    WarrantyListData getWarrantyList(String userId, int page) throws IOException, Exception;

    WarrantyDetail getDeviceWarranty(String deviceSn ) throws IOException, Exception;

    GetCompanyRealNameInfResponse getCompanyRealNameInf() throws IOException;

    /**
     * The page is a boxed Integer, so passing null compiles; how null is handled depends on the
     * implementation.
     */
    GetCompanyOpRecordResponse getCompanyOpRecord(String userId, Integer page) throws IOException;

    GetlaunchUserOpRecordResponse launchUserOpRecord(String userId, Integer page) throws IOException;

    GetlaunchUserDetailResponse aunchUserDetail(String userId) throws IOException;

    GetBankListResponse getBankList() throws IOException;

    /**
     * refId is a primitive int, so a caller must always supply a value, even when filtering only
     * by bank name and region.
     */
    GetBranchResponse getBranch(String bankName, String province, String city, String area, String branchName, int refId) throws IOException;

    /**
     * savePrivateAccount and savePublicAccount take the same five String fields in the same order,
     * so calling one in place of the other compiles without complaint.
     */
    SavePrivateAccountResponse savePrivateAccount(String address, String bankName, String account, String branchName, String branchNo) throws IOException;

    SavePublicAccountResponse savePublicAccount(String address, String bankName, String account, String branchName, String branchNo) throws IOException;

    SaveAlipayResponse saveAlipay(String account, String passwd) throws IOException;

    GetPhoneOrEmailResponse getPhoneOrEmail(String userId) throws IOException;

    /**
     * Returns only true or false, so a false result carries no reason.
     */
    boolean alarmSetting(String alarmType, String mobile, String emailAddr, String infoType) throws IOException;

    SendCodeResponse sendCode(String code, String validateType) throws IOException;

    GetDepositResponse getDeposit() throws IOException;

    /**
     * The amount is a boxed Double, so null compiles, while the id is a primitive int.
     */
    ApplyResponse apply(Double amount, int id) throws IOException;

    GetNoticeListResponse getNoticeList(int id) throws IOException, Exception;

    GetNoticeInfoResponse getNoticeInfo(String caption) throws IOException;

    GetServiceCompanyDetailResponse getServiceCompanyDetail(String companyId) throws IOException;

    /**
     * Latitude and longitude are boxed Doubles, so a caller without a location can pass null and
     * still compile, while page, pageSize, type and sort must be ints.
     */
    GetOpOfficeListResponse getOpOfficeList(int page, int pageSize, int type, int sort, Double latitude, Double longitude) throws IOException;

    /**
     * withdrawMoney is a String, unlike the Double amount of apply, so any numeric parsing or
     * validation of the amount happens outside this signature.
     */
    WithdrawResponse withdraw(String withdrawMoney, String passwd, String userId) throws IOException;

    GetWalletListResponse getWalletList(int refId) throws IOException;

    /**
     * aliPay4Bond and wxPay4Bond share one parameter, the order number, and differ in the response
     * type they return.
     */
    WalletPayResponse aliPay4Bond(String orderNo) throws IOException;

    WalletWeChatPayResponse wxPay4Bond(String orderNo) throws IOException;

    OpOrderResponse getOrderByNo(String orderNo) throws IOException;

    GetProvinceListResponse getProvinces() throws IOException; //获取省列表

    GetAreaQueryResponse getCitysList(String provinceIds) throws IOException;

    /**
     * Returns the nested BeanBean instead of the full GetAlarmSettingResponse.
     */
    GetAlarmSettingResponse.BeanBean getAlarmSetting() throws IOException, Exception;

    GetBankCardRealNameResponse bankCardRealName(String bankCode, String userName, String bankCodeNumber) throws IOException;

    CheckBankCradResponse checkBankCrad(String cardCode) throws IOException;

    CheckPasswordResponse checkPassword(String oldPassword) throws IOException;

    GetAccountListResponse getAccountList() throws IOException;

    GetIfSetPasswordResponse getIfSetPassword() throws IOException;

    IndexPlantElec getIndexPlantElec() throws IOException, Exception;

    GetIndexAlarmNumResponse getIndexAlarmNum()throws IOException, Exception;//获取首页索引运维次数

    GetIndexPlantNumResponse getIndexPlantNum()throws IOException, Exception;//获取首页电站信息

    /**
     * The page, requestMyCompanyOrder and pageNumb parameters are all ints in a row, so swapping
     * any two of them still compiles.
     */
    GetMaintainPlantListResponse getMaintainPlantList(String companyId,String plantName,int page,int requestMyCompanyOrder,int pageNumb)throws IOException;//获取维护单据

    GetFloatingActivityResponse getFloatingActivity() throws IOException;

    // 发现页活动
    GetWindowsActivityResponse getWindowsActivity() throws IOException;

    /*
     * 获取是否提醒iot费用
     * */
    GetCheckUserIfRemindIotRenewResponse checkUserIfRemindIotRenew() throws IOException;

}
