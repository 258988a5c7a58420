/*
 * Holds the plant uid, page number and page size, all as strings; each is write-only through its
 * setter.
 */
package com.pelvenix.operation.share.request;

/**
 * One page of the visitors of a plant.
 */
public class GetVisitorRequest extends BaseRequestObject {
    private String plantUid;
    private String pageNo;
    private String pageSize;

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
