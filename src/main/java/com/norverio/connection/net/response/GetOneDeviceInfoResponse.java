package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with one device's information.
 */
public class GetOneDeviceInfoResponse extends BaseResponse<OneDeviceInfoBean> {
}
