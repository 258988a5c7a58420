package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a device's MPPT global scan setting.
 */
public class GetMpptGlobalScanResponse extends BaseResponse<Object> {
}
