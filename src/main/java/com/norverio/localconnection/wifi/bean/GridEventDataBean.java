/*
 * Parses a hex-text frame of five timed error records into a list of BleErrorDataList entries.
 * setErrorDataBean reads the length byte, then walks five records spaced 40 characters apart, each
 * a 14-character timestamp, a 2-character gap and 24 characters of error flags. Each timestamp
 * becomes a date string, blanked when the year, month or day holds a placeholder, and setErrorData
 * expands the 12 flag bytes into 96 bits, adding one entry per set bit. The emptyNum counter,
 * shared by both methods, drops the whole list when all five timestamps in a frame are blank.
 */
package com.norverio.localconnection.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.utils.BleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridEventDataBean implements Serializable {
    private static final long serialVersionUID = 7247714666043213254L;
    private String length;
    /**
     * Reused across frames: cleared at the start of each setErrorDataBean call and set to null
     * when every record is blank or parsing throws, so getDataLists can return null.
     */
    private List<BleErrorDataList> errorDataLists;

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Counts consecutive blank-time records within the current frame; it returns to 0 when a frame
     * starts and whenever a record has a real time.
     */
    int emptyNum;
    private static final String TAG = "ErrorDataBean";

    public GridEventDataBean() {
    }

    // Decodes 12 error bytes into error entries; five consecutive empty times clear the list
    public void setErrorData(String data, List<BleErrorDataList> errors, String errorTime, int pos0, int pos1, int pos2, int pos3, int pos4, int pos5, int pos6, int pos7,
                             int pos8, int pos9, int pos10, int pos11, int pos12) {

        Log.d(TAG, "setErrorData: "+pos0+","+pos1+","+pos2+","+pos3+","+pos4+","+pos5+","+pos6+","+pos7+","+pos8+","+pos9+","+pos10+","+pos11+","+pos12);
        Log.d(TAG, "time=" + errorTime);
        // A blank time marks the record as unused, so its flags are never read. Because
        // setErrorDataBean resets the counter first and sends exactly five records, reaching 5
        // means every record in the frame was blank.
        if (TextUtils.isEmpty(errorTime)) {
            setEmptyNum(emptyNum + 1);
            Log.d(TAG, "emptyNum=" + emptyNum);
            if (emptyNum == 5) {
                errorDataLists = null;
            }
            return;
        }
        // A valid time breaks the run of blanks, so only unbroken runs count toward 5.
        setEmptyNum(0);
        // The 13 pos arguments are boundaries 2 characters apart, giving 12 one-byte slices; for
        // the first record they run 22, 24, and so on up to 46.
        String errorData1 = data.substring(pos0, pos1);
        String errorData2 = data.substring(pos1, pos2);
        String errorData3 = data.substring(pos2, pos3);
        String errorData4 = data.substring(pos3, pos4);
        String errorData5 = data.substring(pos4, pos5);
        String errorData6 = data.substring(pos5, pos6);
        String errorData7 = data.substring(pos6, pos7);
        String errorData8 = data.substring(pos7, pos8);
        String errorData9 = data.substring(pos8, pos9);
        String errorData10 = data.substring(pos9, pos10);
        String errorData11 = data.substring(pos10, pos11);
        String errorData12 = data.substring(pos11, pos12);
        errorData1 = BleUtils.toBinary8String(errorData1);
        errorData2 = BleUtils.toBinary8String(errorData2);
        errorData3 = BleUtils.toBinary8String(errorData3);
        errorData4 = BleUtils.toBinary8String(errorData4);
        errorData5 = BleUtils.toBinary8String(errorData5);
        errorData6 = BleUtils.toBinary8String(errorData6);
        errorData7 = BleUtils.toBinary8String(errorData7);
        errorData8 = BleUtils.toBinary8String(errorData8);
        errorData9 = BleUtils.toBinary8String(errorData9);
        errorData10 = BleUtils.toBinary8String(errorData10);
        errorData11 = BleUtils.toBinary8String(errorData11);
        errorData12 = BleUtils.toBinary8String(errorData12);
        // Joining twelve 8-character binary strings gives 96 flags in byte order; the flag at
        // index i maps to BleUtils.error_data_code[i] and entry i of grid_error_data, so the first
        // character of the second byte is index 8.
        char[] chars = (errorData1 + errorData2 + errorData3 + errorData4 + errorData5 + errorData6 + errorData7 + errorData8 + errorData9 + errorData10
                + errorData11 + errorData12).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                //需要存储
                BleErrorDataList errorData = new BleErrorDataList();
                errorData.setErrCode(BleUtils.error_data_code[i]);
                // The English and Chinese name fields both get the same grid_error_data entry, in
                // whichever language the app's resources resolve to.
                errorData.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.grid_error_data)[i]);
                errorData.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.grid_error_data)[i]);
                // Every entry from one record shares that record's time string.
                errorData.setErrorTime(errorTime);
                errors.add(errorData);
                // errors is the list passed in, which is errorDataLists itself when called from
                // setErrorDataBean, so the field keeps pointing at that same list.
                setDataLists(errors);

            }
        }

    }

        /**
         * Fills the bean from one complete frame, replacing the entries of any earlier frame.
         */
        public void setErrorDataBean(String data, int num) {
        try {
            // Resetting here makes the blank counter measure only this frame's five records.
            setEmptyNum(0);
            String all_data_length = data.substring(4, 6);
            // length holds the length byte at characters 4 to 6 as decimal text; it is stored and
            // logged but does not limit the parsing below.
            length = "" + BleUtils.unit16TO10_int(all_data_length);
            Log.d(TAG, "data=" + data);
            Log.d(TAG, "length=" + length);
            // Created on first use or after being nulled, otherwise emptied in place, so a caller
            // still holding the list sees it cleared.
            if (errorDataLists == null) {
                errorDataLists = new ArrayList<>();
            } else {
                errorDataLists.clear();
            }
            //errorData1时间  //年月日时分秒
            String errorTime1_year = BleUtils.unit16TO10_int(data.substring(6, 10));
            // The year takes 4 hex characters (6 to 10); month, day, hour, minute and second take
            // 2 each, ending at 20, and characters 20 to 22 are skipped before the flags at 22.
            String errorTime1_month = BleUtils.unit16TO10Add0(data.substring(10, 12));
            String errorTime1_day = BleUtils.unit16TO10Add0(data.substring(12, 14));
            String errorTime1_h = BleUtils.unit16TO10Add0(data.substring(14, 16));
            String errorTime1_m = BleUtils.unit16TO10Add0(data.substring(16, 18));
            String errorTime1_s = BleUtils.unit16TO10Add0(data.substring(18, 20));
            String errorTime1 = errorTime1_year + "-" + errorTime1_month + "-" + errorTime1_day + " " + errorTime1_h + ":" + errorTime1_m + ":" + errorTime1_s;
            // A year of 65535, or a month or day of 255 or 00, marks the time as unset; the blank
            // string then tells setErrorData to skip this record.
            if (errorTime1_year.equals("65535") || errorTime1_month.equals("255") || errorTime1_day.equals("255") || errorTime1_month.equals("00") || errorTime1_day.equals("00")) {
                errorTime1 = "";
            }
            Log.d(TAG, "time1=" + errorTime1);
            String errorData1 = data.substring(22, 46);
            // The first record's flags occupy 22 to 46, and each later record is shifted by 40
            // characters, so the second uses 62 to 86.
            setErrorData(data, errorDataLists, errorTime1, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46);

            //errorData2时间
            String errorTime2_year = BleUtils.unit16TO10_int(data.substring(46, 50));
            String errorTime2_month = BleUtils.unit16TO10Add0(data.substring(50, 52));
            String errorTime2_day = BleUtils.unit16TO10Add0(data.substring(52, 54));
            String errorTime2_h = BleUtils.unit16TO10Add0(data.substring(54, 56));
            String errorTime2_m = BleUtils.unit16TO10Add0(data.substring(56, 58));
            String errorTime2_s = BleUtils.unit16TO10Add0(data.substring(58, 60));
            String errorTime2 = errorTime2_year + "-" + errorTime2_month + "-" + errorTime2_day + " " + errorTime2_h + ":" + errorTime2_m + ":" + errorTime2_s;
            if (errorTime2_year.equals("65535") || errorTime2_month.equals("255") || errorTime2_day.equals("255") || errorTime2_month.equals("00") || errorTime2_day.equals("00"))
                errorTime2 = "";
            String errorData2 = data.substring(62, 86);
            //有误码再增加时间
            setErrorData(data, errorDataLists, errorTime2, 62, 64, 66, 68, 70, 72, 74, 76, 78, 80, 82, 84, 86);

            //errorData3时间
            String errorTime3_year = BleUtils.unit16TO10_int(data.substring(86, 90));
            String errorTime3_month = BleUtils.unit16TO10Add0(data.substring(90, 92));
            String errorTime3_day = BleUtils.unit16TO10Add0(data.substring(92, 94));
            String errorTime3_h = BleUtils.unit16TO10Add0(data.substring(94, 96));
            String errorTime3_m = BleUtils.unit16TO10Add0(data.substring(96, 98));
            String errorTime3_s = BleUtils.unit16TO10Add0(data.substring(98, 100));
            String errorTime3 = errorTime3_year + "-" + errorTime3_month + "-" + errorTime3_day + " " + errorTime3_h + ":" + errorTime3_m + ":" + errorTime3_s;
            if (errorTime3_year.equals("65535") || errorTime3_month.equals("255") || errorTime3_day.equals("255") || errorTime3_month.equals("00") || errorTime3_day.equals("00"))
                errorTime3 = "";
            String errorData3 = data.substring(102, 126);

            //有误码再增加时间
            setErrorData(data, errorDataLists, errorTime3, 102, 104, 106, 108, 110, 112, 114, 116, 118, 120, 122, 124, 126);

            //errorData4时间
            String errorTime4_year = BleUtils.unit16TO10_int(data.substring(126, 130));
            String errorTime4_month = BleUtils.unit16TO10Add0(data.substring(130, 132));
            String errorTime4_day = BleUtils.unit16TO10Add0(data.substring(132, 134));
            String errorTime4_h = BleUtils.unit16TO10Add0(data.substring(134, 136));
            String errorTime4_m = BleUtils.unit16TO10Add0(data.substring(136, 138));
            String errorTime4_s = BleUtils.unit16TO10Add0(data.substring(138, 140));
            String errorTime4 = errorTime4_year + "-" + errorTime4_month + "-" + errorTime4_day + " " + errorTime4_h + ":" + errorTime4_m + ":" + errorTime4_s;
            String errorData4 = data.substring(142, 166);
            if (errorTime4_year.equals("65535") || errorTime4_month.equals("255") || errorTime4_day.equals("255") || errorTime4_month.equals("00") || errorTime4_day.equals("00"))
                errorTime4 = "";
            //有误码再增加时间
            setErrorData(data, errorDataLists, errorTime4, 142, 144, 146, 148, 150, 152, 154, 156, 158, 160, 162, 164, 166);

            //errorData5时间
            String errorTime5_year = BleUtils.unit16TO10_int(data.substring(166, 170));
            String errorTime5_month = BleUtils.unit16TO10Add0(data.substring(170, 172));
            String errorTime5_day = BleUtils.unit16TO10Add0(data.substring(172, 174));
            String errorTime5_h = BleUtils.unit16TO10Add0(data.substring(174, 176));
            String errorTime5_m = BleUtils.unit16TO10Add0(data.substring(176, 178));
            String errorTime5_s = BleUtils.unit16TO10Add0(data.substring(178, 180));
            String errorTime5 = errorTime5_year + "-" + errorTime5_month + "-" + errorTime5_day + " " + errorTime5_h + ":" + errorTime5_m + ":" + errorTime5_s;
            if (errorTime5_year.equals("65535") || errorTime5_month.equals("255") || errorTime5_day.equals("255") || errorTime5_month.equals("00") || errorTime5_day.equals("00"))
                errorTime5 = "";
            // The fifth record's flags end at character 206, so a frame shorter than that throws
            // in substring and is handled by the catch below.
            String errorData5 = data.substring(182, 206);

            //有误码再增加时间
            setErrorData(data, errorDataLists, errorTime5, 182, 184, 186, 188, 190, 192, 194, 196, 198, 200, 202, 204, 206);

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, entries already added for this frame are discarded by nulling the
            // list instead of keeping a partial result.
            errorDataLists = null;
        }
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Returns the field itself, not a copy, and may be null.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<BleErrorDataList> errorDataLists) {
        this.errorDataLists = errorDataLists;
    }


}
