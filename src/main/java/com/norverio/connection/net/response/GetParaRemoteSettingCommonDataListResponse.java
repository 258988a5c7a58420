package com.norverio.connection.net.response;

import com.norverio.connection.net.response.BaseResponse;

/**
 * Reply with the choices of a remote setting item.
 */
public class GetParaRemoteSettingCommonDataListResponse extends BaseResponse<Object> {
}
