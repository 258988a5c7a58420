package com.pelvenix.operation.message.data;

import com.pelvenix.operation.share.response.DefaultResponse;

/**
 * Answer of message/setMsgRead; only the status is read.
 */
public class SetMsgReadResponse extends DefaultResponse {
}
