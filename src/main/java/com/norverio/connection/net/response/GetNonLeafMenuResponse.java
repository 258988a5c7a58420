package com.norverio.connection.net.response;

import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.net.response.BaseResponse;

import java.util.List;

/**
 * Reply with the sub-menus of a remote setting menu.
 */
public class GetNonLeafMenuResponse extends BaseResponse<List<NetListBean>> {
}
