/*
 * Declares the blocking server calls behind the presenters in this package. Each call returns a
 * parsed response object and may throw IOException, which the presenters shown turn into a failure
 * callback by running the call inside fromCallable on the io scheduler.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;

import java.io.IOException;

public interface IOperationService {
    GetCloudMenuResponse getCloudMenu(String userUid, String token, String type) throws IOException;
    CloudLinkDeviceResponse getCloudLinkDevice(String userUid,String token,String deviceSN,String plantuid) throws IOException;
    GetCheckRemotePermissionResponse checkRemotePermission(String userUid, String token, String deviceSn, String plantUid, String sign) throws IOException;
}
