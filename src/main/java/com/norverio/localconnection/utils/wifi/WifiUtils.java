/*
 * Builds and checks Modbus RTU frames as hex text and byte arrays, and holds lookup tables for
 * safety standards, error codes and user modes. On the send path, getSendData parses hex pairs
 * through hexStrToByteArray, gets the CRC from CRC16_Check and parses the command again with the
 * CRC appended. On the receive path, isCorrectData cuts a frame out of a hex reply, decodes it
 * with hexString2ByteArray and compares a fresh CRC16_Check result with the CRC in the text. The
 * other helpers convert between hex, ASCII, BCD and IP text, and classify device-type and
 * safety-code strings by fixed values or prefixes. Three public static mutable fields are state
 * shared with callers through the class itself.
 */
package com.norverio.localconnection.utils.wifi;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.connection.utils.AppLog;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Every member is static, so callers use the class directly and all of them share the same field
 * values.
 */
public class WifiUtils {
    /**
     * 设备类型
     */
    public static String DeviceType = "";
    /**
     * 副机设备类型
     */
    public static String DeviceType_sub = "";
    /**
     * 配置过程中是否没有产生改变
     */
    public static boolean isComConfig;

    /**
     * Holds 66 four-digit code strings, the same count as safetyTypes, SafetyTypes_en and
     * SafetyTypes_cn, so a single index can be used across all four tables.
     */
    public static String[] safetyCodes = {"0005", "0056", "0057", "0055", "0062", "0111", "0207", "0254", "0317", "0408", "0452", "0458", "0516", "0632", "0701", "0810", "0853", "0918", "1044", "1115", "1161", "1213", "1306", "1326", "1419", "1460", "1463", "1512",
            "1604", "1721", "1722", "1813", "1949", "2028", "2123", "2240", "2305", "2424", "2546", "2605", "2714", "2813", "2929", "3013", "3123", "3220", "3330", "3413", "3535", "3636", "3737", "3838", "3917", "4039", "4137", "4242", "4343", "4445", "4437", "4451", "4547", "4648", "4718", "4816", "4916", "5050"};
    /**
     * Several standard names repeat, for example "AS 4777" at indexes 0, 36 and 39 and
     * "VDE0126_A1" at several places, so looking a name up here does not give a unique index or
     * code.
     */
    public static String[] safetyTypes = {"AS 4777", "AS4777_QLD", "AS 4777_VIC", "AS4777_WESTERN", "AS 4777_SA", "E8001", "C10_11", "C10_11_3680W", "NBR 16149", "TF3.2.1_DK1", "TF3.2.1_3680W", "TF3.2.1_DK2", "EN50549_FI", "VFR2014", "VDE0126", "EN50438_NL", "EN50549_NL", "EN50438_NO", "EN50549-PL", "EN50438_SE", "EN50549_SE", "VDE0126_A1",
            "G98", "G99", "CEI0_21:2017", "CEI0_21:2019", "CEI0_21ACEA", "EN50438-DF", "NB/T 32004", "PEA", "MEA", "VDE0126_A1", "IEC 61727-2", "Pakistan", "IEC 61727", "VDE AR-N4105", "AS 4777", "PPC Guide", "Malaysia", "AS 4777", "RD1699", "VDE0126_A1", "Uruguay", "VDE0126_A1",
            "IEC 61727", "UserDefine", "JET", "VDE0126_A1", "Antigua", "NRS 097-2-1", "Default_50Hz", "Default_60Hz", "NBR 16149", "Egypt", "Default_50Hz", "DFLT_127V60Hz", "DFLT_127V50Hz", "PH_60Hz", "Default_50Hz", "PH_60Hz_120s", "SSDG",
            "Chile", "EN50438_NO", "EN50549_FI", "EN50549_FI", "G83_HongKong"};
    /**
     * The English and Chinese region tables follow the same order as each other: indexes 0 to 4
     * are Australia in both, matching codes "0005", "0056", "0057", "0055" and "0062".
     */
    public static String[] SafetyTypes_en = {"Australia", "Australia", "Australia", "Australia", "Australia", "Austria", "Belgium", "Belgium", "Brazil", "Denmark", "Denmark", "Denmark", "Finland", "France", "Luxembourg", "Netherland", "Netherland", "Norway", "Poland", "Sweden", "Sweden", "Switzerland", "UK", "UK", "Italy", "Italy", "Italy", "Portugal",
            "China", "Thailand", "Thailand", "Default", "Hungary", "Pakistan", "Morocco", "Germany", "Israel", "Greece", "Malaysia", "New Zealand", "Spain", "Croatia", "Uruguay", "Czech Republic", "Srilanka", "User_Default", "Japan", "Romania", "Antigua", "South Africa",
            "Default_50Hz", "Default_60Hz", "Mexico", "Egypt", "India", "DFLT_127V60Hz", "DFLT_127V50Hz", "Philippines", "Philippines", "Philippines", "Mauritius", "Chile", "Ukraine", "Cyprus", "Malta", "China_HongKong"};
    public static String[] SafetyTypes_cn = {"澳大利亚", "澳大利亚", "澳大利亚", "澳大利亚", "澳大利亚", "奥地利", "比利时", "比利时", "巴西", "丹麦", "丹麦", "丹麦", "芬兰", "法国", "卢森堡", "荷兰", "荷兰", "挪威", "波兰", "瑞典", "瑞典", "瑞士", "英国", "英国", "意大利", "意大利", "意大利", "葡萄牙",
            "中国", "泰国", "泰国", "默认", "匈牙利", "巴基斯坦", "摩洛哥", "德国", "以色列", "希腊", "马来西亚", "新西兰", "西班牙", "克罗地亚", "乌拉圭", "捷克共和国", "斯里兰卡", "默认", "日本", "罗马尼亚", "安提瓜", "南非", "默认50Hz", "默认60Hz", "墨西哥",
            "埃及", "印度", "默认127V60HZ", "默认127V50HZ", "菲律宾", "菲律宾", "菲律宾", "毛里求斯", "智利", "乌克兰", "塞浦路斯", "马耳他", "中国香港"};

    /**
     * Each code table holds 32 two-digit strings. Display codes run 65 to 96, host codes 01 to 32
     * and slave codes 33 to 64, so together they cover 1 to 96 with no overlap.
     */
    public static String[] error_AC_display_code = {"65", "66", "67", "68", "69", "70", "71", "72", "73", "74", "75", "76", "77", "78", "79", "80", "81", "82", "83", "84", "85", "86", "87", "88", "89", "90", "91", "92", "93", "94", "95", "96"};
    public static String[] error_AC_host_code = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32"};
    public static String[] error_AC_slave_code = {"33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47", "48", "49", "50", "51", "52", "53", "54", "55", "56", "57", "58", "59", "60", "61", "62", "63", "64"};
    /**
     * Each event table is positional with its code table: index i describes
     * error_AC_display_code[i]. For example, index 0 is code "65". An empty string fills a
     * position that has no text.
     */
    public static String[] error_AC_display_event_zh = {"显示板通信丢失", "存储器故障", "RTC故障", "BMS设备故障", "", "", "", "", "", "", "", "", "", "", "", "",
            "电池单体过压警告", "电池单体欠压警告", "充电电流过大警告", "", "放电电流过大警告", "放电温度过高警告", "充电温度过高警告", "电池低压警告", "BMS通讯丢失警告", "", "电表通讯丢失警告", "DRM0警告", "", "", "", ""};
    public static String[] error_AC_display_event_en = {"Lost Com.H<->M Err", "HMI Eeprom Err", "HMI RTC Err", "BMS Device Err", "", "", "", "", "", "", "", "", "", "", "", "",
            "BMS Cell Volt.H Warn", "BMS Cell Volt.L Warn", "BMS CHG Curr.H Warn", "", "BMS DCHG Curr.H Warn", "BMS DCHG Temp Warn", "BMS CHG Temp Warn", "BMS Voltage Low Warn", "BMS Lost.Conn   Warn", "", "Meter Lost Com Warn", "DRM0 Warn", "", "", "", ""};
    public static String[] error_AC_Host_event_zh = {"主从机通信丢失", "温度过高", "温度过低", "DCI故障", "同步脉冲故障", "继电器故障", "存储器故障", "电池输入短路", "电池过压", "电池开路", "直流侧硬件过流", "电池放电故障", "电池控制器过流", "母线软起超时",
            "母线过压", "母线欠压", "母线硬件过压", "逆变过流", "逆变硬件过流", "逆变短路故障", "输出过载", "", "", "", "电网过压警告", "电网欠压警告", "电网过频警告", "电网欠频警告", "电网丢失警告", "电网10分钟均值过压", "过载警告", ""};
    public static String[] error_AC_Host_event_en = {"Lost Com.M<->S Err", "Temp.High Err", "Temp.Low  Err", "DCI  Err", "SynPulse Err", "Relay Err", "Eeprom Err", "Bat Input Short Err", "Bat Volt.High Err", "Bat Open Err", "HWDc Curr.High Err", "Bat Discharge Err", "BatCtrl Curr.High Err", "BusSoftTimeOut Err",
            "Bus Volt.High Err", "Bus Volt.Low Err", "HWBus Volt.High Err", "Inv Curr.High Err", "HWInv Curr.High Err", "Inv Short Err", "Over Load Err", "", "", "", "Grid Volt.High Warn", "Grid Volt.Low Warn", "Grid Freq.High Warn", "Grid Freq.Low Warn", "Grid Loss Warn ", "Grid Volt.10min Warn", "Over Load Warn", ""};
    public static String[] error_AC_Slave_event_zh = {"风扇故障", "输出端连接异常", "逆变电压波形故障", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "电网电压一致性警告", "电网频率一致性警告", "地线断开警告", "电网火零线接反警告", "Can通信丢失", "电池SOC低告警", "电池电压高告警", "电池电压低告警", "电网过压警告", "电网欠压警告", "电网过频警告", "电网欠频警告", "电网丢失警告", "", "", ""};
    public static String[] error_AC_Slave_event_en = {"Fan Err", "Out Insert Err", "Inv Wave Err", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "Grid Volt.Consis Warn", "Grid Freq.Consis Warn", "GND Loss Warn", "LN Wrong Warn", "Can Com Lost", "Bat Soc Low Warn", "Bat Volt High Warn", "Bat Volt Low Warn", "Grid Volt.High Warn", "Grid Volt.Low Warn", "Grid Freq.High Warn", "Grid Freq.Low Warn", "Grid Loss Warn ", "", "", ""};
    /**
     * The Store display codes are the same 65 to 96 range as the AC display codes, but their event
     * texts label unused positions as Reserved instead of leaving them empty.
     */
    public static String[] error_Store_display_code = {"65", "66", "67", "68", "69", "70", "71", "72", "73", "74", "75", "76", "77", "78", "79", "80", "81", "82", "83", "84", "85", "86", "87", "88", "89", "90", "91", "92", "93", "94", "95", "96"};
    /**
     * Reserved labels carry the code of their position: index 4 pairs with code "69" and reads
     * "Reserved(bit 69)", which confirms the index-to-code alignment.
     */
    public static String[] error_Store_display_event_zh = {"显示板通信丢失", "存储器故障", "RTC故障", "BMS设备故障", "Reserved(bit 69)", "Reserved(bit 70)", "Reserved(bit 71)", "Reserved(bit 72)", "Reserved(bit 73)", "Reserved(bit 74)", "Reserved(bit 75)", "Reserved(bit 76)", "Reserved(bit 77)", "Reserved(bit 78)", "Reserved(bit 79)", "Reserved(bit 80)",
            "电池单体过压警告", "电池单体欠压警告", "充电电流过大警告", "Reserved(bit 84) ", "放电电流过大警告", "放电温度过高警告", "充电温度过高警告", "电池低压警告", "BMS通讯丢失警告", "Reserved(bit 90)", "电表通讯丢失警告", "DRM0警告", "Reserved(bit 93)", "Reserved(bit 94)", "Reserved(bit 95)", "Reserved(bit 96)"};
    public static String[] error_Store_display_event_en = {"Lost Com.H<->M Err", "HMI Eeprom Err", "HMI RTC Err", "BMS Device Err", "Reserved(bit 69)", "Reserved(bit 70)", "Reserved(bit 71)", "Reserved(bit 72)", "Reserved(bit 73)", "Reserved(bit 74)", "Reserved(bit 75)", "Reserved(bit 76)", "Reserved(bit 77)", "Reserved(bit 78)", "Reserved(bit 79)", "Reserved(bit 80)",
            "BMS Cell Volt.H Warn", "BMS Cell Volt.L Warn", "BMS CHG Curr.H Warn", "Reserved(bit 84) ", "BMS DCHG Curr.H Warn", "BMS DCHG Temp Warn", "BMS CHG Temp Warn", "BMS Voltage Low Warn", "BMS Lost.Conn Warn", "Reserved(bit 90)", "Meter Lost Com Warn", "DRM0 Warn", "Reserved(bit 93)", "Reserved(bit 94)", "Reserved(bit 95)", "Reserved(bit 96)"};
    public static String[] error_Store_host_code = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32"};
    /**
     * The Store host texts follow a different order from the AC host texts: index 0 is a relay
     * error here but a lost M<->S link in error_AC_Host_event_en.
     */
    public static String[] error_Store_Host_event_zh = {"继电器故障", "GFCI设备故障", "风扇故障", "存储器故障", "通信丢失M<->S", "ISO故障", "温度过高", "温度过低", "母线过压", "母线欠压", "GFCI故障", "DCI故障", "母线硬件过压", "PV1硬件过流", "PV2硬件过流", "逆变硬件过流",
            "逆变短路故障", "输出过载", "PV1过压", "PV2过压", "PV1过流", "PV2过流", "逆变过流", "外部通信丢失", "电网过压警告", "电网欠压警告", "电网过频警告", "电网欠频警告", "电网丢失警告", "电网10分钟均值过压", "过载警告", "输出欠压警告"};
    public static String[] error_Store_Host_event_en = {"Relay Err", "GFCI Device Err", "Fan Err", "Eeprom Err", "Lost Com.M<->S Err", "ISO Err", "Temp.High Err", "Temp.Low Err", "Bus Volt.High Err", "Bus Volt.Low Err", "GFCI Err", "DCI Err", "HWBus Volt.High Err", "HWPV1 Curr.High Err", "HWPV2 Curr.High Err", "HWInv Curr.High Err",
            "Inv Short Err", "Over Load Err", "PV1 Volt.High Err", "PV2 Volt.High Err", "PV1 Curr.High Err", "PV2 Curr.High Err", "Inv Curr.High Err", "Ext Com Lost Err", "Grid Volt.High Warn", "Grid Volt.Low Warn", "Grid Freq.High Warn", "Grid Freq.Low Warn", "Grid Loss Warn ", "Grid Volt.10min Warn", "Over Load Warn", "Out Volt.Low Warn"};
    public static String[] error_Store_slave_code = {"33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47", "48", "49", "50", "51", "52", "53", "54", "55", "56", "57", "58", "59", "60", "61", "62", "63", "64"};
    public static String[] error_Store_Slave_event_zh = {"电池输入短路", "电池过压", "风扇故障", "母线软起超时", "通讯丢失M<->S", "Reserved(bit 38)", "母线过压", "电池放电故障", "母线电压一致性错误", "输出端连接异常", "逆变电压波形故障", "GFCI一致性错误", "Reserved(bit 45)", "DVI一致性错误", "电池控制器1过流", "电池控制器2过流",
            "电网电压一致性警告", "电网频率一致性警告", "DCI一致性警告", "地线断开警告", "电网火零线接反警告", "Reserved(bit 54)", "Reserved(bit 55)", "Reserved(bit 56)", "电网过压警告", "电网欠压警告", "电网过频警告", "电网欠频警告", "电网丢失警告", "电池开路警告", "电池高压警告", "电池低压警告"};
    public static String[] error_Store_Slave_event_en = {"Bat Input Short Err", "Bat Volt.High Err", "Fan Err", "BusSoftTimeOut Err", "Lost Com.M<->S Err", "Reserved(bit 38)", "Bus Volt.High Err", "Discharge Err", "BUS Volt.Consis Err", "Out Insert Err", "Inv Wave Err", "GFCI Consis Err", "Reserved(bit 45)", "DVI Consis Err", "CHG1 Curr Err", "CHG2 Curr Err",
            "Grid Volt.Consis Warn", "Grid Freq.Consis Warn", "DCI Consis Warn", "GND Loss Warn", "LN Wrong Warn", "Reserved(bit 54)", "Reserved(bit 55)", "Reserved(bit 56)", "Grid Volt.High Warn", "Grid Volt.Low Warn", "Grid Freq.High Warn", "Grid Freq.Low Warn", "Grid Loss Warn", "Battery Open Warn", "Battery High Warn", "Battery Low Warn"};
    /**
     * Both lists have three entries. The first two are identical in both languages, and only index
     * 2 differs.
     */
    public static String[] user_mode_zh = {"Smart home", "Generator", "自发自用模式"};
    public static String[] user_mode_en = {"Smart home", "Generator", "Self-consumption mode"};


    /**
     * 根据输入的命令生成用于发送的byte数组
     *
     * @return
     */
    public static byte[] getSendData(String modbusCommand) {
        // Parses the hex command into bytes, computes the CRC over those bytes, then appends the
        // CRC text and parses the whole string again into the final array. For "010300000001", the
        // CRC text is "840a", which becomes "840A", and the result is 01 03 00 00 00 01 84 0A.
        String crc16;
        String strWithoutSpace = "";

        // The parity test runs on the raw string, spaces included, so "01 03" (five characters)
        // returns an empty array, while "0103" passes.
        if (modbusCommand.length() % 2 != 0) {
            AppLog.d("send data error");
            return new byte[0];
        }
        // The initial capacity is only a size hint; ByteArrayBuffer grows as bytes are appended.
        ByteArrayBuffer byteArray = new ByteArrayBuffer(modbusCommand.length() / 2);
        for (int i = 0; i < modbusCommand.length(); ) {
            if (modbusCommand.charAt(i) == ' ') {
                i++;
                continue;
            }
            // Takes two characters at a time after skipping spaces, so each hex byte must be
            // written as an unbroken pair.
            byteArray.append(hexStrToByteArray(modbusCommand.substring(i, i + 2)));
            i = i + 2;
        }

        crc16 = CRC16_Check(byteArray.toByteArray(), byteArray.length());
        // The CRC is appended to the original command, spaces and all, so the second pass must
        // skip spaces in the same way as the first.
        strWithoutSpace = modbusCommand + crc16.toUpperCase();
        AppLog.d("发送完整的指令：" + strWithoutSpace);
        //重新生成带CRC的byte数组
        byteArray.clear();

        int i = 0;
        while (i < strWithoutSpace.length()) {
            if (strWithoutSpace.charAt(i) == ' ') {
                i++;
                continue;
            }
            byteArray.append(hexStrToByteArray(strWithoutSpace.substring(i, i + 2)));
            i = i + 2;
        }
        return byteArray.toByteArray();
    }

    /**
     * Hex字符串转byte
     *
     * @param strHex
     * @return
     */
    private static byte hexStrToByteArray(String strHex) {
        // Reads only the first two characters. Each one is decoded as a single hex digit from 0 to
        // 15, and the first is shifted into the high nibble: "1F" gives 0x10 | 0x0F = 0x1F. A
        // non-hex character makes Byte.decode throw NumberFormatException.
        byte[] src = strHex.getBytes();
        byte[] ret = new byte[(src.length + 1) / 2];
        ret[0]=(byte) (
                //取字符串第一个Byte,然后转为16进制整数,再左移4位
                (Byte.decode("0x"+new String(new byte[]{src[0]})).byteValue()<<4)
                        //取字符串第二个byte,然后转为16进制整数
                        | Byte.decode("0x"+new String(new byte[]{src[1]})).byteValue()
        );
        return ret[0];
    }


    /**
     * Gives lowercase hex with two digits per byte and a space after every byte, the last one
     * included: {0x0A, (byte) 0xFF} gives "0a ff ". Null or empty input gives "".
     */
    public static String byteArray2HexStringWithSpace(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        StringBuilder retStr = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF keeps a negative byte from sign-extending, so (byte) 0xFF prints
            // as "ff" and not "ffffffff".
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() < 2)
                hex = '0' + hex;
            retStr.append(hex).append(" ");
        }
        return retStr.toString();
    }

    /**
     * Same encoding as byteArray2HexStringWithSpace but with no separators: {0x0A, (byte) 0xFF}
     * gives "0aff".
     */
    public static String byteArray2HexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        StringBuilder retStr = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() < 2)
                hex = '0' + hex;
            retStr.append(hex);
        }
        return retStr.toString();
    }

    /**
     * byte数组转字符串（忽略0值）
     *
     * @param bytes
     * @return
     */
    public static String byteArray2tens(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                char c = (char) aByte;
                String temp = c + "";
                if (c != 0x0) {
                    sb.append(temp);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("", e + "");
        }
        return "";
    }

    /**
     * CRC校验
     *
     * @param bytes
     * @param len
     * @return
     */
    public static String CRC16_Check(byte[] bytes, int len) {
        // Computes the Modbus RTU CRC-16: start at 0xFFFF, then for each byte XOR it into the low
        // bits and run eight shift-right steps, XORing the reflected polynomial 0xA001 whenever
        // the bit shifted out is 1. Only the first len bytes are read, and len larger than the
        // array throws.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        for (i = 0; i < len; i++) {
            int mVal = bytes[i];
            if (mVal < 0)
                mVal = mVal + 256;
            CRC ^= (mVal & 0x000000ff);
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) == 1) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        // The value is zero-padded to four lowercase hex digits, and the two halves are then
        // swapped so the low byte comes first, the order in which Modbus sends it. For example,
        // 0x0A84 becomes "0a84" and is returned as "840a".
        String hexString = Integer.toHexString(CRC & 0xFFFF);
        if (hexString.length() == 3) {
            hexString = "0" + hexString;
        } else if (hexString.length() == 2) {
            hexString = "00" + hexString;
        } else if (hexString.length() == 1) {
            hexString = "000" + hexString;
        }
        String subString = hexString.substring(0, 2);
        String subString1 = hexString.substring(2, 4);
        return subString1 + subString;
    }

    /**
     * 如果接收的数据不正确或无效就不执行业务
     *
     * @param result
     */
    public static boolean isCorrectData(String result, int command_lenth) {
        if (TextUtils.isEmpty(result)) return false;
        // Keeps the first (command_lenth + 5) * 2 hex characters, treating the last four of them
        // as the received CRC. With command_lenth 2, characters 0 to 9 are the checked bytes and
        // characters 10 to 13 are the CRC. A shorter string throws
        // StringIndexOutOfBoundsException.
        String resultMsg = result.substring(0, (command_lenth + 1 + 4) * 2);
        String currentCRC = resultMsg.substring(resultMsg.length() - 4);
        String temp = resultMsg.substring(0, resultMsg.length() - 4);
        // Returns null on non-hex text, in which case msgByte.length throws.
        byte[] msgByte = hexString2ByteArray(temp);
        Log.d("", "==>>temp:" + temp);
        // CRC16_Check output is made lowercase, so the comparison succeeds only when the received
        // CRC text is also lowercase.
        String crc16 = CRC16_Check(msgByte, msgByte.length).toLowerCase();
        String resulthead = resultMsg.substring(0, 4);

        // The frame is rejected when any of its first four hex characters is '8' or '9'. For
        // example, "0183" fails here before the CRC is compared.
        if (resulthead.contains("8") || resulthead.contains("9")) {
            return false;
        } else if (crc16.equals(currentCRC)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Decodes two packed BCD bytes into four decimal digits: high byte 0x12 and low byte 0x34 give
     * 1*1000 + 2*100 + 3*10 + 4 = 1234.
     */
    public static int bcdByteArray2Int(byte hightByte, byte lowByte) {
        //将byte转为无符号位
        int hBit = hightByte < 0 ? hightByte + 256 : hightByte;
        int lBit = lowByte < 0 ? lowByte + 256 : lowByte;

        int retInt = 0;
        //BCD码转数字
        byte qian = (byte) (hBit % 16);
        byte wan = (byte) (hBit / 16);
        retInt += wan * 1000 + qian * 100;

        byte ge1 = (byte) (lBit % 16);
        byte shi1 = (byte) (lBit / 16);
        retInt += shi1 * 10 + ge1;

        return retInt;
    }


    /**
     * 将16进制字符串(2的整倍数)转换为byte数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexString2ByteArray(String hexString) {
        // Returns null for null, empty or odd-length text, and for any character that is not a hex
        // digit. Otherwise, "1aFF" gives {0x1A, (byte) 0xFF}.
        if (hexString == null || hexString.equals("")) return null;
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] buffer = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; i++) {
            char ch1 = hexString.charAt(i * 2);
            char ch2 = hexString.charAt(i * 2 + 1);
            byte high = hexChar2Byte(ch1);
            byte low = hexChar2Byte(ch2);
            // hexChar2Byte signals a bad character with -1, and a valid digit is never negative,
            // so this test catches every invalid character.
            if (high < 0 || low < 0) {
                return null;
            }
            buffer[i] = (byte) ((high << 4) + low);
        }
        return buffer;
    }


    /**
     * 将十六进制字符转为对应的数值
     *
     * @param ch
     * @return
     */
    public static byte hexChar2Byte(char ch) {
        // Accepts both letter cases, so 'a' and 'A' both give 10. Anything else gives -1.
        if ((ch >= '0') && (ch <= '9'))
            return (byte) (ch - '0');
        else if ((ch >= 'a') && (ch <= 'f'))
            return (byte) (ch - 'a' + 10);
        else if ((ch >= 'A') && (ch <= 'F'))
            return (byte) (ch - 'A' + 10);
        else
            return -1;
    }

    public static String hex16ToString(String hex16) {
        // Decodes hex pairs into bytes, then reads the bytes as UTF-8: "414243" gives "ABC". An
        // odd final character is ignored, and a pair that fails to parse leaves that byte at 0
        // instead of stopping the loop.
        byte[] baKeyword = new byte[hex16.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                //将16进制的字符转为字节数组
                baKeyword[i] = (byte) (0xff & Integer.parseInt(hex16.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            hex16 = new String(baKeyword, "utf-8");
            //转成普通的字符串
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return hex16;
    }


    public static String stringTo16Hex(String str) {
        try {
            // Encodes the string with the platform default charset, then writes each byte as hex.
            // "324" gives "333234".
            byte[] data = str.getBytes();

            String ret = "";
            for (int i = 0; i < data.length; i++) {
                Integer hex = Integer.valueOf(data[i]);
                String strHex = Integer.toHexString(hex);
                // Integer.toHexString of a negative byte yields eight digits such as "ffffffe4",
                // and keeping the last two recovers the byte. Bytes below 0x10 are not padded, so
                // "\n" contributes just "a".
                if (strHex.length() > 2) {
                    strHex = strHex.substring(strHex.length() - 2);
                }
                ret += strHex;
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static byte[] string2ASCIIByteArray(String str) {
        byte[] b = null;
        try {
            // Characters that are not ASCII are replaced by String.getBytes with its replacement
            // byte '?' instead of raising an error.
            b = str.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e1) {
            Log.e("", "字符串转换为ASCII码Byte数组错误");
            e1.printStackTrace();
        }
        return b;
    }

    public static String convertStringToHex(String hexName) {
        // Writes each UTF-16 char as unpadded hex, so "A" gives "41", "\n" gives "a" and '中' gives
        // "4e2d". The output width varies per char, so it cannot always be split back into pairs.
        char[] chars = hexName.toCharArray(); //将字符串转为字符数组
        StringBuffer hex = new StringBuffer();

        for (int i = 0; i < chars.length; i++) {
            hex.append(Integer.toHexString((int) chars[i])); //将10进制字符转为16进制
        }

        return hex.toString();
    }

    public static String convertHexToString(String hex){
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for( int i=0; i<hex.length()-1; i+=2 ){
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char)decimal);

            temp.append(decimal);
        }

        return sb.toString();
    }


    public static boolean isIP(String ipAddress){
        if (ipAddress.length() < 7 || ipAddress.length() > 15 || "".equals(ipAddress))
        {
            return false;
        }
        String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern pat = Pattern.compile(rexp);         Matcher mat = pat.matcher(ipAddress);

        boolean ipAddressBool = mat.find();
        if(ipAddressBool){
            String[] ip=ipAddress.split("\\.");
            if (ip.length==4){
                try {
                    for (String str:ip){
                        if(Integer.parseInt(str)<0||Integer.parseInt(str)>255){
                            return false;
                        }
                    }
                    return true;
                }catch (Exception e){
                    return false;
                }
            }else {
                return false;
            }
        }else{
            return ipAddressBool;
        }
    }

    /**
     * 两位16进制转8位二进制，例如 12 = 00010010
     */
    public static String two16ToBinary4String(String hex16) {
        // Converts each hex digit separately and joins the results: "12" gives "0001" + "0010" =
        // "00010010". Any length other than two returns "".
        if (hex16.length() != 2)
            return "";
        return toBinary4String(hex16.substring(0, 1)) + toBinary4String(hex16.substring(1));
    }

    /**
     * 16进制转4位二进制，例如 A = 1010
     */
    public static String toBinary4String(String hex16) {
        // Fills the four characters from the right using the lowest bit each time: "A" (10) gives
        // 1010. Only the low four bits are written, so a larger value such as "1A" also gives
        // 1010.
        int itg = Integer.parseInt(hex16, 16);
        char[] result = new char[4];
        char[] val = new char[]{'0', '1'};
        int i = 4;
        do {
            result[--i] = val[itg & 1];
            itg >>>= 1;
        } while (i > 0);
        return new String(result, i, 4);
    }

    /**
     * The input is decimal text, for example "65535", and not hex.
     */
    public static String getUnsignedByte(String singed) {
        String result = "";
        try {
            int value = Integer.valueOf(singed);
            // Values above 32767 are read as a 16-bit two's-complement number: 65535 gives -1,
            // 65534 gives -2. Input that is not a number is returned unchanged.
            if (value > 32767) {
                int unSigned = value - 65536;
                result = "" + unSigned;
            } else {
                result = "" + value;
            }
        } catch (Exception e) {
            Log.d("", "Unsigned Exception" + e.toString());
            result = singed;
        }

        return result;
    }

    /**
     * 判断版本号是否以317开头
     *
     * @return 是否为Lora模式
     */
    public static boolean isLoraMode(String loraVersion) {
        // The version is compared as text. A null argument throws NullPointerException, which is
        // caught here, so the method returns false.
        try {
            return loraVersion.startsWith("317");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean is324Mode(String loraVersion) {
        try {
            return loraVersion.startsWith("324");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether the module serial, as read in hex, names a 324 module ("324" in ASCII).
     */
    public static boolean is324ModeHex(String snModHex) {
        return snModHex != null && snModHex.toUpperCase().startsWith(stringTo16Hex("324").toUpperCase());
    }

    /**
     * 将IP地址转换为ASCII码
     *
     * @param ipAddress 0~255.0~255.0~255.0~255
     */
    public static String IPtoAsciiStr(String ipAddress) {
        String asscii = "";
        String[] splitIP = ipAddress.split("\\.");
        if (splitIP.length == 4) {
            for (int i = 0; i < 4; i++) {
                try {
                    Integer hex = Integer.valueOf(splitIP[i]);
                    String strHex = Integer.toHexString(hex);
                    if (strHex.length() < 2) {
                        strHex = "0" + strHex;
                    }
                    asscii += strHex;
                } catch (Exception e) {
                }
            }
        }
        return asscii;
    }

    /**
     * 剔除保留命令
     */
    static boolean isValuable(String code, String command) {
        // A reply starting with "0110" is accepted at once. Otherwise, the reply's last two hex
        // characters, read as a count and doubled, must equal the hex value of characters 4 and 5
        // of the command. For example, a reply ending in "02" gives 4 and matches when the command
        // has "04" there. Any parse or index error returns false.
        try {
            //以0110开头则正常返回
            if (code.startsWith("0110")) {
                return true;
            }
            int resultLength = Integer.parseInt(code.substring(code.length() - 2, code.length()), 16) * 2;
            int requestLength = Integer.parseInt(command.substring(4, 6), 16);
            if (resultLength == requestLength) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 是否为1拖2设备
     *
     * @param deviceType 首页获取到的设备类型
     * @return 是否为1拖2
     */
    public static boolean is2Device1Mode(String deviceType) {
        //1拖2的情况
        return deviceType.equals("0011") || deviceType.equals("0012");
    }

    /**
     * 是否为T51项目的设备
     *
     * @param deviceType 首页获取到的设备类型
     * @return 是否为5.1设备
     */
    public static boolean isR5Device(String deviceType) {
        //是否为T51项目的设备
        return deviceType.equals("0013") || deviceType.equals("0014")
                || deviceType.equals("0015") || deviceType.equals("0022")
                || deviceType.equals("0017") || deviceType.equals("0024");
    }

    /**
     * 安规值是否合法
     *
     * @param safetyType 安规值
     * @return 安规值是否合法(合法即显示)
     */
    public static boolean hasSafeType(String safetyType) {
        // The first two comparisons ignore case anyway. The result is true for "0028" and for any
        // value whose first or last two characters are FF in either case, so "12ff" and "FF28"
        // pass while "0005" does not.
        return "FFFF".equalsIgnoreCase(safetyType.toLowerCase())
                || "12FF".equalsIgnoreCase(safetyType.toLowerCase())
                || "0028".equalsIgnoreCase(safetyType)
                || "FF28".equalsIgnoreCase(safetyType)
                || safetyType.toUpperCase().startsWith("FF")
                || safetyType.toUpperCase().endsWith("FF");
    }

    /**
     * 是否为澳大利亚安规（以00开头）
     *
     * @param safetyType 安规值
     * @return 是否为澳大利亚安规
     */
    public static boolean isAustraliaSafeType(String safetyType) {
        // Only the first two characters are checked: all five Australian codes at the start of
        // safetyCodes ("0005" through "0062") pass, and so does any other value starting with
        // "00", such as "0028".
        return safetyType.startsWith("00");
    }

    /** Whether the safety standard is one of Italy's (the self-test menu is offered then). */
    public static boolean isItalySafeType(String safetyType) {
        // Hands the check to SafeTypeUtil unchanged and returns its result.
        return com.norverio.connection.utils.SafeTypeUtil.isItalySafeType(safetyType);
    }

}
