/*
 * Builds the maps sent to the three warranty calls of the JSON API service. Each map starts from
 * userMap, which reads the current user's uid and token at call time, and then adds the call's own
 * keys. The map passes through SaltEnCodeHelper.toEncodeMap before the request, and each reply
 * passes through ShareNetUtil.filterStatus. The Observables are returned unsubscribed, so the
 * caller picks the schedulers.
 */
package com.pelvenix.operation.warranty;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.warranty.response.GetWarrantyInfoResponse;
import com.pelvenix.operation.warranty.response.GetWarrantyListResponse;
import com.pelvenix.operation.warranty.response.GetWarrantyOptionResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Builds the request bodies of the warranty query. Every call carries the user's uid as passKey
 * and the token; a reply with a non-zero error_code becomes an ApiException with the cloud's
 * message.
 */
public class WarrantyNetUtils {

    /**
     * Null conditions are left out of the body, so the cloud does not filter on them.
     */
    public static Observable<GetWarrantyListResponse> getWarrantyList(int pageNo, int pageSize, String keyword,
                                                                      String deviceType, String warrantyStatus, String optionIds) {
        // pageNo and pageSize are always sent; blank conditions are dropped as well, so "" and
        // null give the same body.
        Map<String, Object> bodyMap = userMap();
        bodyMap.put("pageNo", pageNo);
        bodyMap.put("pageSize", pageSize);
        putIfSet(bodyMap, "keyword", keyword);
        putIfSet(bodyMap, "deviceType", deviceType);
        putIfSet(bodyMap, "warrantyStatus", warrantyStatus);
        putIfSet(bodyMap, "optionIds", optionIds);
        return JsonHttpClient.getInstence().getJsonApiService().getWarrantyList(SaltEnCodeHelper.toEncodeMap(bodyMap))
                .compose(ShareNetUtil.filterStatus());
    }

    public static Observable<GetWarrantyOptionResponse> getScreenOption(String type) {
        Map<String, Object> bodyMap = userMap();
        // With no type set, the body holds only passKey and token.
        putIfSet(bodyMap, "type", type);
        return JsonHttpClient.getInstence().getJsonApiService().getScreenOptions(SaltEnCodeHelper.toEncodeMap(bodyMap))
                .compose(ShareNetUtil.filterStatus());
    }

    public static Observable<GetWarrantyInfoResponse> getWarrantyInfo(String sn, int type) {
        Map<String, Object> bodyMap = userMap();
        // sn and type go in as given, with no blank check, unlike the list filters.
        bodyMap.put("sn", sn);
        bodyMap.put("type", type);
        return JsonHttpClient.getInstence().getJsonApiService().getWarrantyInfo(SaltEnCodeHelper.toEncodeMap(bodyMap))
                .compose(ShareNetUtil.filterStatus());
    }

    /**
     * A fresh map per call, so one request's keys never carry into the next.
     */
    private static Map<String, Object> userMap() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        bodyMap.put("token", AuthManager.getInstance().getUser().getToken());
        return bodyMap;
    }

    /**
     * Example: a keyword of " " is kept because it is not empty, while "" or null leaves the key
     * out.
     */
    private static void putIfSet(Map<String, Object> bodyMap, String key, String value) {
        if (value != null && !value.isEmpty()) {
            bodyMap.put(key, value);
        }
    }
}
