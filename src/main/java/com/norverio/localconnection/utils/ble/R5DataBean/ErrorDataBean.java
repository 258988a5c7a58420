/*
 * Turns an error-history reply string into a list of dated error entries. Each record is 40 hex
 * digits, starting at character 6. A record holds a date-time in its first 14 digits and 12
 * two-digit flag bytes at its digits 16–39. setErrorData turns each set flag bit into one
 * ErrorDataList entry. The one-argument constructor and setData read as many records as the string
 * holds, up to 100; the two-argument constructor reads exactly five into a new list.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import android.util.Log;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ErrorDataBean implements Serializable {

    /**
     * Decimal value of characters 4–5 of the reply. It is logged and returned by getLength, but
     * the parse loops do not use it to decide how many records to read.
     */
    private String length;

    /**
     * Stays null until a parse creates it or an error bit is found; see the two-argument
     * constructor.
     */
    private List<ErrorDataList> errorDataLists;

    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";
    public ErrorDataBean(String data) {
        parseData(data);
    }

    public void setData(String data) {
        parseData(data);
    }

    /**
     * Reuses the existing list and clears it first, so a caller holding the list from getDataLists
     * sees it emptied and refilled.
     */
    private void parseData(String data) {
        try {
            if(errorDataLists != null && !errorDataLists.isEmpty()){
                errorDataLists.clear();
            }
            // A string shorter than 6 characters throws here, after the clear but before a missing
            // list is created, so the list ends up empty or stays null.
            length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("data=" + data);
            AppLog.d("length=" + length);
            if (errorDataLists == null) {
                errorDataLists = new ArrayList<>();
            }
            // The loop has no length check: it reads records while the string is long enough. The
            // first substring past the end throws, the catch ends the loop, and the records
            // already added stay. A 206-character string gives exactly five records, since record
            // 4 ends at 46 + 160 = 206 and record 5 would start its year at 206.
            for (int j = 0; j < 100; j++) {
                int offset = 40 * j;
                int year_start = 6 + offset;
                int year_stop = 10 + offset;
                String year = LocalUtils.unit16TO10_int(data.substring(year_start, year_stop));
                String mouth = LocalUtils.unit16TO10Add0(data.substring(year_stop, 12 + offset));
                String day = LocalUtils.unit16TO10Add0(data.substring(12 + offset, 14 + offset));
                String hours = LocalUtils.unit16TO10Add0(data.substring(14 + offset, 16 + offset));
                String minue = LocalUtils.unit16TO10Add0(data.substring(16 + offset, 18 + offset));
                String second = LocalUtils.unit16TO10Add0(data.substring(18 + offset, 20 + offset));
                LocalUtils.unit16TO10_int(data.substring(20, 22));
                // The year comes from four digits via unit16TO10_int, and each other part from two
                // digits via unit16TO10Add0.
                String time = year + "-" + mouth + "-" + day + " " + hours + ":" + minue + ":" + second;
                Log.d("TAG", "time=" + time);
                setErrorData(data, errorDataLists, time, 22 + offset, 24 + offset, 26 + offset, 28 + offset, 30 + offset, 32 + offset, 34 + offset, 36 + offset, 38 + offset, 40 + offset, 42 + offset, 44 + offset, 46 + offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Each hex byte between two consecutive offsets is expanded to 8 bits; every set bit is one error.
    private void setErrorData(String data, List<ErrorDataList> errorDataLists, String time,
                              int offset0, int offset1, int offset2, int offset3, int offset4,
                              int offset5, int offset6, int offset7, int offset8, int offset9,
                              int offset10, int offset11, int offset12) {
        AppLog.d("setErrorData: " + offset0 + "," + offset1 + "," + offset2 + "," + offset3 + ","
                + offset4 + "," + offset5 + "," + offset6 + "," + offset7 + "," + offset8 + ","
                + offset9 + "," + offset10 + "," + offset11 + "," + offset12);
        // The whole bit string is built before any entry is added, so a record cut short in its
        // flag bytes throws here and adds nothing. Twelve slices of 8 bits give k from 0 to 95,
        // and k picks entry k of error_data_code, error_data_en and error_data_zh. A shorter array
        // throws, and the caller's catch ends the parse.
        String binaryString = LocalUtils.toBinary8String(data.substring(offset0, offset1)) +
                LocalUtils.toBinary8String(data.substring(offset1, offset2)) +
                LocalUtils.toBinary8String(data.substring(offset2, offset3)) +
                LocalUtils.toBinary8String(data.substring(offset3, offset4)) +
                LocalUtils.toBinary8String(data.substring(offset4, offset5)) +
                LocalUtils.toBinary8String(data.substring(offset5, offset6)) +
                LocalUtils.toBinary8String(data.substring(offset6, offset7)) +
                LocalUtils.toBinary8String(data.substring(offset7, offset8)) +
                LocalUtils.toBinary8String(data.substring(offset8, offset9)) +
                LocalUtils.toBinary8String(data.substring(offset9, offset10)) +
                LocalUtils.toBinary8String(data.substring(offset10, offset11)) +
                LocalUtils.toBinary8String(data.substring(offset11, offset12));
        char[] chars = binaryString.toCharArray();
        for (int k = 0; k < chars.length; k++) {
            if ("1".equals(String.valueOf(chars[k]))) {
                ErrorDataList dataList = new ErrorDataList();
                dataList.setErrCode(LocalUtils.error_data_code[k]);
                dataList.setErrName_en(LocalUtils.error_data_en[k]);
                dataList.setErrName_zh(LocalUtils.error_data_zh[k]);
                dataList.setErrorTime(time);
                errorDataLists.add(dataList);
                // Sets the field to the list passed in. In the parse loop that is already the same
                // list, but in the two-argument constructor this call publishes the local list, so
                // with no set bit at all getDataLists still returns null.
                setDataLists(errorDataLists);
            }
        }
    }

    /**
     * Parses five fixed records, at characters 6, 46, 86, 126 and 166, into a new list. It reads
     * the date-time and flags at the same places within each 40-digit record as the loop does. An
     * exception partway keeps the entries from the records before it.
     */
    public ErrorDataBean(String data, int head) {
        try {
            length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("data=" + data);
            AppLog.d("length=" + length);
            List<ErrorDataList> errorDataLists = new ArrayList<>();
            String time1 = LocalUtils.unit16TO10_int(data.substring(6, 10)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(10, 12)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(12, 14)) + " "
                    + LocalUtils.unit16TO10Add0(data.substring(14, 16)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(16, 18)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(18, 20));
            AppLog.d("time1=" + time1);
            String pcs = data.substring(22, 46);
            setErrorData(data, errorDataLists, time1, 22, 24, 26, 28, 30,
                    32, 34, 36, 38, 40, 42, 44, 46);

            String time2 = LocalUtils.unit16TO10_int(data.substring(46, 50)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(50, 52)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(52, 54)) + " "
                    + LocalUtils.unit16TO10Add0(data.substring(54, 56)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(56, 58)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(58, 60));
            String pcs2 = data.substring(62, 86);
            setErrorData(data, errorDataLists, time2, 62, 64, 66, 68, 70,
                    72, 74, 76, 78, 80, 82, 84, 86);

            String time3 = LocalUtils.unit16TO10_int(data.substring(86, 90)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(90, 92)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(92, 94)) + " "
                    + LocalUtils.unit16TO10Add0(data.substring(94, 96)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(96, 98)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(98, 100));
            String pcs3 = data.substring(102, 126);
            setErrorData(data, errorDataLists, time3, 102, 104, 106, 108, 110, 112,
                    114, 116, 118, 120, 122, 124, 126);

            String time4 = LocalUtils.unit16TO10_int(data.substring(126, 130)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(130, 132)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(132, 134)) + " "
                    + LocalUtils.unit16TO10Add0(data.substring(134, 136)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(136, 138)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(138, 140));
            String pcs4 = data.substring(142, 166);
            setErrorData(data, errorDataLists, time4, 142, 144, 146, 148, 150, 152,
                    154, 156, 158, 160, 162, 164, 166);

            String time5 = LocalUtils.unit16TO10_int(data.substring(166, 170)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(170, 172)) + "-"
                    + LocalUtils.unit16TO10Add0(data.substring(172, 174)) + " "
                    + LocalUtils.unit16TO10Add0(data.substring(174, 176)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(176, 178)) + ":"
                    + LocalUtils.unit16TO10Add0(data.substring(178, 180));
            String pcs5 = data.substring(182, 206);
            setErrorData(data, errorDataLists, time5, 182, 184, 186, 188, 190, 192,
                    194, 196, 198, 200, 202, 204, 206);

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
     * Returns the field itself, which may be null as noted for the field.
     */
    public List<ErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<ErrorDataList> errorDataLists) {
        this.errorDataLists = errorDataLists;
    }


}
