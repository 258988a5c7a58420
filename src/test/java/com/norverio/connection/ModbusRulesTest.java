/*
 * Plain unit tests, with no Android runner, of the Modbus helpers behind the Bluetooth jobs: CRC
 * bytes, exception detection and register decoding.
 */
package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.utils.LocalUtils;

import org.junit.Test;

/** The frame rules the Bluetooth jobs rest on: CRC, exception replies, signed and unsigned registers. */
public class ModbusRulesTest {

    @Test
    public void crcIsModbusLowByteFirst() {
        byte[] read = HexUtil.hexStringToBytes("010300000001");
        // CRC-16/Modbus of 01 03 00 00 00 01 is 0x0A84, and it is written low byte first, giving
        // 840a.
        assertEquals("840a", CRC16Utils.CRC16_Check(read, read.length));
    }

    @Test
    public void exceptionReplyIsAnError() {
        // Function byte 83 is 03 with its high bit set, which marks a Modbus exception reply. A
        // reply as short as one byte also counts as an error.
        assertTrue(LocalUtils.isErrorCode("018302c0f1"));
        assertFalse(LocalUtils.isErrorCode("0103020001"));
        assertTrue(LocalUtils.isErrorCode("01"));
    }

    @Test
    public void registersDecodeSignedAndUnset() {
        // 0xF942 is 63810, and 63810 minus 65536 gives -1726, while the true flag yields 1726.
        // FFFF reads as N/A, and FFFFFFFE is -2 in 32-bit two's complement.
        assertEquals("-1726", LocalUtils.int16To10("F942"));
        assertEquals("1726", LocalUtils.int16To10("F942", true));
        assertEquals("N/A", LocalUtils.unit16TO10_int("FFFF"));
        assertEquals("-2", LocalUtils.int32TO10("FFFFFFFE"));
    }
}
