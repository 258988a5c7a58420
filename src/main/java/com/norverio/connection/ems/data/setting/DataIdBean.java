package com.norverio.connection.ems.data.setting;

/**
 * The data points of an EMS read or write by data id; SettingDeviceCreator puts it into the
 * request.
 */
public class DataIdBean {
}
