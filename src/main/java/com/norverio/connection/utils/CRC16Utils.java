package com.norverio.connection.utils;

/**
 * CRC-16/MODBUS of the frames sent to and received from the inverter.
 */
public class CRC16Utils {

    /**
     * CRC over the first len bytes: start 0xFFFF, reflected polynomial 0xA001. The result is four
     * lower-case hex digits with the low byte first, the order in which Modbus puts it on the wire.
     */
    public static String CRC16_Check(byte[] bytes, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) == 1) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return String.format("%02x%02x", crc & 0xFF, (crc >> 8) & 0xFF);
    }
}
