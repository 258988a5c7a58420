package com.pelvenix.operation.share.response;

/**
 * Answer of plantShare/addVisitorV2.
 */
public class AddVisitorResponse extends DefaultResponse {
}
