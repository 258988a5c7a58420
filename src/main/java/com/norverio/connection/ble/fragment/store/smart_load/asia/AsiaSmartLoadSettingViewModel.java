/*
 * Reads the battery brand and the smart load block over Bluetooth into AsiaSmartLoadSettingModel.
 * It writes back a subset chosen by the same switches the page's row list follows. The write list
 * is built in stages: the hand switch first, then grid-always, then the thresholds that fit the
 * battery type and control method, and the PV power threshold last. exCheckData applies the
 * on-above-off rule only to the thresholds that would be written.
 */
package com.norverio.connection.ble.fragment.store.smart_load.asia;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart load port over Bluetooth: the battery brand, then the eight smart load registers from
 * 3C50 (always on with grid, on / off voltage, on / off SOC, switch, on PV power, control method).
 * Only the rows the page shows are written, as on the GEN port page.
 */
public class AsiaSmartLoadSettingViewModel extends BaseSendViewModel<AsiaSmartLoadSettingModel> {

    public void setDeviceTypeCode(String deviceTypeCode) {
        // Set by the page before the read, and kept on the model.
        dataModel.deviceTypeCode = deviceTypeCode;
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // US low-voltage models read the brand with a different command. Both reads share one
        // function key, so parseReadData treats them alike.
        if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103371D0001"));
        } else {
            list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103363B0001"));
        }
        list.add(new SendDataBean(BleStoreParam.GET_SMART_LOAD_PARAM));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AsiaSmartLoadSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The switch value is always written, even when the switch is off, and in that case
        // nothing else is sent.
        list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_1,
                BleStoreParam.SET_SMART_LOAD_PARAM_1 + model.handSwitchValue.getSendValue()));
        if (!model.handSwitchEnable.isEnable()) {
            return list;
        }
        list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_2,
                BleStoreParam.SET_SMART_LOAD_PARAM_2 + model.gridAlwaysEnableValue.getSendValue()));
        // Always on with the grid needs no thresholds, so the list ends here.
        if (model.gridAlwaysEnable.isEnable()) {
            return list;
        }
        // With no battery, only the PV power threshold below is written.
        if (!model.isNoBattery()) {
            if (model.isAcidBattery()) {
                list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_6,
                        BleStoreParam.SET_SMART_LOAD_PARAM_6 + model.controlMethod.getSendValue()));
                if (model.isVoltControlMethod()) {
                    // On and off go together in one write, with on first.
                    list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_4,
                            BleStoreParam.SET_SMART_LOAD_PARAM_4 + model.onVolt.getSendValue() + model.offVolt.getSendValue()));
                } else if (model.isSocControlMethod()) {
                    list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_5,
                            BleStoreParam.SET_SMART_LOAD_PARAM_5 + model.onSoc.getSendValue() + model.offSoc.getSendValue()));
                }
            } else {
                list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_5,
                        BleStoreParam.SET_SMART_LOAD_PARAM_5 + model.onSoc.getSendValue() + model.offSoc.getSendValue()));
            }
        }
        // This is written in every case that reaches here. For example, with the switch on,
        // grid-always off and a battery that is not lead-acid, the list is PARAM_1, PARAM_2,
        // PARAM_5, PARAM_3.
        list.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_3,
                BleStoreParam.SET_SMART_LOAD_PARAM_3 + model.onPvPower.getSendValue()));
        return list;
    }

    /** The on threshold above the off one, where the thresholds are written. */
    @Override
    protected boolean exCheckData() {
        // Uses the same conditions as the write, so thresholds that are not written are never
        // checked.
        if (dataModel.handSwitchEnable.isEnable() && !dataModel.gridAlwaysEnable.isEnable() && !dataModel.isNoBattery()) {
            if (dataModel.isAcidBattery()) {
                if (dataModel.isSocControlMethod()) {
                    if (!checkSoc()) return false;
                } else if (dataModel.isVoltControlMethod()) {
                    // On must be strictly above off. A pair of 50 and 50 is rejected with a toast,
                    // and nothing is written.
                    if (Double.parseDouble(dataModel.onVolt.getValue()) <= Double.parseDouble(dataModel.offVolt.getValue())) {
                        ToastUtils.showShort(R.string.local_smart_load_volt_tip);
                        return false;
                    }
                }
            } else if (!checkSoc()) {
                return false;
            }
        }
        // The base class's own checks follow.
        return super.exCheckData();
    }

    private boolean checkSoc() {
        if (Double.parseDouble(dataModel.onSoc.getValue()) <= Double.parseDouble(dataModel.offSoc.getValue())) {
            ToastUtils.showShort(R.string.local_smart_load_soc_tip);
            return false;
        }
        return true;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if ("STORE_GET_BatteryBrand_KEY".equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.batteryProtocol);
            refreshData();
        } else if (BleStoreParam.GET_SMART_LOAD_PARAM.equals(bean.getFunKey())) {
            // The order of the fields here must match the register order in the reply.
            parasStringData(bean.getData().substring(6), dataModel.gridAlwaysEnableValue,
                    dataModel.onVolt, dataModel.offVolt, dataModel.onSoc, dataModel.offSoc,
                    dataModel.handSwitchValue, dataModel.onPvPower, dataModel.controlMethod);
            refreshData();
        }
    }
}
