package com.norverio.connection.ble.fragment;

import androidx.fragment.app.Fragment;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.battery.BleStoreBatteryBrandFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreH2BatterySetFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreUsBatterySetFragment;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelFragment;
import com.norverio.connection.ble.fragment.store.parallel_meter.BleStoreParallelAndMeterSetFragment;
import com.norverio.connection.utils.DeviceTypeUtil;

/**
 * The storage setting pages whose kind depends on the connected model, as the storage init
 * wizard hosts them.
 */
public class FragmentFactory {

    private static String deviceTypeCode() {
        return BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
    }

    public static Fragment getStoreBatteryBrand(boolean isEdit) {
        return new BleStoreBatteryBrandFragment();
    }

    public static Fragment getStoreBatterySet(boolean isEdit) {
        return getStoreBatterySet(isEdit, 1);
    }

    /**
     * The battery settings of one battery group (numbered from 1).
     */
    public static Fragment getStoreBatterySet(boolean isEdit, int groupNum) {
        // the US models have their own page; the other H2 models the H2 page
        if (!DeviceTypeUtil.isUsProtocol(deviceTypeCode()) && DeviceTypeUtil.isStoreH2(deviceTypeCode())) {
            return BleStoreH2BatterySetFragment.getInstance(isEdit, groupNum);
        }
        return BleStoreUsBatterySetFragment.getInstance(isEdit);
    }

    /**
     * The Asia-Africa and US low-voltage models set their parallel system on one page (mode,
     * method, number, ID, master); the others switch parallel operation with the meter wiring.
     */
    public static Fragment getParallelFragment() {
        if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode()) || DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode())) {
            return new YaFeiLaParallelFragment();
        }
        return new BleStoreParallelAndMeterSetFragment();
    }

    public static Fragment getH2CheckDevice() {
        return new BleStoreH2CheckDeviceFragment();
    }
}
