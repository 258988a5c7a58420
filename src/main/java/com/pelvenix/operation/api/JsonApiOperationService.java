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

    @FormUrlEncoded
    @POST("home/getIndexPlantNum")
    Observable<GetIndexPlantNumResponse> getIndexPlantNum(@Field("passKey") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("home/getIndexPlantElec")
    Observable<GetIndexPlantElecResponse> getIndexPlantElec(@Field("passKey") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("home/getIndexAlarmNum")
    Observable<GetIndexAlarmNumResponse> getIndexAlarmNum(@Field("passKey") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("plant/getDefaultStorePriceInfo")
    Call<GetDefaultStorePriceInfoResponse> getDefaultStorePriceInfo(@Field("lang") String lang);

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

    @FormUrlEncoded
    @POST("personal/updateHeadImg")
    Call<UpdateHeadImgResponse> updateHeadImg(@Field("passKey") String uid, @Field("token") String token,
                                              @Field("headImgFile") String headImg);

    @FormUrlEncoded
    @POST("sysNotice/getNotReadNoticeCount")
    Call<GetNotReadNoticeCountResponse> getNotReadNoticeCount(@Field("token") String token,
                                                              @Field("useruid") String useruid);

    @FormUrlEncoded
    @POST("sysNotice/getNoticeList")
    Call<GetNoticeListResponse> getNoticeList(@Field("token") String token, @Field("useruid") String useruid,
                                              @Field("pageNo") Integer pageNo);

    @FormUrlEncoded
    @POST("sysNotice/getNoticeInfo")
    Call<GetNoticeInfoResponse> getNoticeInfo(@Field("token") String token, @Field("useruid") String useruid,
                                              @Field("id") String id);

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
}
