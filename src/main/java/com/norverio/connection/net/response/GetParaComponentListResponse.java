package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply listing the components of a remote setting menu.
 */
public class GetParaComponentListResponse extends BaseResponse<Object> {
}
