package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a communication module's remote settings.
 */
public class GetRemoteModuleBeanResponse extends BaseResponse<Object> {
}
