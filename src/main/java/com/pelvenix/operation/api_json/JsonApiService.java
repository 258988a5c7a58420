/*
 * Declares the Retrofit endpoints for accounts, verification codes, plants and devices, energy and
 * efficiency charts, pictures, warranty orders, coupons, plant sharing and alarms. Each method
 * becomes a POST on a path resolved against the base URL of the Retrofit instance that creates the
 * service; the two parameterless list calls send no form body and all the others are form-encoded.
 * Methods returning Call send nothing until execute() or enqueue(). Methods returning
 * rx.Observable need an RxJava 1 call adapter on that instance, and they send when subscribed.
 * Many requests carry a passKey or passkey field, and the newer paths add a token. Field names go
 * out exactly as written, so their casing must match each path.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.AlipaySignResponse;
import com.pelvenix.operation.api_json.Response.BaseResponse;
import com.pelvenix.operation.api.response.CommitSuggestionResponse;
import com.pelvenix.operation.api_json.Response.GetCountryStoreListResponse;
import com.pelvenix.operation.api_json.Response.GetCurrencyListResponse;
import com.pelvenix.operation.api_json.Response.GetDayEfficiencyResponse;
import com.pelvenix.operation.api_json.Response.GetDayEnergyResponse;
import com.pelvenix.operation.api_json.Response.GetDealarPicResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api_json.Response.GetInvertersResponse;
import com.pelvenix.operation.api_json.Response.GetMonthEfficiencyResponse;
import com.pelvenix.operation.api_json.Response.GetMonthEnergyResponse;
import com.pelvenix.operation.api_json.Response.GetNewAppVersionInfoResponse;
import com.pelvenix.operation.api_json.Response.GetNewAppVersionResponse;
import com.pelvenix.operation.api_json.Response.GetPictureUrlResponse;
import com.pelvenix.operation.api_json.Response.GetPlantList_javaResponse;
import com.pelvenix.operation.api_json.Response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api_json.Response.GetProvincesListResponse;
import com.pelvenix.operation.api_json.Response.GetQuarterCompareResponse;
import com.pelvenix.operation.api_json.Response.GetTotalDataCompareResponse;
import com.pelvenix.operation.api_json.Response.GetTotalEfficiencyResponse;
import com.pelvenix.operation.api_json.Response.GetTotalEnergyResponse;
import com.pelvenix.operation.api.response.GetYearCompareResponse;
import com.pelvenix.operation.api.response.GetYearEfficiencyResponse;
import com.pelvenix.operation.api.response.GetYearEnergyResponse;
import com.pelvenix.operation.api_json.Response.GetZoneListResponse;
import com.pelvenix.operation.api_json.Response.PlantEventsResponse;
import com.pelvenix.operation.api_json.Response.ResetPasswordResponse;
import com.pelvenix.operation.api.response.SendPicsResponse;
import com.pelvenix.operation.api_json.Response.SharingPlantResponse;
import com.pelvenix.operation.api_json.Response.SimpleJsonObject;
import com.pelvenix.operation.api_json.bean.AddVisitorBean;
import com.pelvenix.operation.api_json.bean.CheckInverterDeviceSnBean;
import com.pelvenix.operation.api_json.bean.DelectSharePlantBean;
import com.pelvenix.operation.api_json.bean.DelectVisitorBean;
import com.pelvenix.operation.api_json.bean.SharePlantListBean;
import com.pelvenix.operation.api_json.bean.VisitorListBean;
import com.pelvenix.operation.model.Coupons;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.WarrantyOrderDetail;
import com.pelvenix.operation.model.WarrantyPriceInfo;
import com.pelvenix.operation.utils.SMSCodeUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Two paths serve more than one method. AddPlant is declared twice and plant/getPlants is declared
 * twice, each pair with identical parameters, so either method of a pair builds the same request.
 */
public interface JsonApiService {
    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * reached through the interface type.
     */
    String ASHX = "";
    /********************登陆接口相关*********************************************************************/
    @FormUrlEncoded
    @POST("ResetPassword")
    Call<ResetPasswordResponse> resetPassword(@Field("confirm_password") String confirm_password,
                                              @Field("curr_email") String curr_email,
                                              @Field("new_password") String new_password,
                                              @Field("username") String username,
                                              @Field("curr_phone") String curr_phone);

    /**
     * Registration fields are whatever keys the caller puts in the map. A null key or value makes
     * Retrofit throw IllegalArgumentException when the request is built, rather than sending an
     * empty field.
     */
    @FormUrlEncoded
    @POST("AddUser")
    Call<SimpleJsonObject> addUser(@FieldMap Map<String,String> parameters);

    /********************绑定推送相关*********************************************************************/
    @FormUrlEncoded
    @POST("bindingDeviceToken")
    Call<JsonObject> bindingDeviceToken(@Field("userUid") String userUid,@Field("deviceToken") String deviceToken,@Field("type") String type);

    @FormUrlEncoded
    @POST("checkCode4Email")
    Call<SMSCodeUtils.EmailResponse> checkCode4Email(@Field("email")String email,@Field("code") String code);


    /**
     * A null type is left out of the form, so the request then carries only email. This path and
     * checkCode4Email both parse into SMSCodeUtils.EmailResponse, so a change to that class
     * affects both.
     */
    @FormUrlEncoded
    @POST("sendEmail")
    Call<SMSCodeUtils.EmailResponse> smsSendEmail(@Field("email")String email,@Field("type") String type);



    /************************首页设备分享相关**********************************************************/
    @FormUrlEncoded
    @POST("SetPublicPlant")
    Call<JsonObject> sharePlant(@Field("passKey")String passKey,@Field("plantUid") String plantUid,@Field("flat") String flat);
    /**************公共区相关************************************************************************/
    @FormUrlEncoded
    @POST("SearchPlants")
    Call<SharingPlantResponse> searchPlant(@FieldMap Map<String,String> parameters);


    /*********公共区*************************/
    @FormUrlEncoded
    @POST("getPublicPlants")
    Observable<SharingPlantResponse> getSharingPlantList(@FieldMap Map<String,String> parameters);


    /**************注册相关************************************************************************/
    @FormUrlEncoded
    @POST("sms/send")
    Call<SMSCodeUtils.SMSResponse> smsSendMessage(@Field("token") String token, @Field("nationCode") String nationCode, @Field("phone") String phone, @Field("type") String type);

    /**
     * The path has a directory segment and no leading slash, so Retrofit appends it to the base
     * URL's path rather than replacing it. The same holds for every slashed path below.
     */
    @FormUrlEncoded
    @POST("common/getToken")
    Call<SMSCodeUtils.VerifyToken> getTokenFromHttp(@Field("tokenId") String tokenId, @Field("secret") String secret);


    /**
     * Only phone and code are sent here. smsSendMessage sends a nationCode beside the phone, but
     * this check does not.
     */
    @FormUrlEncoded
    @POST("sms/checkCode")
    Call<SMSCodeUtils.CodeResponse> checkSMSCode(@Field("phone") String phone, @Field("code") String code);

    /**************首页设备相关*****************************************/
                    @FormUrlEncoded
                    @POST("getSiglePlants2")
                    Call<SharingPlantResponse> getSiglePlants2(@Field("passKey") String passKey,
                                                           @Field("plantUid") String plantUid,
                                                           @Field("deviceSn") String deviceSn);

    /**************设备相关********************************************************/
    @FormUrlEncoded
    @POST("getInverters3")
    Call<GetInvertersResponse> getInverter3List(@Field("passKey")String passKey,
                                          @Field("plantUid") String plantUid,
                                          @Field("pageIndex") String pageIndex,
                                          @Field("pageCount") String pageCount);



























    /**************用户信息相关************************************************************************/
    @FormUrlEncoded
    @POST("GetNewAppVersion")
    Call<GetNewAppVersionResponse> getNewAppVersion(@Field("currVersion")String currVersion);

    /**************新版app版本获取接口*************************************************/
    @FormUrlEncoded
    @POST("GetNewVersionInfo")
    Call<GetNewAppVersionInfoResponse> getNewVersionInfo(@Field("currVersion")String currVersion, @Field("project") String project);

    /**
     * passKey here uses a capital K, while the chart methods below use passkey. Changing the
     * casing changes the field name the server receives.
     */
    @FormUrlEncoded
    @POST("getTimeZoneList")
    Call<GetZoneListResponse> getZoneList(@Field("passKey") String passKey);

    /**
     * The reply is a raw Gson JsonObject, not a typed response. Callers read fields by name from
     * the tree, and a missing key comes back as null from get().
     */
    @FormUrlEncoded
    @POST("EditUser2")
    Call<JsonObject> editUser2(@FieldMap Map<String,String> parameters);









    /**************首页 add/delete电站  设备相关************************************************************************/
    @FormUrlEncoded
    @POST("AddPlant")
    Call<SimpleJsonObject> addPlant(@FieldMap Map<String,String> parameters);

    /**
     * This has the same path, annotations and map parameter as addPlant above, so both methods
     * build identical requests. Any difference lies only in what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("AddPlant")
    Call<SimpleJsonObject> addPlant2(@FieldMap Map<String,String> parameters);


    /**************首页主列表设备相关*******************************************************************/
    @FormUrlEncoded
    @POST("getPlants3")
    Call<SharingPlantResponse> getPlantList(@Field("passKey") String passKey,
                                            @Field("userUid") String userUid,
                                            @Field("pageIndex") String pageIndex,
                                            @Field("pageCount") String pageCount);

    /**
     * The device serial goes out under the upper-case field name SN, unlike the lower-case sn used
     * by the data methods below.
     */
    @FormUrlEncoded
    @POST("DelPlantDevice")
    Call<JsonObject> deleteInverter(@Field("passKey")String passKey,
                                      @Field("plantUid") String plantUid,
                                      @Field("SN") String SN);

    /**
     * Only passKey and plantUid are sent, whereas deleteInverter above also sends the device
     * serial as SN.
     */
    @FormUrlEncoded
    @POST("DelPlant")
    Call<JsonObject> deletePlant(@Field("passKey")String passKey,
                                           @Field("plantUid") String plantUid);


    /**************图片相关************************************************************************/
    @FormUrlEncoded
    @POST("SendPics")
    Call<SendPicsResponse> sendPics(@Field("passkey")String passkey, @Field("plantUid") String plantUid, @Field("lstB") String picBase64);

    /**
     * getStartPictures and getLoginADPictures both parse into GetPictureUrlResponse. They differ
     * only in path and in whether their single field is named deviceType or type.
     */
    @FormUrlEncoded
    @POST("GetStartPictures")
    Call<GetPictureUrlResponse> getStartPictures(@Field("deviceType")String deviceType);


    @FormUrlEncoded
    @POST("GetLoginADPictures")
    Call<GetPictureUrlResponse> getLoginADPictures(@Field("type")String type);

    /**
     * This uses lower-case passkey, like sendPics, and also sends userUid and type.
     */
    @FormUrlEncoded
    @POST("GetDealerADPictures")
    Call<GetDealarPicResponse> getDealerADPictures(@Field("passkey")String passkey, @Field("userUid")String userUid, @Field("type")String type);


    /**************电站事件相关**************************************************************************/
    @FormUrlEncoded
    @POST("GetPlantEvents2")
    Call<PlantEventsResponse> getPlantEventList(@FieldMap  Map<String,String> parameters);

    /**************电站相关************************************************************************/
    @FormUrlEncoded
    @POST("EditPlant")
    Call<JsonObject> editPlant(@FieldMap Map<String,String> parameters);


    @FormUrlEncoded
    @POST("user/bindEmail")
    Call<JsonObject> editUserEmail(@FieldMap Map<String,String> parameters);










    /**************主页-充电相关*****************************************************************/
    @FormUrlEncoded
    @POST("getInverterData")
    Call<GetInverterDataResponse> getInverterData(@Field("passKey")String passKey,
                                    @Field("sn") String sn,
                                    @Field("dt") String dt);

    /**
     * The chart methods pair an energy path with a kWh/kWp path per range. Each sends passkey,
     * itemId and sn, plus valueDate for every range below total. The Java parameter inverterSn is
     * bound to the form field sn, and a null inverterSn drops that field.
     */
    @FormUrlEncoded
    @POST("GetReadtimeData")
    Call<GetDayEnergyResponse> getDayEnergy(@Field("passkey")String passkey,
                                            @Field("itemId") String itemId,
                                            @Field("valueDate") String valueDate,
                                            @Field("sn") String inverterSn);

    /**
     * This sends the same four fields as getDayEnergy. Only the path and the response type differ.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpReadtimeData")
    Call<GetDayEfficiencyResponse> getDayEfficiency(@Field("passkey")String passkey,
                                                    @Field("itemId") String itemId,
                                                    @Field("valueDate") String valueDate,
                                                    @Field("sn") String inverterSn);


    /**
     * valueDate is sent as the caller's string with no date formatting here, so the caller fixes
     * the format the path receives.
     */
    @FormUrlEncoded
    @POST("GetMonthData")
    Call<GetMonthEnergyResponse> getMonthEnergy(@Field("passkey")String passkey,
                                                @Field("itemId") String itemId,
                                                @Field("valueDate") String valueDate,
                                                @Field("sn") String inverterSn);

    /**
     * The request goes to GetkWhkWpData_Month and parses into GetYearEfficiencyResponse from the
     * api.response package, not api_json.Response. The response data is decided by the path.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpData_Month")
    Call<GetYearEfficiencyResponse> getYearEfficiency(@Field("passkey")String passkey,
                                                        @Field("itemId") String itemId,
                                                        @Field("valueDate") String valueDate,
                                                        @Field("sn") String inverterSn);


    /**
     * The response type comes from the api.response package, as with getYearCompare and
     * getYearEfficiency.
     */
    @FormUrlEncoded
    @POST("GetYearData")
    Call<GetYearEnergyResponse> getYearEnergy(@Field("passkey")String passkey,
                                              @Field("itemId") String itemId,
                                              @Field("valueDate") String valueDate,
                                              @Field("sn") String inverterSn);

    /**
     * The compare paths send only passkey and itemId, with no date or serial. The range compared
     * therefore differs only by path.
     */
    @FormUrlEncoded
    @POST("GetYearData_Compare")
    Call<GetYearCompareResponse> getYearCompare(@Field("passkey")String passkey,
                                                @Field("itemId") String itemId);

    /**
     * This is the quarter counterpart of getYearCompare and sends the same two fields.
     */
    @FormUrlEncoded
    @POST("GetQuarterData_Compare")
    Call<GetQuarterCompareResponse> getQuarterCompare(@Field("passkey")String passkey,
                                                      @Field("itemId") String itemId);

    /**
     * Unlike the year and quarter compares, this also sends sn, bound from inverterSn.
     */
    @FormUrlEncoded
    @POST("GetTotalData_Compare")
    Call<GetTotalDataCompareResponse> getTotalCompare(@Field("passkey")String passkey,
                                                      @Field("itemId") String itemId,
                                                      @Field("sn") String inverterSn);



    /**
     * The request posts to GetkWhkWpData_Day with a valueDate. It sends the same four fields as
     * getMonthEnergy.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpData_Day")
    Call<GetMonthEfficiencyResponse> getMonthEfficiency(@Field("passkey")String passkey,
                                                        @Field("itemId") String itemId,
                                                        @Field("valueDate") String valueDate,
                                                        @Field("sn") String inverterSn);


    /**
     * The total-range calls drop valueDate: getTotalEfficiency and getTotalEnergy send passkey,
     * itemId and sn only.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpData_Year")
    Call<GetTotalEfficiencyResponse> getTotalEfficiency(@Field("passkey")String passkey,
                                                        @Field("itemId") String itemId,
                                                        @Field("sn") String inverterSn);


    @FormUrlEncoded
    @POST("GetTotalData")
    Call<GetTotalEnergyResponse> getTotalEnergy(@Field("passkey")String passkey,
                                                @Field("itemId") String itemId,
                                                @Field("sn") String inverterSn);

    /**
     * getDeviceInfo and editDeviceInfo return Observables. The request starts on subscription, and
     * each further subscription sends it again.
     */
    @FormUrlEncoded
    @POST("GetDeviceInfo")
    Observable<JsonObject> getDeviceInfo(@Field("passKey") String passKey,
                                         @Field("plantUid") String plantUid,
                                         @Field("sn") String sn);

    /**
     * Every device attribute is a String, including Power, latitude and longitude, so the caller
     * formats the numbers. Power and Aliases go out with capital first letters. Any null argument
     * is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("EditDeviceInfo")
    Observable<JsonObject> editDeviceInfo(@Field("passKey") String passKey,
                                     @Field("plantUid") String plantUid,
                                     @Field("sn") String sn,
                                     @Field("Power") String power,
                                     @Field("Aliases") String aliases,
                                     @Field("latitude") String latitude,
                                     @Field("longitude") String longitude,
                                     @Field("address") String address,
                                     @Field("street") String street);

    /**
     * This sends only sn and returns the raw JsonObject. The method name starts with a capital,
     * matching the path prefix.
     */
    @FormUrlEncoded
    @POST("CheckSNCodeValidity")
    Call<JsonObject> CheckSNCode(@Field("sn") String sn);




    /*-------------warranty---start---- */
    @FormUrlEncoded
    @POST("device/checkDeviceSn")
    Observable<BaseResponse<CheckInverterDeviceSnBean>> checkInverterDeviceSn(@Field("token")String token,
                                                                              @Field("passKey")String passKey,
                                                                              @Field("deviceSn")String deviceSn);

    /**
     * The warranty calls wrap results in BaseResponse, with the payload type as its parameter.
     * Here the payload is an ArrayList of strings for the given plantUid.
     */
    @FormUrlEncoded
    @POST("plant/getPlantDeviceSns")
    Observable<BaseResponse<ArrayList<String>>> getPlantDeviceSns(@Field("token")String token,
                                                                  @Field("passKey")String passKey,
                                                                  @Field("plantUid")String plantUid);

    /**
     * pageSize and pageNo are primitive ints, so both are always sent. For example, calling with
     * 20 and 3 sends pageSize=20 and pageNo=3.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/getWarrantyOrderList")
    Observable<BaseResponse<List<WarrantyOrderDetail>>> getWarrantyOrderList(@Field("token")String token,
                                                                             @Field("passKey")String passKey,
                                                                             @Field("pageSize")int pageSize,
                                                                             @Field("pageNo")int pageNo);

    /**
     * terminal is a primitive int, so it is always present in the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/getWarrantyFeeDeviceTypeList")
    Observable<BaseResponse<WarrantyPriceInfo>> getWarrantyFeeList(@Field("token")String token,
                                                                   @Field("passKey")String passKey,
                                                                   @Field("terminal")int terminal);

    /**
     * getWarrantyOrderList also parses into WarrantyOrderDetail, but as a List; here it is one
     * object for the given orderNo.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/getWarrantyOrderInfo")
    Observable<BaseResponse<WarrantyOrderDetail>> getWarrantyOrderInfo(@Field("token")String token,
                                                                       @Field("passKey")String passKey,
                                                                       @Field("orderNo")String orderNo);

    @FormUrlEncoded
    @POST("warrantyExtension/warrantyExtensionOrder")
    Observable<BaseResponse<String>> submitOrderOfWarranty(@FieldMap Map<String,String> parameters);

    /**
     * The raw BaseResponse type means the payload is not bound to a declared class. Callers can
     * rely only on the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/delWarrantyOrder")
    Observable<BaseResponse> delWarrantyOrder(@Field("token")String token,
                                                         @Field("passKey")String passKey,
                                                         @Field("orderNo")String orderNo);


    /**
     * orderSum is a String, so the amount's text, such as 99.00, is exactly what the caller
     * formats. The request carries token, passKey, userUid, orderNo and orderSum.
     */
    @FormUrlEncoded
    @POST("warrantyExtension/getAliSign")
    Observable<AlipaySignResponse> alipaySignOfWarranty(@Field("token")String token,
                                                             @Field("passKey")String passKey,
                                                             @Field("userUid")String userUid,
                                                             @Field("orderNo")String orderNo,
                                                             @Field("orderSum")String orderSum);

    /**
     * This sends the same fields as alipaySignOfWarranty plus type. It parses into
     * api_json.Response.GetPrepareWechatPayResponse, a different class from the api.response type
     * of the same name used by the pay service.
     */
    @FormUrlEncoded
    @POST("warrantyExtension/getWxSign")
    Observable<GetPrepareWechatPayResponse> wechatPaySignOfWarranty(@Field("token")String token,
                                                                    @Field("passKey")String passKey,
                                                                    @Field("userUid")String userUid,
                                                                    @Field("orderNo")String orderNo,
                                                                    @Field("orderSum")String orderSum,
                                                                    @Field("type")String type);

    /*-------------warranty---end---- */


    @FormUrlEncoded
    @POST("CommitSuggestion")
    Call<CommitSuggestionResponse> commitSuggestion(
            @Field("passkey") String passKey,
            @Field("Channel") String Channel,
            @Field("ContactInfo") String ContactInfo,
            @Field("Flats") String Flats,
            @Field("SugContext") String SugContext,
            @Field("Version") String Version,
            @Field("project") String project);



    @POST("GetCurrencyList")
    Call<GetCurrencyListResponse> getCurrencyList();


    /**
     * This is the same empty-body POST as getCurrencyList.
     */
    @POST("countryList")
    Call<GetCountryStoreListResponse> getCountryList();

    /**
     * loadProvinces and loadAreas share the parentCode field and GetProvincesListResponse, so one
     * response class parses both lookups.
     */
    @FormUrlEncoded
    @POST("loadProvinces")
    Call<GetProvincesListResponse> loadProvinces(@Field("parentCode")String parentCode);

    @FormUrlEncoded
    @POST("loadAreas")
    Call<GetProvincesListResponse> loadAreas(@Field("parentCode")String parentCode);


    @FormUrlEncoded
    @POST("plant/getPlants")
    Call<GetPlantList_javaResponse> getPlantList_java(@FieldMap Map<String,String> parameters);

    /**
     * This matches getPlantList_java exactly in path, map parameter and response type, so the two
     * build the same request.
     */
    @FormUrlEncoded
    @POST("plant/getPlants")
    Call<GetPlantList_javaResponse> getPlants4b(@FieldMap Map<String,String> parameters);

    /**
     * The 4.0 prefix is an ordinary segment of the relative path. The request sends passKey and
     * token and parses a list of PlantCityBean.
     */
    @FormUrlEncoded
    @POST("4.0/plant/getPlantCityList")
    Call<BaseResponse<List<PlantCityBean>>> getPlantCityList(@Field("passKey")String passKey,
                                                             @Field("token")String token);

    /**
     * This path is also under 4.0. Its fields come from the map, and the reply is an untyped
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("4.0/AddInvertersToPlant")
    Call<JsonObject> addInvertersToPlant(@FieldMap Map<String,String> parameters);




    @FormUrlEncoded
    @POST("iotPushMessage/closePushMessageForm")
    Call<JsonObject> closePushMessageForm(@Field("token") String token,
                                          @Field("passKey") String passKey,
                                          @Field("receiveId") String receiveId);


    /**
     * fullSum is a boxed Double, so a null leaves the field out. A value of 100.0 is sent as its
     * toString text, 100.0, not 100; businessType is always sent.
     */
    @FormUrlEncoded
    @POST("coupon/rechargeCouponList")
    Observable<BaseResponse<List<Coupons>>> getRechargeCouponsList(@Field("token")String token,
                                                                   @Field("passKey")String passKey,
                                                                   @Field("userUid")String userUid,
                                                                   @Field("fullSum")Double fullSum,
                                                                   @Field("businessType")int businessType);

    /**
     * useStatus, pageNo and pageSize are primitive ints, so all three are always sent.
     */
    @FormUrlEncoded
    @POST("coupon/userCouponList")
    Observable<BaseResponse<List<Coupons>>> getCouponsList(@Field("token")String token,
                                                           @Field("passKey")String passKey,
                                                           @Field("userUid")String userUid,
                                                           @Field("useStatus") int useStatus,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    /**
     * This has the same fields and response type as getPlantCityList, but under plantShare and
     * without the 4.0 prefix.
     */
    @FormUrlEncoded
    @POST("plantShare/getPlantCityList")
    Call<BaseResponse<List<PlantCityBean>>> getSharePlantCityList(@Field("passKey")String passKey,@Field("token")String token);
    /**
     * All twelve fields are Strings, including the power bounds, the sort index and the paging, so
     * the caller formats the numbers. Any filter passed as null is omitted, so the request carries
     * only the filters given.
     */
    @FormUrlEncoded
    @POST("plantShare/sharePlantList")
    Observable<SharePlantListBean> sharePlantList(@Field("passKey")String passKey,
                                                         @Field("token")String token,
                                                         @Field("plantName")String plantName,
                                                         @Field("snCode")String snCode,
                                                         @Field("systemPowerLeast")String systemPowerLeast,
                                                         @Field("systemPowerMost")String systemPowerMost,
                                                         @Field("runningState")String runningState,
                                                         @Field("type")String type,
                                                         @Field("cityCode")String cityCode,
                                                         @Field("orderByIndex")String orderByIndex,
                                                         @Field("pageNo")String pageNo,
                                                         @Field("pageSize")String pageSize);



    /**
     * deletePlantShare and deletePlantVisitor send identical fields, passKey, token and shareId.
     * They differ only in path and response bean.
     */
    @FormUrlEncoded
    @POST("plantShare/deletePlantShare")
    Observable<DelectSharePlantBean> deletePlantShare(@Field("passKey")String passKey,
                                                      @Field("token") String token,
                                                      @Field("shareId")String shareId);

    /**
     * plantUid, targetUserName, visitPlantType and sharePermission are all sent as strings, after
     * passKey and token.
     */
    @FormUrlEncoded
    @POST("plantShare/addVisitor")
    Observable<AddVisitorBean> addVisitor(@Field("passKey")String passKey,
                                          @Field("token") String token,
                                          @Field("plantUid")String plantUid,
                                          @Field("targetUserName")String targetUserName,
                                          @Field("visitPlantType")String visitPlantType,
                                          @Field("sharePermission")String sharePermission);


    @FormUrlEncoded
    @POST("plantShare/deletePlantVisitor")
    Observable<DelectVisitorBean> deletePlantVisitor(@Field("passKey")String passKey,
                                                     @Field("token") String token,
                                                     @Field("shareId")String shareId);



    /**
     * The paging fields are Strings here, unlike the int paging of the coupon and warranty lists.
     * The caller converts the numbers, and a null page field is left out.
     */
    @FormUrlEncoded
    @POST("plantShare/visitorList")
    Observable<VisitorListBean> visitorList(@Field("passKey") String passKey,
                                            @Field("token") String token,
                                            @Field("plantUid") String plantUid,
                                            @Field("pageNo")String pageNo,
                                            @Field("pageSize")String pageSize);




    /**
     * The result is a BaseResponse wrapping plain strings. The key field is sent as given and
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("alarm/getAlarmNameList")
    Observable<BaseResponse<List<String>>> getAlarmNameList(@Field("passKey")String passKey,@Field("token")String token,@Field("key")String key);



}
