package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply of the module's own login call.
 */
public class LoginResponse extends BaseResponse<Object> {
}
