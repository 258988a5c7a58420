package com.pelvenix.operation.share.request;

/**
 * One page of the plants that can be shared with targetUserName.
 */
public class GetSelectPlantListRequest extends BaseRequestObject {
    private String targetUserName;
    private String pageNo;
    private String pageSize;

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
