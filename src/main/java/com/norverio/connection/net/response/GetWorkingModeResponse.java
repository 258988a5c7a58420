package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a device's working mode settings.
 */
public class GetWorkingModeResponse extends BaseResponse<Object> {
}
