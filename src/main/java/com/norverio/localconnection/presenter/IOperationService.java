/*
 * Declares two blocking cloud lookups keyed by a device serial; either may throw IOException, so
 * callers run them off the main thread.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.api.response.GetCloudMenuResponse;

import java.io.IOException;

public interface IOperationService {
    GetCloudMenuResponse getCloudMenu(String deviceSN) throws IOException;
    CloudLinkDeviceResponse getCloudLinkDevice(String deviceSN) throws IOException;
}
