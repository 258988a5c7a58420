/*
 * Declares the app's Retrofit service for its JSON back end: each method maps one POST path,
 * resolved against the base URL of the Retrofit instance that creates it, to a typed response.
 * Form-encoded methods send their @Field arguments, or every entry of a @FieldMap, as an
 * application/x-www-form-urlencoded body; the one multipart method uploads a file part. Methods
 * returning Call run through execute or enqueue, once per Call. Observable methods need an RxJava
 * call adapter and send a fresh request on each subscription. The interface keeps no state, so
 * callers pass session values such as passKey and token on every request.
 */
package com.pelvenix.operation.api;

import com.pelvenix.operation.api.response.AlipaySignResponse;
import com.pelvenix.operation.api.response.AuConnectBean;
import com.pelvenix.operation.api.response.AuServerEnumBean;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.CodeResponse;
import com.pelvenix.operation.api.response.CommitSuggestionResponse;
import com.pelvenix.operation.api.response.EmailResponse;
import com.pelvenix.operation.api.response.FindAuCitysResponse;
import com.pelvenix.operation.api.response.GetAddModuleResponse;
import com.pelvenix.operation.api.response.GetAppIndexMenuListResponse;
import com.pelvenix.operation.api.response.GetCodeResponse;
import com.pelvenix.operation.api.response.GetCountryStoreListResponse;
import com.pelvenix.operation.api.response.GetCurrencyListResponse;
import com.pelvenix.operation.api.response.GetDayEfficiencyResponse;
import com.pelvenix.operation.api.response.GetDayEnergyResponse;
import com.pelvenix.operation.api.response.GetDealarPicResponse;
import com.pelvenix.operation.api.response.GetDeleteModuleResponse;
import com.pelvenix.operation.api.response.GetEnergyPreviewInfoResponse;
import com.pelvenix.operation.api.response.GetFloatWindowResponse;
import com.pelvenix.operation.api.response.GetInvertersResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api.response.GetModuleChartDataResponse;
import com.pelvenix.operation.api.response.GetModuleListResponse;
import com.pelvenix.operation.api.response.GetMonthEfficiencyResponse;
import com.pelvenix.operation.api.response.GetMonthEnergyResponse;
import com.pelvenix.operation.api.response.GetMyServiceH5Response;
import com.pelvenix.operation.api.response.GetNewAppVersionInfoResponse;
import com.pelvenix.operation.api.response.GetPictureUrlResponse;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.api.response.GetPlantList_javaResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.api.response.GetQuarterCompareResponse;
import com.pelvenix.operation.api.response.GetRepairUrlResponse;
import com.pelvenix.operation.api.response.GetTimeZoneListResponse;
import com.pelvenix.operation.api.response.GetTotalDataCompareResponse;
import com.pelvenix.operation.api.response.GetTotalEfficiencyResponse;
import com.pelvenix.operation.api.response.GetTotalEnergyResponse;
import com.pelvenix.operation.api.response.GetYearCompareResponse;
import com.pelvenix.operation.api.response.GetYearEfficiencyResponse;
import com.pelvenix.operation.api.response.GetYearEnergyResponse;
import com.pelvenix.operation.api.response.GetYwAppMenuResponse;
import com.pelvenix.operation.api.response.GetZoneListResponse;
import com.pelvenix.operation.api.response.LoginResponse;
import com.pelvenix.operation.api.response.PlantEventsResponse;
import com.pelvenix.operation.api.response.RegisterPlantJsonObject;
import com.pelvenix.operation.api.response.SendPicsResponse;
import com.pelvenix.operation.api.response.SharingPlantResponse;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.api.response.UpLoadResponse;
import com.pelvenix.operation.model.AddVisitorBean;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.Coupons;
import com.pelvenix.operation.model.DelectSharePlantBean;
import com.pelvenix.operation.model.DelectVisitorBean;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.model.VisitorListBean;
import com.pelvenix.operation.model.WarrantyOrderDetail;
import com.pelvenix.operation.model.WarrantyPriceInfo;
import com.pelvenix.operation.security.response.CheckCancelAccountResponse;
import com.pelvenix.operation.security.response.GetCancelExplainResponse;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GetChartDeviceAndYearInfoResponse;
import com.pelvenix.operation.ui.operation_device.CheckYanacoDeviceSnResponse;
import com.pelvenix.operation.ui.operation_device.GetCheckYanacoDeviceSnResponse;
import com.pelvenix.operation.ui.operation_device.GetHomeDataResponse;
import com.pelvenix.operation.ui.operation_device.GetOpDeviceChartDataResponse;
import com.pelvenix.operation.ui.operation_device.GetOpDeviceListResponse;
import com.pelvenix.operation.ui.operation_device.GetWdDeviceAlarmListResponse;
import com.pelvenix.operation.ui.operation_device.GetWisdomDeviceInfoResponse;
import com.pelvenix.operation.ui.operation_device.GetYanacoDeviceInfoResponse;
import com.pelvenix.operation.ui.plant_transfer.response.CheckUser4TransferResponse;
import com.pelvenix.operation.ui.plant_transfer.response.GetTransferPlantListResponse;
import com.pelvenix.operation.ui.register_plant.response.CheckFirstScanSnInfoResponse;
import com.pelvenix.operation.warranty.response.GetWarrantyInfoResponse;
import com.pelvenix.operation.warranty.response.GetWarrantyListResponse;
import com.pelvenix.operation.warranty.response.GetWarrantyOptionResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit builds the implementation from this interface at run time. Overloaded methods such as
 * addInvertersToPlant and checkYanacoDeviceSn are told apart by their parameter lists, so each one
 * keeps its own path and field annotations.
 */
public interface JsonApiService {

    /**
     * Every map entry becomes one form field of plant/getPlants. A null key or value in the map
     * makes Retrofit throw before anything is sent, so callers must leave absent values out of the
     * map.
     */
    @FormUrlEncoded
    @POST("plant/getPlants")
    Call<GetPlantList_javaResponse> getPlantList_java(@FieldMap Map<String, String> map);

    /**
     * Same path, encoding and response type as getPlantList_java; the two differ only in name, so
     * they accept the same field map.
     */
    @FormUrlEncoded
    @POST("plant/getPlants")
    Call<GetPlantList_javaResponse> getPlants4b(@FieldMap Map<String, String> map);


    /**
     * Posts lower-case passkey, itemId and sn. The plantId argument travels under the wire name
     * itemId, and a null argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("GetTotalData")
    Call<GetTotalEnergyResponse> getTotalEnergy(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("sn") String currentUseSN);

    /**
     * valueDate carries a date string the caller has already formatted, so the pattern is chosen
     * outside this interface; the server gets it verbatim after URL encoding.
     */
    @FormUrlEncoded
    @POST("GetReadtimeData")
    Call<GetDayEnergyResponse> getDayEnergy(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("valueDate") String format, @Field("sn") String currentUseSN);

    /**
     * Takes the same four fields as getDayEnergy and posts them to GetYearData; only the path and
     * response type change.
     */
    @FormUrlEncoded
    @POST("GetYearData")
    Call<GetYearEnergyResponse> getYearEnergy(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("valueDate") String format, @Field("sn") String currentUseSN);

    /**
     * Month view with the same fields as the day and year calls, read into GetMonthEnergyResponse.
     */
    @FormUrlEncoded
    @POST("GetMonthData")
    Call<GetMonthEnergyResponse> getMonthEnergy(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("valueDate") String format, @Field("sn") String currentUseSN);

    /**
     * Efficiency counterpart of getDayEnergy: identical fields, with the reply read into
     * GetDayEfficiencyResponse.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpReadtimeData")
    Call<GetDayEfficiencyResponse> getDayEfficiency(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("valueDate") String format, @Field("sn") String currentUseSN);

    /**
     * This month-level call posts to the path ending in _Day, so each efficiency path names the
     * unit one step finer than the method.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpData_Day")
    Call<GetMonthEfficiencyResponse> getMonthEfficiency(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("valueDate") String format, @Field("sn") String currentUseSN);

    /**
     * The year-level call maps to the _Month path, one level up from getMonthEfficiency.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpData_Month")
    Call<GetYearEfficiencyResponse> getYearEfficiency(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("valueDate") String format, @Field("sn") String currentUseSN);

    /**
     * The total call maps to the _Year path and, like getTotalEnergy, sends no valueDate.
     */
    @FormUrlEncoded
    @POST("GetkWhkWpData_Year")
    Call<GetTotalEfficiencyResponse> getTotalEfficiency(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("sn") String currentUseSN);

    /**
     * Sends the same three fields as getTotalEnergy and returns comparison data instead of totals.
     */
    @FormUrlEncoded
    @POST("GetTotalData_Compare")
    Call<GetTotalDataCompareResponse> getTotalCompare(@Field("passkey") String passkey, @Field("itemId") String plantId, @Field("sn") String currentUseSN);

    /**
     * Unlike the calls above, the year and quarter comparisons send no sn field, only passkey and
     * itemId.
     */
    @FormUrlEncoded
    @POST("GetYearData_Compare")
    Call<GetYearCompareResponse> getYearCompare(@Field("passkey") String passkey, @Field("itemId") String plantId);

    /**
     * Quarter comparison with the same two fields as getYearCompare.
     */
    @FormUrlEncoded
    @POST("GetQuarterData_Compare")
    Call<GetQuarterCompareResponse> getQuarterCompare(@Field("passkey") String passkey, @Field("itemId") String plantId);

    /**
     * Uses the passKey spelling and adds the session token; plantUid selects the plant whose
     * details come back.
     */
    @FormUrlEncoded
    @POST("plant/getPlantInfoV6")
    Call<GetPlantInfoResponse> getPlantInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("plantUid") String plantUid);

    /**
     * Field-by-field variant: devicesn and plantuid are lower case on the wire, and the
     * systemPower argument goes out as power. A map-based overload below posts to the same path
     * and returns a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("4.3/plant/addDevice")
    Call<BaseResponse> addInvertersToPlant(@Field("passKey") String passKey,
                                           @Field("devicesn") String devicesn,
                                           @Field("plantuid") String plantuid,
                                           @Field("power") String systemPower,
                                           @Field("token") String token,
                                           @Field("aliases") String aliases,
                                           @Field("address") String address,
                                           @Field("street") String street,
                                           @Field("longitude") String mLongitude,
                                           @Field("latitude") String mLatitude);


    /**
     * Fetches one plant by plantUid and deviceSn, read into the same SharingPlantResponse type as
     * the plant lists.
     */
    @FormUrlEncoded
    @POST("getSiglePlants2")
    Call<SharingPlantResponse> getSiglePlants2(@Field("passKey") String passKey, @Field("plantUid") String plantId,@Field("deviceSn")String deviceSn);

    /**
     * GetInverters3
     */
    @FormUrlEncoded
    @POST("getInverters3")
    Call<GetInvertersResponse> getInverter3List(@Field("passKey") String passKey,
                                                @Field("plantUid") String uPlantUid,
                                                @Field("pageIndex") String PageIndex,
                                                @Field("pageCount") String PageSize);

    /**
     * Rx twin of getInverter3List with the same path and fields; the request goes out only when
     * the Observable is subscribed, once per subscriber.
     */
    @FormUrlEncoded
    @POST("getInverters3")
    Observable<GetInvertersResponse> getInverter3List1(@Field("passKey") String passKey,
                                                       @Field("plantUid") String uPlantUid,
                                                       @Field("pageIndex") String PageIndex,
                                                       @Field("pageCount") String PageSize);

    /**
     * Pages a user's plants. pageIndex and pageCount are strings, so callers format the numbers
     * themselves, for example "1" and "20".
     */
    @FormUrlEncoded
    @POST("getPlants3")
    Call<SharingPlantResponse> getPlantList(@Field("passKey") String passKey, @Field("userUid") String userUid, @Field("pageIndex") String pageIndex, @Field("pageCount") String pageCount);

    /** One page of the public plants (pageIndex, pageCount and, when searching, pParam). */
    @FormUrlEncoded
    @POST("getPublicPlants")
    Observable<SharingPlantResponse> getSharingPlantList(@FieldMap Map<String,String> parameters);


    //**************************************************************  CommitSuggestion details

    @FormUrlEncoded
    @POST("CommitSuggestion")
    Call<CommitSuggestionResponse> commitSuggestion(@Field("passkey") String passkey, @Field("Channel") String mPhoneModel, @Field("ContactInfo") String mContact, @Field("Flats") String mPlantNum, @Field("SugContext") String mUserSuggestion, @Field("Version") String mAppVersion, @Field("project") String project);


    //**************************************************************  GetNewVersionInfo  details

    @FormUrlEncoded
    @POST("GetNewVersionInfo")
    Call<GetNewAppVersionInfoResponse> getNewVersionInfo(@Field("currVersion") String currVersion,@Field("project") String project);


    /**
     * Checks an emailed code; both fields go out as given, and the EmailResponse carries the
     * result.
     */
    @FormUrlEncoded
    @POST("checkCode4Email")
    Call<EmailResponse> checkCode4Email(@Field("email") String email, @Field("code") String code);

    /**
     * Asks the server to email a code; the type value is sent verbatim beside the address.
     */
    @FormUrlEncoded
    @POST("sendEmail")
    Call<EmailResponse> smsSendEmail(@Field("email") String email, @Field("type") String type);


    //**************************************************************  GetCountryList details

    /**
     * GetCountryList details
     */
    @POST("common/countryList")
    Call<GetCountryStoreListResponse> getCountryList();


    //**************************************************************  GetCurrencyList details

    /**
     * GetCurrencyList details
     */
    @POST("GetCurrencyList")
    Call<GetCurrencyListResponse> getCurrencyList();


    //**************************************************************  GetTimeZoneList details

    /**
     * GetTimeZoneList details
     */
    @FormUrlEncoded
    @POST("common/getTimeZoneList")
    Call<GetZoneListResponse> getZoneList(@Field("passKey") String passKey);


    //**************************************************************  AddUser details

    /**
     * AddUser details
     */
    @FormUrlEncoded
    @POST("AddUser")
    Call<SimpleJsonObject> addUser(@FieldMap Map<String, String> map);




    //**************************************************************  Plant details

    /**
     * Adds inverters to a plant; the map holds the form fields (PlantDeviceData plus the plant's
     * prices, place and kind).
     */
    @FormUrlEncoded
    @POST("4.3/plant/addDevice")
    Call<JsonObject> addInvertersToPlant(@FieldMap Map<String, String> map);

    /** The inverter's live data on a day (dt, yyyy-MM-dd). */
    @FormUrlEncoded
    @POST("getInverterData")
    Call<GetInverterDataResponse> getInverterData(@Field("passKey") String passKey,
                                                  @Field("sn") String sn,
                                                  @Field("dt") String dt);

    /**
     * The serial is posted under the upper-case key SN. The reply stays a raw JsonObject that the
     * caller reads itself.
     */
    @FormUrlEncoded
    @POST("DelPlantDevice")
    Call<JsonObject> deleteInverter(@Field("passKey") String passKey, @Field("plantUid") String plantUid, @Field("SN") String SN);

    /**
     * Deletes the plant named by plantUid; the raw JsonObject reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("DelPlant")
    Call<JsonObject> deletePlant(@Field("passKey") String passKey, @Field("plantUid") String plantUid);

    /**
     * flat is sent verbatim with the plant's uid, and the reply is raw JSON for the caller to
     * check.
     */
    @FormUrlEncoded
    @POST("SetPublicPlant")
    Call<JsonObject> sharePlant(@Field("passKey") String passKey, @Field("plantUid") String plantUid, @Field("flat") String flat);


    /**
     * CheckSNCodeValidity details
     */
    @FormUrlEncoded
    @POST("CheckSNCodeValidity")
    Call<JsonObject> CheckSNCode(@Field("sn") String SN);

    /**
     * SendPics  details
     */
    @FormUrlEncoded
    @POST("SendPics")
    Call<SendPicsResponse> sendPics(@Field("passkey") String passkey, @Field("plantUid") String plantUid, @Field("lstB") String lstB);


    /**
     * UploadFile details
     */
    @Multipart
    @POST("oppersonal/app/sys/uploadFile")
    Call<UpLoadResponse> uploadFile(@Part("fileType") int fileType, @Part MultipartBody.Part file);

    /**
     * GetStartPictures  details
     */
    @FormUrlEncoded
    @POST("GetStartPictures")
    Call<GetPictureUrlResponse> getStartPictures(@Field("deviceType") String deviceType);

    /**
     * GetLoginADPictures  details
     */
    @FormUrlEncoded
    @POST("GetLoginADPictures")
    Call<GetPictureUrlResponse> getLoginADPictures(@Field("type") String type);

    /**
     * GetDealerADPictures  details
     */
    @FormUrlEncoded
    @POST("GetDealerADPictures")
    Call<GetDealarPicResponse> getDealerADPictures(@Field("passkey") String passkey, @Field("userUid") String useruid, @Field("type") String type);

    /**
     * Posts the seven fields in parameter order and reads the reply as a LoginResponse; the
     * phone's country code goes out under countyCode.
     */
    @FormUrlEncoded
    @POST("opThird/thirdBindphone")
    Observable<LoginResponse> thirdBindphone(@Field("type") String type,
                                             @Field("identification") String identification,
                                             @Field("headImg") String headImg,
                                             @Field("name") String name,
                                             @Field("phone") String phone,
                                             @Field("code") String code,
                                             @Field("countyCode") String countyCode);

    /**
     * Map values are Objects, so each one is turned into text by Retrofit's string converter
     * (toString by default) before encoding, and a null value fails the call.
     */
    @FormUrlEncoded
    @POST("oppersonal/getAppIndexMenuList")
    Observable<GetAppIndexMenuListResponse> getAppIndexMenuList(@FieldMap Map<String,Object> map);

    /**
     * Here the country code argument is posted under the key code, while updatePhone sends it as
     * countyCode.
     */
    @FormUrlEncoded
    @POST("oppersonal/checkPhoneValid ")
    Observable<JsonObject> checkPhoneValid(@Field("passKey") String passKey, @Field("token") String token, @Field("phone") String phone, @Field("code") String countyCode);

    /**
     * timeStamp and signature are computed by the caller and sent as plain strings, so their
     * format is fixed outside this interface.
     */
    @FormUrlEncoded
    @POST("sms/getCode")
    Observable<GetCodeResponse> getCode(@Field("nationCode") String nationCode,
                                        @Field("phone") String phone,
                                        @Field("timeStamp") String timeStamp,
                                        @Field("type") String type,
                                        @Field("signature") String signature);

    /**
     * The reply is a raw JsonObject, so the caller reads the result fields itself.
     */
    @FormUrlEncoded
    @POST("oppersonal/updatePhone ")
    Observable<JsonObject> updatePhone(@Field("passKey") String passKey,
                                       @Field("token") String token,
                                       @Field("phone") String phone,
                                       @Field("countyCode") String countyCode);

    /**
     * Reads one device's settings by plantUid and sn as raw JSON.
     */
    @FormUrlEncoded
    @POST("GetDeviceInfo")
    Observable<JsonObject> getDeviceInfo(@Field("passKey") String passKey,
                                         @Field("plantUid") String plantUid,
                                         @Field("sn") String sn);

    /**
     * Sets an inverter's PV input limits: voltage and current of each string, maximum power and
     * maximum DC input power.
     */
    @FormUrlEncoded
    @POST("EditDeviceInfo")
    Observable<JsonObject> editDeviceInfo(@Field("passKey") String passKey,
                                          @Field("plantUid") String plantUid,
                                          @Field("sn") String sn,
                                          @Field("vpv1") String vpv1,
                                          @Field("vpv2") String vpv2,
                                          @Field("ipv1") String ipv1,
                                          @Field("ipv2") String ipv2,
                                          @Field("pmax") String pmax,
                                          @Field("maxDcInputPower") String maxDcInputPower);

    /**
     * BaseResponse carries the plant's serial numbers as an ArrayList<String>; token precedes
     * passKey in the form body.
     */
    @FormUrlEncoded
    @POST("plant/getPlantDeviceSns")
    Observable<BaseResponse<ArrayList<String>>> getPlantDeviceSns(@Field("token") String token,
                                                                  @Field("passKey") String passKey,
                                                                  @Field("plantUid") String plantUid);


    /**
     * Creates a plant from a map of Object values converted to strings; a null value makes
     * Retrofit throw instead of dropping the field.
     */
    @FormUrlEncoded
    @POST("plant/addPlantV6")
    Observable<RegisterPlantJsonObject> addPlant(@FieldMap Map<String,Object> map);

    /**
     * The older register-station form (RegisterPlant2 fields, passKey and userUid): a new plant,
     * or the plant named by plantuid saved.
     */
    @FormUrlEncoded
    @POST("AddPlant")
    Call<SimpleJsonObject> addPlant2(@FieldMap Map<String,String> parameters);

    /**
     * The 4.0 prefix is part of the relative path; the reply wraps a List<PlantCityBean> in
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("4.0/plant/getPlantCityList")
    Call<BaseResponse<List<PlantCityBean>>> getPlantCityList(@Field("passKey") String passKey,
                                                             @Field("token") String token);

    /**
     * Map-based check of a scanned serial; its response class comes from the register_plant
     * package.
     */
    @FormUrlEncoded
    @POST("plant/checkFirstScanSnInfo")
    Observable<CheckFirstScanSnInfoResponse> checkFirstScanSnInfo(@FieldMap Map<String,Object> map);

    /**
     * Same fields and element type as getPlantCityList, served from the plantShare path instead.
     */
    @FormUrlEncoded
    @POST("plantShare/getPlantCityList")
    Call<BaseResponse<List<PlantCityBean>>> getSharePlantCityList(@Field("passKey") String passKey,
                                                                  @Field("token") String token);

    /**
     * Map-based time-zone list, with a different path and response type from getZoneList.
     */
    @FormUrlEncoded
    @POST("common/timeZoneList")
    Observable<GetTimeZoneListResponse> getTimeZoneList(@FieldMap Map<String,Object> map);

    /**
     * Posts only passKey and token; the window content comes back in GetFloatWindowResponse.
     */
    @FormUrlEncoded
    @POST("home/getFloadWindowInfo")
    Observable<GetFloatWindowResponse> getFloadWindowInfo(@Field("passKey") String passKey, @Field("token") String token);

    /**
     * Sends only parentCode and reads the list into GetProvincesListResponse.
     */
    @FormUrlEncoded
    @POST("common/loadProvinces")
    Call<GetProvincesListResponse> loadProvinces(@Field("parentCode")String parentCode);

    /**
     * Same single field and response type as loadProvinces, posted to common/loadAreas.
     */
    @FormUrlEncoded
    @POST("common/loadAreas")
    Call<GetProvincesListResponse> loadAreas(@Field("parentCode")String parentCode);

    /**
     * Saves plant edits from a map; DefaultResponse is also the reply type of the two code checks
     * below.
     */
    @FormUrlEncoded
    @POST("plant/editPlantV6")
    Observable<DefaultResponse> editPlant(@FieldMap Map<String, Object> map);

    /**
     * Map form of the email code check, unlike checkCode4Email, which names its fields.
     */
    @FormUrlEncoded
    @POST("email/checkEmailCode")
    Observable<DefaultResponse> checkEmailCode(@FieldMap Map<String, Object> map);

    /**
     * Map form of the SMS check; checkSMSCode posts to the same path with fixed phone and code
     * fields and a different response type.
     */
    @FormUrlEncoded
    @POST("sms/checkCode")
    Observable<DefaultResponse> checkSmsCode(@FieldMap Map<String, Object> map);

    /**
     * Edits the user from a String map; the raw JsonObject reply is handed back unparsed.
     */
    @FormUrlEncoded
    @POST("EditUser2")
    Call<JsonObject> editUser2(@FieldMap Map<String, String> map);

    /**
     * Call-based request to sms/checkCode that sends only phone and code.
     */
    @FormUrlEncoded
    @POST("sms/checkCode")
    Call<CodeResponse> checkSMSCode(@Field("phone") String phone,@Field("code") String code);

    /**
     * The map's fields go to user/bindEmail, and the raw JsonObject reply is returned.
     */
    @FormUrlEncoded
    @POST("user/bindEmail")
    Call<JsonObject> editUserEmail(@FieldMap Map<String ,String> map);

    /**
     * Map-based request whose response class comes from the chart_new package.
     */
    @FormUrlEncoded
    @POST("plant/getChartDeviceAndYearInfo")
    Observable<GetChartDeviceAndYearInfoResponse> getChartDeviceAndYearInfo(@FieldMap Map<String,Object> map);

    /**
     * The response type is Object, so the converter picks the shape at run time and callers must
     * inspect or cast it.
     */
    @FormUrlEncoded
    @POST("plant/getChartData")
    Observable<Object> getChartData(@FieldMap Map<String,Object> map);

    /**
     * Deletes the module moduleSn from plantUid; a password field travels in the same form body.
     */
    @FormUrlEncoded
    @POST("plant/loadMonitor/deleteModule")
    Observable<GetDeleteModuleResponse> deleteModule(@Field("passKey") String passKey,@Field("token") String token,@Field("plantUid") String plantUid,@Field("moduleSn") String moduleSn,@Field("password") String password);

    /**
     * Lists the plant's modules; passKey, token and plantUid are the only fields.
     */
    @FormUrlEncoded
    @POST("plant/loadMonitor/moduleList")
    Observable<GetModuleListResponse> getModuleList(@Field("passKey") String passKey,@Field("token") String token,@Field("plantUid") String plantUid);

    /**
     * Adds the module moduleSn to plantUid with the same session fields as getModuleList.
     */
    @FormUrlEncoded
    @POST("plant/loadMonitor/addModule")
    Observable<GetAddModuleResponse> addModule(@Field("passKey") String passKey, @Field("token") String token, @Field("plantUid") String plantUid,  @Field("moduleSn") String moduleSn);

    /**
     * The cartDay parameter is posted as chartDay. chartDateType travels with all three date
     * fields, and any null one is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("plant/loadMonitor/getChartData")
    Observable<GetModuleChartDataResponse> getModuleChartData(@Field("passKey") String passKey, @Field("token") String token, @Field("plantUid") String plantUid, @Field("moduleSn") String moduleSn, @Field("chartDateType") String chartDateType, @Field("chartDay") String cartDay, @Field("chartMonth") String chartMonth, @Field("chartYear") String chartYear);

    /**
     * Map-based request read into AuServerEnumBean; each Object value goes through the string
     * conversion first.
     */
    @FormUrlEncoded
    @POST("getAuServerEnums")
    Observable<AuServerEnumBean> getAuServerEnums(@FieldMap Map<String,Object> map);

    /**
     * Map-based city lookup read into FindAuCitysResponse.
     */
    @FormUrlEncoded
    @POST("common/findAuCitys")
    Observable<FindAuCitysResponse> findAuCitys(@FieldMap Map<String,Object> map);

    /**
     * Map-based connect request whose reply is an AuConnectBean.
     */
    @FormUrlEncoded
    @POST("plant/connectAuServer")
    Observable<AuConnectBean> connectAuServer(@FieldMap Map<String,Object> map);

    /**
     * Same four fields as addModule, returning the module's energy preview.
     */
    @FormUrlEncoded
    @POST("plant/loadMonitor/getEnergyPreviewInfo")
    Observable<GetEnergyPreviewInfoResponse> getEnergyPreviewInfo(@Field("passKey") String passKey, @Field("token") String token, @Field("plantUid") String plantUid, @Field("moduleSn") String moduleSn);

    /**
     * Submits an order from a String map; BaseResponse<String> carries back one string in its
     * data.
     */
    @FormUrlEncoded
    @POST("warrantyExtension/warrantyExtensionOrder")
    Observable<BaseResponse<String>> submitOrderOfWarranty(@FieldMap Map<String,String> map);

    /**
     * pageSize and pageNo are ints sent as decimal text, so 10 and 1 become "10" and "1".
     */
    @FormUrlEncoded
    @POST("warrantyExtend/getWarrantyOrderList")
    Observable<BaseResponse<List<WarrantyOrderDetail>>> getWarrantyOrderList(@Field("token") String token, @Field("passKey") String passKey, @Field("pageSize") int pageSize, @Field("pageNo") int pageNo);

    /**
     * Fetches one order by orderNo, returning a single WarrantyOrderDetail instead of a list.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/getWarrantyOrderInfo")
    Observable<BaseResponse<WarrantyOrderDetail>> getWarrantyOrderInfo(@Field("token") String token, @Field("passKey") String passKey, @Field("orderNo") String orderNo);

    /**
     * The loginType argument is posted under the key type.
     */
    @FormUrlEncoded
    @POST("bindingDeviceToken")
    Call<JsonObject> bindingDeviceToken(@Field("userUid") String userUid,
                                        @Field("deviceToken") String deviceToken,
                                        @Field("type") String loginType);

    /**
     * The userUid argument is posted under the key receiveId.
     */
    @FormUrlEncoded
    @POST("iotPushMessage/closePushMessageForm")
    Call<JsonObject> closePushMessageForm(@Field("token")String token,@Field("passKey")String passKey, @Field("receiveId")String userUid);

    /**
     * Adds the user targetUserName as a visitor of plantUid; visitPlantType and sharePermission
     * are sent as given.
     */
    @FormUrlEncoded
    @POST("plantShare/addVisitor")
    Observable<AddVisitorBean> addVisitor(@Field("passKey") String passKey, @Field("token") String token,
                                          @Field("plantUid") String plantUid, @Field("targetUserName") String targetUserName,
                                          @Field("visitPlantType") String visitPlantType,@Field("sharePermission") String sharePermission);

    /**
     * Twelve string fields: filters, power bounds, an order index and paging. The plantType
     * argument goes out as type, and any null filter is omitted from the body.
     */
    @FormUrlEncoded
    @POST("plantShare/sharePlantList")
    Observable<SharePlantListBean> sharePlantList(@Field("passKey") String passKey, @Field("token") String token,
                                                  @Field("plantName") String plantName, @Field("snCode") String snCode,
                                                  @Field("systemPowerLeast") String systemPowerLeast, @Field("systemPowerMost") String systemPowerMost,
                                                  @Field("runningState") String runningState, @Field("type") String plantType,
                                                  @Field("cityCode") String cityCode, @Field("orderByIndex") String orderByIndex,
                                                  @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /**
     * Pages the visitors of one plant with string pageNo and pageSize.
     */
    @FormUrlEncoded
    @POST("plantShare/visitorList")
    Observable<VisitorListBean> visitorList(@Field("passKey") String passKey, @Field("token") String token,
                                            @Field("plantUid") String plantUid, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /**
     * Removes a share by shareId; deletePlantVisitor sends the same three fields to a different
     * path.
     */
    @FormUrlEncoded
    @POST("plantShare/deletePlantShare")
    Observable<DelectSharePlantBean> deletePlantShare(@Field("passKey") String passKey, @Field("token") String token, @Field("shareId") String shareId);

    /**
     * Same fields as deletePlantShare, with a different path and reply type.
     */
    @FormUrlEncoded
    @POST("plantShare/deletePlantVisitor")
    Observable<DelectVisitorBean> deletePlantVisitor(@Field("passKey") String passKey, @Field("token") String token, @Field("shareId") String shareId);

    /**
     * Parameters aDeviceName, bDeviceName and cDeviceName go out as aPointName, bPointName and
     * cPointName.
     */
    @FormUrlEncoded
    @POST("plant/wd/addWisdomDevice")
    Observable<BaseResponse> addWisdomDevice(@Field("passKey") String passKey,
                                             @Field("token") String token,
                                             @Field("plantUid") String mPlantUid,
                                             @Field("wisdomDeviceSn") String sn,
                                             @Field("aPointName") String aDeviceName,
                                             @Field("bPointName") String bDeviceName,
                                             @Field("cPointName") String cDeviceName);

    /**
     * Pages the device list without a plantUid; page numbers are strings.
     */
    @FormUrlEncoded
    @POST("plant/wd/list")
    Observable<GetOpDeviceListResponse> getOpDeviceListData(@Field("passKey") String mPassKey, @Field("token") String mToken,
                                                            @Field("pageNo")String mPageNo, @Field("pageSize")String mPageSize);

    /**
     * Sends chartDateType with month and year but, unlike getModuleChartData, no day field.
     */
    @FormUrlEncoded
    @POST("plant/wd/getChartData")
    Observable<GetOpDeviceChartDataResponse> getOpDeviceChartData(@Field("passKey") String passKey, @Field("token") String token
            , @Field("plantUid") String plantUid, @Field("wisdomDeviceSn") String wisdomDeviceSn
            , @Field("chartDateType") String chartDateType, @Field("chartMonth") String chartMonth
            , @Field("chartYear") String chartYear);

    /**
     * Home data for one device, chosen by plantUid and wisdomDeviceSn.
     */
    @FormUrlEncoded
    @POST("plant/wd/getHomeData")
    Observable<GetHomeDataResponse> getHomeData(@Field("passKey") String passKey, @Field("token") String token
            , @Field("plantUid") String plantUid, @Field("wisdomDeviceSn") String wisdomDeviceSn);

    /**
     * Raw BaseResponse, so only the wrapper's own fields are typed.
     */
    @FormUrlEncoded
    @POST("plant/wd/deleteWisdomDevice")
    Observable<BaseResponse> deleteWisdomDevice(@Field("passKey") String passKey, @Field("token") String token
            , @Field("plantUid") String plantUid, @Field("wisdomDeviceSn") String wisdomDeviceSn);


    /**
     * Same seven fields as addWisdomDevice, posted to the edit path.
     */
    @FormUrlEncoded
    @POST("plant/wd/editWisdomDevice")
    Observable<BaseResponse> editWisdomDevice(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("plantUid") String mPlantUid,
                                              @Field("wisdomDeviceSn") String sn,
                                              @Field("aPointName") String aDeviceName,
                                              @Field("bPointName") String bDeviceName,
                                              @Field("cPointName") String cDeviceName);


    /**
     * Reads one device's details by plantUid and serial.
     */
    @FormUrlEncoded
    @POST("plant/wd/getWisdomDeviceInfo")
    Observable<GetWisdomDeviceInfoResponse> getWisdomDeviceInfo(@Field("passKey") String passKey,
                                                                @Field("token") String token,
                                                                @Field("plantUid") String mPlantUid,
                                                                @Field("wisdomDeviceSn") String sn);

    /**
     * Alarm list for one device, with the same fields as getWisdomDeviceInfo.
     */
    @FormUrlEncoded
    @POST("plant/wd/getWdDeviceAlarmList")
    Observable<GetWdDeviceAlarmListResponse> getWdDeviceAlarmList(@Field("passKey") String passKey,
                                                                  @Field("token") String token,
                                                                  @Field("plantUid") String mPlantUid,
                                                                  @Field("wisdomDeviceSn") String sn);

    /**
     * Map-based check of a transfer target.
     */
    @FormUrlEncoded
    @POST("plant/checkUser4Transfer")
    Observable<CheckUser4TransferResponse> checkUser4Transfer(@FieldMap Map<String,Object> map);

    /**
     * Transfers a plant using a map of fields; the reply is a DefaultResponse.
     */
    @FormUrlEncoded
    @POST("plant/transferPlant")
    Observable<DefaultResponse> transferPlant(@FieldMap Map<String,Object> map);

    /**
     * Map-based list of plants for transfer.
     */
    @FormUrlEncoded
    @POST("plant/selectTransferPlantList")
    Observable<GetTransferPlantListResponse> getTransferPlantList(@FieldMap Map<String,Object> map);

    /**
     * terminal is an int sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/getWarrantyFeeDeviceTypeList")
    Observable<BaseResponse<WarrantyPriceInfo>> getWarrantyFeeList(@Field("token") String token,@Field("passKey") String passKey,@Field("terminal") int terminal);

    /**
     * useStatus, pageNo and pageSize are ints; the reply wraps a List<Coupons>.
     */
    @FormUrlEncoded
    @POST("coupon/userCouponList")
    Observable<BaseResponse<List<Coupons>>> getCouponsList(@Field("token") String token, @Field("passKey") String passKey, @Field("userUid") String userUid, @Field("useStatus") int useStatus, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Deletes the order orderNo; the reply is a raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("warrantyExtend/delWarrantyOrder")
    Observable<BaseResponse> delWarrantyOrder(@Field("token") String token, @Field("passKey") String passKey, @Field("orderNo") String orderNo);

    /**
     * fullSum is a boxed Double: null drops the field, and otherwise it is sent as
     * Double.toString, so 100 becomes "100.0".
     */
    @FormUrlEncoded
    @POST("coupon/rechargeCouponList")
    Observable<BaseResponse<List<Coupons>>> getRechargeCouponsList(@Field("token") String token, @Field("passKey") String passKey, @Field("userUid") String userUid,  @Field("fullSum") Double fullSum,  @Field("businessType") int businessType);

    //保修榜
    @FormUrlEncoded
    @POST("performancewarranty/getWarrantyList")
    Observable<GetWarrantyListResponse> getWarrantyList(@FieldMap Map<String,Object> map);

    //保修榜详情
    @FormUrlEncoded
    @POST("performancewarranty/getWarrantyInfo")
    Observable<GetWarrantyInfoResponse> getWarrantyInfo(@FieldMap Map<String,Object> map);

    /**
     * Map-based screen options, read into GetWarrantyOptionResponse.
     */
    @FormUrlEncoded
    @POST("performancewarranty/getScreenOptions")
    Observable<GetWarrantyOptionResponse> getScreenOptions(@FieldMap Map<String,Object> map);

    /**
     * Asks for WeChat Pay signing data for an order; orderSum is a preformatted string and type is
     * sent verbatim.
     */
    @FormUrlEncoded
    @POST("warrantyExtension/getWxSign")
    Observable<GetPrepareWechatPayResponse> wechatPaySignOfWarranty(@Field("token") String token, @Field("passKey") String passKey, @Field("userUid") String userUid, @Field("orderNo") String orderNo, @Field("orderSum") String orderSum,  @Field("type") String type);

    /**
     * Alipay counterpart of the WeChat call, without the type field.
     */
    @FormUrlEncoded
    @POST("warrantyExtension/getAliSign")
    Observable<AlipaySignResponse> alipaySignOfWarranty(@Field("token") String token, @Field("passKey") String passKey, @Field("userUid") String userUid, @Field("orderNo") String orderNo, @Field("orderSum") String orderSum);

    /**
     * Ten string fields; alarmThreshold and monitorRange are formatted by the caller.
     */
    @FormUrlEncoded
    @POST("plant/yd/addYanacoDevice")
    Observable<BaseResponse> addYanacoDevice(@Field("passKey") String passKey,
                                             @Field("token") String token,
                                             @Field("plantUid") String plantUid,
                                             @Field("wisdomDeviceSn") String wisdomDeviceSn,
                                             @Field("yanacoDeviceSn") String yanacoDeviceSn,
                                             @Field("yanacoDeviceName") String yanacoDeviceName,
                                             @Field("alarmThreshold") String alarmThreshold,
                                             @Field("monitorRange") String monitorRange,
                                             @Field("nearbyPlantArea") String nearbyPlantArea,
                                             @Field("postalAddress") String postalAddress);

    /**
     * Looks up the device by plantUid and the pair of serials.
     */
    @FormUrlEncoded
    @POST("plant/yd/getYanacoDeviceInfo")
    Observable<GetYanacoDeviceInfoResponse> getYanacoDeviceInfo(@Field("passKey") String passKey,
                                                                @Field("token") String token,
                                                                 @Field("plantUid") String plantUid,
                                                                 @Field("wisdomDeviceSn") String wisdomDeviceSn,
                                                                 @Field("yanacoDeviceSn") String yanacoDeviceSn);

    /**
     * Same ten fields as addYanacoDevice, sent to the edit path.
     */
    @FormUrlEncoded
    @POST("plant/yd/editYanacoDevice")
    Observable<BaseResponse> editYanacoDevice(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("plantUid") String plantUid,
                                              @Field("wisdomDeviceSn") String wisdomDeviceSn,
                                              @Field("yanacoDeviceSn") String yanacoDeviceSn,
                                              @Field("yanacoDeviceName") String yanacoDeviceName,
                                              @Field("alarmThreshold") String alarmThreshold,
                                              @Field("monitorRange") String monitorRange,
                                              @Field("nearbyPlantArea") String nearbyPlantArea,
                                              @Field("postalAddress") String postalAddress);

    /**
     * Deletes by the same five fields that getYanacoDeviceInfo uses to look the device up.
     */
    @FormUrlEncoded
    @POST("plant/yd/deleteYanacoDevice")
    Observable<BaseResponse> deleteYanacoDevice(@Field("passKey") String passKey,
                                                @Field("token") String token,
                                                @Field("plantUid") String plantUid,
                                                @Field("wisdomDeviceSn") String wisdomDeviceSn,
                                                @Field("yanacoDeviceSn") String yanacoDeviceSn);

    /**
     * Paged overload: its four parameters set it apart from the next method, although both post to
     * the same path.
     */
    @FormUrlEncoded
    @POST("plant/yd/checkYanacoDeviceSn")
    Observable<GetCheckYanacoDeviceSnResponse> checkYanacoDeviceSn(@Field("passKey") String passKey,
                                                                   @Field("token") String token,
                                                                   @Field("pageNo") String pageNo,
                                                                   @Field("pageSize") String pageSize);

    /**
     * Five-field overload of the same path, returning CheckYanacoDeviceSnResponse.
     */
    @FormUrlEncoded
    @POST("plant/yd/checkYanacoDeviceSn")
    Observable<CheckYanacoDeviceSnResponse> checkYanacoDeviceSn(@Field("passKey") String passKey,
                                                                @Field("token") String token,
                                                                @Field("plantUid") String plantUid,
                                                                @Field("wisdomDeviceSn") String wisdomDeviceSn,
                                                                @Field("yanacoDeviceSn") String yanacoDeviceSn);

    /**
     * Returns a repair page URL for deviceSn; alarmReason and navigationColor are sent as given.
     */
    @FormUrlEncoded
    @POST("oppersonal/getRepairUrl")
    Observable<GetRepairUrlResponse> getRepairUrl(@Field("passKey") String passKey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("alarmReason") String alarmReason, @Field("navigationColor") String navigationColor);

    /**
     * Cancels the account from a map; the check and explain calls below use the same map style.
     */
    @FormUrlEncoded
    @POST("oppersonal/cancelAccount")
    Observable<DefaultResponse> cancelAccount(@FieldMap Map<String,Object> map);

    /**
     * Map-based check read into CheckCancelAccountResponse.
     */
    @FormUrlEncoded
    @POST("oppersonal/checkCancelAccount")
    Observable<CheckCancelAccountResponse> checkCancelAccount(@FieldMap Map<String,Object> map);

    /**
     * Posts only passKey and token for the menu.
     */
    @FormUrlEncoded
    @POST("oppersonal/getYwAppMenu")
    Observable<GetYwAppMenuResponse> getYwAppMenu(@Field("passKey") String passKey, @Field("token") String token);

    /**
     * Map-based explanation text, read into GetCancelExplainResponse.
     */
    @FormUrlEncoded
    @POST("oppersonal/getCancelAccountExplain")
    Observable<GetCancelExplainResponse> getCancelAccountExplain(@FieldMap Map<String,Object> map);

    /**
     * appEntranceType and navigationColor travel verbatim with the session fields.
     */
    @FormUrlEncoded
    @POST("oppersonal/getMyServiceH5Url")
    Observable<GetMyServiceH5Response> getMyServiceH5Url(@Field("passKey") String passKey, @Field("token") String token, @Field("appEntranceType") String appEntranceType, @Field("navigationColor") String navigationColor);

    /**
     * String map sent to GetPlantEvents2; as a Call, it runs once through execute or enqueue.
     */
    @FormUrlEncoded
    @POST("GetPlantEvents2")
    Call<PlantEventsResponse> getPlantEventList(@FieldMap Map<String,String> map);

    /**
     * Alarm names filtered by key, returned as a List<String> inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("alarm/getAlarmNameList")
    Observable<BaseResponse<List<String>>> getAlarmNameList(@Field("passKey") String passKey,
                                                  @Field("token") String token,
                                                  @Field("key") String key);

    /**
     * token precedes passKey in the form; the reply wraps a CheckInverterDeviceSnBean.
     */
    @FormUrlEncoded
    @POST("device/checkDeviceSn")
    Observable<BaseResponse<CheckInverterDeviceSnBean>> checkInverterDeviceSn(@Field("token") String token,
                                                        @Field("passKey") String passKey,
                                                        @Field("deviceSn") String deviceSn);

    /**
     * iotNos is posted as one string field, and the reply's data is typed Object, so callers
     * inspect it themselves.
     */
    @FormUrlEncoded
    @POST("iot/checkSajIotRechargeCoopeExpireDate")
    Call<BaseResponse<Object>> checkIotRechargeCoopeExpireDate(@Field("iotNos") String iotNos,
                                                  @Field("token") String token,
                                                  @Field("passKey") String passKey);

}
