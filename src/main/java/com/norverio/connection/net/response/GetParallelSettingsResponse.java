package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a device's parallel settings.
 */
public class GetParallelSettingsResponse extends BaseResponse<Object> {
}
