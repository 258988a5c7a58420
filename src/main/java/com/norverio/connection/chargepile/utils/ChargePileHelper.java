package com.norverio.connection.chargepile.utils;

import com.norverio.connection.chargepile.data.ChangePileSummaryInfo;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the charge piles (EV chargers) attached to a storage inverter, as a chain: the enable
 * register (0x4B04), then the index block (input registers 0x3002, 13: register 0 the number of
 * piles, then each pile's index), then per pile its basic and run information, and the summary.
 * parseHex takes every reply of the chain and says whether it was one.
 * The per-pile blocks are input registers 0x3100 + 0x40 * (index - 1) (basic information, 38
 * registers) and 0x3200 + 0x40 * (index - 1) (run information, 32 registers); the summary is
 * 0x3010, 9 registers. These addresses appear nowhere else in the tree.
 */
public class ChargePileHelper {

    private static final String INFO_KEY = "CHARGE_PILE_INFO_";
    private static final String RUN_KEY = "CHARGE_PILE_RUN_";
    private static final String SUMMARY_KEY = "CHARGE_PILE_SUMMARY";
    private static final int MAX_PILE = 12;

    public boolean enable;
    public final List<Integer> indexList = new ArrayList<>();
    public final List<ChargePileBasicInfo> basicInfoList = new ArrayList<>();
    public final ChangePileSummaryInfo summaryInfo = new ChangePileSummaryInfo();

    public String getChangePileEnableKey() {
        return BleStoreParam.GET_CHARGE_PILE_ENABLE;
    }

    public String getChargeIndexKey() {
        return BleStoreParam.GET_CHARGE_PILE_INDEX;
    }

    public String getSummaryKey() {
        return SUMMARY_KEY;
    }

    public List<SendDataBean> getChargePileEnableCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(getChangePileEnableKey(), BleStoreParam.GET_CHARGE_PILE_ENABLE));
        return list;
    }

    /**
     * Empty while the pile function is off, which ends the chain.
     */
    public List<SendDataBean> getChargeIndexCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (enable) {
            list.add(new SendDataBean(getChargeIndexKey(), BleStoreParam.GET_CHARGE_PILE_INDEX));
        }
        return list;
    }

    public List<SendDataBean> getChargePileInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        for (int i = 0; i < indexList.size(); i++) {
            list.add(new SendDataBean(INFO_KEY + i, ModbusCmdFactory.read04Cmd(
                    String.format("%04X", 0x3100 + 0x40 * (indexList.get(i) - 1)), 38)));
        }
        return list;
    }

    public List<SendDataBean> getChargePileRunInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        for (int i = 0; i < indexList.size(); i++) {
            list.add(new SendDataBean(RUN_KEY + i, ModbusCmdFactory.read04Cmd(
                    String.format("%04X", 0x3200 + 0x40 * (indexList.get(i) - 1)), 32)));
        }
        return list;
    }

    public List<SendDataBean> getSummaryInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (enable) {
            list.add(new SendDataBean(SUMMARY_KEY, ModbusCmdFactory.read04Cmd("3010", 9)));
        }
        return list;
    }

    public boolean parseHex(String key, String data) {
        try {
            if (getChangePileEnableKey().equals(key)) {
                enable = Integer.parseInt(data.substring(6, 10), 16) != 0;
                return true;
            } else if (getChargeIndexKey().equals(key)) {
                indexList.clear();
                basicInfoList.clear();
                int count = Math.min(Integer.parseInt(data.substring(6, 10), 16), MAX_PILE);
                for (int i = 0; i < count; i++) {
                    indexList.add(Integer.parseInt(data.substring(10 + i * 4, 14 + i * 4), 16));
                    basicInfoList.add(new ChargePileBasicInfo());
                }
                return true;
            } else if (key != null && key.startsWith(INFO_KEY)) {
                basicInfoList.get(Integer.parseInt(key.substring(INFO_KEY.length()))).parseBasicInfo(data);
                return true;
            } else if (key != null && key.startsWith(RUN_KEY)) {
                basicInfoList.get(Integer.parseInt(key.substring(RUN_KEY.length()))).parseRunInfo(data);
                return true;
            } else if (SUMMARY_KEY.equals(key)) {
                summaryInfo.parseHex(data);
                return true;
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            return true;
        }
        return false;
    }
}
