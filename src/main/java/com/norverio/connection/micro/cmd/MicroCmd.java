/*
 * Builds a hex command frame for a device: address, function code, a 00 byte, start address, data
 * length in bytes, the data, then a CRC16 with its low byte first. readInfo is a shortcut whose
 * data is just the read length as four hex digits.
 */
package com.norverio.connection.micro.cmd;

import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.StringUtils;

import org.apache.http.util.ByteArrayBuffer;

public class MicroCmd {
    private int deviceAddress;
    private int funCode;
    private int startAddress;
    private String data;

    public static MicroCmd readInfo(int deviceAddress, int funCode, int startAddress, int readLen) {
        // Example: readLen 2 gives the data "0002".
        return new MicroCmd(deviceAddress, funCode, startAddress, StringUtils.prefixLength(Integer.toHexString(readLen), 4, "0"));
    }

    public MicroCmd(int deviceAddress, int funCode, int startAddress, String data) {
        this.deviceAddress = deviceAddress;
        this.funCode = funCode;
        this.startAddress = startAddress;
        this.data = data;
    }

    public String cmdString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.prefixLength(Integer.toHexString(deviceAddress), 2, "0"));
        sb.append(StringUtils.prefixLength(Integer.toHexString(funCode), 2, "0"));
        sb.append("00");
        sb.append(StringUtils.prefixLength(Integer.toHexString(startAddress), 4, "0"));
        // The length field counts bytes, that is hex characters divided by two, so data must hold
        // whole hex pairs.
        sb.append(StringUtils.prefixLength(Integer.toHexString(this.data.length()/2), 4, "0"));
        sb.append(this.data);
        // Example: readInfo(1, 3, 16, 2) yields "01" "03" "00" "0010" "0002" "0002" before the
        // CRC, and a CRC of "ABCD" is appended as "CDAB".
        String string = StringUtils.prefixLength(this.getCrc(sb.toString()), 4, "0");
        // CRC低字节在前
        sb.append(string.substring(2, 4));
        sb.append(string.substring(0, 2));
        return sb.toString();
    }

    private String getCrc(String data) {
        // Odd-length text cannot be split into bytes, so no CRC is computed.
        if (data.length() % 2 != 0) {
            return null;
        }
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(data.length() / 2);
        for (int index = 0; index < data.length(); ) {
            char c = data.charAt(index);
            if (c == ' ') {
                index++;
                continue;
            }
            String next = data.substring(index, index + 2);
            byteArrayBuffer.append(this.hexStrToByteArray(next));
            index += 2;
        }
        String crcString = CRC16Utils.CRC16_Check(byteArrayBuffer.toByteArray(), byteArrayBuffer.length()).toUpperCase();
        return crcString;
    }

    private byte hexStrToByteArray(String strInput) {
        byte[] array = strInput.getBytes();
        // The first digit is the high nibble: "3A" becomes 0x3A.
        byte low = Byte.decode("0x" + new String(new byte[]{array[0]}));
        byte up = (byte) (Byte.decode("0x" + new String(new byte[]{array[1]})) | (low << 4));
        return up;
    }
}
