/*
 * Holds the AFCI enable register and uses the connected device's type code to pick which bit of it
 * is the enable flag, and which commands read and write it. The switch resolves the bit through
 * getEnableBit on every call, so it follows whichever device is current in BleDataManager. The
 * read and write command getters classify the device in the same order, which keeps the bit
 * position, the read command and the write prefix consistent for one device.
 */
package com.norverio.connection.ble.fragment.store.afci.init;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

public class AfciInitModel {
    public IntValue afciEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(afciEnableValue.getValue(), getEnableBit());
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        // Only the enable bit changes: a stored 0x0 becomes 0x100 (bit 8) on a
                        // grid device with AFCI setting, and 0x20 (bit 5) on any other device.
                        afciEnableValue.setValue(Utils.setBitOne(afciEnableValue.getValue(), getEnableBit()));
                    } else {
                        afciEnableValue.setValue(Utils.setBitZero(afciEnableValue.getValue(), getEnableBit()));
                    }
                }
            })
            .build();

    public static int getEnableBit() {
        if (DeviceTypeUtil.isGridWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return 8;
        } else {
            return 5;
        }
    }

    public static String getReadAfciEnableCmd() {
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();

        // Grid devices are checked first. Of the remaining branches, R6 storage uses the extended
        // fun mask command, and every other device type, matched or not, gets the H2 extended
        // feature command.
        if (DeviceTypeUtil.isGridWithAfciSetting(deviceTypeCode)) {
            return BleGridParam.read_FunMaskB;
        }

        if (DeviceTypeUtil.isR6StorageWithAfciSetting(deviceTypeCode)) {
            return BleStoreParam.GET_H2_FUN_MASK_EX;
        }

        if (DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode)) {
            return BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM;
        }

        if (DeviceTypeUtil.isH2WithAfci(deviceTypeCode)) {
            return BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM;
        }

        return BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM;
    }

    public static String getWriteAfciEnableCmd() {
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();

        if (DeviceTypeUtil.isGridWithAfciSetting(deviceTypeCode)) {
            // This is a fixed prefix; the view model appends the encoded register value to it to
            // form the full write.
            return "01101016000102";
        }

        if (DeviceTypeUtil.isR6StorageWithAfciSetting(deviceTypeCode)) {
            return BleStoreParam.SET_H2_FUN_MASK_EX;
        }

        if (DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode)) {
            return BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM;
        }

        if (DeviceTypeUtil.isH2WithAfci(deviceTypeCode)) {
            return BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM;
        }

        return BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM;
    }
}
