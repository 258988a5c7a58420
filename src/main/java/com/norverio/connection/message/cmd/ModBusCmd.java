/*
 * Builds Modbus command strings as hex text and checks replies against them. A command either
 * comes from BluFiUtils, which converts a command given without CRC, or is built by read(). read()
 * joins a two-character serial, function 03, start address and register count, appends a CRC16 and
 * puts the BlufiConstants Modbus sign in front. byteData and stringData return the same stored
 * text, as bytes or as it is. matchReadRule and matchWriteRule compare fixed character offsets of
 * a hex reply with those of the sent command string, so both strings must keep that layout.
 */
package com.norverio.connection.message.cmd;

import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.utils.StringUtils;

import org.apache.http.util.ByteArrayBuffer;

public class ModBusCmd extends BaseCmd {

    private static final String FUN_READ_REGISTER = "03";
    private String cmd;

    /**
     * @param modBusCmdWithoutCrc 不带CRC的modbus指令
     */
    public static ModBusCmd create(int serialNum, String modBusCmdWithoutCrc) {
        return new ModBusCmd(BluFiUtils.exchangeNoCrcModBusData(serialNum, modBusCmdWithoutCrc));
    }

    /**
     * 读寄存器
     *
     * @param start 起始地址
     * @param count 获取数量
     */
    public static ModBusCmd read(int serialNum, int start, int count) {
        // Example: start 16 and count 2 give "10" and "2", padded to "0010" and "0002", so the
        // body is "0300100002" before the serial and CRC are added.
        String hexStart = Integer.toHexString(start);
        String hexCount = Integer.toHexString(count);
        return new ModBusCmd(serialNum, FUN_READ_REGISTER +
                // 起始地址
                StringUtils.prefixLength(hexStart, 4, "0") +
                // 获取个数
                StringUtils.prefixLength(hexCount, 4, "0"));
    }


    private ModBusCmd(String exchangeMsg) {
        // A null result from the converter becomes an empty command, so byteData and stringData
        // never see null.
        if (exchangeMsg == null) {
            cmd = "";
        } else {
            cmd = exchangeMsg;
        }
    }

    private ModBusCmd(int serialNum, String modBusCmd) {
        // The serial is written in decimal, not hex, and then used as the first hex byte: serial 7
        // becomes "07", and serial 12 becomes "12", which is read as byte 0x12.
        String serialNumText = String.valueOf(serialNum);
        String paddedSerial = StringUtils.prefixLength(serialNumText, 2, "0");
        String withCrc = addCrc(paddedSerial + modBusCmd);
        // addCrc returns null when the text has an odd number of characters, and the command is
        // then left empty rather than half-formed.
        cmd = withCrc == null ? "" : BlufiConstants.getModBusSign() + withCrc;
    }

    @Override
    public byte[] byteData() {
        return HexUtil.hexStringToBytes(cmd);
    }

    @Override
    public String stringData() {
        return cmd;
    }

    /**
     * 添加CRC校验位
     */
    private String addCrc(String data) {
        // The text must be made of hex pairs; an odd length cannot be split into whole bytes.
        if (data.length() % 2 != 0) {
            return null;
        }
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(data.length() / 2);
        // Each space is skipped one character at a time, and every other position takes two hex
        // digits as one byte. The CRC16 is computed over those bytes only, then appended in upper
        // case to the original text.
        for (int index = 0; index < data.length(); ) {
            char c = data.charAt(index);
            if (c == ' ') {
                index++;
                continue;
            }

            String next = data.substring(index, index + 2);
            byteArrayBuffer.append(hexStrToByteArray(next));
            index += 2;
        }

        String crcString = CRC16Utils.CRC16_Check(byteArrayBuffer.toByteArray(),
                byteArrayBuffer.length()).toUpperCase();
        return data + crcString;
    }

    private byte hexStrToByteArray(String strInput) {
        byte[] array = strInput.getBytes();
        // The first digit is the high nibble and the second the low nibble: "3A" gives 0x03 << 4 |
        // 0x0A = 0x3A.
        byte low = Byte.decode("0x" + new String(new byte[]{array[0]}));
        byte up = (byte) (Byte.decode("0x" + new String(new byte[]{array[1]})) | (low << 4));
        return up;
    }


    /**
     * 判断是否是读寄存器的响应
     */
    public static boolean matchReadRule(String response, String exchange) {
        // The reply's first four hex characters must equal characters 2 to 5 of the sent command.
        // The reply's byte-count field (characters 4 to 5) must then be twice the register count
        // at characters 10 to 13: a count of "0002" needs a byte count of "04". Short or non-hex
        // input throws and yields false.
        try {
            // 截取序号+03+起始地址进行比较
            boolean headerMatches = response.substring(0, 4).equalsIgnoreCase(exchange.substring(2, 6));
            if (!headerMatches) {
                return false;
            }
            //序号+03+数据字节数
            // 收到数据字节数 = 发送指令中获取数量 * 2
            String readLen1 = response.substring(4, 6);
            readLen1 = Integer.parseInt(readLen1, 16) + "";
            String readLen2 = exchange.substring(10, 10 + 4);
            readLen2 = Integer.parseInt(readLen2, 16) + "";
            return readLen1.equals(String.valueOf(Integer.parseInt(readLen2) * 2));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否是写寄存器响应
     */
    public static boolean matchWriteRule(String response, String exchange) {
        // Writes follow the same scheme: the reply's first eight characters must equal characters
        // 2 to 9 of the sent command. Reply characters 8 to 11 must then equal command characters
        // 10 to 13 as hex numbers, so "000A" matches "000a". Any exception yields false.
        try {
            // 截取序号+功能码+起始地址进行比较
            boolean headerMatches = response.substring(0, 8).equalsIgnoreCase(exchange.substring(2, 10));
            if (!headerMatches) {
                return false;
            }
            String readLen1 = response.substring(8, 12);
            String readLen2 = exchange.substring(10, 10 + 4);
            //发送命令的写数值和响应一样就判断是写入成功
            return Integer.parseInt(readLen1, 16) == Integer.parseInt(readLen2, 16);
        } catch (Exception e) {
            return false;
        }
    }
}
