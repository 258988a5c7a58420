package com.norverio.connection.blufi;

import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;

/**
 * Replies of the Wi-Fi/BluFi module's AT commands, e.g. "0JSON={...}" or "0+MMODE=wifi".
 */
public class BluFiUtils {

    /**
     * The JSON text after the reply's prefix (e.g. "0JSON="), without line ends.
     */
    public static String parseNormalJsonData(String prefix, String data) {
        return parseNormalReceiveCustomData(prefix, data);
    }

    /**
     * The value after the reply's prefix, trimmed; the whole reply when the prefix is not in it.
     */
    public static String parseNormalReceiveCustomData(String prefix, String data) {
        if (data == null) {
            return "";
        }
        int i = data.indexOf(prefix);
        String value = i >= 0 ? data.substring(i + prefix.length()) : data;
        return value.trim();
    }

    /**
     * A Modbus frame without CRC (hex, its first byte the address) for the device at addr behind
     * the module: the address put in, the CRC added, the Modbus sign in front.
     */
    public static String exchangeNoCrcModBusData(int addr, String modBusCmdWithoutCrc) {
        if (modBusCmdWithoutCrc == null || modBusCmdWithoutCrc.length() < 4
                || modBusCmdWithoutCrc.length() % 2 != 0) {
            return null;
        }
        String frame = String.format("%02X", addr & 0xFF) + modBusCmdWithoutCrc.substring(2);
        byte[] bytes = HexUtil.hexStringToBytes(frame);
        return BlufiConstants.getModBusSign() + frame.toUpperCase()
                + CRC16Utils.CRC16_Check(bytes, bytes.length).toUpperCase();
    }

    /**
     * As exchangeNoCrcModBusData, for frames the Bluetooth screens write.
     */
    public static String exchangeBleModBusData(int addr, String modBusCmdWithoutCrc) {
        return exchangeNoCrcModBusData(addr, modBusCmdWithoutCrc);
    }
}
