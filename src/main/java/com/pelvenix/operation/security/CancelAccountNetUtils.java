/*
 * Builds the server requests for account cancellation and for code verification, each returned as
 * an rx Observable. Every method fills a map with the current user's uid under passKey and token
 * under token, then adds its own fields. It passes the map through SaltEnCodeHelper.toEncodeMap,
 * calls the matching JsonApiService endpoint and composes ShareNetUtil.filterStatus onto the
 * result. The user is read from AuthManager at the moment each method is called.
 */
package com.pelvenix.operation.security;

import android.text.TextUtils;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.security.response.CheckCancelAccountResponse;
import com.pelvenix.operation.security.response.GetCancelExplainResponse;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CancelAccountNetUtils {

    /**
     * 注销账号审核
     * */
    public static Observable<CheckCancelAccountResponse> checkCancelAccount() {
        Map<String, Object> map = new HashMap<>();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        // The map is encoded before it is sent. All five requests compose the same filterStatus,
        // so their results share one status filter.
        return JsonHttpClient.getInstence().getJsonApiService().checkCancelAccount(SaltEnCodeHelper.toEncodeMap(map))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * 获取注销流程说明
     * */
    public static Observable<GetCancelExplainResponse> getCancelAccountExplain() {
        Map<String, Object> map = new HashMap<>();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        return JsonHttpClient.getInstence().getJsonApiService().getCancelAccountExplain(SaltEnCodeHelper.toEncodeMap(map))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * 注销账号
     * */
    public static Observable<DefaultResponse> cancelAccount(boolean hasPhone, String code, String reasonType, String otherReason) {
        // cancelReasonType is always put, even when null. otherReason and the code are left out
        // when they are null or empty.
        Map<String, Object> map = new HashMap<>();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        map.put("cancelReasonType", reasonType);
        if(!TextUtils.isEmpty(otherReason)){
            map.put("otherReason", otherReason);
        }
        // The single code goes under smsCode when hasPhone is true and under emailCode otherwise.
        // For example, hasPhone false with code 123456 sends emailCode=123456 and no smsCode.
        if(!TextUtils.isEmpty(code)){
            if(hasPhone){
                map.put("smsCode", code);
            }else{
                map.put("emailCode", code);
            }
        }
        return JsonHttpClient.getInstence().getJsonApiService().cancelAccount(SaltEnCodeHelper.toEncodeMap(map))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * 验证短信验证码
     * */
    public static Observable<DefaultResponse> checkSmsCode(String phone, String smsCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        // Phone and code are sent as given, with no emptiness check, unlike the optional fields in
        // cancelAccount.
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        return JsonHttpClient.getInstence().getJsonApiService().checkSmsCode(SaltEnCodeHelper.toEncodeMap(map))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * 验证邮箱验证码
     * */
    public static Observable<DefaultResponse> checkEmailCode(String email, String emailCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        map.put("token", AuthManager.getInstance().getUser().getToken());
        // Email and code are likewise put without any emptiness check, so null values go into the
        // map unchanged.
        map.put("email", email);
        map.put("emailCode", emailCode);
        return JsonHttpClient.getInstence().getJsonApiService().checkEmailCode(SaltEnCodeHelper.toEncodeMap(map))
                .compose(ShareNetUtil.filterStatus());
    }
}
