package com.pelvenix.operation.widget.model;

/**
 * Plant-list filter chosen in the search panel; empty strings mean "any".
 */
public class ScreenModel {
    public String plantname = "";
    public String snCode = "";
    public String systemPowerLeast = "";
    public String systemPowerMost = "";
    public String cityCode = "";
    public String running_ = "";
    public String plantType = "";
    public String payMode = "";
    public String gridNetType = "";
    public String equipmentManufacturer = "";
    public String orderNum = "";
}
