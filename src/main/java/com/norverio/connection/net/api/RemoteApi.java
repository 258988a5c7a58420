/*
 * Declares the HTTP endpoints a Retrofit client uses to sign in, walk and write a device's remote
 * settings menus, and read and save EMS, parallel, meter, charger, self-check, security-report and
 * firmware-upgrade settings. The earliest methods spell out every form field, passing passKey and
 * token by hand on each call. Most later methods take a single Map whose entries become form
 * fields or query parameters, so the caller must build keys that match the server's names exactly.
 * Reads and writes mostly come in get/save pairs on the same path prefix. The interface holds no
 * state of its own, and each call is an independent request.
 */
package com.norverio.connection.net.api;

import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.diagnosis.response.GetSecReportResponse;
import com.norverio.connection.diagnosis.response.ReportDetail;
import com.norverio.connection.diagnosis.response.ReportStatistics;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.diesel_generator.DieselGeneratorBean;
import com.norverio.connection.ems.net.response.EmsInfoResponse;
import com.norverio.connection.ems.net.response.EmsMenuListBean;
import com.norverio.connection.ems.net.response.EmsSafetyResponse;
import com.norverio.connection.ems.net.response.GetAio3DataReportSettingsResponse;
import com.norverio.connection.ems.net.response.GetCommunicationSettingsResponse;
import com.norverio.connection.ems.net.response.GetDrmSettingsResponse;
import com.norverio.connection.ems.net.response.GetEmsAntiControlResponse;
import com.norverio.connection.ems.net.response.GetEmsRs485SettingsResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateInfoResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.ems.net.response.GetEmsWiringModeResponse;
import com.norverio.connection.ems.net.response.GetH2usLowParallelSettingsResponse;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.ems.net.response.GetMeterDataResponse;
import com.norverio.connection.ems.net.response.GetModuleAlarmEventListResponse;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.ems.net.response.GetRcrSettingsResponse;
import com.norverio.connection.ems.net.response.GetReportCycleResponse;
import com.norverio.connection.ems.net.response.GetSafetyDataListResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeResponse;
import com.norverio.connection.ems.net.response.GetServerPortResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceByEmsSnResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.DeviceEventInfoResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.net.response.GetCloudMenuResponse;
import com.norverio.connection.net.response.GetDevicePlantInfoResponse;
import com.norverio.connection.net.response.GetDieselGeneratorResponse;
import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.net.response.GetMpptGlobalScanResponse;
import com.norverio.connection.net.response.GetNonLeafMenuResponse;
import com.norverio.connection.net.response.GetOneDeviceInfoResponse;
import com.norverio.connection.net.response.GetParaComponentListResponse;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.net.response.GetParallelAndMeterSettingsResponse;
import com.norverio.connection.net.response.GetParallelSettingsResponse;
import com.norverio.connection.net.response.GetRemoteModuleBeanResponse;
import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.GetWorkingModeResponse;
import com.norverio.connection.net.response.LoginResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations, one request per method. No
 * path begins with a slash, so each one resolves relative to the client's base URL, keeping any
 * path segments that URL already has.
 */
public interface RemoteApi {
    @FormUrlEncoded
    @POST("oppersonal/login4B")
    Observable<LoginResponse> login( @Field("loginName") String loginName, @Field("password") String passwordEncryption );

    /**
     * Returns a Call, not an Observable, so nothing is sent until execute() or enqueue() is
     * called. A Call instance runs only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getCloudMenu")
    Call<GetCloudMenuResponse> getCloudMenu(@Field("passKey") String passkey, @Field("token") String token, @Field("type") String type, @Field("plantuid") String plantuid );

    /**
     * Differs from getCloudMenu only by the extra deviceSn field and the path. Both parse into
     * GetCloudMenuResponse, so a caller can switch between them without changing how it reads the
     * reply.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getCloudMenuNew")
    Call<GetCloudMenuResponse> getCloudMenuNew(@Field("passKey") String passkey, @Field("token") String token, @Field("type") String type, @Field("plantuid") String plantuid, @Field("deviceSn") String deviceSn );

    /**
     * timeStamp is a String, so the caller chooses its format. The keys here are plantUid and
     * deviceSn, spelled differently from the plantuid and deviceSN used elsewhere, and form keys
     * are case sensitive.
     */
    @FormUrlEncoded
    @POST("plantShare/checkRemotePermission")
    Call<GetCheckRemotePermissionResponse> checkRemotePermission(@Field("passKey") String passKey, @Field("token") String token, @Field("plantUid") String plantUid, @Field("deviceSn") String deviceSn, @Field("timeStamp") String timeStamp);

    /**
     * Every key is sent exactly as spelled, including deviceSN and isSuppoertModule. Both flags
     * are Strings, so the caller picks their textual form, and a null flag is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/cloudLinkDevice")
    Call<CloudLinkDeviceResponse> getCloudLinkDevice(@Field("passKey") String passkey, @Field("token") String token, @Field("deviceSN") String deviceSN, @Field("plantuid") String plantuid , @Field("isSupportCommonApi") String isSupportCommonApi , @Field("isSuppoertModule") String isSuppoertModule );

    /**
     * isParallelBatchSetting is a primitive int, so it is always sent. The String fields, by
     * contrast, are dropped when null. commAddress and componentId are the same keys that
     * saveCommonParaRemoteSetting sends back.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/findParaRemoteSettingComponentList")
    Observable<GetParaComponentListResponse> findParaRemoteSettingComponentList(@Field("passKey") String passkey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("commAddress") String commAddress, @Field("menuId") String menuId, @Field("componentId") String componentId, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);


    /**
     * Takes the same session fields and parentId as getNonLeafMenu, plus value. localDate is a
     * caller-formatted String.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getLeafMenu")
    Observable<GetLeafMenuResponse> getLeafMenu(@Field("passKey") String passkey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("parentId") String parentId, @Field("localDate") String localDate, @Field("value") String value, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * Sends only the deviceSn query parameter, with no passKey or token. Its reply is parsed into
     * the same GetLeafMenuResponse type as getLeafMenu, so the same reading code applies to both.
     */
    @GET("app/remote/deviceSetting/getVWattVVar")
    Observable<GetLeafMenuResponse> getVWattVVar (@Query("deviceSn") String deviceSn);

    /**
     * Matches getLeafMenu field for field except that it sends no value.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getNonLeafMenu")
    Observable<GetNonLeafMenuResponse> getNonLeafMenu(@Field("passKey") String passkey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("parentId") String parentId, @Field("localDate") String localDate, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    @GET("app/remote/paraBaseSettingSolar/getWorkingMode")
    Observable<GetWorkingModeResponse> getWorkingMode(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId, @Query("appMode") String appMode);

    /**
     * index and preKey are Strings, so any numbering scheme is left to the caller. The int flag is
     * always present, as in the other paraBaseSettingSolar form posts.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getParaRemoteSettingCommonDataList")
    Observable<GetParaRemoteSettingCommonDataListResponse> getParaRemoteSettingCommonDataList(@Field("passKey") String passkey, @Field("token") String token, @Field("deviceSn") String deviceSn, @Field("menuId") String menuId, @Field("index") String index, @Field("preKey") String preKey, @Field("plantuid") String plantuid, @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * Reads by moduleSn over GET with no session fields. getRemoteReverseBean reads the same key
     * over a form POST that does carry passKey and token.
     */
    @GET("app/remote/paraBaseSettingSolar/getRemoteModuleBean")
    Observable<GetRemoteModuleBeanResponse> getRemoteModuleBean(@Query("moduleSn") String moduleSn);

    /**
     * moduleSn is the same key that saveRemoteReverse posts, so a read and a later save address
     * the same module.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getRemoteReverseBean")
    Observable<GetRemoteReverseBeanResponse> getRemoteReverseBean(@Field("passKey") String passkey, @Field("token") String token, @Field("moduleSn") String moduleSn);

    /**
     * Each map entry becomes one form field, with its value turned into a String by the client's
     * converter, by default toString(). Retrofit throws IllegalArgumentException for a null map,
     * key or value before any request goes out, so callers must leave out empty entries rather
     * than put nulls.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveParallelSettings")
    Observable<BaseResponse> saveParallelSettings(@FieldMap Map<String, Object> map);

    /**
     * Returns a raw BaseResponse, so the caller sees only the envelope and no typed payload.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/partiallyUpdateWorkingMode")
    Observable<BaseResponse> updateWorkingMode(@FieldMap Map<String, Object> map);

    /**
     * The read takes named query parameters, while its partner saveParallelSettings takes a
     * free-form map. Keys copied from this reply into that map must therefore be matched to server
     * names by hand.
     */
    @GET("app/remote/paraBaseSettingSolar/getParallelSettings")
    Observable<GetParallelSettingsResponse> getParallelSettings(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId);

    // 获取设备并机设置和电表设置接口
    @GET("app/remote/paraBaseSettingSolar/getParallelAndMeterSettings")
    Observable<GetParallelAndMeterSettingsResponse> getParallelAndMeterSettings(@Query("deviceSn") String deviceSn);

    /**
     * pageNo is a primitive int, so a page number is always sent. The key is deviceSN in upper
     * case, unlike getDeviceEventInfo's neighbours.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getDeviceEventInfo")
    Observable<DeviceEventInfoResponse> getDeviceEventInfo(@Field("passKey") String passkey, @Field("token") String token, @Field("deviceSN") String deviceSN, @Field("pageNo") int pageNo, @Field("plantuid") String plantuid);

    /**
     * All three reverse values are Strings, so numeric modes or values must be formatted by the
     * caller. A null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveRemoteReverse")
    Observable<SaveRemoteReverseResponse> saveRemoteReverse(@Field("passKey") String passkey, @Field("token") String token,
            @Field("moduleSn") String moduleSn,
            @Field("reverseStatus") String reverseStatus,
            @Field("reverseMode") String reverseMode,
            @Field("reverseValue") String reverseValue);

    /**
     * value and transferId travel as Strings alongside the commAddress and componentId that a
     * component list supplied, so the server can place the write.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveCommonParaRemoteSetting")
    Observable<BaseResponse> saveCommonParaRemoteSetting(@Field("passKey") String passKey,
            @Field("token") String token,
            @Field("deviceSn") String deviceSn,
            @Field("commAddress") String commAddress,
            @Field("value") String value,
            @Field("transferId") String transferId,
            @Field("componentId") String componentId,
            @Field("plantuid") String plantuid,
            @Field("isParallelBatchSetting") int isParallelBatchSetting);

    /**
     * Unlike the raw BaseResponse reads above, this one types its payload as
     * GetH2USParallelSettingsResponse. The caller then reads it without casting.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getH2USParallelSettings")
    Observable<BaseResponse<GetH2USParallelSettingsResponse>> getH2USParallelSettings(@FieldMap Map<String, Object> map);


    /**
     * pwd is sent as an ordinary field in the form body, next to parentId, which names the menu it
     * is checked against.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/checkMenuPwd")
    Observable<BaseResponse> checkMenuPwd(@Field("passKey") String passkey, @Field("token") String token,
            @Field("parentId") String parentId,
            @Field("pwd") String pwd,
            @Field("plantuid") String plantuid);

    /**
     * Read half of the measure-device pair; the save at saveMeasureDevice takes its values as a
     * map.
     */
    @GET("app/remote/paraBaseSettingSolar/getMeasureDevice")
    Observable<GetMeasureDeviceResponse> getMeasureDevice(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId);

    /**
     * Map rules match saveParallelSettings: null keys or values are rejected before sending.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveMeasureDevice")
    Observable<BaseResponse> saveMeasureDevice(@FieldMap Map<String, Object> map);

    /**
     * The payload is a List, so an empty list and a missing payload are different cases the caller
     * must handle separately.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/listDeviceByEmsSn")
    Observable<BaseResponse<List<GetListDeviceResponse>>> getListDeviceByEmsSn(@FieldMap Map<String, Object> map);

    /**
     * The paths getH2USParallelSettings and getH2usLowParallelSettings differ in letter case, and
     * URL paths are case sensitive. They are two separate endpoints.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveH2USParallelSettings")
    Observable<BaseResponse<Object>> saveH2USParallelSettings(@FieldMap Map<String, Object> map);

    /**
     * Read half of the low-parallel pair, typed as GetH2usLowParallelSettingsResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getH2usLowParallelSettings")
    Observable<BaseResponse<GetH2usLowParallelSettingsResponse>> getH2usLowParallelSettings(@FieldMap Map<String, Object> map);

    /**
     * Saves in this block type their reply as BaseResponse<Object>, so any payload arrives
     * untyped.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveH2usLowParallelSettings")
    Observable<BaseResponse<Object>> saveH2usLowParallelSettings(@FieldMap Map<String, Object> map);

    /**
     * Writes parallel and meter values together; the read half is getParallelAndMeterSettings.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveParallelAndMeterSettings")
    Observable<BaseResponse> saveParallelAndMeterSettings(@FieldMap Map<String, Object> map);

    // 查询单个设备信息
    @GET("app/monitor/device/getOneDeviceInfo")
    Observable<GetOneDeviceInfoResponse> getOneDeviceInfo(@QueryMap Map<String, Object> map);

    //****EMS****//
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsInfo")
    Observable<BaseResponse<EmsInfoResponse>> getEmsInfo(@FieldMap Map<String, Object> map);

    /**
     * Every EMS call below takes one map, so the EMS serial and any session values travel as
     * ordinary entries the caller puts in.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsRs485Settings")
    Observable<BaseResponse<GetEmsRs485SettingsResponse>> getEmsRs485Settings(@FieldMap Map<String, Object> map);

    /**
     * Read half of the EMS wiring-mode pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsWiringMode")
    Observable<BaseResponse<GetEmsWiringModeResponse>> getEmsWiringMode(@FieldMap Map<String, Object> map);

    /**
     * Write half of the EMS wiring-mode pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsWiringMode")
    Observable<BaseResponse<Object>> saveEmsWiringMode(@FieldMap Map<String, Object> map);

    /**
     * Read half of the DRM pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getDrmSettings")
    Observable<BaseResponse<GetDrmSettingsResponse>> getDrmSettings(@FieldMap Map<String, Object> map);

    /**
     * Write half of the DRM pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveDrmSettings")
    Observable<BaseResponse<Object>> saveDrmSettings(@FieldMap Map<String, Object> map);

    /**
     * Read half of the report-cycle pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getReportCycle")
    Observable<BaseResponse<GetReportCycleResponse>> getReportCycle(@FieldMap Map<String, Object> map);

    /**
     * Write half of the report-cycle pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveReportCycle")
    Observable<BaseResponse<Object>> saveReportCycle(@FieldMap Map<String, Object> map);

    /**
     * Reads the diesel settings into DieselGeneratorBean. readDieselGenerator under
     * paraBaseSettingSolar returns a different type, GetDieselGeneratorResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsDieselSetting")
    Observable<BaseResponse<DieselGeneratorBean>> getEmsDieselSetting(@FieldMap Map<String, Object> map);

    /**
     * Write half of the EMS diesel pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsDieselSetting")
    Observable<BaseResponse<Object>> saveEmsDieselSetting(@FieldMap Map<String, Object> map);

    /**
     * Read-only; no matching save endpoint is declared here.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getMeterData")
    Observable<BaseResponse<GetMeterDataResponse>> getMeterData(@FieldMap Map<String, Object> map);

    /**
     * Write-only; no matching read endpoint is declared here.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsDevices")
    Observable<BaseResponse<Object>> saveEmsDevices(@FieldMap Map<String, Object> map);

    /**
     * An action rather than a setting: it has no read partner, and its reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/emsRestart")
    Observable<BaseResponse<Object>> emsRestart(@FieldMap Map<String, Object> map);

    /**
     * Also an action with an untyped reply.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/emsAutoTimeSync")
    Observable<BaseResponse<Object>> emsAutoTimeSync(@FieldMap Map<String, Object> map);

    /**
     * Write half matching getEmsRs485Settings.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsRs485Settings")
    Observable<BaseResponse<Object>> saveEmsRs485Settings(@FieldMap Map<String, Object> map);

    /**
     * Read-only list of safety data.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getSafetyDataList")
    Observable<BaseResponse<GetSafetyDataListResponse>> getSafetyDataList(@FieldMap Map<String, Object> map);

    /**
     * Read-only network node data.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getNetworkNodes")
    Observable<BaseResponse<GetNetworkNodesResponse>> getNetworkNodes(@FieldMap Map<String, Object> map);

    // ems安规设置
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsSafety")
    Observable<BaseResponse<Object>> saveEmsSafety(@FieldMap Map<String, Object> map);

    // 查看设备安规信息。
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsSafety")
    Observable<BaseResponse<EmsSafetyResponse>> getEmsSafety(@FieldMap Map<String, Object> map);

    // 获取EMS菜单列表
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsMenuList")
    Observable<BaseResponse<List<EmsMenuListBean>>> getEmsMenuList(@FieldMap Map<String, Object> map);

    // 获取干接点设置
    @FormUrlEncoded
    @POST("app/remote/ems/getDryContactSettings")
    Observable<BaseResponse<DryContactSettingBean>> getDryContactSettings(@FieldMap Map<String, Object> map);

    /**
     * Write half matching getDryContactSettings.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveDryContactSettings")
    Observable<BaseResponse<Object>> saveDryContactSettings(@FieldMap Map<String, Object> map);
    // 获取EMS反送逆流设置
    @FormUrlEncoded
    @POST("app/remote/ems/getEmsAntiControl")
    Observable<BaseResponse<GetEmsAntiControlResponse>> getEmsAntiControl(@FieldMap Map<String, Object> map);


    // 保存EMS反送逆流设置
    @FormUrlEncoded
    @POST("app/remote/ems/saveEmsAntiControl")
    Observable<BaseResponse<Object>> saveEmsAntiControl(@FieldMap Map<String, Object> map);

    // G100 export limitation: read and saved as the export limit is
    @FormUrlEncoded
    @POST("app/remote/ems/getG100Settings")
    Observable<BaseResponse<GetEmsAntiControlResponse>> getG100Settings(@FieldMap Map<String, Object> map);

    /**
     * Write half of the G100 pair. Its read parses into GetEmsAntiControlResponse, the same type
     * that getEmsAntiControl returns.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveG100Settings")
    Observable<BaseResponse<Object>> saveG100Settings(@FieldMap Map<String, Object> map);

    // 保存通信设置
    @FormUrlEncoded
    @POST("app/remote/ems/saveCommunicationSettings")
    Observable<BaseResponse<Object>> saveCommunicationSettings(@FieldMap Map<String, Object> map);

    // 获取通信设置
    @FormUrlEncoded
    @POST("app/remote/ems/getCommunicationSettings")
    Observable<BaseResponse<GetCommunicationSettingsResponse>> getCommunicationSettings(@FieldMap Map<String, Object> map);


    /**
     * Read half of the SEP wiring-mode pair, separate from the EMS wiring-mode pair above.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getSepWiringMode")
    Observable<BaseResponse<GetSepWiringModeResponse>> getSepWiringMode(@FieldMap Map<String, Object> map);

    /**
     * Write half of the SEP wiring-mode pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveSepWiringMode")
    Observable<BaseResponse<Object>> saveSepWiringMode(@FieldMap Map<String, Object> map);

    /**
     * Read half of the RCR pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/getRcrSettings")
    Observable<BaseResponse<GetRcrSettingsResponse>> getRcrSettings(@FieldMap Map<String, Object> map);

    /**
     * Write half of the RCR pair.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveRcrSettings")
    Observable<BaseResponse<Object>> saveRcrSettings(@FieldMap Map<String, Object> map);

    /**
     * Uses the api/v1 path prefix and a GET. The map entries go into the URL query string, where
     * Retrofit rejects null keys or values just as it does for form maps.
     */
    @GET("api/v1/alarm/device/getModuleAlarmEventList")
    Observable<BaseResponse<List<GetModuleAlarmEventListResponse>>> getModuleAlarmEventList(@QueryMap Map<String, Object> map);

    /**
     * Returns a List payload, like listSelfCheckDeviceStatus, which reads the status of the same
     * self-check devices.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/listSelfCheckDeviceByEmsSn")
    Observable<BaseResponse<List<ListSelfCheckDeviceByEmsSnResponse>>> listSelfCheckDeviceByEmsSn(@FieldMap Map<String, Object> map);
    /**
     * Status list; each entry is one ListSelfCheckDeviceStatusResponse.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/listSelfCheckDeviceStatus")
    Observable<BaseResponse<List<ListSelfCheckDeviceStatusResponse>>> listSelfCheckDeviceStatus(@FieldMap Map<String, Object> map);
    /**
     * Writes the self-check enable setting; untyped reply.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveDeviceSelfCheckEnable")
    Observable<BaseResponse<Object>> saveDeviceSelfCheckEnable(@FieldMap Map<String, Object> map);
    /**
     * Writes the self-check itself; untyped reply.
     */
    @FormUrlEncoded
    @POST("app/remote/ems/saveDeviceSelfCheck")
    Observable<BaseResponse<Object>> saveDeviceSelfCheck(@FieldMap Map<String, Object> map);

    /**
     * Read half of the Aio3 report-settings pair under paraBaseSettingSolar rather than ems.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/getAio3DataReportSettings")
    Observable<BaseResponse<GetAio3DataReportSettingsResponse>> getAio3DataReportSettings(@FieldMap Map<String, Object> map);
    /**
     * Write half of the Aio3 report-settings pair.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveAio3DataReportSettings")
    Observable<BaseResponse<Object>> saveAio3DataReportSettings(@FieldMap Map<String, Object> map);
    /**
     * Raw BaseResponse reply, with no typed payload.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveMpptScan")
    Observable<BaseResponse> saveMpptScan(@FieldMap Map<String, Object> map);

    /**
     * Returns GetMpptGlobalScanResponse directly rather than wrapped in BaseResponse, so its
     * envelope fields come from that type.
     */
    @GET("app/remote/paraBaseSettingSolar/getMpptScan")
    Observable<GetMpptGlobalScanResponse> getMpptScan(@Query("deviceSn") String deviceSn, @Query("menuId") String menuId);
    //************EMS**************//


    @GET("app/remote/paraBaseSettingSolar/readDieselGenerator")
    Observable<BaseResponse<GetDieselGeneratorResponse>> readDieselGenerator(@QueryMap Map<String, Object> map);

    /**
     * Write half of readDieselGenerator, which passes its map as query parameters. This one posts
     * the map as form fields.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/writeDieselGenerator")
    Observable<BaseResponse<Object>> writeDieselGenerator(@FieldMap Map<String, Object> map);


    /**
     * Map entries become query parameters under the api/v1 ems path.
     */
    @GET("api/v1/ems/config/getEmsInvTypeConfig")
    Observable<BaseResponse<EmsInvTypeBean>> getEmsInvTypeConfig(@QueryMap Map<String, Object> map);


    /**
     * The payload is a plain list of serial-number Strings.
     */
    @GET("api/v1/monitor/charger/getInverterChargerSnList")
    Observable<BaseResponse<List<String>>> getInverterChargerSnList( @QueryMap Map<String, Object> map);



    /**
     * Sends a strategy to the EMS; getEmsStrategySetting reads it back over GET.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsSetting/sendEmsStrategySetting")
    Observable<BaseResponse<Object>> sendEmsStrategySetting(@FieldMap Map<String, Object> map);

    /**
     * Read half of the strategy pair.
     */
    @GET("api/v1/monitor/emsSetting/getEmsStrategySetting")
    Observable<BaseResponse<GetEmsStrategySettingResponse>> getEmsStrategySetting( @QueryMap Map<String, Object> map);
    /**
     * Lists the stored strategy templates; each entry is one GetEmsStrategyTemplateListResponse.
     */
    @GET("api/v1/monitor/emsTemplate/getEmsStrategyTemplateList")
    Observable<BaseResponse<List<GetEmsStrategyTemplateListResponse>>> getEmsStrategyTemplateList(@QueryMap Map<String, Object> map);

    /**
     * Delete, update and add below all post maps and return untyped payloads.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsTemplate/deleteEmsStrategyTemplate")
    Observable<BaseResponse<Object>> deleteEmsStrategyTemplate( @FieldMap Map<String, Object> map);


    /**
     * Updates an existing template.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsTemplate/updateEmsStrategyTemplate")
    Observable<BaseResponse<Object>> updateEmsStrategyTemplate( @FieldMap Map<String, Object> map);

    /**
     * Adds a new template.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/emsTemplate/addEmsStrategyTemplate")
    Observable<BaseResponse<Object>> addEmsStrategyTemplate( @FieldMap Map<String, Object> map);

    /**
     * Reads a single template's details.
     */
    @GET("api/v1/monitor/emsTemplate/getEmsStrategyTemplateInfo")
    Observable<BaseResponse<GetEmsStrategyTemplateInfoResponse>> getEmsStrategyTemplateInfo( @QueryMap Map<String, Object> map);

    // 蓝牙调试密码修改
    @FormUrlEncoded
    @POST("app/monitor/device/updateModuleBluePassword")
    Observable<BaseResponse<Object>> updateModuleBluePassword (@FieldMap Map<String, Object> map);


    /**
     * Posts under paraBaseSettingSolar with an untyped reply.
     */
    @FormUrlEncoded
    @POST("app/remote/paraBaseSettingSolar/saveOrUpdateBlueDeviceSafety")
    Observable<BaseResponse<Object>> saveOrUpdateBlueDeviceSafety( @FieldMap Map<String, Object> map);


    /**
     * The method name clearCache differs from the path deleteMicroRedisCache; the server sees only
     * the path.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/deleteMicroRedisCache")
    Observable<BaseResponse<Object>> clearCache(@FieldMap Map<String, Object> map);


    /**
     * The path is plant/saveDeviceBuletoothOperateTime, without the api/v1 prefix, and is distinct
     * from saveDeviceOperateTime below.
     */
    @FormUrlEncoded
    @POST("plant/saveDeviceBuletoothOperateTime")
    Observable<BaseResponse<Object>> saveDeviceBuletoothOperateTimee(@FieldMap Map<String, Object> map);

    /**
     * Posts the operate time under api/v1/monitor/device.
     */
    @FormUrlEncoded
    @POST("api/v1/monitor/device/saveDeviceOperateTime")
    Observable<BaseResponse<Object>> saveDeviceOperateTime(@FieldMap Map<String, Object> map);


    /**
     * The method name getServerPort differs from the path getChangeDeviceBrokerInfo; its reply is
     * GetServerPortResponse.
     */
    @GET("api/v1/monitor/deviceBrokerNode/getChangeDeviceBrokerInfo")
    Observable<BaseResponse<GetServerPortResponse>> getServerPort(@QueryMap Map<String, Object> map);



    /**
     * Reads the charger cloud parameters into ChargePileCloudParam.
     */
    @GET("api/v1/remote/param/charger/v2/getCloudParam")
    Observable<BaseResponse<ChargePileCloudParam>> getChargerCloudParam(@QueryMap Map<String, Object> map);
    /**
     * The payload is a Boolean, so the caller must also handle a null payload.
     */
    @GET("api/v1/remote/param/charger/v2/getChargerEnable")
    Observable<BaseResponse<Boolean>> getChargerEnable(@QueryMap Map<String, Object> map);

    /**
     * The method name setChangerCloudParam maps to the setCloudParam path.
     */
    @FormUrlEncoded
    @POST("api/v1/remote/param/charger/v2/setCloudParam")
    Observable<BaseResponse<Object>> setChangerCloudParam( @FieldMap Map<String, Object> map);
    /**
     * Write half of getChargerEnable.
     */
    @FormUrlEncoded
    @POST("api/v1/remote/param/charger/v2/setChargerEnable")
    Observable<BaseResponse<Object>> setChargerEnable( @FieldMap Map<String, Object> map);

    /**
     * The parameter named sn is sent as the query key searchKey.
     */
    @GET("api/v1/monitor/sec/getSecReportCnt")
    Observable<BaseResponse<ReportStatistics>> getSecReportCnt(@Query("searchKey") String sn);
    /**
     * The map carries the paging and filter query parameters.
     */
    @GET("api/v1/monitor/sec/pageSecReport")
    Observable<BaseResponse<GetSecReportResponse>> getSecReport(@QueryMap Map<String, Object> map );
    /**
     * Reads one report by secReportId.
     */
    @GET("api/v1/monitor/sec/getSecReportDetail")
    Observable<BaseResponse<ReportDetail>> getSecReportDetail(@Query("secReportId") String secReportId );
    /**
     * A GET whose map goes into the URL query string, so everything inserted is visible in the URL
     * and bound by URL length limits.
     */
    @GET("api/v1/monitor/sec/insertSecReport")
    Observable<BaseResponse> insertSecReport(@QueryMap Map<String, Object> map);

    /**
     * Map entries become query parameters.
     */
    @GET("api/v1/monitor/device/getDevicePlantInfo")
    Observable<BaseResponse<GetDevicePlantInfoResponse>> getDevicePlantInfo(@QueryMap Map<String, Object> map );


    /**
     * The payload is a List, one DeviceModuleLastVersion per entry.
     */
    @GET("api/v1/remote/upgrade/deviceUpgrade/getDeviceModuleLastVersion")
    Observable<BaseResponse<List<DeviceModuleLastVersion>>> getDeviceModuleLastVersion( @QueryMap Map<String, Object> map);

    /**
     * Reports how a device's firmware upgrade ended: status 4 done, 5 failed, with the device's
     * result code.
     */
    @FormUrlEncoded
    @POST("api/v1/remote/upgrade/deviceUpgrade/updateUpgradeStatus")
    Observable<BaseResponse<Object>> updateUpgradeStatus(@FieldMap Map<String, Object> map);

    /**
     * The newest firmware the server holds for a device (by type, sub type and the versions it
     * runs); an empty firmware list means it is up to date.
     */
    @FormUrlEncoded
    @POST("firmware/paraFirmware/firmwave")
    Observable<com.norverio.localconnection.common.api.response.GetFirmwareInfoResponse> requestFirmwareInfo(@FieldMap Map<String, Object> map);
}
