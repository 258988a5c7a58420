/*
 * Turns a Modbus frame or a set of data-id points into a SettingDeviceBean request, with the
 * caller's UUID in its context.
 */
package com.norverio.connection.ems.data.setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SettingDeviceBean requests. A Modbus frame without CRC ("0103" + address + count,
 * or "0110" + address + count + byte count + values) becomes one TransModbus entry per serial.
 */
public class SettingDeviceCreator {

    public static SettingDeviceBean readModbus(String uuid, List<String> snList, String funCode) {
        return modbus(uuid, snList, funCode, null);
    }

    public static SettingDeviceBean writeModbus(String uuid, List<String> snList, String funCode) {
        // Values start after the byte count at index 14; for example, "0110400400020400010002"
        // gives "00010002". A frame of 14 characters or fewer yields "" rather than null, so the
        // request still carries a RegValue.
        return modbus(uuid, snList, funCode, funCode.length() > 14 ? funCode.substring(14) : "");
    }

    private static SettingDeviceBean modbus(String uuid, List<String> snList, String funCode, String values) {
        // The first two characters, the slave address, are dropped because the device is chosen by
        // serial; for example, "010340040002" gives function "03", address "0x4004" and count "2".
        // A frame shorter than 12 characters throws StringIndexOutOfBoundsException, and a non-hex
        // count throws NumberFormatException.
        String fun = funCode.substring(2, 4);
        String address = "0x" + funCode.substring(4, 8);
        String count = String.valueOf(Integer.parseInt(funCode.substring(8, 12), 16));
        List<SettingDeviceBean.ContextBean.TransModbusBean> list = new ArrayList<>();
        // An empty snList gives an empty TransModbus list.
        for (String sn : snList) {
            list.add(new SettingDeviceBean.ContextBean.TransModbusBean(sn, fun, address, count, values));
        }
        SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setTransModbus(list);
        return new SettingDeviceBean(SettingDeviceBean.TRANS_MODBUS, context);
    }

    public static SettingDeviceBean readDataId(String uuid, DataIdBean dataIdBean) {
        return dataId(SettingDeviceBean.READING_DEVICE, uuid, dataIdBean);
    }

    public static SettingDeviceBean writeDataId(String uuid, DataIdBean dataIdBean) {
        return dataId(SettingDeviceBean.SETTING_DEVICE, uuid, dataIdBean);
    }

    private static SettingDeviceBean dataId(String cmd, String uuid, DataIdBean dataIdBean) {
        SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setDataId(dataIdBean);
        return new SettingDeviceBean(cmd, context);
    }
}
