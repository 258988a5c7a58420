/*
 * Builds the read commands for the export limit page and decodes the first function flag word and
 * the Australian generation limitation mode. isSupportGenerationLimitationMode tests funFlag1,
 * which stays 0 until parseFunFlag has decoded the reply to getReadFunFlagList, so the flag must
 * be read and parsed before that test is asked. The reply to getExReadList becomes a model that is
 * posted through exportModeAusLiveData-style LiveData (exportLimitModelLiveData) and also kept in
 * exportModeAus, which the page can overwrite with setExportModeAus.
 */
package com.norverio.connection.ble.fragment.store.export_limit;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Export limit reads and the Australian generation limitation mode (register 36D2), which the
 * device offers when its first function flag says so.
 */
public class BleStoreExportLimitViewModel extends BaseConnectionViewModel {

    /**
     * Generation limitation mode as read from the device.
     */
    public static class BleExportLimitModel {
        public String generationLimitMode;
    }

    public final MutableLiveData<BleExportLimitModel> exportLimitModelLiveData = new MutableLiveData<>();
    /**
     * Holds the first function flag word; it stays 0 until parseFunFlag runs.
     */
    private int funFlag1;
    private String exportModeAus;

    /**
     * Enable / slave inverter, mode, power and current limit (the US protocol keeps the last three
     * at 3C0B..3C0D), grid unbalance when the device has it, then the device information that
     * tells whether the function flags can be read.
     */
    public List<SendDataBean> getReadCmdList(boolean isUsProtocol, boolean hasUnbalanceOutputFun) {
        List<SendDataBean> list = new ArrayList<>();
        // Each command is a Modbus read of one register (slave 01, function 03, register address,
        // count 0001).
        list.add(new SendDataBean("STORE_GET_PreventReverseFlow_enable_KEY", "010336350001"));
        // A non-H2 model reads only the enable register and the power limit.
        if (DeviceTypeUtil.isStoreH2()) {
            // The list order is power limit, current limit, then mode, at 3C0C, 3C0D and 3C0B on
            // the US protocol and at 365A, 365B and 365C elsewhere.
            if (isUsProtocol) {
                list.add(new SendDataBean("STORE_GET_FeedCtrlPowerLimit_KEY", "01033C0C0001"));
                list.add(new SendDataBean("STORE_H2_GET_AntiRefluxCurrentLimit_KEY", "01033C0D0001"));
                list.add(new SendDataBean("STORE_GET_AntiRefluxCurrentmode_KEY", "01033C0B0001"));
            } else {
                list.add(new SendDataBean("STORE_GET_FeedCtrlPowerLimit_KEY", "0103365A0001"));
                list.add(new SendDataBean("STORE_H2_GET_AntiRefluxCurrentLimit_KEY", "0103365B0001"));
                list.add(new SendDataBean("STORE_GET_AntiRefluxCurrentmode_KEY", "0103365C0001"));
            }
            if (hasUnbalanceOutputFun) {
                list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO_KEY, BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO));
            }
            // Keyed by its own command string, so the reply is matched on the raw command. It
            // reads 16 registers from 8F0D.
            list.add(new SendDataBean("01038F0D0010", "01038F0D0010"));
        } else {
            list.add(new SendDataBean("STORE_GET_FeedCtrlPowerLimit_KEY", "0103365A0001"));
        }
        return list;
    }

    public List<SendDataBean> getReadFunFlagList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.getFunFlag1(), BleStoreParam.getFunFlag1()));
        return list;
    }

    public void parseFunFlag(String data) {
        // Characters 6 to 10 hold the first register after the reply header. For example, a reply
        // starting "0103020005" gives funFlag1 = 5.
        funFlag1 = Integer.parseInt(data.substring(6, 10), 16);
    }

    public List<SendDataBean> getExReadList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_EXPORT_MODE_AUS, BleStoreParam.STORE_GET_EXPORT_MODE_AUS));
        return list;
    }

    /**
     * Only Australian standards carry the generation limitation mode.
     */
    public boolean isSupportGenerationLimitationMode() {
        // Both conditions must hold: the device's safety type is Australian, and the flag word
        // read earlier marks the function.
        return SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())
                && StoreFunFlagUtils.isSupportExportLimitAus(funFlag1);
    }

    public void parseExportModeAus(String data) {
        BleExportLimitModel model = new BleExportLimitModel();
        // Takes the first register after the header and keeps it as a decimal string, so it
        // compares with the "0" and "1" values of the mode list.
        model.generationLimitMode = LocalUtils.unit16TO10_int(data.substring(6, 10));
        exportModeAus = model.generationLimitMode;
        // setValue is LiveData's main-thread setter, so this parse must run on the main thread.
        exportLimitModelLiveData.setValue(model);
    }

    public String getExportModeAus() {
        return exportModeAus;
    }

    /**
     * Holds the page's choice, which replaces the value read from the device.
     */
    public void setExportModeAus(String exportModeAus) {
        this.exportModeAus = exportModeAus;
    }

    /**
     * 0 limits what is exported (soft), 1 limits what is generated (hard).
     */
    public List<DataCommonBean> getGenerationLimitationModeList(Context context) {
        // A new list is built on each call with labels from the given context. Its values "0" and
        // "1" match the parsed mode.
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(context.getString(R.string.local_soft_limit), "0"));
        list.add(new DataCommonBean(context.getString(R.string.local_hard_limit), "1"));
        return list;
    }
}
