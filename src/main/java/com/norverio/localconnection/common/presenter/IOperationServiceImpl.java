package com.norverio.localconnection.common.presenter;

import com.norverio.localconnection.common.api.JsonHttpClient;
import com.norverio.localconnection.common.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.common.api.response.GetCheckRemotePermissionResponse;
import com.norverio.localconnection.net.response.GetCloudMenuResponse;

import java.io.IOException;

/**
 * Package-private and created directly by each presenter. Every method makes a synchronous HTTP
 * call through the shared JsonHttpClient and returns the parsed body.
 */
class IOperationServiceImpl implements IOperationService {

    @Override
    public GetCloudMenuResponse getCloudMenu(String userUid, String token, String plantuid) throws IOException {
        // execute() blocks the calling thread until the response arrives, so callers wrap it in
        // fromCallable on the io scheduler.
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .getCloudMenu(userUid,token,plantuid).execute().body();
    }

    @Override
    public CloudLinkDeviceResponse getCloudLinkDevice(String userUid,String token,String deviceSN,String plantuid) throws IOException {
        return JsonHttpClient.getInstence()
                .getJsonApiService().getCloudLinkDevice(userUid,token,deviceSN,plantuid).execute().body();
    }

    @Override
    public GetCheckRemotePermissionResponse checkRemotePermission(String passKey, String token, String plantUid, String deviceSn, String sign, String signParams, String timeStamp) throws IOException {
        // Arguments pass through unchanged. The signature is computed by the caller beforehand.
        return JsonHttpClient.getInstence()
                .getJsonApiService().checkRemotePermission(passKey, token, plantUid, deviceSn, sign, signParams, timeStamp).execute().body();
    }
}
