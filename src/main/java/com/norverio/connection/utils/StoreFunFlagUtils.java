/*
 * Decides whether the connected device supports a given feature. Most methods test one bit of a
 * flag register with Utils.isBitOne, and some also require a customer build, an account kind or a
 * device type code taken from BleDataManager. The same bit index is read by several methods (bit 1
 * for DRM, RCR and CAN bus; bit 14 for G100, 5 minute data and average data), so each method must
 * be given the register it belongs to. isSupportFunFlag instead parses a version from a hex
 * string, and supportAcCoupleFun reads only the current user and device state.
 */
package com.norverio.connection.utils;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.config.EkdConfig;

public class StoreFunFlagUtils {
    /**
     * Only non-US H2 storage devices can pass. Characters 46 to 49 are four hex digits, one 16-bit
     * word, so the string needs at least 50 characters or substring throws. isOver1038 returns
     * true for any input, so once past the device checks the result is true.
     */
    public static boolean isSupportFunFlag(String hexStrFun){
        if (DeviceTypeUtil.isStoreH2()) {
            boolean us = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            if (!us) {
                String dv = hexStrFun.substring(46, 50);
                String sLcdVer = LocalUtils.unit16TO10_int(dv);
                AppLog.d("DV1=" + sLcdVer);
                sLcdVer = LocalUtils.set3PointData(sLcdVer);
                if (VersionUtils.isOver1038(sLcdVer)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSupportSmartLoadFun(int flag){
        //第5或第6位为1时，打开智能负载相关功能。
        return Utils.isBitOne(flag, 5) || Utils.isBitOne(flag, 6);
    }

    public static boolean isSupportDrmFun(int flag) {
        return Utils.isBitOne(flag, 1);
    }

    public static boolean isSupportExportLimitAus(int flag) {
        return Utils.isBitOne(flag, 3);
    }

    public static boolean isSupportG100Fun(int flag) {
        return Utils.isBitOne(flag, 14);
    }

    public static boolean isSupportLcdVer(int flag) {
        return Utils.isBitOne(flag, 10);
    }


    /**
     * 是否支持MPPT全局扫描（EKD）
     */
    public static boolean isSupportMpptGlobalScanFun(int flagReg) {
        // All three conditions are required, and because && short-circuits, the bit is tested only
        // for EKD home builds on organization accounts.
        return Customer.isEkdHome() && EkdConfig.isEkdOrganizationAccount() && Utils.isBitOne(flagReg, 0);
    }


    /**
     * 是否支持RCR
     */
    public static boolean isSupportRcrSettingFun(int flagReg) {
        // Bit 1 alone is not enough; the device type code must also be an HS2 or H2 three-phase
        // type. It is fetched only when the bit is set.
        return Utils.isBitOne(flagReg, 1) && (DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()));
    }

    /**
     * 是否支持5分钟数据
     */
    public static boolean isSupport5MinData(int flagReg) {
        // The same bit 14 as isSupportAverageData, but also gated on the EKD home build.
        return Customer.isEkdHome() && Utils.isBitOne(flagReg, 14);
    }

    /**
     * 是否支持高位数据
     */
    public static boolean isSupportHighDataBit(int flagReg) {
        return Utils.isBitOne(flagReg, 15);
    }

    /**
     * 是否支持平均值数据
     */
    public static boolean isSupportAverageData(int flagReg) {
        return Utils.isBitOne(flagReg, 14);
    }

    public static boolean isSupport485Parallel(int flagReg) {
        return Utils.isBitOne(flagReg, 0);
    }

    public static boolean isSupportCanBus(int flagReg) {
        return Utils.isBitOne(flagReg, 1);
    }

    public static boolean isSupportGridParallel(int flagReg) {
        return Utils.isBitOne(flagReg, 2);
    }

    public static boolean isSupportGridType(int flagReg) {
        return Utils.isBitOne(flagReg, 4);
    }

    public static boolean isSupportAfci(int flagReg) {
        return Utils.isBitOne(flagReg, 8);
    }

    /**
     * 是否支持支持电表接线Check
     */
    public static boolean isSupportMeterWiringCheck(int flagReg) {
        return Utils.isBitOne(flagReg, 6);
    }


    /**
     * The checks run in order: net end users get false, and devices that are not US high-voltage
     * get false. After that, true requires any one of these: multi-send enabled, parallel disabled
     * while supported, or multi-setting unsupported. For example, a US high-voltage device that
     * supports multi-setting, with neither helper flag set, gets false.
     */
    public static boolean supportAcCoupleFun() {
        if (LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
            return false;
        }
        if (!DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return false;
        }
        if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()
                || BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport()
                || !BleDataManager.getInstance().isSupportMultiSetting()) {
            return true;
        }
        return false;
    }

    /**
     * 是否支持DOD功能
     */
    public static boolean isSupportDodFun(int flagReg) {
        // Returns false whatever flagReg holds.
        return false;
    }

}
