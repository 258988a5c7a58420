package com.norverio.connection.wifi.event;

/**
 * A reply received over local Wi-Fi: the data type it answers (WifiDataController.TIME_OUT when
 * none came) and the reply text.
 */
public class WifiNotifyDataEvent {

    private String data;
    private String dataType;

    public WifiNotifyDataEvent(String data, String dataType) {
        this.data = data;
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
