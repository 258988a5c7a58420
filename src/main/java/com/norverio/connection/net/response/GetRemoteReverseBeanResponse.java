package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with a module's reverse-flow settings.
 */
public class GetRemoteReverseBeanResponse extends BaseResponse<Object> {
}
