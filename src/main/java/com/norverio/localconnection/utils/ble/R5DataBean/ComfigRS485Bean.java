/*
 * Reads three fields from a hex reply string, each converted with unit16TO10_int: characters 4–5
 * into lenth, 6–7 into adress and 8–9 into brund. An exception is caught and printed, which leaves
 * the later fields null. With an 8-character string, lenth and adress are set and brund stays
 * null.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class ComfigRS485Bean {
    private String lenth;
    private String adress;
    private String brund;

    public ComfigRS485Bean(String data) {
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
