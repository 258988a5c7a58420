package com.pelvenix.operation.share.response;

/**
 * Answer of plantShare/getVisitorDetailV2.
 */
public class GetVisitorDetailResponse extends DefaultResponse {
}
