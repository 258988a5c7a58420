package com.pelvenix.operation.api.response;

/**
 * Reply of sysNotice/getNoticeInfo: the whole notice, which the cloud then counts as read.
 */
public class GetNoticeInfoResponse {
    private String error_code;
    private String error_msg;
    private GetNoticeListResponse.NoticeBean data;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public GetNoticeListResponse.NoticeBean getData() {
        return data;
    }
}
