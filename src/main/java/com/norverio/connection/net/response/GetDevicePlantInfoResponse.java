package com.norverio.connection.net.response;

/**
 * The plant a device belongs to. Its fields come with the screens that read them.
 */
public class GetDevicePlantInfoResponse {
}
