package com.norverio.connection.common.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DeviceSnBean.TABLE_NAME)
public class DeviceSnBean {
    public static final String TABLE_NAME = "deviceSntable";

    @DatabaseField(columnName = "deviceSn")
    String deviceSn;

    /**
     * ORMLite fills id in when the row is created, so a new bean holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    int id;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
