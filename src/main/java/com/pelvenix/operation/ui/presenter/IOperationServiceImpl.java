/*
 * Implements the operation-service contract as a set of blocking remote calls. Each method reads
 * the current user's uid and token (or user id) from AuthManager, calls the matching endpoint on
 * the API object from JsonHttpClient, and waits for the answer on the calling thread. Two request
 * styles are mixed: RxJava observables drained with toBlocking().first(), and Retrofit calls run
 * with execute().body(). Some methods check the server's error code, returning the payload when it
 * equals "0" and otherwise queuing a toast through noticeError and returning null or false. The
 * rest hand the raw response back so the caller inspects the code itself.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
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
import com.pelvenix.operation.api.response.GetCloudMenuResponse;
import com.pelvenix.operation.api.response.GetCompanyOpRecordResponse;
import com.pelvenix.operation.api.response.GetCompanyRealNameInfResponse;
import com.pelvenix.operation.api.response.GetDepositResponse;
import com.pelvenix.operation.api.response.GetDeviceWarrantyResponse;
import com.pelvenix.operation.api.response.GetFloatingActivityResponse;
import com.pelvenix.operation.api.response.GetIfSetPasswordResponse;
import com.pelvenix.operation.api.response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api.response.GetIndexPlantElecResponse;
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
import com.pelvenix.operation.api.response.GetWalletListResponse;
import com.pelvenix.operation.api.response.GetWarrantyListResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.GetlaunchUserDetailResponse;
import com.pelvenix.operation.api.response.GetlaunchUserOpRecordResponse;
import com.pelvenix.operation.api.response.LogoutResponse;
import com.pelvenix.operation.api.response.OpOrderResponse;
import com.pelvenix.operation.api.response.SaveAlipayResponse;
import com.pelvenix.operation.api.response.SavePrivateAccountResponse;
import com.pelvenix.operation.api.response.SavePublicAccountResponse;
import com.pelvenix.operation.api.response.SendCodeResponse;
import com.pelvenix.operation.api.response.WalletPayResponse;
import com.pelvenix.operation.api.response.WalletWeChatPayResponse;
import com.pelvenix.operation.api.response.WithdrawResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.IndexPlantElec;
import com.pelvenix.operation.model.WarrantyDetail;
import com.pelvenix.operation.model.WarrantyListData;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.utils.Utils;

import java.io.IOException;

/**
 * Has no fields, and every method reads credentials from AuthManager at call time, so a change of
 * logged-in user applies from the next request without rebuilding this object.
 */
public class IOperationServiceImpl implements IOperationService {
    /**
     * 获取首页发电量数据
     *
     * @return
     * @throws Exception
     */
    @Override
    public IndexPlantElec getIndexPlantElec() throws Exception {
        // Blocks until the observable emits its first item. An error it emits is rethrown from
        // first(), and completing with no item also makes first() throw, so a transport failure
        // surfaces as an exception rather than as a null.
        GetIndexPlantElecResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getIndexPlantElec(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken()).toBlocking().first();
        // Success is the string "0". Calling equals on the literal keeps a null error code on the
        // failure branch instead of throwing; a code of null or "1" both show the message and
        // return null.
        if ("0".equals(response.getErrorCode())) {
            // Only the data part is returned, so on success callers never see the error fields.
            return response.getData();
        } else {
            // The reason for failure reaches the user only through this toast; the null returned
            // to the caller carries no message.
            noticeError(response.getErrorMsg());
            return null;
        }
    }

    /**
     * 获取首页在线正常电站数量
     *
     * @return
     * @throws Exception
     */
    @Override
    public GetIndexPlantNumResponse getIndexPlantNum() throws Exception {
        // Unlike getIndexPlantElec, this returns the whole response on success, so the caller
        // reads the counts from it; the same "0" rule decides success.
        GetIndexPlantNumResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getIndexPlantNum(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken()).toBlocking().first();
        if ("0".equals(response.getErrorCode())) {
            return response;
        } else {
            noticeError(response.getErrorMsg());
            return null;
        }
    }

    /**
     * 获取首页近期报警数量
     *
     * @return
     * @throws Exception
     */
    @Override
    public GetIndexAlarmNumResponse getIndexAlarmNum() throws Exception {
        // Same blocking pattern and error handling as getIndexPlantNum: on any code other than "0"
        // the toast is queued and null is returned.
        GetIndexAlarmNumResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getIndexAlarmNum(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken()).toBlocking().first();
        if ("0".equals(response.getErrorCode())) {
            return response;
        } else {
            noticeError(response.getErrorMsg());
            return null;
        }
    }

    /**
     * 获取组件一览表
     *
     * @param keyword
     * @param pageNo
     * @return
     * @throws Exception
     */
    @Override
    public WarrantyListData getWarrantyList(String keyword, int pageNo) throws Exception {
        // Runs the Retrofit call synchronously on this thread. body() holds the parsed payload of
        // a successful HTTP status, and keyword and pageNo are forwarded as given for the server
        // to filter and page.
        GetWarrantyListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getWarrantyList(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(),keyword,pageNo).execute().body();

        if ("0".equals(response.getErrorCode())) {
            // Returns the page object rather than the response, so a caller paging through results
            // gets the list wrapper directly.
            return response.getPage();
        } else {
            noticeError(response.getErrorMsg());
            return null ;
        }
    }
    /**
     * 获取组件一览详情
     *
     * @param deviceSn
     * @return
     * @throws Exception
     */
    @Override
    public WarrantyDetail getDeviceWarranty(String deviceSn) throws Exception {
        // deviceSn goes to the server unchanged; the bean inside the response is the detail
        // returned on success.
        GetDeviceWarrantyResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getDeviceWarranty(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(),deviceSn).execute().body();

        if ("0".equals(response.getErrorCode())) {
            return response.getBean();
        } else {
            noticeError(response.getErrorMsg());
            return null ;
        }
    }
    /**
     * 查询监控报警信息
     *
     * @return
     * @throws Exception
     */
    @Override
    public GetAlarmSettingResponse.BeanBean getAlarmSetting() throws Exception {
        // Returns the inner BeanBean holding the stored alarm settings, or null after a toast when
        // the code is not "0".
        GetAlarmSettingResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getAlarmSetting(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken()).toBlocking().first();
        if ("0".equals(response.getErrorCode())) {
            return response.getBean();
        } else {
            noticeError(response.getErrorMsg());
            return null;
        }
    }
    /**
     * 保存监控报警信息
     *
     * @param alarmStatus 告警状态 0-不接受 1-接受
     * @param alarmMode   告警模式，用逗号分隔 0-邮件 1-短信 2-微信
     * @param alarmType   告警类型 1-通信中断 2-电站运营 3-设备运营 4-电站过载
     * @param alarmTime   告警间隔  单位:分钟
     *                    app默认值："APP" 当前 APP 类型表示
     * @return
     * @throws IOException
     */
    @Override
    public boolean alarmSetting(String alarmType, String alarmStatus, String alarmTime, String alarmMode) throws IOException {

        // Arguments keep this method's own order (type, status, time, mode) after the fixed "APP"
        // value, and the API signature must match that order. Because all are strings, a swap
        // would still compile. For example, alarmMode "0,1" asks for mail and SMS.
        SimleJPrimitiveResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                alarmSetting(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), "APP", alarmType, alarmStatus, alarmTime, alarmMode).toBlocking().first();
        // This response type exposes error_code and error_msg rather than the getErrorCode
        // accessors used elsewhere, so the check reads those; "0" still means success.
        if ("0".equals(response.getError_code())) {
            return true;
        } else {
            noticeError(response.getError_msg());
            return false;
        }
    }
    /**
     * 退出登陆接口
     *
     * @return
     * @throws Exception
     */
    @Override
    public boolean loginOut() throws Exception {
        // Logout sends only the user uid, with no token.
        LogoutResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                logout(AuthManager.getInstance().getUser().getUserUid()).toBlocking().first();
        // A failed logout returns false without a toast, unlike the other checked calls, so only
        // the caller decides what to show.
        if ("0".equals(response.getErrorCode())) {
            return true;
        } else {
            return false;
        }

    }
    /**
     * 获取公告列表
     *
     * @param pageNo
     * @return
     * @throws Exception
     */
    @Override
    public GetNoticeListResponse getNoticeList(int pageNo) throws Exception {
        // Token precedes uid here, the reverse of the index methods. The order must follow the API
        // declaration, because both are strings and a swap would still compile.
        GetNoticeListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getNoticeList(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserUid(), pageNo).execute().body();
        if ("0".equals(response.getErrorCode())) {
            return response;
        } else {
            noticeError(response.getErrorMsg());
            return null;
        }
    }

    /**
     * 获取公告详情
     *
     * @param noticeId
     * @return
     * @throws IOException
     */
    @Override
    public GetNoticeInfoResponse getNoticeInfo(String noticeId) throws IOException {
    // The request runs outside the try, so an IOException from execute() still reaches the caller
    // as declared.
    GetNoticeInfoResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
            getNoticeInfo(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserUid(), noticeId).execute().body();
        // Only reading the result is guarded. Any exception there, such as one from a missing
        // body, is printed, and the method falls through to return null with no toast.
        try {
            if ("0".equals(response.getErrorCode())) {
                return response;
            } else {
                noticeError(response.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both after a code other than "0", where the toast is already queued, and after a
        // caught exception.
        return null;
    }
     /**
     * 失效的维护工单电站列表
     *
     * @param pageSize
     * @param pageNo
     * @return
     * @throws IOException
     */
    @Override
    public GetMaintainPlantListResponse getMaintainPlantList(String plantName, String plantCode, int status, int pageNo, int pageSize) throws IOException {

        // The uid is passed twice, in the second and third positions, matching the API parameter
        // list. The response is returned unchecked, so the caller must test its error code and may
        // get null when the HTTP status is not successful.
        GetMaintainPlantListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getMaintainPlantList(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getUserUid(), plantName, plantCode, status, pageNo, pageSize).execute().body();
        return response;
    }
    /**
     * 云平台首页  分页获取公司操作记录
     *
     * @param keyword
     * @param pageNo
     * @return
     * @throws IOException
     */
    @Override
    public GetCompanyOpRecordResponse getCompanyOpRecord(String keyword, Integer pageNo) throws IOException {
        // Page size is fixed at 10 here, so pageNo counts pages of ten records; the response is
        // returned unchecked.
        GetCompanyOpRecordResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getCompanyOpRecord(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(), keyword, pageNo, 10).execute().body();
        return response;
    }
    /**
     * 根据公司id获取公司详情
     *
     * @param companyId
     * @return
     * @throws IOException
     */
    @Override
    public GetServiceCompanyDetailResponse getServiceCompanyDetail(String companyId) throws IOException {
        // Returned unchecked: a null result follows from an unsuccessful HTTP status, and a code
        // other than "0" is the caller's to handle.
        GetServiceCompanyDetailResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getServiceCompanyDetail(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), companyId).execute().body();
        return response;
    }
    /**
     * 查询需要的保证金
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetDepositResponse getDeposit() throws IOException {
        // Unlike most calls here, no uid or token is read; the single argument is a literal empty
        // string.
        GetDepositResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().getDeposit("").execute().body();
        return response;
    }
    /**
     * 保证金 微信支付
     *
     * @param amount
     * @return
     * @throws IOException
     */
    @Override
    public WalletWeChatPayResponse wxPay4Bond(String amount) throws IOException {
        // Uses getUserId, not getUserUid, after the token. amount stays a String, so its
        // formatting is whatever the caller produced, and the payment response goes straight back
        // to the caller.
        return  JsonHttpClient.getInstence().getJsonApiOperationService().
                wxPay4Bond(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserId(), amount).execute().body();

    }
    /**
     * 保证金 支付宝支付
     *
     * @param amount
     * @return
     * @throws IOException
     */
    @Override
    public WalletPayResponse aliPay4Bond(String amount) throws IOException {
        // Same argument pattern as wxPay4Bond (token, then user id, then amount), returning the
        // Alipay payment response unchecked.
        return JsonHttpClient.getInstence().getJsonApiOperationService().
                aliPay4Bond(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserId(), amount).execute().body();
    }
    /**
     * 获取运维办事机构列表
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetOpOfficeListResponse getOpOfficeList(int provinceId ,int cityId ,int pageNo ,int pageSize,Double longitude,Double latitude) throws IOException {
        // longitude and latitude are boxed Doubles, so a null can be passed and reaches the API
        // call unchanged. Province and city ids are primitives and always carry a number.
        GetOpOfficeListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getOpOfficeList (AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), provinceId, cityId, pageNo, pageSize, longitude, latitude).execute ().body ();
        return response;
    }
    /**
     *
     * 提现
     *
     * @param amount 金额
     * @param type 提现类型（2-微信，3-支付宝，4-银行账号）
     * @return
     * @throws IOException
     */
    @Override
    public ApplyResponse apply(Double amount, int type) throws IOException {
        // type selects the payout channel listed above; for example, 3 means Alipay. Identity is
        // token plus user id, as in the bond payments, rather than the uid.
        ApplyResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                apply(AuthManager.getInstance().getUser ().getToken (), AuthManager.getInstance().getUser ().getUserId (), amount, type).execute ().body ();
        return response;
    }
     /**
     * 获取钱包流水
     *
     * @param pageNo
     * @return
     * @throws IOException
     */
    @Override
    public GetWalletListResponse getWalletList(int pageNo) throws IOException {
        // Wallet history by page. Unlike getCompanyOpRecord, no page size is sent here, so the
        // page length is left to the server.
        GetWalletListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getWalletList (AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), pageNo).execute ().body ();
        return response;
    }
    /**
     * 云平台首页  获取启动品牌用户详情
     *
     * @param userId
     * @return
     * @throws IOException
     */
    @Override
    public GetlaunchUserDetailResponse aunchUserDetail(String userId) throws IOException {
        // The method name differs from the endpoint it wraps, launchUserDetail. userId is the user
        // being looked up and is sent alongside the caller's own uid and token.
        GetlaunchUserDetailResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                launchUserDetail(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(), userId).execute().body();
        return response;
    }
    /**
     * 启动品牌 操作记录
     *
     * @param userId
     * @return
     * @throws IOException
     */
    @Override
    public GetlaunchUserOpRecordResponse launchUserOpRecord(String userId, Integer pageNo) throws IOException {
        // Fixed page size of 10, as in getCompanyOpRecord; pageNo is a boxed Integer and is
        // forwarded as given.
        GetlaunchUserOpRecordResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                launchUserOpRecord(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(), userId, pageNo, 10).execute().body();
        return response;
    }
    /**
     * 获取活动
     *
     * @return
     * @throws IOException
     */
    public GetWindowsActivityResponse getWindowsActivity() throws IOException {
        // An observable-based call with no error check: the response, error code included, goes
        // straight back, while a failed stream still throws from first().
        GetWindowsActivityResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getWindowsActivity(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken()).toBlocking().first();
        return response;
    }

    /**
     * 获取活动的浮动图片
     *
     * @return
     * @throws IOException
     */
    public GetFloatingActivityResponse getFloatingActivity() throws IOException {
        // Token first, then uid, as in the notice calls; the response is returned unchecked.
        GetFloatingActivityResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getFloatingActivity(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserUid()).execute().body();
        return response;
    }
    /**
     * 根据手机号或者邮箱 获取对应的账号
     *
     * @param account
     * @return
     * @throws IOException
     */
    @Override
    public GetPhoneOrEmailResponse getPhoneOrEmail(String account) throws IOException {
        // Does not read AuthManager at all. Only the typed account and the app-wide
        // AppContext.language are sent, so it does not depend on a logged-in user.
        GetPhoneOrEmailResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getPhoneOrEmail(account, AppContext.language).toBlocking().first();
        return response;
    }
    /**
     * 通过订单号获取可服务的订单详细信息
     *
     * @param orderNo 订单编号
     * @return
     * @throws IOException
     */
    @Override
    public OpOrderResponse getOrderByNo(String orderNo) throws IOException {
        // The uid is sent twice after the token, as in getMaintainPlantList; orderNo is forwarded
        // unchanged.
        OpOrderResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getOrderByNo(AuthManager.getInstance().getUser ().getToken (), AuthManager.getInstance().getUser ().getUserUid (), AuthManager.getInstance().getUser ().getUserUid(), orderNo).execute().body();
        return response;
    }
    /**
     * 查询个人账号信息
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetUserInfoResponse getUserInfo() throws IOException {
        // The current account profile is returned whole; callers check the error code themselves.
        GetUserInfoResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getUserInfo(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
        return response;
    }
    /**
     * 获取账号列表数据
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetAccountListResponse getAccountList() throws IOException {
        // Returned unchecked, like the other wallet queries, with uid before token.
        GetAccountListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getAccountList (AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
        return response;
    }
    /**
     *
     * 提现
     *
     * @param amount 金额
     * @param accountId 账户id
     * @param messageCode 消息码
     * @return
     * @throws IOException
     */
    @Override
    public WithdrawResponse withdraw(String amount ,String accountId,String messageCode) throws IOException {
        // Unlike apply, amount is a String and identity is uid plus token; accountId and
        // messageCode are forwarded unchanged.
        WithdrawResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                withdraw(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), amount, accountId, messageCode).execute().body();
        return response;
    }
    /**
     * 保存支付宝
     *
     * @param account
     * @param nick
     * @return
     * @throws IOException
     */
    @Override
    public SaveAlipayResponse saveAlipay(String account ,String nick) throws IOException {
        // Nothing is validated locally, so empty or malformed input reaches the server as is, and
        // its verdict is only visible in the returned response.
        SaveAlipayResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                saveAlipay(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), account, nick).execute().body();
        return response;
    }

    /**
     * 保存对私账户
     *
     * @param bankName
     * @param accountNo
     * @param nick
     * @param branch
     * @param address
     * @return
     * @throws IOException
     */
    @Override
    public SavePrivateAccountResponse savePrivateAccount(String bankName,String accountNo,String nick,String branch,String address) throws IOException {
        // Private and public accounts share one parameter list and differ only in the endpoint
        // called, so the caller picks the method by account type.
        SavePrivateAccountResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                savePrivateAccount(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), bankName, accountNo, nick, branch, address).execute().body();
        return response;
    }

    /**
     * 保存对公账户
     *
     * @param bankName
     * @param accountNo
     * @param nick
     * @param branch
     * @param address
     * @return
     * @throws IOException
     */
    @Override
    public SavePublicAccountResponse savePublicAccount(String bankName, String accountNo, String nick, String branch, String address) throws IOException {
        // Mirrors savePrivateAccount argument for argument; if the field list changes, keep the
        // two in step.
        SavePublicAccountResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                savePublicAccount(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), bankName, accountNo, nick, branch, address).execute().body();
        return response;
    }
    /**
     * 发送验证码(注册、找回用户名、找回密码、绑定账号)
     *
     * @param contacts
     * @return
     * @throws IOException
     */
    @Override
    public SendCodeResponse sendCode(String contacts,String type) throws IOException {
        // type distinguishes the purposes listed above, and contacts is the phone or email to
        // receive the code. It still reads the current uid and token from AuthManager.
        SendCodeResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                sendCode(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), contacts, type).execute().body();
        return response;
    }

    /**
     * 校验身份证号是否重复
     *
     * @param idCard
     * @return
     * @throws IOException
     */
    @Override
    public CheckBankCradResponse checkBankCrad(String idCard) throws IOException {
        // idCard is forwarded unchanged to the checkBankCrad endpoint; the duplicate check itself
        // happens on the server.
        CheckBankCradResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                checkBankCrad(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), idCard).execute().body();
        return response;
    }
    /**
     * 获取个人实名认证
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetPersonRealNameInfResponse getPersonRealNameInf() throws IOException {
        // Calls the getPersonRealNameInf2 endpoint with uid and token and returns its response
        // unchecked.
        GetPersonRealNameInfResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getPersonRealNameInf2(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
        return response;
    }
    /**
     * 获取公司认证信息
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetCompanyRealNameInfResponse getCompanyRealNameInf() throws IOException {
        // Calls the getCompanyRealNameInf2 endpoint with uid and token and returns its response
        // unchecked.
        GetCompanyRealNameInfResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getCompanyRealNameInf2(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
        return response;
    }

    /**
     *
     * 获取支行信息列表
     *
     * @param bankNo 银行编号
     * @param provinceCode 省份编码
     * @param cityCode 城市编码
     * @param branadName 支行名字
     * @param keyword 关键词
     * @return
     * @throws IOException
     */
    @Override
    public GetBranchResponse getBranch(String bankNo,String provinceCode,String cityCode,String branadName,String keyword,int pageNo) throws IOException {
        // pageNo becomes a String by concatenation (2 becomes "2"), since the API takes it as
        // text. The other filters are strings passed unchanged, so a null one reaches the API as
        // null.
        GetBranchResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getBranch(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), bankNo, provinceCode, cityCode, branadName, keyword, pageNo + "").execute().body();
        return response;
    }
    /**
     * 校验个人支付密码是否正确
     *
     * @param PayPassword
     * @return
     * @throws IOException
     */
    @Override
    public CheckPasswordResponse checkPassword(String PayPassword) throws IOException {
        // The payment password is sent exactly as given, with no transformation in this method;
        // the verdict comes back in the response.
        CheckPasswordResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                checkPassword(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), PayPassword).execute().body();
        return response;
    }
    /**
     * 查询个人支付密码是否设置过
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetIfSetPasswordResponse getIfSetPassword() throws IOException {
        // Returned unchecked; the caller reads from the response whether a payment password
        // exists.
        GetIfSetPasswordResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getIfSetPassword(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
        return response;
    }
    /**
     *
     * 获取银行列表
     *
     * @return
     * @throws IOException
     */
    @Override

    public GetBankListResponse getBankList() throws IOException {
        // The bank list is returned whole, with uid before token like the other wallet lookups.
        GetBankListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getBankList (AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
	return response;
    }

    /**
     *
     * 获取省列表
     *
     * @return
     * @throws IOException
     */
    @Override
    public GetProvinceListResponse getProvinces() throws IOException {
        // The province list is returned unchecked; a province code is what getCitysList expects
        // next.
        GetProvinceListResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getProvinceList (AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).execute().body();
        return response;
    }

    /**
     *
     * 获取市列表
     *
     * @param provinceCode 省 编号
     * @return
     * @throws IOException
     */
    @Override
    public GetAreaQueryResponse getCitysList(String provinceCode) throws IOException {
        // Wraps the getAreaQuery endpoint, passing the province code after the credentials.
        GetAreaQueryResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getAreaQuery (AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), provinceCode).execute().body ();
        return response;
    }
    /**
     *
     * 验证银行卡+姓名
     *
     * @param cardNo 卡号
     * @param name 姓名
     * @param idCard 身份证号
     * @return
     * @throws IOException
     */
    @Override
    public GetBankCardRealNameResponse bankCardRealName(String cardNo, String name, String idCard) throws IOException {
        // Card number, name and id card are sent in that order after the credentials; the server's
        // verdict is returned unchecked.
        GetBankCardRealNameResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                bankCardRealName(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken (), cardNo, name, idCard).execute().body();
        return response;
    }
    /**
     * 获取云服务菜单
     *
     * @param parentId 父级菜单ID
     * @return
     * @throws IOException
     */
    public GetCloudMenuResponse getCloudMenu(String parentId) throws IOException {
        // parentId chooses which level of the menu tree is requested; the response comes back
        // whole.
        GetCloudMenuResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                getCloudMenu(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(), parentId).execute().body();
        return response;
    }

    /**
     * 检查是否需要提醒物联网续费
     *
     * @return
     * @throws IOException
     */
    public GetCheckUserIfRemindIotRenewResponse checkUserIfRemindIotRenew() throws IOException {
        // Observable-based like getWindowsActivity, so it blocks until the first emission and
        // rethrows stream errors.
        GetCheckUserIfRemindIotRenewResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().
                checkUserIfRemindIotRenew(AuthManager.getInstance().getUser ().getUserUid (),AuthManager.getInstance().getUser ().getToken ()).toBlocking().first();
        return response;
    }
    /**
     * Shared failure path of the checked methods. errorMsg is final so the anonymous Runnable can
     * capture it.
     */
    private void noticeError(final String errorMsg) {
        // Posting to the AppContext handler runs the toast on that handler's thread, not the
        // thread that made the blocking request. It also returns at once, so the caller can go on
        // to return its null or false.
        AppContext.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Utils.toast(errorMsg);
            }
        });
    }
}
