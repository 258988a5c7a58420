/*
 * Parses one expert-mode parameter string into named string fields by cutting fixed character
 * ranges and converting each one through BleUtils. Some of the converted values are then passed
 * through set1PointData, set2PointData or set3PointData, depending on the field. All parsing
 * happens once, in the constructor; the getters and setters only read or overwrite the stored
 * strings and never parse again. The raw input stays in ExpertData, which both getData/setData and
 * getExpertData/setExpertData reach. A parsing failure is caught and printed, so an instance can
 * hold a mix of parsed values and nulls.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class ExpertModeInfoBean {

	/**
	 * Assigned before any substring is read, so it holds the input even when a later read throws.
	 */
	private String ExpertData; //原始数据
	/**
	 * Read from characters 4 to 6, but the parser does not use it to bound the later reads, which
	 * rely on fixed offsets alone.
	 */
	private String length;
	private String Country;
	private String SafetyType; //安防类型
	/**
	 * Holds the text returned by BleUtils.toBinary16String for four characters, not a decimal
	 * string like most other fields.
	 */
	private String FunMask;
	private String BusVoltHigh;
	private String MpptVoltHigh;
	private String MpptVoltLow;
	private String DCIMax;
	private String GFCIMax;
	private String StartVolt;
	private String ShutDownVolt;
	private String ISOLimit;
	private String ReConnTime;
	private String ErrClrTime;
	private String PowerLimited;
	private String ReactiveMode;
	private String ReactiveValue;
	private String GridVolt10mHigh;
	private String GridVoltHigh;
	private String GridVoltLow;
	private String GridFreqHigh;
	private String GridFreqLow;
	private String GridVoltHigh2;
	private String GridVoltLow2;
	private String GridFreqHigh2;
	private String GridFreqLow2;
	private String GridVoltHighTripTime;
	private String GridVoltLowTripTime;
	private String GridVoltHighTripTime2;
	private String GridVoltLowTripTime2;
	private String GridFreqHighTripTime;
	private String GridFreqLowTripTime;
	private String GridFreqHighTripTime2;
	private String GridFreqLowTripTime2;
	private String PowerAdjCoff1;
	private String PowerAdjCoff2;
	private String PowerAdjCoff3;
	private String PowerAdjCoff4;
	private String PVInputMode;

	/**
	 * Fields are read in ascending offset order, so the first range that passes the end of data
	 * throws and every field from that point on stays null. For example, a 120-character string
	 * fills every field through ErrClrTime (114 to 118), but PowerLimited needs 118 to 122, so it
	 * and everything after it stay null. A null data leaves every field except ExpertData null.
	 */
	public ExpertModeInfoBean(String data) {
		try {
			ExpertData = data;
			AppLog.d("data: " + data);
			// Each read is a half-open range [begin, end) of characters. length, Country and
			// SafetyType take two characters and most later fields take four; characters 6 to 38
			// are not read.
			this.length = BleUtils.unit16TO10_int(data.substring(4,6));
			AppLog.d("length: " + length);
			this.Country = BleUtils.unit16TO10_int(data.substring(38,40));//国家
			AppLog.d("Country: " + Country);
			this.SafetyType = BleUtils.unit16TO10_int(data.substring(40,42));//安防类型
			AppLog.d("SafetyType: " + SafetyType);
			// The following log line prints the four raw characters before conversion, so the log
			// shows both forms of this field.
			this.FunMask = BleUtils.toBinary16String(data.substring(42,46));//逆变器功能字
			AppLog.d("逆变器功能字: " + data.substring(42,46));
			AppLog.d("FunMask: " + FunMask);
			// Characters 46 to 58 are skipped. Each voltage limit is converted first, then
			// replaced by its set1PointData form, so the field briefly holds the unformatted
			// value.
			this.BusVoltHigh = BleUtils.unit16TO10_int(data.substring(58,62));//母线电压上限
			this.BusVoltHigh = BleUtils.set1PointData(BusVoltHigh);
			AppLog.d("BusVoltHigh: " + BusVoltHigh);
			this.MpptVoltHigh = BleUtils.unit16TO10_int(data.substring(62,66));//MPPT电压上限
			this.MpptVoltHigh = BleUtils.set1PointData(MpptVoltHigh);
			AppLog.d("MpptVoltHigh: " + MpptVoltHigh);
			this.MpptVoltLow = BleUtils.unit16TO10_int(data.substring(66,70));//MPPT电压下限
			this.MpptVoltLow = BleUtils.set1PointData(MpptVoltLow);
			AppLog.d("MpptVoltLow: " + MpptVoltLow);
			// Characters 70 to 74 are skipped. DCIMax and GFCIMax are stored exactly as
			// unit16TO10_int returns them.
			this.DCIMax = BleUtils.unit16TO10_int(data.substring(74,78));
			AppLog.d("DCIMax: " + DCIMax);
			this.GFCIMax = BleUtils.unit16TO10_int(data.substring(78,82));//最大电网漏电流
			AppLog.d("GFCIMax: " + GFCIMax);
			// Characters 82 to 98 are skipped before the start and shutdown voltages, both of
			// which are formatted with set1PointData.
			this.StartVolt = BleUtils.unit16TO10_int(data.substring(98,102));//起机电压
			this.StartVolt = BleUtils.set1PointData(StartVolt);
			AppLog.d("StartVolt: " + StartVolt);
			this.ShutDownVolt = BleUtils.unit16TO10_int(data.substring(102,106));//低压保护电压点
			this.ShutDownVolt = BleUtils.set1PointData(ShutDownVolt);
			AppLog.d("ShutDownVolt: " + ShutDownVolt);
			// ISOLimit, ReConnTime and ErrClrTime are stored as converted, with no point-data
			// formatting.
			this.ISOLimit = BleUtils.unit16TO10_int(data.substring(106,110));//绝缘阻抗
			AppLog.d("ISOLimit: " + ISOLimit);
			this.ReConnTime = BleUtils.unit16TO10_int(data.substring(110,114));//重连时间
			AppLog.d("ReConnTime: " + ReConnTime);
			this.ErrClrTime = BleUtils.unit16TO10_int(data.substring(114,118));
			AppLog.d("ErrClrTime: " + ErrClrTime);
			this.PowerLimited = BleUtils.unit16TO10_int(data.substring(118,122));//最大有功功率绝对值限值
			this.PowerLimited = BleUtils.set1PointData(PowerLimited);
			AppLog.d("PowerLimited: " + PowerLimited);
			this.ReactiveMode = BleUtils.unit16TO10_int(data.substring(122,126));//无功模式
			AppLog.d("ReactiveMode: " + ReactiveMode);
			// This value alone gets two steps after conversion, set3PointData and then
			// CommonUtils.setRounded; the two log lines capture it before and after those steps.
			this.ReactiveValue = BleUtils.unit16TO10_int(data.substring(126,130));//无功值
			AppLog.d("ReactiveValue1111: " + ReactiveValue);
			ReactiveValue = CommonUtils.setRounded(BleUtils.set3PointData(ReactiveValue));
			AppLog.d("ReactiveValue2222: " + ReactiveValue);
			// Characters 130 to 150 are skipped. The voltage limits use set1PointData and the
			// frequency limits use set2PointData, and the second set of limits at 170 to 186
			// follows the same pattern.
			this.GridVolt10mHigh = BleUtils.unit16TO10_int(data.substring(150,154));//10分钟电网过压上限
			this.GridVolt10mHigh = BleUtils.set1PointData(GridVolt10mHigh);
			AppLog.d("GridVolt10mHigh: " + GridVolt10mHigh);
			this.GridVoltHigh = BleUtils.unit16TO10_int(data.substring(154,158));//过压上限1
			this.GridVoltHigh = BleUtils.set1PointData(GridVoltHigh);
			AppLog.d("GridVoltHigh: " + GridVoltHigh);
			this.GridVoltLow = BleUtils.unit16TO10_int(data.substring(158,162));//欠压下限1
			this.GridVoltLow = BleUtils.set1PointData(GridVoltLow);
			AppLog.d("GridVoltLow: " + GridVoltLow);
			this.GridFreqHigh = BleUtils.unit16TO10_int(data.substring(162,166));//过频上限1
			this.GridFreqHigh = BleUtils.set2PointData(GridFreqHigh);
			AppLog.d("GridFreqHigh: " + GridFreqHigh);
			this.GridFreqLow = BleUtils.unit16TO10_int(data.substring(166,170));//欠频下限1
			this.GridFreqLow = BleUtils.set2PointData(GridFreqLow);
			AppLog.d("GridFreqLow: " + GridFreqLow);
			this.GridVoltHigh2 = BleUtils.unit16TO10_int(data.substring(170,174));//过压上限2
			this.GridVoltHigh2 = BleUtils.set1PointData(GridVoltHigh2);
			AppLog.d("GridVoltHigh2: " + GridVoltHigh2);
			this.GridVoltLow2 = BleUtils.unit16TO10_int(data.substring(174,178));//欠压下限2
			this.GridVoltLow2 = BleUtils.set1PointData(GridVoltLow2);
			AppLog.d("GridVoltLow2: " + GridVoltLow2);
			this.GridFreqHigh2 = BleUtils.unit16TO10_int(data.substring(178,182));//过频上限2
			this.GridFreqHigh2 = BleUtils.set2PointData(GridFreqHigh2);
			AppLog.d("GridFreqHigh2: " + GridFreqHigh2);
			this.GridFreqLow2 = BleUtils.unit16TO10_int(data.substring(182,186));//欠频下限2
			this.GridFreqLow2 = BleUtils.set2PointData(GridFreqLow2);
			AppLog.d("GridFreqLow2: " + GridFreqLow2);
			// The eight trip times run from 186 to 218 in four-character steps and are stored as
			// converted, with no formatting.
			this.GridVoltHighTripTime = BleUtils.unit16TO10_int(data.substring(186,190));//过压响应时间1
			AppLog.d("GridVoltHighTripTime: " + GridVoltHighTripTime);
			this.GridVoltLowTripTime = BleUtils.unit16TO10_int(data.substring(190,194));//欠压响应时间1
			AppLog.d("GridVoltLowTripTime: " + GridVoltLowTripTime);
			this.GridVoltHighTripTime2 = BleUtils.unit16TO10_int(data.substring(194,198));//过压响应时间2
			AppLog.d("GridVoltHighTripTime2: " + GridVoltHighTripTime2);
			this.GridVoltLowTripTime2 = BleUtils.unit16TO10_int(data.substring(198,202));//欠压响应时间2
			AppLog.d("GridVoltLowTripTime2: " + GridVoltLowTripTime2);
			this.GridFreqHighTripTime = BleUtils.unit16TO10_int(data.substring(202,206));//过频响应时间1
			AppLog.d("GridFreqHighTripTime: " + GridFreqHighTripTime);
			this.GridFreqLowTripTime = BleUtils.unit16TO10_int(data.substring(206,210));//欠频响应时间1
			AppLog.d("GridFreqLowTripTime: " + GridFreqLowTripTime);
			this.GridFreqHighTripTime2 = BleUtils.unit16TO10_int(data.substring(210,214));//过频响应时间2
			AppLog.d("GridFreqHighTripTime2: " + GridFreqHighTripTime2);
			this.GridFreqLowTripTime2 = BleUtils.unit16TO10_int(data.substring(214,218));//欠频响应时间2
			AppLog.d("GridFreqLowTripTime2: " + GridFreqLowTripTime2);
			// The four coefficients are formatted differently: 1 and 2 through set1PointData, 3
			// stored as converted, and 4 through set3PointData.
			this.PowerAdjCoff1 = BleUtils.unit16TO10_int(data.substring(218,222));
			this.PowerAdjCoff1 = BleUtils.set1PointData(PowerAdjCoff1);
			AppLog.d("PowerAdjCoff1: " + PowerAdjCoff1);
			this.PowerAdjCoff2 = BleUtils.unit16TO10_int(data.substring(222,226));
			this.PowerAdjCoff2 = BleUtils.set1PointData(PowerAdjCoff2);
			AppLog.d("PowerAdjCoff2: " + PowerAdjCoff2);
			this.PowerAdjCoff3 = BleUtils.unit16TO10_int(data.substring(226,230));
			AppLog.d("PowerAdjCoff3: " + PowerAdjCoff3);
			this.PowerAdjCoff4 = BleUtils.unit16TO10_int(data.substring(230,234));
			this.PowerAdjCoff4 = BleUtils.set3PointData(PowerAdjCoff4);
			AppLog.d("PowerAdjCoff4: " + PowerAdjCoff4);
			// Characters 234 to 286 are skipped. This read is the furthest one, so data must hold
			// at least 290 characters for every field to be filled.
			this.PVInputMode = BleUtils.unit16TO10_int(data.substring(286,290));//PV1/PV2输入模式
			AppLog.d("PVInputMode: " + PVInputMode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the same field as getExpertData.
	 */
	public String getData() {
		return ExpertData;
	}

	/**
	 * Replaces only the raw string and does not re-run the constructor's parsing, so every parsed
	 * field keeps its old value; it has the same effect as setExpertData.
	 */
	public void setData(String data) {
		this.ExpertData = data;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getSafetyType() {
		return SafetyType;
	}

	public void setSafetyType(String safetytype) {
		this.SafetyType = safetytype;
	}

	/**
	 * Returns the binary text form, not the four raw characters it came from.
	 */
	public String getFunMask() {
		return FunMask;
	}

	public void setFunMask(String funMask) {
		FunMask = funMask;
	}

	public String getPowerAdjCoff1() {
		return PowerAdjCoff1;
	}

	public String getPowerAdjCoff3() {
		return PowerAdjCoff3;
	}

	public void setPowerAdjCoff3(String powerAdjCoff3) {
		PowerAdjCoff3 = powerAdjCoff3;
	}

	public void setPowerAdjCoff1(String powerAdjCoff1) {
		PowerAdjCoff1 = powerAdjCoff1;
	}

	public String getPowerAdjCoff2() {
		return PowerAdjCoff2;
	}

	public void setPowerAdjCoff2(String powerAdjCoff2) {
		PowerAdjCoff2 = powerAdjCoff2;
	}

	public String getBusVoltHigh() {
		return BusVoltHigh;
	}

	/**
	 * Like the other field setters, this overwrites only the one string and leaves ExpertData
	 * unchanged, so the two can disagree afterwards.
	 */
	public void setBusVoltHigh(String busVoltHigh) {
		BusVoltHigh = busVoltHigh;
	}

	public String getISOLimit() {
		return ISOLimit;
	}

	public void setISOLimit(String iSOLimit) {
		ISOLimit = iSOLimit;
	}

	public String getGridVolt10mHigh() {
		return GridVolt10mHigh;
	}

	public void setGridVolt10mHigh(String gridVolt10mHigh) {
		GridVolt10mHigh = gridVolt10mHigh;
	}

	public String getGridVoltHigh() {
		return GridVoltHigh;
	}

	public void setGridVoltHigh(String gridVoltHigh) {
		GridVoltHigh = gridVoltHigh;
	}

	public String getGridVoltLow() {
		return GridVoltLow;
	}

	public void setGridVoltLow(String gridVoltLow) {
		GridVoltLow = gridVoltLow;
	}

	public String getGridFreqHigh() {
		return GridFreqHigh;
	}

	public void setGridFreqHigh(String gridFreqHigh) {
		GridFreqHigh = gridFreqHigh;
	}

	public String getGridFreqLow() {
		return GridFreqLow;
	}

	public void setGridFreqLow(String gridFreqLow) {
		GridFreqLow = gridFreqLow;
	}

	public String getGridVoltHigh2() {
		return GridVoltHigh2;
	}

	public void setGridVoltHigh2(String gridVoltHigh2) {
		GridVoltHigh2 = gridVoltHigh2;
	}

	public String getGridVoltLow2() {
		return GridVoltLow2;
	}

	public void setGridVoltLow2(String gridVoltLow2) {
		GridVoltLow2 = gridVoltLow2;
	}

	public String getGridFreqHigh2() {
		return GridFreqHigh2;
	}

	public void setGridFreqHigh2(String gridFreqHigh2) {
		GridFreqHigh2 = gridFreqHigh2;
	}

	public String getGridFreqLow2() {
		return GridFreqLow2;
	}

	public void setGridFreqLow2(String gridFreqLow2) {
		GridFreqLow2 = gridFreqLow2;
	}

	public String getGridVoltHighTripTime() {
		return GridVoltHighTripTime;
	}

	public void setGridVoltHighTripTime(String gridVoltHighTripTime) {
		GridVoltHighTripTime = gridVoltHighTripTime;
	}

	public String getGridVoltLowTripTime() {
		return GridVoltLowTripTime;
	}

	public void setGridVoltLowTripTime(String gridVoltLowTripTime) {
		GridVoltLowTripTime = gridVoltLowTripTime;
	}

	public String getGridVoltHighTripTime2() {
		return GridVoltHighTripTime2;
	}

	public void setGridVoltHighTripTime2(String gridVoltHighTripTime2) {
		GridVoltHighTripTime2 = gridVoltHighTripTime2;
	}

	public String getGridVoltLowTripTime2() {
		return GridVoltLowTripTime2;
	}

	public void setGridVoltLowTripTime2(String gridVoltLowTripTime2) {
		GridVoltLowTripTime2 = gridVoltLowTripTime2;
	}

	public String getGridFreqHighTripTime() {
		return GridFreqHighTripTime;
	}

	public void setGridFreqHighTripTime(String gridFreqHighTripTime) {
		GridFreqHighTripTime = gridFreqHighTripTime;
	}

	public String getGridFreqLowTripTime() {
		return GridFreqLowTripTime;
	}

	public void setGridFreqLowTripTime(String gridFreqLowTripTime) {
		GridFreqLowTripTime = gridFreqLowTripTime;
	}

	public String getGridFreqHighTripTime2() {
		return GridFreqHighTripTime2;
	}

	public void setGridFreqHighTripTime2(String gridFreqHighTripTime2) {
		GridFreqHighTripTime2 = gridFreqHighTripTime2;
	}

	public String getGridFreqLowTripTime2() {
		return GridFreqLowTripTime2;
	}

	public void setGridFreqLowTripTime2(String gridFreqLowTripTime2) {
		GridFreqLowTripTime2 = gridFreqLowTripTime2;
	}

	public String getMpptVoltHigh() {
		return MpptVoltHigh;
	}

	public void setMpptVoltHigh(String mpptVoltHigh) {
		MpptVoltHigh = mpptVoltHigh;
	}

	public String getMpptVoltLow() {
		return MpptVoltLow;
	}

	public void setMpptVoltLow(String mpptVoltLow) {
		MpptVoltLow = mpptVoltLow;
	}

	public String getDCIMax() {
		return DCIMax;
	}

	public void setDCIMax(String dCIMax) {
		DCIMax = dCIMax;
	}

	public String getGFCIMax() {
		return GFCIMax;
	}

	public void setGFCIMax(String gFCIMax) {
		GFCIMax = gFCIMax;
	}

	public String getReConnTime() {
		return ReConnTime;
	}

	public void setReConnTime(String reConnTime) {
		ReConnTime = reConnTime;
	}

	public String getErrClrTime() {
		return ErrClrTime;
	}

	public void setErrClrTime(String errClrTime) {
		ErrClrTime = errClrTime;
	}

	public String getStartVolt() {
		return StartVolt;
	}

	public void setStartVolt(String startVolt) {
		StartVolt = startVolt;
	}

	public String getShutDownVolt() {
		return ShutDownVolt;
	}

	public void setShutDownVolt(String shutDownVolt) {
		ShutDownVolt = shutDownVolt;
	}

	public String getPowerAdjCoff4() {
		return PowerAdjCoff4;
	}

	public void setPowerAdjCoff4(String powerAdjCoff4) {
		PowerAdjCoff4 = powerAdjCoff4;
	}

	public String getPVInputMode() {
		return PVInputMode;
	}

	public void setPVInputMode(String pVInputMode) {
		PVInputMode = pVInputMode;
	}

	public String getPowerLimited() {
		return PowerLimited;
	}

	public void setPowerLimited(String powerLimited) {
		PowerLimited = powerLimited;
	}

	/**
	 * Returns the decimal code converted from characters 38 to 40, not a country name.
	 */
	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getReactiveValue() {
		return ReactiveValue;
	}

	public void setReactiveValue(String reactiveValue) {
		ReactiveValue = reactiveValue;
	}

	public String getReactiveMode() {
		return ReactiveMode;
	}

	public void setReactiveMode(String reactiveMode) {
		ReactiveMode = reactiveMode;
	}

	public String getExpertData() {
		return ExpertData;
	}

	public void setExpertData(String expertData) {
		ExpertData = expertData;
	}
}
