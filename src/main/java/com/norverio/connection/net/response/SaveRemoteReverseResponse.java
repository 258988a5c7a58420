package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply to saving a module's reverse-flow settings.
 */
public class SaveRemoteReverseResponse extends BaseResponse<Object> {
}
