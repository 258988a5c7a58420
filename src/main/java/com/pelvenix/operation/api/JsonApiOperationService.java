/*
 * Declares the login, home, alarm, notice, warehouse, order and wallet calls as a Retrofit
 * interface whose POST paths are relative. Each method returns either a Retrofit Call or an RxJava
 * Observable. A Call sends once through execute or enqueue and must be cloned to send again, while
 * an Observable sends a new request on each subscription. Apart from the two calls that take no
 * arguments, every method is FormUrlEncoded: its @Field arguments are written as form pairs under
 * the annotation names, and null arguments are left out. Credentials travel as ordinary fields,
 * often a passKey and token pair, while the notice and pay calls use a token with a user id.
 */
package com.pelvenix.operation.api;

import com.google.gson.JsonObject;
import com.pelvenix.operation.api.response.GetNoticeInfoResponse;
import com.pelvenix.operation.api.response.GetNoticeListResponse;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api.response.AlarmDescriptionResponse;
import com.pelvenix.operation.api.response.AlarmDetailResponse;
import com.pelvenix.operation.api.response.AlarmEventRecordResponse;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.api.response.AlarmTakeRecordResponse;
import com.pelvenix.operation.api.response.GetAlarmSettingResponse;
import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetDefaultStorePriceInfoResponse;
import com.pelvenix.operation.api.response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api.response.GetIndexPlantElecResponse;
import com.pelvenix.operation.api.response.GetIndexPlantNumResponse;
import com.pelvenix.operation.api.response.GetNotReadNoticeCountResponse;
import com.pelvenix.operation.api.response.GetPhoneOrEmailResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.LoginResponse;
import com.pelvenix.operation.api.response.LogoutResponse;
import com.pelvenix.operation.api.response.NetworkNodeResponse;
import com.pelvenix.operation.api.response.UpdateHeadImgResponse;
import com.pelvenix.operation.share.response.GetPlantsListResponse;

import com.pelvenix.operation.api.response.ApplyResponse;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.CheckBankCradResponse;
import com.pelvenix.operation.api.response.CheckPasswordResponse;
import com.pelvenix.operation.api.response.GetAccountListResponse;
import com.pelvenix.operation.api.response.GetAreaQueryResponse;
import com.pelvenix.operation.api.response.GetBankCardRealNameResponse;
import com.pelvenix.operation.api.response.GetBankListResponse;
import com.pelvenix.operation.api.response.GetBranchResponse;
import com.pelvenix.operation.api.response.GetCloudMenuResponse;
import com.pelvenix.operation.api.response.GetCompanyOpRecordResponse;
import com.pelvenix.operation.api.response.GetCompanyRealNameInfResponse;
import com.pelvenix.operation.api.response.GetDepositResponse;
import com.pelvenix.operation.api.response.GetDeviceWarrantyResponse;
import com.pelvenix.operation.api.response.GetFloatingActivityResponse;
import com.pelvenix.operation.api.response.GetIfSetPasswordResponse;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.api.response.GetPersonRealNameInfResponse;
import com.pelvenix.operation.api.response.GetProvinceListResponse;
import com.pelvenix.operation.api.response.GetServiceCompanyDetailResponse;
import com.pelvenix.operation.api.response.GetUserInfoResponse;
import com.pelvenix.operation.api.response.GetWalletListResponse;
import com.pelvenix.operation.api.response.GetWarrantyListResponse;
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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * O&M endpoints of the cloud (paths relative to ApiConstants' base URL).
 */
public interface JsonApiOperationService {

    // 登录
    @FormUrlEncoded
    @POST("oppersonal/login4B")
    Call<LoginResponse> login2(@Field("loginName") String loginName, @Field("password") String password);

    /**
     * Logs in with a phone number and an SMS code instead of a password. The Java parameter
     * validCode is sent under the key code, and areaCode goes alongside the phone number. No
     * passKey or token field is sent. As a Call it can be executed once, and running it again
     * needs clone().
     */
    @FormUrlEncoded
    @POST("oppersonal/loginBySms")
    Call<LoginResponse> loginBySms(@Field("phone") String phone, @Field("code") String validCode,
                                   @Field("areaCode") String areaCode);

    // 找回密码
    @FormUrlEncoded
    @POST("opRetrievePwd")
    Call<JsonObject> opRetrievePwd(@Field("validateType") String validateType, @Field("mobile") String mobile,
                                   @Field("smsCode") String smsCode, @Field("email") String email,
                                   @Field("emailCode") String emailCode, @Field("newPassword") String newPassword);

    // 网络节点列表
    @POST("networkNode/getNetworkNodeList")
    Observable<NetworkNodeResponse> getNetworkNodeList();

    // 登录页弹出窗
    @POST("activity/getLoginPageWindowsActivity")
    Observable<GetWindowsActivityResponse> getLoginPageWindowsActivity();

    // 首页弹出窗
    @FormUrlEncoded
    @POST("activity/getWindowsActivity")
    Observable<GetWindowsActivityResponse> getWindowsActivity(@Field("passKey") String uid, @Field("token") String token);

    // 是否提醒物联网续费
    @FormUrlEncoded
    @POST("iot/checkUserIfRemindIotRenew")
    Observable<GetCheckUserIfRemindIotRenewResponse> checkUserIfRemindIotRenew(@Field("passKey") String uid,
                                                                               @Field("token") String token);

    /**
     * This home-page counter and the next two take only the passKey and token pair, where the Java
     * parameter for passKey is named uid. Each one is an Observable, so the three can be
     * subscribed side by side or zipped, and each subscription sends its own POST.
     */
    @FormUrlEncoded
    @POST("home/getIndexPlantNum")
    Observable<GetIndexPlantNumResponse> getIndexPlantNum(@Field("passKey") String uid, @Field("token") String token);

    /**
     * Uses the same credentials as getIndexPlantNum. Only the path and the decoded reply type
     * differ.
     */
    @FormUrlEncoded
    @POST("home/getIndexPlantElec")
    Observable<GetIndexPlantElecResponse> getIndexPlantElec(@Field("passKey") String uid, @Field("token") String token);

    /**
     * Uses the same passKey and token pair as the other two counters. The reply is decoded into
     * GetIndexAlarmNumResponse.
     */
    @FormUrlEncoded
    @POST("home/getIndexAlarmNum")
    Observable<GetIndexAlarmNumResponse> getIndexAlarmNum(@Field("passKey") String uid, @Field("token") String token);

    /**
     * Sends only lang, with no credentials, and returns a Call rather than an Observable. A null
     * lang is dropped, which leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("plant/getDefaultStorePriceInfo")
    Call<GetDefaultStorePriceInfoResponse> getDefaultStorePriceInfo(@Field("lang") String lang);

    /**
     * pageNo is a string, and unlike getAlarmList no pageSize field is sent. A null pageNo is left
     * out of the body.
     */
    @FormUrlEncoded
    @POST("plant/getFavoritePlants")
    Observable<GetPlantsListResponse> getFavoritePlants(@Field("passKey") String passKey, @Field("token") String token,
                                                       @Field("pageNo") String pageNo);

    // 告警列表：alarmState 1 待处理，2 处理中，3 已关闭；alarmLevel 为空表示全部
    @FormUrlEncoded
    @POST("alarm/alarmList")
    Observable<AlarmListResponse> getAlarmList(@Field("passKey") String passKey, @Field("token") String token,
                                               @Field("alarmState") String alarmState, @Field("alarmLevel") String alarmLevel,
                                               @Field("alarmName") String alarmName, @Field("pageNo") String pageNo,
                                               @Field("pageSize") String pageSize);

    // 某电站的全部故障
    @FormUrlEncoded
    @POST("alarm/plantAlarmList")
    Observable<AlarmListResponse> plantAlarmList(@Field("passKey") String uid, @Field("token") String token,
                                                 @Field("plantuid") String plantuid, @Field("pageNo") String pageNo,
                                                 @Field("pageSize") String pageSize);

    // 故障详情
    @FormUrlEncoded
    @POST("alarm/alarmDetail")
    Observable<AlarmDetailResponse> getAlarmDetail(@Field("passKey") String uid, @Field("token") String token,
                                                   @Field("alarmId") String alarmId);

    // 处理故障：alarmState 为处理后的状态
    @FormUrlEncoded
    @POST("alarm/saveAlarmProcess")
    Observable<SimleJPrimitiveResponse> saveAlarmProcess(@Field("passKey") String uid, @Field("token") String token,
                                                         @Field("alarmId") String alarmId, @Field("alarmState") String alarmState,
                                                         @Field("descriptionId") String descriptionId, @Field("remark") String remark);

    // 故障的历史记录
    @FormUrlEncoded
    @POST("alarm/alarmRecordList")
    Observable<AlarmEventRecordResponse> getAlarmRecordList(@Field("passKey") String uid, @Field("token") String token,
                                                            @Field("alarmId") String alarmId, @Field("pageNo") String pageNo,
                                                            @Field("pageSize") String pageSize);

    // 故障的处理记录
    @FormUrlEncoded
    @POST("alarm/alarmProcessList")
    Observable<AlarmTakeRecordResponse> getAlarmProcessList(@Field("passKey") String uid, @Field("token") String token,
                                                            @Field("alarmId") String alarmId, @Field("pageNo") String pageNo,
                                                            @Field("pageSize") String pageSize);

    // 处理描述列表
    @FormUrlEncoded
    @POST("alarm/descriptionList")
    Observable<AlarmDescriptionResponse> getDescriptionList(@Field("alarmState") String alarmState);

    // 告警推送设置
    @FormUrlEncoded
    @POST("personal/getAlarmSetting")
    Observable<GetAlarmSettingResponse> getAlarmSetting(@Field("passKey") String passKey, @Field("token") String token);

    @FormUrlEncoded
    @POST("personal/alarmSetting")
    Observable<SimleJPrimitiveResponse> alarmSetting(@Field("passKey") String passKey, @Field("token") String token,
                                                     @Field("type") String type, @Field("appOrdinary") String appOrdinary,
                                                     @Field("appImpoart") String appImpoart, @Field("appUrgent") String appUrgent,
                                                     @Field("appIsOpen") String appIsOpen);

    // 设置电站是否关注
    @FormUrlEncoded
    @POST("plant/favoriteManager")
    Call<SimleJPrimitiveResponse> setFavoriteManager(@Field("passKey") String passKey, @Field("plantuid") String plantuid,
                                                     @Field("useruid") String useruid, @Field("isFavorite") String isFavorite);

    // 修改昵称
    @FormUrlEncoded
    @POST("user/updateNickName")
    Call<JsonObject> getUpdateNickName(@Field("passKey") String uid, @Field("token") String token,
                                       @Field("nickName") String nickName);

    /**
     * The image goes in the text form field headImgFile, not as a multipart file part, so the
     * caller must turn it into a string first. The reply is decoded into UpdateHeadImgResponse.
     */
    @FormUrlEncoded
    @POST("personal/updateHeadImg")
    Call<UpdateHeadImgResponse> updateHeadImg(@Field("passKey") String uid, @Field("token") String token,
                                              @Field("headImgFile") String headImg);

    /**
     * The notice calls identify the user by token and useruid and send no passKey field. Each
     * returns a Call.
     */
    @FormUrlEncoded
    @POST("sysNotice/getNotReadNoticeCount")
    Call<GetNotReadNoticeCountResponse> getNotReadNoticeCount(@Field("token") String token,
                                                              @Field("useruid") String useruid);

    /**
     * pageNo is a boxed Integer: passing 2 sends pageNo=2, and passing null leaves the field out
     * so the server gets only token and useruid.
     */
    @FormUrlEncoded
    @POST("sysNotice/getNoticeList")
    Call<GetNoticeListResponse> getNoticeList(@Field("token") String token, @Field("useruid") String useruid,
                                              @Field("pageNo") Integer pageNo);

    /**
     * id selects a single notice, and token and useruid are sent as in the other notice calls.
     */
    @FormUrlEncoded
    @POST("sysNotice/getNoticeInfo")
    Call<GetNoticeInfoResponse> getNoticeInfo(@Field("token") String token, @Field("useruid") String useruid,
                                              @Field("id") String id);

    /**
     * Sends pageNo and pageSize as strings along with passKey and token. The raw JsonObject comes
     * back for the caller to read by key.
     */
    @FormUrlEncoded
    @POST("sysNotice/getNotReadAlarmMessageCount")
    Call<JsonObject> getNotReadAlarm(@Field("passKey") String passKey, @Field("token") String token,
                                     @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    // 登出
    @FormUrlEncoded
    @POST("personal/logout")
    Observable<LogoutResponse> logout(@Field("passKey") String uid);

    // 获取联系方式（电话或邮箱）
    @FormUrlEncoded
    @POST("opSettings/getData")
    Observable<GetPhoneOrEmailResponse> getPhoneOrEmail(@Field("key") String key, @Field("lang") String lang);

    // O&M: maintainable orders, service companies, deposit, wallet and account checks

    // 我的，用户主页
    @FormUrlEncoded
    @POST("oppersonal/userInfo")
    Call<GetUserInfoResponse> getUserInfo(@Field("passKey") String uid,
                                          @Field("token") String token);

    // 获取云站菜单
    @FormUrlEncoded
    @POST("oppersonal/getCloudMenu")
    Call<GetCloudMenuResponse> getCloudMenu(@Field("passKey") String uid,
                                            @Field("token") String token,
                                            @Field("type") String type);

    // 获取首页悬浮窗信息
    @FormUrlEncoded
    @POST("activity/getFloatActivity")
    Call<GetFloatingActivityResponse> getFloatingActivity(@Field("token") String mToken, @Field("passKey") String mHouseNumber);

    /**
     * The opWarehouse calls take passKey before token. Each value is sent under its own key, so
     * only the Java argument order at the call site has to match. companyUserId picks the company.
     */
    @FormUrlEncoded
    @POST("opWarehouse/serviceCompanyDetail")
    Call<GetServiceCompanyDetailResponse> getServiceCompanyDetail(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("companyUserId") String companyUserId);

    /**
     * A paged record list. pageNo and pageSize are Integers, so a null page size is left out
     * rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("opWarehouse/companyOpRecord")
    Call<GetCompanyOpRecordResponse> getCompanyOpRecord(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("companyUserId") String companyUserId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Takes the same passKey and token pair as the company calls, and launchUserId picks the user.
     */
    @FormUrlEncoded
    @POST("opWarehouse/launchUserDetail")
    Call<GetlaunchUserDetailResponse> launchUserDetail(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("launchUserId") String launchUserId);

    /**
     * Paged like getCompanyOpRecord: Integer page fields are sent only when they are not null.
     */
    @FormUrlEncoded
    @POST("opWarehouse/launchUserOpRecord")
    Call<GetlaunchUserOpRecordResponse> launchUserOpRecord(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("launchUserId") String launchUserId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    /**
     * 获取设备质保
     *
     * @param passKey
     * @param token
     * @param deviceSN 设备SN
     * @return
     */

    @FormUrlEncoded
    @POST("personal/getDeviceWarranty")
    Call<GetDeviceWarrantyResponse> getDeviceWarranty(@Field("passKey") String passKey,
                                                      @Field("token") String token,
                                                      @Field("deviceSN") String deviceSN);

    /**
     * Here token comes before passKey. latitude and longitude are strings, while pageNo, pageSize
     * and orderByIndex are Integers. For example, pageNo 1, pageSize 20 and orderByIndex null send
     * pageNo=1 and pageSize=20 with no orderByIndex field.
     */
    @FormUrlEncoded
    @POST("opOrderDetail/getMaintainPlantList")
    Call<GetMaintainPlantListResponse> getMaintainPlantList(@Field("token") String mToken,
                                                            @Field("passKey") String passkey,
                                                            @Field("userUid") String userUid,
                                                            @Field("latitude") String latitude,
                                                            @Field("longitude") String longitude,
                                                            @Field("pageNo") Integer pageNo,
                                                            @Field("pageSize") Integer pageSize,
                                                            @Field("orderByIndex") Integer orderByIndex);

    /**
     * 根据订单号获取运维订单
     *
     * @param token
     * @param passkey
     * @param userUid
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("opOrder/getOrderByNo")
    Call<OpOrderResponse> getOrderByNo(@Field("token") String token,
                                       @Field("passKey") String passkey,
                                       @Field("userUid") String userUid,
                                       @Field("orderNo") String orderNo);

//    设备接入  查询押金信息
    @FormUrlEncoded
    @POST("opSettings/deposit")
    Call<GetDepositResponse> getDeposit(@Field("useruid") String useruid);

    /**
     * 获取服务商列表
     *
     * @param passKey
     * @param token
     * @param pageNo
     * @param pageSize
     * @param orderBy
     * @param orderSearch
     * @param longitude
     * @param latitude
     * @return
     */
    @FormUrlEncoded
    @POST("opOffice/list")
    Call<GetOpOfficeListResponse> getOpOfficeList(@Field("passKey") String passKey, @Field("token") String token,
                                                  @Field("pageNo") Integer pageNo,
                                                  @Field("pageSize") Integer pageSize, @Field("orderBy") Integer orderBy,
                                                  @Field("type") Integer orderSearch, @Field("longitude") Double longitude, @Field("latitude") Double latitude

    );

    // 钱包账号相关

    /**
     * 提现
     *
     * @param passKey   身份验证码
     * @param token     token
     * @param price     提现金额
     * @param bankId    银行卡ID
     * @param password  提现密码
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<WithdrawResponse> withdraw(@Field("passKey") String passKey,  //唯一码
                                    @Field("token") String token,  //token
                                    @Field("price") String price,
                                    @Field("bankId") String bankId,
                                    @Field("password") String password);

    /**
     * 保存公对公账户
     * 保存 公对公结算账户
     * @param passKey         身份验证码
     * @param token           token
     * @param accountName     账户名称
     * @param account         账户
     * @param bankName        银行名称
     * @param openingBank     开户行名称
     * @param openingBankCode 开户行代码
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/savePublicAccount")
    Call<SavePublicAccountResponse> savePublicAccount(@Field("passKey") String passKey,  //唯一码
                                                      @Field("token") String token,  //token
                                                      @Field("accountName") String accountName,
                                                      @Field("account") String account,
                                                      @Field("bankName") String bankName,
                                                      @Field("openingBank") String openingBank,
                                                      @Field("openingBankCode") String openingBankCode);

    /**
     * 保存对私账户
     * 保存 对私结算账户
     *
     * @param passKey         身份验证码
     * @param token           token
     * @param accountName     账户名称
     * @param account      银行卡
     * @param bankName      银行名称
     * @param phone     预留手机号
     * @param code     验证码
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/savePrivateAccount")
    Call<SavePrivateAccountResponse> savePrivateAccount(@Field("passKey") String passKey,  //唯一码
                                                        @Field("token") String token,  //token
                                                        @Field("accountName") String accountName,
                                                        @Field("account") String account,
                                                      @Field("bankName") String bankName,
                                                      @Field("phone") String phone,
                                                      @Field("code") String code);

    /**
     * 保存支付宝
     *
     * @param passKey         身份验证码
     * @param token           token
     * @param accountName     账户名称
     * @param account    支付宝账号
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/saveAlipay")
    Call<SaveAlipayResponse> saveAlipay(@Field("passKey") String passKey,  //唯一码
                                        @Field("token") String token,  //token
                                        @Field("accountName") String accountName,
                                        @Field("account") String account);

    /**
     * 获取 银行卡所在银行名称以及银行类型
     *
     * @param passKey
     * @param token
     * @param account 银行卡号
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/checkBankCrad")
    Call<CheckBankCradResponse> checkBankCrad(@Field("passKey") String passKey, @Field("token") String token
            , @Field("account") String account
    );

  /**
   * 获取 验证银行卡
   *
   * @param passKey
   * @param token
   * @param account    银行卡号
   * @param accountName 银行卡户主姓名
   * @param phone 预留手机号
   * @return
   */
  @FormUrlEncoded
  @POST("wallet/bankCardRealName")
  Call<GetBankCardRealNameResponse> bankCardRealName(@Field("passKey") String passKey, @Field("token") String token
      , @Field("account") String account, @Field("accountName") String accountName, @Field("phone") String phone
  );

  /**
   * 获取 全国银行总列表
   *
   * @param passKey
   * @param token
   * @return
   */
  @FormUrlEncoded
  @POST("wallet/getBankList")
  Call<GetBankListResponse> getBankList(@Field("passKey") String passKey, @Field("token") String token
  );

  /**
   * 获取 全国支行信息
   *
   * @param passKey
   * @param token
   * @param province
   * @param city
   * @param district
   * @param bankName
   * @param bankCard
   * @param pageNo
   * @return
   */
  @FormUrlEncoded
  @POST("wallet/getBranch")
  Call<GetBranchResponse> getBranch(@Field("passKey") String passKey, @Field("token") String token
      , @Field("province") String province, @Field("city") String city, @Field("district") String district
      , @Field("bankName") String bankName, @Field("bankCard") String bankCard, @Field("pageNo") String pageNo
  );

    /**
     * 查询省、市、区地区列表
     *
     * @param passKey
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/getProvinceList")
    Call<GetProvinceListResponse> getProvinceList(@Field("passKey") String passKey, @Field("token") String token);

    /**
     * 获取 获取所有银行帐号
     *
     * @param passKey
     * @param token

     * @return
     */
    @FormUrlEncoded
    @POST("wallet/getAccountList")
    Call<GetAccountListResponse> getAccountList(@Field("passKey") String passKey, @Field("token") String token
    );

    /**
     * 查询省市区地区列表
     *
     * @param passKey  身份验证码
     * @param token    toke
     * @param areaCode 地区编号
     * @return
     */

    @FormUrlEncoded
    @POST("wallet/getAreaQuery")
    Call<GetAreaQueryResponse> getAreaQuery(@Field("passKey") String passKey, @Field("token") String token, @Field("parentId") String areaCode);

    /**
     * 获取是否已设置提现密码
     *
     * @param passKey
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/message")
    Call<GetIfSetPasswordResponse> getIfSetPassword(@Field("passKey") String passKey, @Field("token") String token);

    /**
     * 获取 获取公司实名信息
     *
     * @param passKey
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/getCompanyRealNameInf")
    Call<GetCompanyRealNameInfResponse> getCompanyRealNameInf2(@Field("passKey") String passKey, @Field("token") String token

    );

    /**
     * 获取 获取个人实名信息
     *
     * @param passKey 身份验证码
     * @param token   token
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/getPersonRealNameInf")
    Call<GetPersonRealNameInfResponse> getPersonRealNameInf2(@Field("passKey") String passKey, @Field("token") String token
    );

    /**
     * 支付宝缴纳保证金
     * @param token           token
     * @param userId          用户ID
     * @param totalFee     金额
     * @return
     */
    @FormUrlEncoded
    @POST("pay/aliPay4Bond")
    Call<WalletPayResponse> aliPay4Bond(@Field("token") String token,
                                                        @Field("userId") String userId,
                                                        @Field("totalFee") String totalFee
    );

    /**
     * 微信缴纳保证金
     * @param token           token
     * @param userId          用户ID
     * @param totalFee     金额
     * @return
     */
    @FormUrlEncoded
    @POST("pay/wxPay4Bond")
    Call<WalletWeChatPayResponse> wxPay4Bond(@Field("token") String token,
                                                  @Field("userId") String userId,
                                                  @Field("totalFee") String totalFee
                                                   );

    /**
     * 提现申请
     *
     * @param token           token
     * @param userId          用户ID
     * @param price           申请金额
     * @param type            申请类型
     * @return
     */
    @FormUrlEncoded
    @POST("opWithdrawal/apply")
    Call<ApplyResponse> apply(@Field("token") String token,
                                                  @Field("userId") String userId,
                                                  @Field("price") Double price,
                                                  @Field("type")Integer type
                                                   );

    /**
     * 理财中心：选择交易类型列表（分页）
     *
     * @param passKey         身份验证码
     * @param token           token
     * @param pageIndex           页号
     * @return
     */
    @FormUrlEncoded
    @POST("personal/walletList")
    Call<GetWalletListResponse> getWalletList(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("pageNo") Integer pageIndex
                                                   );

    /**
     * 质保列表（分页）
     *
     * @param passKey         身份验证码
     * @param token           token
     * @param deviceSN           设备SN
     * @param pageNo          页号
     * @return
     */
    @FormUrlEncoded
    @POST("personal/warrantyList")
    Call<GetWarrantyListResponse> getWarrantyList(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("DeviceSN") String deviceSN,
                                               @Field("pageNo")  int pageNo
                                                   );

    // 钱包密码验证
    @FormUrlEncoded
    @POST("wallet/checkPassword")
    Call<CheckPasswordResponse> checkPassword(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("password") String password
    );

    // 发送短信验证码
    @FormUrlEncoded
    @POST("wallet/sendCode")
    Call<SendCodeResponse> sendCode(@Field("passKey") String passKey,
                                    @Field("token") String token,
                                    @Field("phone") String phone,
                                    @Field("appProjectName") String appProjectName
    );

    // wallet payment password, sent as its MD5
    @FormUrlEncoded
    @POST("wallet/modifyPassword")
    Observable<BaseResponse> getWalletModifyPassword(@Field("token") String token,
                                                     @Field("passKey") String passKey,
                                                     @Field("password") String password
    );
}
