/*
 * Declares the Retrofit endpoints for energy-storage plant data and for device parameter tasks.
 * Each endpoint sends a form-encoded POST and returns an RxJava 1 Observable, and the request is
 * made when that Observable is subscribed. Most read methods come in pairs: a STORE or JING path
 * that also sends language, and a literal coupling/ path that takes the same fields without it.
 * Path prefixes are interface constants so they can be joined inside annotation values, which
 * accept only compile-time constants. The PARATASK group has three reads keyed only by deviceSn
 * and three writes that add caller-chosen fields from a map.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.DeviceBatteryParamResponse;
import com.pelvenix.operation.api_json.Response.DevicePatternParamResponse;
import com.pelvenix.operation.api_json.Response.DeviceRemoteParamResponse;
import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetQuarterData_CompareResponse;
import com.pelvenix.operation.api_json.Response.GetStoreMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetStorePlantDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetTotalData_CompareResponse;
import com.pelvenix.operation.api_json.Response.GetYearData_CompareResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_DayResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_MonthResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_YearResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpReadtimeDataResponse;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.api_json.Response.StoreMonthResponse;
import com.pelvenix.operation.api_json.Response.StorePlantInfoResponse;
import com.pelvenix.operation.api_json.Response.StoreYearResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation through Retrofit.create, and every relative path resolves
 * against that instance's base URL. An RxJava 1 call adapter must be registered on that instance,
 * or the Observable return types cannot be created.
 */
public interface JsonApiEneryStorageService {
    String JING = "jing/";
    String STORE = "store/";
    String PARATASK = "paraTask/";

    /**
     * Only getStoreMonthData, getStorePlantInfo and getStoreTotalData put this constant before
     * STORE, so changing it shifts those three paths and leaves the other STORE methods as they
     * are.
     */
    String ASHX = "";

    @FormUrlEncoded
    @POST(STORE + "GetStorePlantDayData")
    Observable<GetStorePlantDayDataResponse> getStorePlantDayData(@Field("passkey") String passkey, @Field("itemId") String itemid,
                                                                  @Field("valueDate") String valueDate, @Field("seq") String seq,
                                                                  @Field("sn") String sn, @Field("language") String language);

    /**
     * Selects by plantUid and DeviceSN plus a begintime to endtime range instead of passkey and
     * seq. Form keys are case-sensitive strings, so DeviceSN here is a different key from the
     * deviceSn that getStoreRealTime and the PARATASK calls send.
     */
    @FormUrlEncoded
    @POST(STORE + "getStoreMonth")
    Observable<StoreMonthResponse> getStoreMonth(@Field("plantUid") String plantuid, @Field("DeviceSN") String deviceSN,
                                                 @Field("begintime") String begintime, @Field("endtime") String endtime,
                                                 @Field("language") String language);

    /**
     * Posts to JING's GetStoreMonthData and parses a multi-month response, whatever the method
     * name suggests; getACMonthData sends the same fields to the coupling/ path without language.
     */
    @FormUrlEncoded
    @POST(JING + "GetStoreMonthData")
    Observable<GetMutliMonthDataResponse> getStoreDayData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq, @Field("sn") String sn,
                                                          @Field("language") String language);
    /**
     * Same endpoint name as getStoreDayData, but under the ASHX and STORE prefixes, with no
     * deviceType field, and parsed into GetStoreMonthDataResponse instead of the multi-month type.
     */
    @FormUrlEncoded
    @POST(ASHX + STORE + "GetStoreMonthData")
    Observable<GetStoreMonthDataResponse> getStoreMonthData(@Field("passkey") String passkey,
                                                            @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                            @Field("seq") String seq, @Field("sn") String sn,
                                                            @Field("language") String language);

    /**
     * Posts to getStoreTime rather than a path named after plant info, and sends only plantUid,
     * DeviceSN and language.
     */
    @FormUrlEncoded
    @POST(ASHX + STORE + "getStoreTime")
    Observable<StorePlantInfoResponse> getStorePlantInfo(@Field("plantUid") String plantuid,
                                                       @Field("DeviceSN") String deviceSN,
                                                       @Field("language") String language);


    /**
     * The coupling/ prefix is a literal, not a constant, so the ASHX, STORE and JING constants
     * never affect these paths. The fields match getStoreReadtimeData minus language, and both
     * calls parse GetMutliDayDataResponse.
     */
    @FormUrlEncoded
    @POST("coupling/GetStoreReadtimeData")
    Observable<GetMutliDayDataResponse> getACReadtimeData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq, @Field("sn") String sn);

    @FormUrlEncoded
    @POST(JING + "GetStoreReadtimeData")
    Observable<GetMutliDayDataResponse> getStoreReadtimeData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq, @Field("sn") String sn,
                                                          @Field("language") String language);
    /**
     * Argument order differs from the other STORE reads: deviceSn comes first, and the index
     * argument is sent under the key seq.
     */
    @FormUrlEncoded
    @POST(STORE + "GetStoreRealTime")
    Observable<GetStoreRealTimeResponse> getStoreRealTime(@Field("deviceSn") String deviceSn, @Field("passkey") String passkey,
                                                          @Field("seq") String index,
                                                          @Field("language") String language);
    /**
     * Totals take no valueDate. This coupling/ variant omits language, while getTotalData and
     * getStoreTotalData send it.
     */
    @FormUrlEncoded
    @POST("coupling/GetStoreTotalData")
    Observable<GetStoreTotailDataResponse> getACTotalData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("seq") String seq,
                                                          @Field("sn") String sn);
    /**
     * GetStoreTotailDataResponse is shared by getACTotalData, getTotalData and getStoreTotalData,
     * so a change to that class alters the parsing of all three paths.
     */
    @FormUrlEncoded
    @POST(JING + "GetStoreTotalData")
    Observable<GetStoreTotailDataResponse> getTotalData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("seq") String seq,
                                                          @Field("sn") String sn,
                                                          @Field("language") String language);
    /**
     * STORE variant of the totals call, with no deviceType field, unlike both the JING and
     * coupling/ versions.
     */
    @FormUrlEncoded
    @POST(ASHX + STORE + "GetStoreTotalData")
    Observable<GetStoreTotailDataResponse> getStoreTotalData(@Field("passkey") String passkey,
                                                        @Field("itemId") String itemid, @Field("seq") String seq,
                                                        @Field("sn") String sn,
                                                        @Field("language") String language);
    /**
     * Coupling/ counterpart of getStoreDayData; both parse GetMutliMonthDataResponse from the same
     * field set, less language here.
     */
    @FormUrlEncoded
    @POST("coupling/GetStoreMonthData")
    Observable<GetMutliMonthDataResponse> getACMonthData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq, @Field("sn") String sn);
    /**
     * Coupling/ counterpart of getYearData, with the same fields minus language and the same
     * response type.
     */
    @FormUrlEncoded
    @POST("coupling/GetStoreYearData")
    Observable<GetMutliYearDataResponse> getACYearData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                          @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq, @Field("sn") String sn);

    /**
     * The STORE form getStoreYearData drops deviceType and parses its own
     * GetStoreYearDataResponse, while this JING form shares the multi-year type with
     * getACYearData.
     */
    @FormUrlEncoded
    @POST(JING + "GetStoreYearData")
    Observable<GetMutliYearDataResponse> getYearData(@Field("passkey") String passkey, @Field("deviceType") String tab,
                                                        @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                        @Field("seq") String seq, @Field("sn") String sn,
                                                        @Field("language") String language);

    /**
     * Like getStoreMonth, this selects by plantUid and DeviceSN over an explicit begintime to
     * endtime range, but it parses StoreYearResponse.
     */
    @FormUrlEncoded
    @POST(STORE + "getStoreYear")
    Observable<StoreYearResponse> getStoreYear(@Field("plantUid") String plantuid, @Field("DeviceSN") String deviceSN,
                                               @Field("begintime") String begintime, @Field("endtime") String endtime,
                                               @Field("language") String language);
    @FormUrlEncoded
    @POST(STORE + "GetStoreYearData")
    Observable<GetStoreYearDataResponse> getStoreYearData(@Field("passkey") String passkey,
                                                          @Field("itemId") String itemid, @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq, @Field("sn") String sn,
                                                          @Field("language") String language);

    /**
     * The comparison calls send a years field in place of valueDate and sn. The STORE form adds
     * language, and the coupling/ _operation form takes the same fields without it; both parse
     * GetQuarterData_CompareResponse.
     */
    @FormUrlEncoded
    @POST(STORE + "GetQuarterData_Compare")
    Observable<GetQuarterData_CompareResponse> getQuarterData_Compare(@Field("passkey") String passkey,
                                                          @Field("itemId") String itemid,
                                                          @Field("deviceType") String deviceType,
                                                          @Field("seq") String seq,
                                                          @Field("years") String years,
                                                          @Field("language") String language);
    /**
     * Has no language parameter, so a caller switching from getQuarterData_Compare must drop that
     * argument.
     */
    @FormUrlEncoded
    @POST("coupling/GetQuarterData_Compare_operation")
    Observable<GetQuarterData_CompareResponse> getQuarterData_Compare_operation(@Field("passkey") String passkey,
                                                                    @Field("itemId") String itemid,
                                                                    @Field("deviceType") String deviceType,
                                                                    @Field("seq") String seq,
                                                                    @Field("years") String years);

    /**
     * Year comparison follows the same STORE versus coupling/_operation split as the quarter call,
     * with both sides parsing GetYearData_CompareResponse.
     */
    @FormUrlEncoded
    @POST(STORE + "GetYearData_Compare")
    Observable<GetYearData_CompareResponse> getYearData_Compare(@Field("passkey") String passkey,
                                                          @Field("itemId") String itemid,
                                                          @Field("deviceType") String deviceType,
                                                          @Field("seq") String seq,
                                                          @Field("years") String years,
                                                          @Field("language") String language);
    @FormUrlEncoded
    @POST("coupling/GetYearData_Compare_operation")
    Observable<GetYearData_CompareResponse> getYearData_Compare_operation(@Field("passkey") String passkey,
                                                                    @Field("itemId") String itemid,
                                                                    @Field("deviceType") String deviceType,
                                                                    @Field("seq") String seq,
                                                                    @Field("years") String years);
    /**
     * Total comparison sends sn where the quarter and year comparisons send years.
     */
    @FormUrlEncoded
    @POST(STORE + "GetTotalData_Compare")
    Observable<GetTotalData_CompareResponse> getTotalData_Compare(@Field("passkey") String passkey,
                                                          @Field("itemId") String itemid,
                                                          @Field("deviceType") String deviceType,
                                                          @Field("seq") String seq,
                                                          @Field("sn") String sn,
                                                          @Field("language") String language);
    @FormUrlEncoded
    @POST("coupling/GetTotalData_Compare_operation")
    Observable<GetTotalData_CompareResponse> getTotalData_Compare_operation(@Field("passkey") String passkey,
                                                                    @Field("itemId") String itemid,
                                                                    @Field("deviceType") String deviceType,
                                                                    @Field("seq") String seq,
                                                                    @Field("sn") String sn);

    /**
     * The kWhkWp day, month and readtime calls share one field set: passkey, itemId, deviceType,
     * valueDate, seq and sn, with language added only on the STORE paths.
     */
    @FormUrlEncoded
    @POST(STORE + "GetkWhkWpData_Day")
    Observable<GetkWhkWpData_DayResponse> getkWhkWpData_Day(@Field("passkey") String passkey,
                                                          @Field("itemId") String itemid,
                                                          @Field("deviceType") String deviceType,
                                                          @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq,
                                                          @Field("sn") String sn,
                                                          @Field("language") String language);

    /**
     * Coupling/ form of the day call; it parses the same GetkWhkWpData_DayResponse as
     * getkWhkWpData_Day, so either path feeds the same handling code.
     */
    @FormUrlEncoded
    @POST("coupling/GetkWhkWpData_Day_operation")
    Observable<GetkWhkWpData_DayResponse> getkWhkWpData_Day_operation(@Field("passkey") String passkey,
                                                                    @Field("itemId") String itemid,
                                                                    @Field("deviceType") String deviceType,
                                                                    @Field("valueDate") String valueDate,
                                                                    @Field("seq") String seq,
                                                                    @Field("sn") String sn);

    @FormUrlEncoded
    @POST(STORE + "GetkWhkWpData_Month")
    Observable<GetkWhkWpData_MonthResponse> getkWhkWpData_Month(@Field("passkey") String passkey,
                                                          @Field("itemId") String itemid,
                                                          @Field("deviceType") String deviceType,
                                                          @Field("valueDate") String valueDate,
                                                          @Field("seq") String seq,
                                                          @Field("sn") String sn,
                                                          @Field("language") String language);
    @FormUrlEncoded
    @POST("coupling/GetkWhkWpData_Month_operation")
    Observable<GetkWhkWpData_MonthResponse> getkWhkWpData_Month_operation(@Field("passkey") String passkey,
                                                                    @Field("itemId") String itemid,
                                                                    @Field("deviceType") String deviceType,
                                                                    @Field("valueDate") String valueDate,
                                                                    @Field("seq") String seq,
                                                                    @Field("sn") String sn);

    /**
     * The year form sends no valueDate, unlike the day, month and readtime forms.
     */
    @FormUrlEncoded
    @POST(STORE + "GetkWhkWpData_Year")
    Observable<GetkWhkWpData_YearResponse> getkWhkWpData_Year(@Field("passkey") String passkey,
                                                                @Field("itemId") String itemid,
                                                                @Field("deviceType") String deviceType,
                                                                @Field("seq") String seq,
                                                                @Field("sn") String sn,
                                                                @Field("language") String language);

    @FormUrlEncoded
    @POST("coupling/GetkWhkWpData_Year_operation")
    Observable<GetkWhkWpData_YearResponse> getkWhkWpData_Year_operation(@Field("passkey") String passkey,
                                                                    @Field("itemId") String itemid,
                                                                    @Field("deviceType") String deviceType,
                                                                    @Field("seq") String seq,
                                                                    @Field("sn") String sn);
    /**
     * Readtime shares the day call's fields but parses its own GetkWhkWpReadtimeDataResponse.
     */
    @FormUrlEncoded
    @POST(STORE + "GetkWhkWpReadtimeData")
    Observable<GetkWhkWpReadtimeDataResponse> getkWhkWpReadtimeData(@Field("passkey") String passkey,
                                                              @Field("itemId") String itemid,
                                                              @Field("deviceType") String deviceType,
                                                              @Field("valueDate") String valueDate,
                                                              @Field("seq") String seq,
                                                              @Field("sn") String sn,
                                                              @Field("language") String language);
    @FormUrlEncoded
    @POST("coupling/GetkWhkWpReadtimeData_operation")
    Observable<GetkWhkWpReadtimeDataResponse> getkWhkWpReadtimeData_operation(@Field("passkey") String passkey,
                                                                              @Field("itemId") String itemid,
                                                                              @Field("deviceType") String deviceType,
                                                                              @Field("valueDate") String valueDate,
                                                                              @Field("seq") String seq,
                                                                              @Field("sn") String sn);

    /**
     * Parameter reads are keyed only by deviceSn and send no passkey or language.
     */
    @FormUrlEncoded
    @POST(PARATASK + "findDeviceParam")
    Observable<DeviceRemoteParamResponse> getDeviceRemoteParam(@Field("deviceSn") String deviceSn);

    @FormUrlEncoded
    @POST(PARATASK + "findDeviceBatteryParam")
    Observable<DeviceBatteryParamResponse> getDeviceBatteryParam(@Field("deviceSn") String deviceSn);

    /**
     * Each read has a matching write below: findDeviceParam pairs with powerSetting,
     * findDeviceBatteryParam with batterySetting, and findDevicePatternParam with patternSetting.
     */
    @FormUrlEncoded
    @POST(PARATASK + "findDevicePatternParam")
    Observable<DevicePatternParamResponse> getDevicePatternParam(@Field("deviceSn") String deviceSn);

    /**
     * Writes send userUid and deviceSn as named fields and every map entry as a further form
     * field. Retrofit rejects a null map, key or value with an IllegalArgumentException, and a map
     * key equal to userUid or deviceSn is sent as a second entry under that key.
     */
    @FormUrlEncoded
    @POST(PARATASK + "powerSetting")
    Observable<SimpleJsonObject> settingRemoteParam(@Field("userUid") String userUid,  @Field("deviceSn") String deviceSn,
                                           @FieldMap Map<String, String> params);

    /**
     * Same shape as settingRemoteParam. The reply is parsed into the api.response
     * SimpleJsonObject, a different class from the api_json.Response one of the same name that the
     * order service uses.
     */
    @FormUrlEncoded
    @POST(PARATASK + "batterySetting")
    Observable<SimpleJsonObject> settingBattery(@Field("userUid") String userUid, @Field("deviceSn") String deviceSn,
                                                @FieldMap Map<String, String> params);

    /**
     * All three writes return SimpleJsonObject rather than a typed response, so callers read the
     * outcome from that object.
     */
    @FormUrlEncoded
    @POST(PARATASK + "patternSetting")
    Observable<SimpleJsonObject> settingPattern(@Field("userUid") String userUid, @Field("deviceSn") String deviceSn,
                                                @FieldMap Map<String, String> params);
}
