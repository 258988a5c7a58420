package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a device's parallel and meter settings.
 */
public class GetParallelAndMeterSettingsResponse extends BaseResponse<Object> {
}
