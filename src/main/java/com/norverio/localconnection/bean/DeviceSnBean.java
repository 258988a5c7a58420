package com.norverio.localconnection.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DeviceSnBean.TABLE_NAME)
public class DeviceSnBean {
    public static final String TABLE_NAME = "deviceSntable";
    /**
     * The database assigns this on insert and OrmLite writes it back into the object, so callers
     * do not set it before add.
     */
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField(columnName = "deviceSn")
    String deviceSn;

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
