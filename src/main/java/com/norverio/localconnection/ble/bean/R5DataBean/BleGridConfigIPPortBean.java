/*
 * Decodes a grid configuration reply from hex characters into three strings: a length, an address
 * text converted by convertHexToString, and a port.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleGridConfigIPPortBean {

    private String lenth;//数据长度
    private String ip;//IP
    private String port;//port

    public BleGridConfigIPPortBean(String data) {
        // Failures are caught and printed, leaving every field after the failing slice null.
        try {
            // The offsets are written as differences: 6 - 2 and 10 - 4 give the slice 4..6. The
            // address below spans 6..70 (64 characters), and the port spans 70..74.
            lenth = BleUtils.unit16TO10_int(data.substring(6 - 2, 10 - 4));
            AppLog.d("lenth" + "=" + lenth);
            ip = BleUtils.convertHexToString(data.substring(14 - 8, 78 - 8));
            AppLog.d("ip" + "=" + ip);
            port = BleUtils.unit16TO10_int(data.substring(78 - 8, 82 - 8));
            AppLog.d("port" + "=" + port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
