/*
 * Holds a time stamp and a country/safety-type pair decoded from device strings, using fixed
 * character ranges converted through BleUtils. The constructor and setTime both decode the time
 * from one string. setSafeTypeData decodes the country and safety codes from another string and
 * looks the country name up in a table chosen by language. Either decoder catches and prints its
 * own failures, so fields it had not yet reached keep their earlier values.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class GridDataBean {

	private String time;
	private String country;
	private String Length;
    private Integer countryCode;

    private Integer safeTypeCode;

	public GridDataBean(String data) {
		timeData(data);
	}

	/**
	 * Builds time as year-month-day hour:min from characters 6 to 18. The seconds at 18 to 20 are
	 * decoded and logged but left out of the result. time is assigned only after every read
	 * succeeds, so a short string keeps the previous time (null on construction) while Length may
	 * already have been updated.
	 */
	private void timeData(String data){
		try {
			AppLog.d("gridData=" + data);
			Length = BleUtils.unit16TO10_int(data.substring(4, 6));
			AppLog.d("Length=" + Length);
			String year = BleUtils.unit16TO10_int(data.substring(6, 10));
			AppLog.d("year=" + year);
			String month = BleUtils.unit16TO10Add0(data.substring(10, 12));
			AppLog.d("month=" + month);
			String day = BleUtils.unit16TO10Add0(data.substring(12, 14));
			AppLog.d("day=" + day);
			String hour = BleUtils.unit16TO10Add0(data.substring(14, 16));
			AppLog.d("hour=" + hour);
			String min = BleUtils.unit16TO10Add0(data.substring(16, 18));
			AppLog.d("min=" + min);
			String ss = BleUtils.unit16TO10Add0(data.substring(18, 20));
			AppLog.d("ss=" + ss);
			time = year + "-" + month + "-" + day + " " + hour + ":" + min;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * countryCode indexes country_zh or country_en depending on CommonUtils.isChineseEnv. If the
	 * code falls outside the chosen array, the lookup throws after countryCode is already stored,
	 * so country and safeTypeCode keep their earlier values.
	 */
	public void setSafeTypeData(String data) {
		try {
			AppLog.d("gridData=" + data);
			countryCode = Integer.parseInt(BleUtils.unit16TO10_int(data.substring(6, 8)));
			AppLog.d("countryCode=" + countryCode);
			if (CommonUtils.isChineseEnv()) {
				country = BleUtils.country_zh[countryCode];
			} else {
				country = BleUtils.country_en[countryCode];
			}
			safeTypeCode = Integer.parseInt(BleUtils.unit16TO10_int(data.substring(8, 10)));
			AppLog.d("safeTypeCode=" + safeTypeCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getLength() {
		return Length;
	}

	public void setLength(String length) {
		Length = length;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Re-runs the full time decode, so it also overwrites Length.
	 */
	public void setTime(String data) {
		timeData(data);
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {this.country = country;}

    public Integer getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getSafeTypeCode() {
        return safeTypeCode;
    }

    public void setSafeTypeCode(Integer safeTypeCode) {
        this.safeTypeCode = safeTypeCode;
    }
}
