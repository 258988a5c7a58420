/*
 * Builds request bodies for the message API and returns the service's observables, composed with
 * ShareNetUtil.filterStatus. Each method puts its own parameters into a HashMap, adds the current
 * user's uid as passKey and the user's token, encodes the map through SaltEnCodeHelper.toEncodeMap
 * and calls the matching method on the message API service. The user is read from AuthManager on
 * every call, so each request carries the credentials current at call time. The three list methods
 * take the same paging parameters: a 1-based page number, a page size and a sinceId/sinceTime
 * cursor, which the list screen sends empty on refresh.
 */
package com.pelvenix.operation.message;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.message.data.GetAppMsgInfoResponse;
import com.pelvenix.operation.message.data.GetMsgListResponse;
import com.pelvenix.operation.message.data.SetMsgReadResponse;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.share.api.ShareNetUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MessageNetUtils {

    /**
     * Sends the message id and type together with the user credentials.
     */
    public static Observable<SetMsgReadResponse> setMsgRead(String messageId,String messageType) {
        Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
            bodyMap.put("token", AuthManager.getInstance().getUser().getToken());

        bodyMap.put("messageId", messageId);
        bodyMap.put("messageType", messageType);
        // The map is encoded before it reaches the service, and filterStatus is applied to the
        // response stream.
        return JsonHttpClient.getInstence().getMessageApiService().setMsgRead(SaltEnCodeHelper.toEncodeMap(bodyMap)).compose(ShareNetUtil.filterStatus());
    }

    /**
     * The body holds only the user credentials.
     */
    public static Observable<GetAppMsgInfoResponse> getAppMsgInfo() {
        Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
            bodyMap.put("token", AuthManager.getInstance().getUser().getToken());

        return JsonHttpClient.getInstence().getMessageApiService().getAppMsgInfo(SaltEnCodeHelper.toEncodeMap(bodyMap)).compose(ShareNetUtil.filterStatus());
    }

    /**
     * Sends the same paging fields and credentials as the other list requests, but through the
     * getUserSysMsg service method.
     */
    public static Observable<GetMsgListResponse> getUserSysMsg(int pageNo, int pageSize, String sinceId, String sinceTime) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNo", pageNo);
        bodyMap.put("pageSize", pageSize);
        bodyMap.put("sinceId", sinceId);
        bodyMap.put("sinceTime", sinceTime);
            bodyMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
            bodyMap.put("token", AuthManager.getInstance().getUser().getToken());

        return JsonHttpClient.getInstence().getMessageApiService().getUserSysMsg(SaltEnCodeHelper.toEncodeMap(bodyMap)).compose(ShareNetUtil.filterStatus());
    }

    /**
     * The list screen uses this method for category 1, with page 1 and an empty cursor on refresh
     * and the next page plus the last item's cursor on load-more.
     */
    public static Observable<GetMsgListResponse> getSystemMsg(int pageNo, int pageSize, String sinceId, String sinceTime) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNo", pageNo);
        bodyMap.put("pageSize", pageSize);
        bodyMap.put("sinceId", sinceId);
        bodyMap.put("sinceTime", sinceTime);
            bodyMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
            bodyMap.put("token", AuthManager.getInstance().getUser().getToken());

        return JsonHttpClient.getInstence().getMessageApiService().getSystemMsg(SaltEnCodeHelper.toEncodeMap(bodyMap)).compose(ShareNetUtil.filterStatus());
    }

    /**
     * The list screen uses this method for every category other than 1, with the same paging and
     * cursor rules as getSystemMsg.
     */
    public static Observable<GetMsgListResponse> getUserCompanyMsg(int pageNo, int pageSize, String sinceId, String sinceTime) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNo", pageNo);
        bodyMap.put("pageSize", pageSize);
        bodyMap.put("sinceId", sinceId);
        bodyMap.put("sinceTime", sinceTime);
            bodyMap.put("passKey", AuthManager.getInstance().getUser().getUserUid());
            bodyMap.put("token", AuthManager.getInstance().getUser().getToken());

        return JsonHttpClient.getInstence().getMessageApiService().getUserCompanyMsg(SaltEnCodeHelper.toEncodeMap(bodyMap)).compose(ShareNetUtil.filterStatus());
    }
}
