package com.pelvenix.operation.api_json.Response;

/**
 * The reply of device/getDeviceBaseInfo read by the cloud-control presenter: the same JSON as
 * InverterBaseInfoResponse (error fields and the device's base info).
 */
public class DeviceBaseInfoResponse extends InverterBaseInfoResponse {
}
