/*
 * Expands fault records held as a string of hex characters into BleErrorDataList entries, one for
 * each set flag bit. After a two-character length at offset 4, each record takes 40 characters: a
 * timestamp (four characters of year, then two each for month, day, hour, minute and second), two
 * skipped characters, and twelve two-character flag bytes. The one-argument constructor and
 * setData go through parseData, which walks up to 100 records into a reused list. The two-argument
 * constructor reads exactly five records into a fresh list. Both paths hand each record to
 * setErrorData, which adds entries and publishes the list through setDataLists.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import android.util.Log;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BleErrorDataBean implements Serializable {
    private static final String TAG = "ErrorDataBean";
    private static final long serialVersionUID = 7247714666043213254L;

    /**
     * Set by unit16TO10_int from the two characters at offsets 4..6. Parsing never reads it back,
     * so it does not limit how many records are walked.
     */
    private String length;
    /**
     * The list getDataLists returns. setErrorData reassigns it through setDataLists on every set
     * flag bit, so after the two-argument constructor it stays null when none of the five records
     * has a set bit.
     */
    private List<BleErrorDataList> errorDataLists;

    public BleErrorDataBean(String data) {
        parseData(data);
    }

    public void setData(String data) {
        parseData(data);
    }

    /**
     * Shared by the one-argument constructor and setData. Any exception, including one from a
     * short string, is caught and printed, so callers get a partial list rather than an error.
     */
    private void parseData(String data) {
        try {
            // Emptying the existing list first keeps a second setData call from stacking its
            // entries on top of the previous call's.
            if (null != errorDataLists && !errorDataLists.isEmpty()) {
                errorDataLists.clear();
            }
            length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("data" + "=" + data);
            AppLog.d("length" + "=" + length);
            if (errorDataLists == null) {
                errorDataLists = new ArrayList<>();
            }

            // Runs for at most 100 records and has no other end test. The first record that
            // reaches past the end of data throws from substring, which ends the loop and keeps
            // the entries from earlier records. All 100 records need 4006 characters (6 + 100 ×
            // 40).
            for (int i = 0; i < 100; i++) {
                // Record i starts at 6 + 40i. For i = 2 the timestamp spans 86..100 and the flag
                // bytes span 102..126, the same offsets the two-argument constructor uses for its
                // third record.
                int startIndex = i * 40;
                String piYear = LocalUtils.unit16TO10_int(data.substring(6 + startIndex, 10 + startIndex));
                String piMonth = LocalUtils.unit16TO10Add0(data.substring(10 + startIndex, 12 + startIndex));
                String piDay = LocalUtils.unit16TO10Add0(data.substring(12 + startIndex, 14 + startIndex));
                String piHour = LocalUtils.unit16TO10Add0(data.substring(14 + startIndex, 16 + startIndex));
                String piMinute = LocalUtils.unit16TO10Add0(data.substring(16 + startIndex, 18 + startIndex));
                String piSecond = LocalUtils.unit16TO10Add0(data.substring(18 + startIndex, 20 + startIndex));
                String PiByteNum = LocalUtils.unit16TO10_int(data.substring(20, 22));
                String time = piYear + "-" + piMonth + "-" + piDay + " " + piHour + ":" + piMinute + ":" + piSecond;
                Log.d("TAG", "time=" + time);
                // The thirteen boundaries step by 2 from 22 + startIndex to 46 + startIndex,
                // marking out the record's twelve flag bytes.
                setErrorData(data, errorDataLists, time, 22 + startIndex, 24 + startIndex, 26 + startIndex, 28 + startIndex, 30 + startIndex, 32 + startIndex, 34 + startIndex, 36 + startIndex, 38 + startIndex, 40 + startIndex, 42 + startIndex, 44 + startIndex, 46 + startIndex);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each slice between consecutive offsets is converted with toBinary8String, and the results
     * are joined in offset order, so the first slice's characters take the lowest indexes j. Every
     * '1' at index j yields one entry. Its code comes from LocalUtils.error_data_code[j], and its
     * name and description both come from the grid_error_data string array at j, so both arrays
     * must reach as far as any set position. An index beyond either array throws into the caller's
     * catch, which drops the rest of that record and all later ones.
     */
    private void setErrorData(String data, List<BleErrorDataList> dataLists, String time, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12) {
        AppLog.d("setErrorData: " + i + "," + i1 + "," + i2 + "," + i3 + "," + i4 + "," + i5 + "," + i6 + "," + i7 + "," + i8 + "," + i9 + "," + i10 + "," + i11 + "," + i12);
        String substring = data.substring(i, i1);
        String substring1 = data.substring(i1, i2);
        String substring2 = data.substring(i2, i3);
        String substring3 = data.substring(i3, i4);
        String substring4 = data.substring(i4, i5);
        String substring5 = data.substring(i5, i6);
        String substring6 = data.substring(i6, i7);
        String substring7 = data.substring(i7, i8);
        String substring8 = data.substring(i8, i9);
        String substring9 = data.substring(i9, i10);
        String substring10 = data.substring(i10, i11);
        String substring11 = data.substring(i11, i12);
        String binary1 = LocalUtils.toBinary8String(substring);
        String binary2 = LocalUtils.toBinary8String(substring1);
        String binary3 = LocalUtils.toBinary8String(substring2);
        String binary4 = LocalUtils.toBinary8String(substring3);
        String binary5 = LocalUtils.toBinary8String(substring4);
        String binary6 = LocalUtils.toBinary8String(substring5);
        String binary7 = LocalUtils.toBinary8String(substring6);
        String binary8 = LocalUtils.toBinary8String(substring7);
        String binary9 = LocalUtils.toBinary8String(substring8);
        String binary10 = LocalUtils.toBinary8String(substring9);
        String binary11 = LocalUtils.toBinary8String(substring10);
        String binary12 = LocalUtils.toBinary8String(substring11);
        String ErrorData = binary1 + binary2 + binary3 + binary4 + binary5 + binary6 + binary7 + binary8 + binary9 + binary10 + binary11 + binary12;
        char[] ErrorData_chars = ErrorData.toCharArray();
        for (int j = 0; j < ErrorData_chars.length; j++) {
            if ("1".equals(String.valueOf(ErrorData_chars[j]))) {
                BleErrorDataList bleErrorDataList = new BleErrorDataList();
                bleErrorDataList.setErrCode(LocalUtils.error_data_code[j]);
                // The resource array is fetched again for each set bit, and the same element fills
                // both the name and the description.
                bleErrorDataList.setErrName(LocalAppContext.getAppContext().getResources().getStringArray(R.array.grid_error_data)[j]);
                bleErrorDataList.setErrorDescription(LocalAppContext.getAppContext().getResources().getStringArray(R.array.grid_error_data)[j]);
                bleErrorDataList.setErrorTime(time);
                dataLists.add(bleErrorDataList);
                // Re-points errorDataLists at the list being filled. It runs only when a bit is
                // set, so a list whose records carry no set bits is never published here.
                setDataLists(dataLists);
            }
        }
    }


    /**
     * The int argument is never read; it only distinguishes this overload. Unlike parseData, it
     * reads exactly five records at fixed offsets, with record n starting at 6 + 40(n - 1), into a
     * new local list. That list becomes errorDataLists only through setDataLists.
     */
    public BleErrorDataBean(String data, int a) {

        try {
            length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("data" + "=" + data);
            AppLog.d("length" + "=" + length);
            List<BleErrorDataList> dataLists = new ArrayList<>();

            String piYear1 = LocalUtils.unit16TO10_int(data.substring(6, 10));
            String piMonth1 = LocalUtils.unit16TO10Add0(data.substring(10, 12));
            String piDay1 = LocalUtils.unit16TO10Add0(data.substring(12, 14));
            String piHour1 = LocalUtils.unit16TO10Add0(data.substring(14, 16));
            String piMinute1 = LocalUtils.unit16TO10Add0(data.substring(16, 18));
            String piSecond1 = LocalUtils.unit16TO10Add0(data.substring(18, 20));
            String time1 = piYear1 + "-" + piMonth1 + "-" + piDay1 + " " + piHour1 + ":" + piMinute1 + ":" + piSecond1;
            AppLog.d("time1=" + time1);
            String substring1 = data.substring(22, 46);
            setErrorData(data, dataLists, time1, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46);
            String piYear2 = LocalUtils.unit16TO10_int(data.substring(46, 50));
            String piMonth2 = LocalUtils.unit16TO10Add0(data.substring(50, 52));
            String piDay2 = LocalUtils.unit16TO10Add0(data.substring(52, 54));
            String piHour2 = LocalUtils.unit16TO10Add0(data.substring(54, 56));
            String piMinute2 = LocalUtils.unit16TO10Add0(data.substring(56, 58));
            String piSecond2 = LocalUtils.unit16TO10Add0(data.substring(58, 60));
            String time2 = piYear2 + "-" + piMonth2 + "-" + piDay2 + " " + piHour2 + ":" + piMinute2 + ":" + piSecond2;
            String substring2 = data.substring(62, 86);
            setErrorData(data, dataLists, time2, 62, 64, 66, 68, 70, 72, 74, 76, 78, 80, 82, 84, 86);
            String piYear3 = LocalUtils.unit16TO10_int(data.substring(86, 90));
            String piMonth3 = LocalUtils.unit16TO10Add0(data.substring(90, 92));
            String piDay3 = LocalUtils.unit16TO10Add0(data.substring(92, 94));
            String piHour3 = LocalUtils.unit16TO10Add0(data.substring(94, 96));
            String piMinute3 = LocalUtils.unit16TO10Add0(data.substring(96, 98));
            String piSecond3 = LocalUtils.unit16TO10Add0(data.substring(98, 100));
            String substring3 = data.substring(102, 126);
            String time3 = piYear3 + "-" + piMonth3 + "-" + piDay3 + " " + piHour3 + ":" + piMinute3 + ":" + piSecond3;
            setErrorData(data, dataLists, time3, 102, 104, 106, 108, 110, 112, 114, 116, 118, 120, 122, 124, 126);
            String piYear4 = LocalUtils.unit16TO10_int(data.substring(126, 130));
            String piMonth4 = LocalUtils.unit16TO10Add0(data.substring(130, 132));
            String piDay4 = LocalUtils.unit16TO10Add0(data.substring(132, 134));
            String piHour4 = LocalUtils.unit16TO10Add0(data.substring(134, 136));
            String piMinute4 = LocalUtils.unit16TO10Add0(data.substring(136, 138));
            String piSecond4 = LocalUtils.unit16TO10Add0(data.substring(138, 140));
            String substring4 = data.substring(142, 166);
            String time4 = piYear4 + "-" + piMonth4 + "-" + piDay4 + " " + piHour4 + ":" + piMinute4 + ":" + piSecond4;
            setErrorData(data, dataLists, time4, 142, 144, 146, 148, 150, 152, 154, 156, 158, 160, 162, 164, 166);
            String piYear5 = LocalUtils.unit16TO10_int(data.substring(166, 170));
            String piMonth5 = LocalUtils.unit16TO10Add0(data.substring(170, 172));
            String piDay5 = LocalUtils.unit16TO10Add0(data.substring(172, 174));
            String piHour5 = LocalUtils.unit16TO10Add0(data.substring(174, 176));
            String piMinute5 = LocalUtils.unit16TO10Add0(data.substring(176, 178));
            String piSecond5 = LocalUtils.unit16TO10Add0(data.substring(178, 180));
            String substring5 = data.substring(182, 206);
            String time5 = piYear5 + "-" + piMonth5 + "-" + piDay5 + " " + piHour5 + ":" + piMinute5 + ":" + piSecond5;
            // The fifth record ends at 206, so input shorter than 206 characters throws partway
            // through, and the catch leaves the entries from records already read.
            setErrorData(data, dataLists, time5, 182, 184, 186, 188, 190, 192, 194, 196, 198, 200, 202, 204, 206);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Returns the live list, not a copy. In the two-argument path it is null when no record had a
     * set bit.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<BleErrorDataList> dataLists) {
        this.errorDataLists = dataLists;
    }
}
