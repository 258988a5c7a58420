/*
 * Decodes an RS485 configuration reply into three two-character fields at consecutive offsets:
 * length at 4..6, device address at 6..8 and baud rate at 8..10.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleGridConfigRS485Bean {

    private String lenth;//数据长度
    private String adress;//设备通讯地址
    private String brund;//rs485波特率

    public BleGridConfigRS485Bean(String data) {
        // Any exception is caught and printed, so input shorter than 10 characters leaves the
        // fields after the failing slice null.
        try {
            AppLog.d("data: " + data);
            lenth = BleUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("lenth: " + lenth);
            adress = BleUtils.unit16TO10_int(data.substring(6, 8));
            brund = BleUtils.unit16TO10_int(data.substring(8, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBrund() {
        return brund;
    }

    public void setBrund(String brund) {
        this.brund = brund;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }


}
