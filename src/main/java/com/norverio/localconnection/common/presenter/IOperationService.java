package com.norverio.localconnection.common.presenter;

import com.norverio.localconnection.common.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.common.api.response.GetCheckRemotePermissionResponse;
import com.norverio.localconnection.net.response.GetCloudMenuResponse;

import java.io.IOException;

/**
 * Blocking network calls that throw IOException on transport failure. They must run off the
 * Android main thread, as the presenters ensure with Schedulers.io().
 */
public interface IOperationService {
    GetCloudMenuResponse getCloudMenu(String userUid, String token, String plantuid) throws IOException;
    CloudLinkDeviceResponse getCloudLinkDevice(String userUid,String token,String deviceSN,String plantuid) throws IOException;
    /**
     * timeStamp must be the same value that was hashed into sign.
     */
    GetCheckRemotePermissionResponse checkRemotePermission(String passKey, String token, String plantUid, String deviceSn, String sign, String signParams, String timeStamp) throws IOException;
}
