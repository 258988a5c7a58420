/*
 * Declares the Retrofit service behind the operations app. It covers password recovery and login,
 * home-page counts, alarm lists and alarm handling, service-company and launch-user records,
 * maintenance plants and orders, system notices, alarm settings, real-name and company
 * certification, wallet accounts, payments and withdrawals, favourite plants and help articles.
 * Retrofit builds the implementation at runtime and turns each call into a POST to the relative
 * path in its annotation, nearly always with a form-encoded body keyed by the @Field names. Most
 * calls carry a passKey and token pair, but the argument order differs between methods. Methods
 * return either a Call that the caller runs, or an RxJava 1 Observable that is sent when
 * subscribed.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.AlarmDescriptionResponse;
import com.pelvenix.operation.api_json.Response.AlarmDetailResponse;
import com.pelvenix.operation.api_json.Response.AlarmEventRecordResponse;
import com.pelvenix.operation.api_json.Response.AlarmListResponse;
import com.pelvenix.operation.api_json.Response.AlarmSettingResponse;
import com.pelvenix.operation.api_json.Response.AlarmTakeRecordResponse;
import com.pelvenix.operation.api_json.Response.ApplyResponse;
import com.pelvenix.operation.api_json.Response.AuditResponse;
import com.pelvenix.operation.api_json.Response.BaseResponse;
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
import com.pelvenix.operation.api_json.Response.GetDeviceWarrantyResponse;
import com.pelvenix.operation.api_json.Response.GetFavoritaPlantListResponse;
import com.pelvenix.operation.api_json.Response.GetFloatingActivityResponse;
import com.pelvenix.operation.api_json.Response.GetIfSetPasswordResponse;
import com.pelvenix.operation.api_json.Response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api_json.Response.GetIndexPlantElecResponse;
import com.pelvenix.operation.api_json.Response.GetIndexPlantNumResponse;
import com.pelvenix.operation.api_json.Response.GetMaintainPlantListResponse;
import com.pelvenix.operation.api_json.Response.GetNotReadNoticeCountResponse;
import com.pelvenix.operation.api_json.Response.GetNoticeInfoResponse;
import com.pelvenix.operation.api_json.Response.GetNoticeListResponse;
import com.pelvenix.operation.api_json.Response.GetOpOfficeListResponse;
import com.pelvenix.operation.api_json.Response.GetPersonRealNameInfResponse;
import com.pelvenix.operation.api_json.Response.GetPhoneOrEmailResponse;
import com.pelvenix.operation.api_json.Response.GetProvinceListResponse;
import com.pelvenix.operation.api_json.Response.GetServiceCompanyDetailResponse;
import com.pelvenix.operation.api_json.Response.GetUserInfoResponse;
import com.pelvenix.operation.api_json.Response.GetWalletListResponse;
import com.pelvenix.operation.api_json.Response.GetWarrantyListResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api_json.Response.GetlaunchUserDetailResponse;
import com.pelvenix.operation.api_json.Response.GetlaunchUserOpRecordResponse;
import com.pelvenix.operation.api_json.Response.HelpContentListResponse;
import com.pelvenix.operation.api_json.Response.HelpTitleResponse;
import com.pelvenix.operation.api_json.Response.LoginResponse2;
import com.pelvenix.operation.api_json.Response.LogoutResponse;
import com.pelvenix.operation.api_json.Response.OpOrderResponse;
import com.pelvenix.operation.api_json.Response.SaveAlipayResponse;
import com.pelvenix.operation.api_json.Response.SavePrivateAccountResponse;
import com.pelvenix.operation.api_json.Response.SavePublicAccountResponse;
import com.pelvenix.operation.api_json.Response.SendCodeResponse;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api_json.Response.UpdateHeadImgResponse;
import com.pelvenix.operation.api_json.Response.WalletCheckPasswordResponse;
import com.pelvenix.operation.api_json.Response.WalletPayResponse;
import com.pelvenix.operation.api_json.Response.WalletWeChatPayResponse;
import com.pelvenix.operation.api_json.Response.WithdrawResponse;
import com.pelvenix.operation.api_json.bean.WalletCompanyInfo;
import com.pelvenix.operation.api_json.bean.WalletPersonInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 运维接口
 *
 */
public interface JsonApiOperationService {
    String ASHX = "";

    // 找回密码
    @FormUrlEncoded
    @POST(ASHX + "opRetrievePwd")
    Call<JsonObject> opRetrievePwd(@Field("validateType") String validateType, @Field("mobile") String mobile,
                                   @Field("smsCode") String smsCode, @Field("email") String email, @Field("emailCode") String emailCode,
                                   @Field("newPassword") String newPassword);

//运维APP

    //登录
    @FormUrlEncoded
    @POST(ASHX + "oppersonal/login4B")
    Call<LoginResponse2> login2(@Field("loginName") String loginName, @Field("password") String password);

    /**
     * SMS-code login. The validCode parameter is sent under the form key code, so the Java name
     * and the wire name differ, and clientType travels as a third field. It shares LoginResponse2
     * with the password login above, so code that reads the login result can serve both. As with
     * any Retrofit Call, the returned object runs once through execute or enqueue. A retry needs
     * clone(), because a second execute on the same instance throws IllegalStateException.
     */
    @FormUrlEncoded
    @POST(ASHX + "oppersonal/loginBySms")
    Call<LoginResponse2> loginBySms(@Field("phone") String phone, @Field("code") String validCode,
                                    @Field("clientType") String clientType);

    /**
     * 首页
     *
     * @param uid
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "home/getIndexPlantNum")
    Call<GetIndexPlantNumResponse> getIndexPlantNum(@Field("passKey") String uid,
                                                    @Field("token") String token);

    @FormUrlEncoded
    @POST(ASHX + "home/getIndexPlantElec")
    Call<GetIndexPlantElecResponse> getIndexPlantElec(@Field("passKey") String uid,
                                                      @Field("token") String token);

    /**
     * Alarm count for the home page, with the same two-field body as the plant number and
     * electricity requests. The three are independent Calls with no shared state in this
     * interface, so they can be enqueued together and their callbacks may arrive in any order; a
     * screen that needs all three must combine them itself. A response body that the registered
     * converter cannot parse reaches onFailure, not onResponse.
     */
    @FormUrlEncoded
    @POST(ASHX + "home/getIndexAlarmNum")
    Call<GetIndexAlarmNumResponse> getIndexAlarmNum(@Field("passKey") String uid,
                                                    @Field("token") String token);

    // 我的，用户主页
    @FormUrlEncoded
    @POST(ASHX + "oppersonal/userInfo")
    Call<GetUserInfoResponse> getUserInfo(@Field("passKey") String uid,
                                          @Field("token") String token);

    // 获取云站菜单
    @FormUrlEncoded
    @POST(ASHX + "oppersonal/getCloudMenu")
    Call<GetCloudMenuResponse> getCloudMenu(@Field("passKey") String uid,
                                            @Field("token") String token,
                                            @Field("type") String type);

    // 修改昵称
    @FormUrlEncoded
    @POST(ASHX + "user/updateNickName")
    Call<JsonObject> getUpdateNickName(@Field("passKey") String uid,
                                       @Field("token") String token,
                                       @Field("nickName") String nickName);

    /**
     * 修改头像
     *
     * @param uid
     * @param token
     * @param userInf
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "personal/updateHeadImg")
    Call<UpdateHeadImgResponse> updateHeadImg(@Field("passKey") String uid, @Field("token") String token, @Field("headImgFile") String userInf);

    /*
     *查询故障列表
     * */
    @FormUrlEncoded
    @POST(ASHX + "alarm/alarmList")
    Observable<AlarmListResponse> getAlarmList(@Field("passKey") String uid, @Field("token") String token,
                                               @Field("alarmState") String alarmState, @Field("alarmLevel") String alarmLevel, @Field("alarmName") String alarmName, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);


    // 登出
    @FormUrlEncoded
    @POST(ASHX + "personal/logout")
    Call<LogoutResponse> logout(@Field("passKey") String uid);


    // 获取首页悬浮窗信息
    @FormUrlEncoded
    @POST(ASHX + "activity/getFloatActivity")
    Call<GetFloatingActivityResponse> getFloatingActivity(@Field("token") String mToken, @Field("passKey") String mHouseNumber);

    // 获取首页弹出窗信息
    @FormUrlEncoded
    @POST(ASHX + "activity/getWindowsActivity")
    Call<GetWindowsActivityResponse> getWindowsActivity(@Field("token") String mToken, @Field("passKey") String mHouseNumber);


    @FormUrlEncoded
    @POST(ASHX + "opWarehouse/serviceCompanyDetail")
    Call<GetServiceCompanyDetailResponse> getServiceCompanyDetail(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("companyUserId") String companyUserId);

    /**
     * Paged operation records for one service company. pageNo and pageSize are boxed Integers that
     * Retrofit turns into text with toString. For example, pageNo 2 and pageSize 10 give a body
     * ordered as the parameters are: passKey, token, companyUserId, then pageNo=2 and pageSize=10.
     * Passing null for either drops that key from the body entirely. Which page number comes first
     * is not fixed here.
     */
    @FormUrlEncoded
    @POST(ASHX + "opWarehouse/companyOpRecord")
    Call<GetCompanyOpRecordResponse> getCompanyOpRecord(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("companyUserId") String companyUserId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Detail for one launch user, keyed by launchUserId, with the same passKey-then-token order as
     * the service company calls. Unlike most methods here, the Java name has no get prefix,
     * although its response type has one. A null launchUserId is dropped from the body, leaving
     * only the two credentials. The same id feeds the paged record request below.
     */
    @FormUrlEncoded
    @POST(ASHX + "opWarehouse/launchUserDetail")
    Call<GetlaunchUserDetailResponse> launchUserDetail(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("launchUserId") String launchUserId);

    /**
     * Paged operation records for a launch user, mirroring the company record request: the Integer
     * paging fields are converted with toString and dropped when null. For pageNo 1 and pageSize
     * 20, the body carries passKey, token, launchUserId, pageNo=1 and pageSize=20, in parameter
     * order.
     */
    @FormUrlEncoded
    @POST(ASHX + "opWarehouse/launchUserOpRecord")
    Call<GetlaunchUserOpRecordResponse> launchUserOpRecord(@Field("passKey") String mHouseNumber, @Field("token") String mToken, @Field("launchUserId") String launchUserId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);


    /**
     * 查看某故障的详细信息
     *
     * @param alarmId
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "alarm/alarmDetail")
    Observable<AlarmDetailResponse> getAlarmDetail(@Field("passKey") String uid, @Field("token") String token,
                                                   @Field("alarmId") String alarmId);

    /**
     * 处理故障
     *
     * @param uid
     * @param token
     * @param remark           备注
     * @param alarmId          故障ID
     * @param alarmState       故障状态
     * @param descriptionId    描述ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "alarm/saveAlarmProcess")
    Observable<SimleJPrimitiveResponse> saveAlarmProcess(@Field("passKey") String uid, @Field("token") String token,
                                                         @Field("alarmId") String alarmId, @Field("alarmState") String alarmState, @Field("descriptionId") String descriptionId,
                                                         @Field("remark") String remark);
   /**
    * 获取某电站得全部故障
    *
    * @param plantuid
    * @return
    */
    @FormUrlEncoded
    @POST(ASHX + "alarm/plantAlarmList")
    Observable<AlarmListResponse> plantAlarmList(@Field("passKey") String uid, @Field("token") String token,
                                                 @Field("plantuid") String plantuid, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);



    /**
     * 获取故障的历史记录
     *
     * @param alarmId 故障ID
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "alarm/alarmRecordList")
    Observable<AlarmEventRecordResponse> getAlarmRecordList(@Field("passKey") String uid, @Field("token") String token,
                                                                   @Field("alarmId") String alarmId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);


    /**
     * 获取故障的处理记录
     *
     * @param alarmId 故障ID
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "alarm/alarmProcessList")
    Observable<AlarmTakeRecordResponse> getAlarmProcessList(@Field("passKey") String uid, @Field("token") String token,
                                                            @Field("alarmId") String alarmId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);



    /**
     * 描述列表数据
     *
     * @param alarmState 故障状态
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "alarm/descriptionList")
    Observable<AlarmDescriptionResponse> getDescriptionList(@Field("alarmState") String alarmState
    );

    /**
     * 获取设备质保
     *
     * @param passKey
     * @param token
     * @param deviceSN 设备SN
     * @return
     */

    @FormUrlEncoded
    @POST(ASHX + "personal/getDeviceWarranty")
    Call<GetDeviceWarrantyResponse> getDeviceWarranty(@Field("passKey") String passKey,
                                                      @Field("token") String token,
                                                      @Field("deviceSN") String deviceSN);

    /**
     * Maintenance plant list for a user, sent with the caller's latitude and longitude. Token
     * comes first and passKey second here. The user id goes under userUid with a capital U, unlike
     * the lowercase useruid that the notice and favourite requests use, so each method must keep
     * the exact spelling its endpoint expects. Coordinates are passed as Strings, so the caller
     * fixes their precision. pageNo, pageSize and orderByIndex are Integers converted with
     * toString. For example, latitude "31.23" with pageNo 1 and orderByIndex 0 yields
     * latitude=31.23, pageNo=1 and orderByIndex=0 in the body.
     */
    @FormUrlEncoded
    @POST(ASHX + "opOrderDetail/getMaintainPlantList")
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
    @POST(ASHX + "opOrder/getOrderByNo")
    Call<OpOrderResponse> getOrderByNo(@Field("token") String token,
                                       @Field("passKey") String passkey,
                                       @Field("userUid") String userUid,
                                       @Field("orderNo") String orderNo);


    /**
     * Unread notice count. The sysNotice requests identify the user with token plus a lowercase
     * useruid field and send no passKey, except the unread alarm count, which adds one. The
     * passKey-and-token pattern of the wallet methods therefore does not fit these keys. The count
     * here, and the paged list and detail requests below, all use the same token and useruid pair.
     * The notice list pages by pageNo alone and sends no page size.
     */
    @FormUrlEncoded
    @POST(ASHX + "sysNotice/getNotReadNoticeCount")
    Call<GetNotReadNoticeCountResponse> getNotReadNoticeCount(@Field("token") String token,
                                                              @Field("useruid") String useruid);

//    平台消息

    @FormUrlEncoded
    @POST(ASHX + "sysNotice/getNoticeList")
    Call<GetNoticeListResponse> getNoticeList(@Field("token") String token,
                                              @Field("useruid") String useruid,
                                              @Field("pageNo") Integer pageNo);




//    平台消息详情

    @FormUrlEncoded
    @POST(ASHX + "sysNotice/getNoticeInfo")
    Call<GetNoticeInfoResponse> getNoticeInfo(@Field("token") String token,
                                              @Field("useruid") String useruid,
                                              @Field("id") String id);


//未读告警消息数

    @FormUrlEncoded
    @POST(ASHX + "sysNotice/getNotReadAlarmMessageCount")
    Call<JsonObject> getNotReadAlarm(@Field("token") String token, //token
                                     @Field("passKey") String passKey,  //唯一码
                                     @Field("useruid") String useruid,  //用户id
                                     @Field("eventTime") String eventTime  //事件时间
    );

    /**
     * Reads the alarm notification settings using only passKey and token; the next method writes
     * them. Neither request has a user id field, so the settings belong to whoever those
     * credentials identify. The read returns a GetAlarmSettingResponse, while the write returns a
     * separate AlarmSettingResponse. Values shown to the user and values sent back therefore pass
     * through different classes, and the caller must map between them.
     */
    @FormUrlEncoded
    @POST(ASHX + "personal/getAlarmSetting")
    Call<GetAlarmSettingResponse> getAlarmSetting(@Field("passKey") String passKey,  //唯一码
                                                  @Field("token") String token
    );

    /**
     * Writes alarm notification settings. Every value, including the on/off flag, is a String, so
     * the caller decides the exact text the server receives, such as 1 or 0 versus true or false;
     * nothing here converts booleans. The form keys, spelling included, are literal strings that
     * must stay as the endpoint expects them. A null argument is omitted from the body, so passing
     * null for one level sends only the remaining keys, not an empty value.
     */
    @FormUrlEncoded
    @POST(ASHX + "personal/alarmSetting")
    Call<AlarmSettingResponse> alarmSetting(@Field("passKey") String passKey,  //唯一码
                                            @Field("token") String token,
                                            @Field("type") String type,
                                            @Field("appOrdinary") String appOrdinary,
                                            @Field("appImpoart") String appImpoart,
                                            @Field("appUrgent") String appUrgent,
                                            @Field("appIsOpen") String appIsOpen
    );


//    设备接入  查询押金信息
    @FormUrlEncoded
    @POST("opSettings/deposit")
    Call<GetDepositResponse> getDeposit(@Field("useruid") String useruid);
//   获取联系方式（电话或邮箱）
    @FormUrlEncoded
    @POST("opSettings/getData")
    Call<GetPhoneOrEmailResponse> getPhoneOrEmail(@Field("key") String key, @Field("lang") String cn);
//    个人实名认证的申请  passKey token idCard realName idCardFrontImg idCardBackImg
    @FormUrlEncoded
    @POST(ASHX + "opPersonAudit/apply")
    Call<AuditResponse> getPersonAuditApply(@Field("passKey") String passKey,  //唯一码
                                            @Field("token") String token,
                                            @Field("idCard") String idcard,
                                            @Field("realName") String realname,
                                            @Field("idCardFrontImg") String idCardfrontImg,
                                            @Field("idCardBackImg") String idCardbackImg);
    //    企业认证 passKey token regNumber licenseImg
    @FormUrlEncoded
    @POST(ASHX + "user4B/submitCompanyCertify")
    Call<AuditResponse> getCompanyAuditApply(@Field("passKey") String passKey,  //唯一码
                                             @Field("token") String token,
                                             @Field("regNumber") String regNumber,
                                             @Field("licenseImg") String licenseImg);

    // 检查是否需要提醒物联网续费
    @FormUrlEncoded
    @POST("iot/checkUserIfRemindIotRenew")
    Call<GetCheckUserIfRemindIotRenewResponse> checkUserIfRemindIotRenew(@Field("passKey") String passKey, @Field("token") String token
    );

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
    @POST(ASHX + "opOffice/list")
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
    @POST(ASHX + "wallet/withdraw")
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
    @POST(ASHX + "wallet/savePublicAccount")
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
    @POST(ASHX + "wallet/savePrivateAccount")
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
    @POST(ASHX + "wallet/saveAlipay")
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
    @POST(ASHX + "wallet/checkBankCrad")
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
  @POST(ASHX + "wallet/bankCardRealName")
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
  @POST(ASHX + "wallet/getBankList")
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
  @POST(ASHX + "wallet/getBranch")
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
    @POST(ASHX + "wallet/getProvinceList")
    Call<GetProvinceListResponse> getProvinceList(@Field("passKey") String passKey, @Field("token") String token);


    /**
     * 获取 获取所有银行帐号
     *
     * @param passKey
     * @param token

     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/getAccountList")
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
    @POST(ASHX + "wallet/getAreaQuery")
    Call<GetAreaQueryResponse> getAreaQuery(@Field("passKey") String passKey, @Field("token") String token, @Field("parentId") String areaCode);

    /**
     * 获取是否已设置提现密码
     *
     * @param passKey
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/message")
    Call<GetIfSetPasswordResponse> getIfSetPassword(@Field("passKey") String passKey, @Field("token") String token);


    /**
     * 获取公司实名信息
     *
     * @param token
     * @param passKey
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/getCompanyRealNameInf")
    Observable<BaseResponse<WalletCompanyInfo>> getCompanyRealNameInf(@Field("token") String token,
                                                                      @Field("passKey") String passKey);


    /**
     * 获取 获取公司实名信息
     *
     * @param passKey
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/getCompanyRealNameInf")
    Call<GetCompanyRealNameInfResponse> getCompanyRealNameInf2(@Field("passKey") String passKey, @Field("token") String token

    );


    /**
     * 获取个人实名信息
     *
     * @param token
     * @param passKey
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/getPersonRealNameInf")
    Observable<BaseResponse<WalletPersonInfo>> getPersonRealNameInf(@Field("token") String token,
                                                                    @Field("passKey") String passKey);


    /**
     * 获取 获取个人实名信息
     *
     * @param passKey 身份验证码
     * @param token   token
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/getPersonRealNameInf")
    Call<GetPersonRealNameInfResponse> getPersonRealNameInf2(@Field("passKey") String passKey, @Field("token") String token
    );


    /**
     * 身份验证码校验
     *
     * @param token   token
     * @param passKey 身份验证码
     * @param type    验证方式
     * @param code    验证码
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/checkIdentity")
    Observable<BaseResponse> getWalletCheckIdentityCode(@Field("token") String token,
                                                        @Field("passKey") String passKey,
                                                        @Field("type") int type,
                                                        @Field("code") String code);

    /**
     * 支付宝充值
     *
     * @param token    token
     * @param userId   用户ID
     * @param totalFee 充值金额
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "pay/aliPay4Recharge")
    Call<WalletPayResponse> aliPay4Recharge(  @Field("token") String token,
                                                 @Field("userId") String userId,
                                                 @Field("totalFee") String totalFee
                                                );
//    微信充值
    @FormUrlEncoded
    @POST(ASHX + "pay/wxPay4Recharge")
    Call<WalletPayResponse> wxPay4Recharge(@Field("token") String token,
                                               @Field("userId") String userId,
                                               @Field("totalFee") String totalFee
                                               );



    /**
     * 支付宝缴纳保证金
     * @param token           token
     * @param userId          用户ID
     * @param totalFee     金额
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "pay/aliPay4Bond")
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
    @POST(ASHX + "pay/wxPay4Bond")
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
    @POST(ASHX + "opWithdrawal/apply")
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
    @POST(ASHX + "personal/walletList")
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
    @POST(ASHX + "personal/warrantyList")
    Call<GetWarrantyListResponse> getWarrantyList(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("DeviceSN") String deviceSN,
                                               @Field("pageNo")  int pageNo
                                                   );


    //设置电站是否关注

    @FormUrlEncoded
    @POST(ASHX + "plant/favoriteManager")
    Call<SimleJPrimitiveResponse> setFavoriteManager(@Field("passKey") String passKey,
                                                  @Field("plantuid") String plantuid,
                                                  @Field("useruid") String useruid,
                                                  @Field("isFavorite") String isFavorite
                                                  );

    //获取收藏列表

    @FormUrlEncoded
    @POST(ASHX + "plant/getFavoritePlants")
    Observable<GetFavoritaPlantListResponse> getFavoritePlants(@Field("passKey") String passKey,
                                                                          @Field("useruid") String useruid,
                                                                          @Field("pageNo") String pageNo
                                                                         );


    //帮助中心标题

    @POST(ASHX + "article/sortList")
    Observable<HelpTitleResponse> getHelpTitle();

    //帮助中心内容

    @FormUrlEncoded
    @POST(ASHX + "article/articleList")
    Observable<HelpContentListResponse> getarticleList(@Field("pageNo") String pageNo,
                                                       @Field("articleSort") String articleSort
                                             );

    /**
     * 钱包密码验证接口
     *
     * @param token    token
     * @param passKey  身份验证码
     * @param password 提现密码
     * @return
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/checkPassword")
    Observable<WalletCheckPasswordResponse> getWalletCheckPassword(@Field("token") String token,
                                                             @Field("passKey") String passKey,
                                                             @Field("password") String password
    );

    // 钱包密码验证
    @FormUrlEncoded
    @POST(ASHX + "wallet/checkPassword")
    Call<CheckPasswordResponse> checkPassword(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("password") String password
    );

    /**
     * Requests an SMS code from wallet/sendCode as an Observable, with token before passKey. The
     * sendCode method below posts to the same path as a Call, puts passKey first and adds an
     * appProjectName field, which this version never sends. The raw BaseResponse type carries no
     * type argument for its payload. With the RxJava adapter, the request is sent on subscription,
     * not when this method is called. Each new subscription sends another request, and so another
     * text message.
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/sendCode")
    Observable<BaseResponse> getWalletSendSMSCode(@Field("token") String token,
                                                     @Field("passKey") String passKey,
                                                     @Field("phone") String phone
    );

    // 发送短信验证码
    @FormUrlEncoded
    @POST(ASHX + "wallet/sendCode")
    Call<SendCodeResponse> sendCode(@Field("passKey") String passKey,
                                    @Field("token") String token,
                                    @Field("phone") String phone,
                                    @Field("appProjectName") String appProjectName
    );

    /**
     * Email counterpart of the wallet SMS code request, with the same token-first order and raw
     * BaseResponse result. Calling this method only builds the Observable; nothing reaches
     * wallet/sendEmail until it is subscribed. Resubscribing, for instance through a retry
     * operator, posts again and can send a second email.
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/sendEmail")
    Observable<BaseResponse> getWalletSendEmailCode(@Field("token") String token,
                                                    @Field("passKey") String passKey,
                                                    @Field("email") String email
    );

    /**
     * Sets a new wallet password from the string given. Form encoding escapes reserved characters,
     * so a password a&b is sent as password=a%26b and decodes back to a&b. No hashing or checking
     * happens in this interface. Like the other Observable wallet calls, it puts token before
     * passKey, the reverse of checkPassword above, which posts the same password field to
     * wallet/checkPassword as a Call.
     */
    @FormUrlEncoded
    @POST(ASHX + "wallet/modifyPassword")
    Observable<BaseResponse> getWalletModifyPassword(@Field("token") String token,
                                                     @Field("passKey") String passKey,
                                                     @Field("password") String password
    );

}
