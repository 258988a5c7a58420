package com.norverio.connection.utils;

/**
 * Function flags of the AC-coupled inverter. Its flag word 4 (0x4020) is laid out like the
 * storage models' (StoreFunFlagUtils).
 */
public class AcFunFlagUtils {

    /**
     * 是否支持支持电表接线Check: bit 6, as on the storage models.
     */
    public static boolean isSupportMeterWiringCheck(int flagReg) {
        return Utils.isBitOne(flagReg, 6);
    }
}
