/*
 * Implements both cloud lookups as synchronous Retrofit calls signed with the current AuthManager
 * user's id and token, returning the parsed response body.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.api.response.GetCloudMenuResponse;
import com.norverio.localconnection.base.AuthManager;

import java.io.IOException;

import retrofit2.Response;

class IOperationServiceImpl implements IOperationService {

    @Override
    public GetCloudMenuResponse getCloudMenu( String pnCode) throws IOException {
        // execute() blocks the calling thread, so this must run off the main thread, as the
        // presenters do on the io scheduler; AuthManager must already hold a user.
        Response<GetCloudMenuResponse> response = JsonHttpClient.getInstence().getJsonApiService().getCloudMenu(
                AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),pnCode
        ).execute();
        // Retrofit's body() is null for a non-successful HTTP status, so callers can receive null
        // without any IOException.
        return response.body();
    }


    @Override
    public CloudLinkDeviceResponse getCloudLinkDevice(String deviceSN) throws IOException {

        Response<CloudLinkDeviceResponse> response = JsonHttpClient.getInstence().getJsonApiService().getCloudLinkDevice(
                AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),
                deviceSN
        ).execute();
        return response.body();
    }

}
