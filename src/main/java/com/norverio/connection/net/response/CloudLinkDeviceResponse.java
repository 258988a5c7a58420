package com.norverio.connection.net.response;

/**
 * Reply of cloudLinkDevice: the device linked to the serial number asked for.
 */
public class CloudLinkDeviceResponse extends BaseResponse<Object> {
    private CloudLinkDevice linkDevices;

    public CloudLinkDevice getLinkDevices() {
        return linkDevices;
    }
}
