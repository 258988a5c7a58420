package com.norverio.connection.send.cmd;

/**
 * Modbus commands without CRC, as SendDataBean carries them: device address 01, function code,
 * start register (four hex digits) and register count. A write leaves the values to the caller.
 */
public class ModbusCmdFactory {

    private static final String DEVICE_ADDRESS = "01";

    /**
     * Read holding registers (function 03): readCmd("4004", 1) gives "010340040001".
     */
    public static String readCmd(String startAddress, int count) {
        return read("03", startAddress, count);
    }

    /**
     * Read input registers (function 04).
     */
    public static String read04Cmd(String startAddress, int count) {
        return read("04", startAddress, count);
    }

    /**
     * Read with the vendor's function 33.
     */
    public static String read33Cmd(String startAddress, int count) {
        return read("33", startAddress, count);
    }

    /**
     * Read with the vendor's function 35.
     */
    public static String read35Cmd(String startAddress, int count) {
        return read("35", startAddress, count);
    }

    /**
     * Head of a write of several registers (function 10) with the byte count: writeCmd("3639", 1)
     * gives "01103639000102"; the caller appends count words of values.
     */
    public static String writeCmd(String startAddress, int count) {
        return DEVICE_ADDRESS + "10" + startAddress + String.format("%04X", count) + String.format("%02X", count * 2);
    }

    private static String read(String fun, String startAddress, int count) {
        return DEVICE_ADDRESS + fun + startAddress + String.format("%04X", count);
    }
}
