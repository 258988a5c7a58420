package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;

import java.io.IOException;

/**
 * Created directly by each presenter. Every method makes a synchronous HTTP call through the
 * module's JsonHttpClient and returns the parsed body; the plant is the local user's.
 */
public class IOperationServiceImpl implements IOperationService {

    @Override
    public GetCloudMenuResponse getCloudMenu(String userUid, String token, String type) throws IOException {
        // execute() blocks the calling thread until the response arrives, so callers wrap it in
        // fromCallable on the io scheduler.
        return JsonHttpClient.getInstance()
                .getRemoteApiService()
                .getCloudMenu(userUid, token, type, LocalAuthManager.getInstance().getLocalUser().getPlantUid()).execute().body();
    }

    @Override
    public CloudLinkDeviceResponse getCloudLinkDevice(String userUid,String token,String deviceSN,String plantuid) throws IOException {
        // The module and common-API flags say this client takes the new menu API and module links.
        return JsonHttpClient.getInstance()
                .getRemoteApiService().getCloudLinkDevice(userUid, token, deviceSN, plantuid, "1", "1").execute().body();
    }

    @Override
    public GetCheckRemotePermissionResponse checkRemotePermission(String userUid, String token, String deviceSn, String plantUid, String sign) throws IOException {
        // The caller's sign is the request time in milliseconds; it goes out as the time stamp.
        return JsonHttpClient.getInstance()
                .getRemoteApiService().checkRemotePermission(userUid, token, plantUid, deviceSn, sign).execute().body();
    }
}
