/*
 * Parses a reply string of hex digits into three text fields: characters 4–5 into lenth, 6–69 into
 * ip via convertHexToString, and 70–73 into port. Any exception is caught and printed, so every
 * field after the failing step stays null. A 60-character string, for instance, sets lenth but
 * leaves ip and port null.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;


public class ComfigIPPortBean {
    private String lenth;

    private String ip;

    private String port;

    public ComfigIPPortBean(String data) {
        try {
            lenth = BleUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("lenth=" + lenth);
            ip = BleUtils.convertHexToString(data.substring(6, 70));
            AppLog.d("ip=" + ip);
            port = BleUtils.unit16TO10_int(data.substring(70, 74));
            AppLog.d("port=" + port);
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
