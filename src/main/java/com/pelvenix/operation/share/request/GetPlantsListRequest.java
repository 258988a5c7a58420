/*
 * Request body with optional filter, sort and paging values for fetching a plant list; the uid and
 * token come from the base class, captured at construction.
 */
package com.pelvenix.operation.share.request;

public class GetPlantsListRequest extends BaseRequestObject {

    /**
     * Every field is a String, including numeric-looking ones such as pageNo, pageSize and the
     * power bounds, so callers convert numbers to text before setting them; a field never set
     * stays null.
     */
    private String plantName;
    private String deviceSn;
    private String cityCode;
    /**
     * The lower and upper power bounds are set independently; nothing here checks that the first
     * does not exceed the second.
     */
    private String systemPowerLeast;
    private String systemPowerMost;
    private String runningState;
    private String type;
    /**
     * Kept as text, with no checking here: any string, or null, is accepted.
     */
    private String orderByIndex;
    /**
     * Paging values are plain strings with no range check; for example, page 2 of 20 is set as
     * setPageNo("2") and setPageSize("20").
     */
    private String pageNo;
    private String pageSize;
    private String displayShared;
    private String gridNetType;
    private String payMode;
    private String orderId;
    private String factory;

    /**
     * Accessors only store and return values; none validates, trims or defaults its input.
     */
    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getSystemPowerLeast() {
        return systemPowerLeast;
    }

    public void setSystemPowerLeast(String systemPowerLeast) {
        this.systemPowerLeast = systemPowerLeast;
    }

    public String getSystemPowerMost() {
        return systemPowerMost;
    }

    public void setSystemPowerMost(String systemPowerMost) {
        this.systemPowerMost = systemPowerMost;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRunningState() {
        return runningState;
    }

    public void setRunningState(String runningState) {
        this.runningState = runningState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderByIndex() {
        return orderByIndex;
    }

    public void setOrderByIndex(String orderByIndex) {
        this.orderByIndex = orderByIndex;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getDisplayShared() {
        return displayShared;
    }

    public void setDisplayShared(String displayShared) {
        this.displayShared = displayShared;
    }

    public String getGridNetType() {
        return gridNetType;
    }

    public void setGridNetType(String gridNetType) {
        this.gridNetType = gridNetType;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }
}
