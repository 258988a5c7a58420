package com.norverio.connection.net.response;

/**
 * Reply of getDeviceEventInfo: a page of the device's error records.
 */
public class DeviceEventInfoResponse extends BaseResponse<Object> {
}
