package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with the sub-menus of a remote setting menu.
 */
public class GetNonLeafMenuResponse extends BaseResponse<Object> {
}
