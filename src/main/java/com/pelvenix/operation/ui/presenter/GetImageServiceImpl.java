/*
 * Performs blocking network calls for device-token binding, unread notice counts, unread alarms
 * and head-image updates, each through a synchronous execute() on the calling thread, so on
 * Android they must run off the main thread. Two methods read the token and user id from
 * AuthManager's current user, while the others take them as arguments. The JSON-returning methods
 * hand back the raw body, and the others reduce the response to a boolean.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetNotReadNoticeCountResponse;
import com.pelvenix.operation.api.response.UpdateHeadImgResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IImageService;
import com.google.gson.JsonObject;

import java.io.IOException;

public class GetImageServiceImpl implements IImageService {
    @Override
    public JsonObject bindingDeviceToken(String userUid, String token, String deviceId) throws Exception {

        return JsonHttpClient.getInstence().getJsonApiService().bindingDeviceToken(userUid, token, deviceId).execute().body();

    }

    @Override
    public boolean getNotReadNoticeCount() throws IOException {
        // The argument order here is token then user id, the reverse of updateHeadImg.
        GetNotReadNoticeCountResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().getNotReadNoticeCount(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserUid()).execute().body();
        // A null body counts as no unread notices; a count of 3 gives true, and 0 gives false.
        return response != null && response.getCount() > 0;
    }

    @Override
    public JsonObject getNotReadAlarm(String userUid, String token, String pageNum, String pageSize) throws IOException {

        return JsonHttpClient.getInstence().getJsonApiOperationService().getNotReadAlarm(userUid, token, pageNum, pageSize).execute().body();
    }

    @Override
    public Boolean updateHeadImg(String lastImgName) throws IOException {
        UpdateHeadImgResponse response = JsonHttpClient.getInstence().getJsonApiOperationService().updateHeadImg(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), lastImgName).execute().body();
        // Comparing against the literal first keeps a null error code from throwing; any code but
        // "0", or a null body, gives false.
        if (response != null && "0".equals(response.getErrorCode())) {
            return true;
        } else {
            return false;
        }
    }

}
