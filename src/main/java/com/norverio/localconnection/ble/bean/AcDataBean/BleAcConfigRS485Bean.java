/*
 * Parses an RS485 configuration reply in its constructor. It stores the length field from
 * characters 4 to 6 and two four-character fields from 6 to 14 as Strings passed through
 * BleUtils.unit16TO10_int.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleAcConfigRS485Bean {
    private String brund;
    private String adress;
    private String lenth;

    public BleAcConfigRS485Bean(String data) {
        try {
            AppLog.d("data: " + data);
            lenth = BleUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("lenth: " + lenth);
            adress = BleUtils.unit16TO10_int(data.substring(6, 10));
            AppLog.d("adress: " + adress);
            brund = BleUtils.unit16TO10_int(data.substring(10, 14));
            AppLog.d("brund: " + brund);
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
