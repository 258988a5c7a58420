package com.norverio.connection.net.response;

/**
 * Reply of getLeafMenu: the parameters of a remote setting menu.
 */
public class GetLeafMenuResponse extends BaseResponse<Object> {
}
