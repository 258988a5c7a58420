package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norverio.connection.ble.fragment.ac.BleAcCheckDeviceFragment;
import com.norverio.connection.ble.fragment.ac.BleAcInitFragment;
import com.norverio.connection.ble.fragment.ac.BleAcWorkDaysFragment;
import com.norverio.connection.ble.fragment.ac.battery.BleAcBatteryBrandFragment;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceFragment;
import com.norverio.connection.ble.fragment.grid.BleGridInitFragment;
import com.norverio.connection.ble.fragment.grid.afci.GridAfciSettingFragment;
import com.norverio.connection.ble.fragment.mppt_scan.MpptGlobalScanFragment;
import com.norverio.connection.ble.fragment.store.ac_couple_fun.AcCoupleFunFragment;
import com.norverio.connection.ble.fragment.store.afci.AfciSettingFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreH2BatterySetFragment;
import com.norverio.connection.ble.fragment.store.battery.BleStoreUsBatterySetFragment;
import com.norverio.connection.ble.fragment.store.parallel.BleStoreParallelFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high.UsParallelSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelFragment;
import com.norverio.connection.ble.fragment.store.smart_load.asia.AsiaSmartLoadSettingFragment;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.m2.active_power.M2ActivePowerFragment;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.localconnection.ble.fragment.BleAcCharacterParamFragment;
import com.norverio.localconnection.ble.fragment.BleAcDRMSetFragment;
import com.norverio.localconnection.ble.fragment.BleAcPowerControlFragment;
import com.norverio.localconnection.ble.fragment.BleAcProtectParamFragment;
import com.norverio.localconnection.ble.fragment.BleAcWattVarFragment;
import com.norverio.localconnection.ble.fragment.BleCharacteParamFragment;
import com.norverio.localconnection.ble.fragment.BleCommonConfigFragment;
import com.norverio.localconnection.ble.fragment.BleGridR5WattVarFragment;
import com.norverio.localconnection.ble.fragment.BleGridWattVarSetFragment;
import com.norverio.localconnection.ble.fragment.BlePowerControlFragment;
import com.norverio.localconnection.ble.fragment.BlePowerParamFragment;
import com.norverio.localconnection.ble.fragment.BleStoreCharacterParamFragment;
import com.norverio.localconnection.ble.fragment.BleStoreDRMSetFragment;
import com.norverio.localconnection.ble.fragment.BleStorePowerControlFragment;
import com.norverio.localconnection.ble.fragment.BleStoreWattVarFragment;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.grid.BleProtectParamFragment;
import com.norverio.connection.ble.fragment.maintain.BleDeviceMaintainFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestFragment;
import com.norverio.connection.ble.fragment.store.BleStoreSysSetFragment;
import com.norverio.connection.ble.fragment.store.BleStoreWorkDaysFragment;
import com.norverio.connection.ble.fragment.store.export_limit.BleStoreExportLimitFragment;
import com.norverio.connection.ble.fragment.store.workmode.BleUsWorkModeFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device setting screen of the Bluetooth menu: hosts the one function page chosen by the menu id
 * (the ids of MenuMainActivity). An id without a page closes the screen, as the older module's
 * setting screens did.
 */
public class BleStoreDeviceSetActivity extends BaseActivity {

    private static final String PAGE = "BLE_PAGE_CHANGE";
    private int pageChange;

    public static void launch(Activity activity, int page) {
        Intent intent = new Intent(activity, BleStoreDeviceSetActivity.class);
        intent.putExtra(PAGE, page);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        pageChange = savedInstanceState == null ? getIntent().getIntExtra(PAGE, 0)
                : savedInstanceState.getInt(PAGE, 0);
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(pageChange);
            if (fragment == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
        }
    }

    private Fragment createFragment(int page) {
        switch (page) {
            case 1:   // device maintenance: restart, clear records, factory settings
                return new BleDeviceMaintainFragment();
            case 2:   // grid parameters: the country and safety standard, the device's clock
                if (DeviceTypeUtil.getDeviceType() == 5) {
                    return new BleStoreInitFragment();
                }
                return DeviceTypeUtil.getDeviceType() == 4 ? new BleAcInitFragment() : new BleGridInitFragment();
            case 4:   // battery settings: the AC-coupled model's battery brand, the US models' page, the H2 models' page
                if (DeviceTypeUtil.getDeviceType() == 4) {
                    return new BleAcBatteryBrandFragment();
                }
                if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    return BleStoreUsBatterySetFragment.getInstance(false);
                }
                return DeviceTypeUtil.isStoreH2() ? BleStoreH2BatterySetFragment.getInstance(false, 1) : null;
            case 3:   // grid connection parameters of the grid family: the overvoltage derating points
                return isGridFamily() ? new BlePowerParamFragment() : null;
            case 5:   // protection parameters: the grid voltage and frequency trip points
                if (DeviceTypeUtil.getDeviceType() == 4) {   // AC-coupled: the same points from 3324
                    return new BleAcProtectParamFragment();
                }
                return new BleProtectParamFragment();
            case 6:   // characteristic parameters of the grid family: MPPT, start/stop voltages, limits, function word
                if (DeviceTypeUtil.getDeviceType() == 5) {   // storage: limits, times, function word, safety curves
                    return new BleStoreCharacterParamFragment();
                }
                if (DeviceTypeUtil.getDeviceType() == 4) {   // AC-coupled: the same, on the 33xx registers
                    return new BleAcCharacterParamFragment();
                }
                return isGridFamily() ? new BleCharacteParamFragment() : null;
            case 7:   // power regulation of the grid family: the power limit and the power factor
                if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    return new M2ActivePowerFragment();   // M2: the active power limit (6428)
                }
                if (DeviceTypeUtil.getDeviceType() == 4) {   // AC-coupled: the reactive power compensation
                    return new BleAcPowerControlFragment();
                }
                if (DeviceTypeUtil.getDeviceType() == 5) {   // storage: the reactive power compensation
                    return new BleStorePowerControlFragment();
                }
                return isGridFamily() ? new BlePowerControlFragment() : null;
            case 8:   // work mode of the AC-coupled model: self-consumption, time of use, backup
                if (DeviceTypeUtil.getDeviceType() == 5) {   // storage: the page the storage init wizard shows
                    return DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                            ? new BleUsWorkModeFragment() : new BleStoreWorkDaysFragment();
                }
                if (DeviceTypeUtil.getDeviceType() != 4) {
                    return null;
                }
                BleAcWorkDaysFragment workDaysFragment = new BleAcWorkDaysFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("mode_set_in", 1);
                workDaysFragment.setArguments(bundle);
                return workDaysFragment;
            case 9:   // communication: the server address of the inverter's module
                if (isGridFamily() || DeviceTypeUtil.getDeviceType() == 4) {
                    // the older module's communication page: RS485, server address and APN rows
                    BleCommonConfigFragment config = new BleCommonConfigFragment();
                    config.setDeviceType(DeviceTypeUtil.getDeviceType() == 4 ? 1 : 0);
                    return config;
                }
                return new BleStoreSysSetFragment();
            case 10:  // DRM: the demand response modes (Australian standard)
                if (DeviceTypeUtil.getDeviceType() == 4) {
                    return new BleAcDRMSetFragment();
                }
                return DeviceTypeUtil.getDeviceType() == 5 ? new BleStoreDRMSetFragment() : null;
            case 11:  // check device: the storage models' wiring, grid type and CT ratio; the AC-coupled model's CT or meters
                if (DeviceTypeUtil.getDeviceType() == 5) {
                    return new BleStoreH2CheckDeviceFragment();
                }
                if (DeviceTypeUtil.getDeviceType() != 4) {
                    return null;
                }
                BleAcCheckDeviceFragment checkDeviceFragment = new BleAcCheckDeviceFragment();
                Bundle checkBundle = new Bundle();
                checkBundle.putInt("CHECK_DEVICE", 1);
                checkDeviceFragment.setArguments(checkBundle);
                return checkDeviceFragment;
            case 12:  // electric meter: export limit
                return new BleStoreExportLimitFragment();
            case 13:  // grid self-test
                return new BleSelfTestFragment();
            case 14:  // V-Watt/V-Var (Australian standard)
                switch (DeviceTypeUtil.getDeviceType()) {
                    case 2:
                        return new BleGridWattVarSetFragment();
                    case 3:
                        return new BleGridR5WattVarFragment();
                    case 4:
                        return new BleAcWattVarFragment();
                    case 5:
                        return new BleStoreWattVarFragment();
                    default:
                        return null;
                }
            case 15:  // parallel operation (the Asia-Africa and US low-voltage models' page, the US high-voltage models' page, the other H2 models' page)
                if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    return new YaFeiLaParallelFragment();
                }
                if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    return new UsParallelSettingFragment();
                }
                return DeviceTypeUtil.isStoreH2() && !DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        ? new BleStoreParallelFragment() : null;
            case 16:  // AFCI: the arc-fault breaker's switches and thresholds
                return DeviceTypeUtil.getDeviceType() == 5 ? new AfciSettingFragment() : new GridAfciSettingFragment();
            case 17:  // smart load: the smart load port's switch, grid, battery and PV thresholds
                return new AsiaSmartLoadSettingFragment();
            case 18:  // MPPT global scan: the switch and the scan periods
                return new MpptGlobalScanFragment();
            case 19:  // AC couple: the PV device's port, the coupling function, the micro-inverter
                return new AcCoupleFunFragment();
            default:
                return null;
        }
    }

    private static boolean isGridFamily() {
        int type = DeviceTypeUtil.getDeviceType();
        return type == 2 || type == 3;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PAGE, pageChange);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
