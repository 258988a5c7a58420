/*
 * Holds fixed command strings and numeric request codes. The String constants are strings of
 * hexadecimal digits. The read_ac_ and write_ac_ constants form one set, the unprefixed ones form
 * another, and several in the second set repeat a value from the first. The int constants are
 * separate request codes. All 43 are distinct and cover every value from 0x01 to 0x2A plus 0x64,
 * so a new code needs a value outside that set, such as 0x2B.
 */
package com.norverio.localconnection.utils.ble;

public class BleConstants {
	public static final String authenticated = "Authenticated";
	public static final String read_ac_infomation = "01038F00001DAF17";
	public static final String read_ac_setting_data = "01033300007B0AAD";
	public static final String read_ac_realtime_data = "01032200007F0E52";
	public static final String read_ac_Error_count = "0103227A0001AFAB";
	public static final String read_ac_inverter_time = "0103220000044E71";
	public static final String read_ac_SafetyType = "0103330800010A8C";
	/**
	 * Only 8 digits long, where the other read_ac_ strings have 16.
	 */
	public static final String read_ac_hErrorTime = "01032400";
	public static final String read_ac_485 = "01038F1D00013ED8";
	public static final String read_ac_Ip_Port = "01038F3E0011CEDE";
	public static final String read_ac_on_off = "0103333700013A80";
	public static final String write_ac_CleanHistoryRecord = "011080150001020001E49D";
	public static final String write_ac_Cleandata = "0110801C0001020001E404";
	public static final String write_ac_CleanPower = "0110801B0001020001E5B3";
	public static final String write_ac_InvertReset = "0110801A000102000025A2";
	/**
	 * Shorter than the complete write_ac_ strings such as write_ac_on: 14 digits against 22.
	 */
	public static final String write_ac_RS485_DATA_ATE = "01108014000102";
	public static final String write_ac_on = "01103337000102000160D4";
	public static final String write_ac_off = "011033370001020000A114";

	public static final String write_grid_parameters = "01101035000204";

	public static final String read_infomation = "01038F00003EEECE";
	public static final String read_realtime_data = "01030100003B05E5";
	public static final String read_realtime_data_three = "01030100004B0401";
	public static final String read_inverter_time = "010301370004F43B";
	public static final String read_PF = "0103011500019432";
	public static final String read_Error_count = "01030136000165F8";
	public static final String read_SettingData = "0103100000470138";
	public static final String read_SafetyType = "0103100800010108";
	/**
	 * Like read_ac_hErrorTime, only 8 digits long, half the length of the other read strings.
	 */
	public static final String read_hErrorTime = "01030B00";
	/**
	 * Same value as read_ac_485; read_Ip_Port below likewise equals read_ac_Ip_Port.
	 */
	public static final String read_485 = "01038F1D00013ED8";
	public static final String read_Ip_Port = "01038F3E0011CEDE";
	public static final String read_on_off = "0103103700013104";
	/**
	 * This and the other 14-digit write strings in this block are shorter than the 22-digit
	 * complete commands such as write_on.
	 */
	public static final String write_inverter_time = "01108020000408";
	public static final String write_PowerAdjCoff4 = "01101038000102";
	public static final String write_Mppt = "0110100E000204";
	public static final String write_Start_ShutDownVolt = "01101017000204";
	public static final String write_DCIMax_GFCIMax = "01101011000204";
	public static final String write_GridVoltHigh2To5 = "0110102900050A";
	public static final String write_GridVoltLowTripTimeTo5 = "0110102E00050A";
	public static final String write_GridFreqHighTripTime2To5 = "01101033000204";
	public static final String write_10minToGridFreqLow = "0110102400050A";
	public static final String write_ISOLimit = "01101019000102";
	public static final String write_PowerLimitedTo3 = "0110101C000306";
	/**
	 * write_InvertReset, write_RS485_DATA_ATE, write_CleanHistoryRecord, write_CleanPower and
	 * write_Cleandata hold the same values as their write_ac_ counterparts.
	 */
	public static final String write_InvertReset = "0110801A000102000025A2";
	public static final String write_RS485_DATA_ATE = "01108014000102";
	public static final String write_ReConn_ErrClrTime = "0110101A000204";
	public static final String write_CleanHistoryRecord = "011080150001020001E49D";
	public static final String write_FunMask = "01101009000102";
	public static final String write_CleanPower = "0110801B0001020001E5B3";
	public static final String write_Cleandata = "0110801C0001020001E404";
	public static final String write_BusVoltHigh = "0110100D000102";
	public static final String write_StopTime = "01108017000102";
	public static final String write_PV_Mode = "01101046000102";
	public static final String write_SafetyType = "01101008000102";
	/**
	 * write_Ip_Port and write_Ip share their first ten digits and differ only in the last four.
	 */
	public static final String write_Ip_Port = "0110802D001122";
	public static final String write_Ip = "0110802D001020";
	public static final String write_SettingData = "01101009003D7A";
	public static final String write_on = "0110103700010200017216";
	public static final String write_off = "011010370001020000B3D6";

	/**
	 * This value and read_total_year_power end with a space character, and that space is part of
	 * the string any code receives.
	 */
	public static final String read_device_type = "01038F00000DAEDB ";
	public static final String read_total_year_power = "01030A8D000CD63C ";
	public static final String read_current_year_power = "01030A5D0018D7CA";
	public static final String read_current_month_power = "01030A00001F07DA";

	/**
	 * From here on the request codes are plain ints. Each value appears only once in the class, so
	 * code comparing against them can tell every request apart.
	 */
	public static final int readBasic = 0x01;
	public static final int readRealtimeData = 0x02;
	public static final int readErrordata = 0x03;
	/**
	 * The value does not follow the grouping: 0x27 sits near the top of the range while its
	 * neighbours here are low codes.
	 */
	public static final int readErrordataCount = 0x27;
	public static final int readErrorTime = 0x04;
	public static final int readInverterTime = 0x07;
	public static final int readSafetyType = 0x08;
	public static final int readRS485 = 0x09;
	public static final int readIPPort = 0x0B;
	public static final int readSafetyTypeCheck = 0x0E;
	public static final int readOnOfOff  = 0x14;
	public static final int readExpertMode  = 0x17;
	public static final int readDeviceType = 0x26;
	public static final int readTotalYearPower = 0x2A;
	public static final int readCurrentYearPower = 0x29;

	public static final int readCurrentMonthPower = 0x28;


	public static final int writeInvertReset = 0x16;


	/**
	 * 0x64 is the only code outside the contiguous range 0x01 to 0x2A.
	 */
	public static final int login_authenticated  =0x64;

	/**
	 * These codes lie between 0x05 and 0x15 and interleave with the read codes above; for example,
	 * whiteOnOfOff 0x15 directly follows readOnOfOff 0x14.
	 */
	public static final int white485  =0x0D;
	public static final int whitePf =0x0A;
	public static final int whiteIP  =0x11;
	public static final int whiteOnOfOff =0x15;
	public static final int whiteSafeType =0x0F;
	public static final int whiteTime =0x0C;
	public static final int whitePvMode  =0x13;
	public static final int factoryReset  =0x12;
	public static final int whiteExpertMode =0x05;
	public static final int whiteEquipmentMaintain =0x06;
	public static final int receive_all = 0x10;

	public static final int writePowerAdjCoff4  =0x24;
	public static final int writePowerLimitedTo3 =0x25;


	/**
	 * The write codes in this block count down by one from 0x23 to 0x18.
	 */
	public static final int writeReConnErrClrTime =0x23;
	public static final int writeStartShutDownVolt =0x22;
	public static final int writeDCIMaxGFCIMax =0x21;
	public static final int writeMppt  =0x20;
	public static final int writeFunMask  =0x1F;
	public static final int writeGridFreqHighTripTime2To5 =0x1E;
	public static final int writeGridVoltLowTripTimeTo5 =0x1D;
	public static final int writeGridVoltHigh2To5  =0x1C;
	public static final int write10minToGridFreqLow  =0x1B;
	public static final int writeISO =0x1A;
	public static final int writeBusVoltHigh  =0x19;
	public static final int writeGridParameters  =0x18;


	public static final String password_ac = "313233343536";

}
