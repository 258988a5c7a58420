package com.norverio.connection.utils;

/**
 * Function flags of the grid inverter's function word (BleGridParam.GET_FUN_KEY).
 */
public class GridFunFlagUtils {

    /**
     * 是否支持RCR: bit 1, the bit the storage models use for RCR.
     */
    public static boolean isSupportRcrSettingFun(int flagReg) {
        return Utils.isBitOne(flagReg, 1);
    }
}
