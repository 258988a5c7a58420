/*
 * Decodes hex-character BLE frames from a grid device. The constructor and setTime slice a frame
 * into a length and a "year-month-day hour:min" time. setSafeTypeData is called on its own with a
 * Context: it reads a country code and a safety-type code, then looks up the country name. Each
 * parse runs inside a try block, so a short or malformed frame only logs; fields set before the
 * failure keep their new values and the rest keep old values or stay null.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import android.content.Context;

import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.List;

public class BleGridDataBean {
    /**
     * Decimal string converted from hex characters 4-6; every timeData call overwrites it,
     * including calls made through setTime.
     */
    private String Length;
    private String time;

    private String country;
    private Integer countryCode;

    private Integer safeTypeCode;

    public BleGridDataBean(String data) {
        timeData(data);
    }

    /**
     * Offsets count hex characters, two per byte: the year takes 6-10, then month, day, hour,
     * minute and second take two characters each up to 20. A frame shorter than 20 characters
     * throws at the first missing slice, and time keeps its previous value.
     */
    private void timeData(String data){
        try {
            AppLog.d("gridData=" + data);

            //数据长度
            String length = data.substring(4,6);
            Length =  LocalUtils.unit16TO10_int(length);
            AppLog.d("Length=" + Length);

            String year = data.substring(6,10);
            year = LocalUtils.unit16TO10_int(year);
            AppLog.d("year=" + year);

            String month = data.substring(10,12);
            month = LocalUtils.unit16TO10Add0(month);
            AppLog.d("month=" + month);

            String day = data.substring(12,14);
            day = LocalUtils.unit16TO10Add0(day);
            AppLog.d("day=" + day);

            String hour = data.substring(14,16);
            hour = LocalUtils.unit16TO10Add0(hour);
            AppLog.d("hour=" + hour);

            String min = data.substring(16,18);
            min = LocalUtils.unit16TO10Add0(min);
            AppLog.d("min=" + min);

            String ss = data.substring(18,20);
            ss = LocalUtils.unit16TO10Add0(ss);
            AppLog.d("ss=" + ss);

            // Seconds are parsed and logged above but are left out of the stored time.
            time = year + "-" + month + "-" + day + " " + hour + ":" + min;
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setSafeTypeData(Context context, String data){
        try {
            AppLog.d("gridData=" + data);

            //国家
            String CountryCode = data.substring(6,8);
            countryCode = Integer.parseInt(LocalUtils.unit16TO10_int(CountryCode));
            AppLog.d("countryCode=" + countryCode);

            //安规
            String safeType = data.substring(8,10);
            safeTypeCode = Integer.parseInt(LocalUtils.unit16TO10_int(safeType));
            AppLog.d("safeTypeCode=" + safeTypeCode);

            // The list is chosen by SafeTypeUtil.getDeviceSafeTypeCountryCode(), not by the code
            // just parsed, so the match below only searches that list.
            List<SafeTypeBean> safeTypeBeanList = SafeTypeUtil.getSafeTypeListByCountry(context, SafeTypeUtil.getDeviceSafeTypeCountryCode());
            for(int i=0; i<safeTypeBeanList.size(); i++){
                // Compares the decimal string of countryCode with each entry's code. The loop
                // never breaks, so the last match wins; with no match, country keeps its previous
                // value.
                if((String.valueOf(countryCode)).equals(safeTypeBeanList.get(i).getCountryCode())){
                    country = safeTypeBeanList.get(i).getCountry();
                }
            }
            AppLog.d("country=" + country);

        } catch (Exception e){
            AppLog.d("Exception=" + e.toString());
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
     * Takes a raw frame, not a formatted time, and reparses it, so Length is replaced as well.
     */
    public void setTime(String data) {
        timeData(data);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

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
