/*
 * Reads five fixed event records from a string of hex characters and turns each set flag bit into
 * a BleErrorDataList entry from the display, host or slave group. setEventData resets the per-call
 * state and decodes each record's timestamp. It blanks the timestamp when the year, month or day
 * holds a marker value, then hands the record to setErrorData. setErrorData counts blank-time
 * records in emptyNum and skips them. For each other record it converts twelve flag bytes, splits
 * them into three groups of four, reverses each group and maps its '1' positions to codes and
 * resource names.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BleAcEventDataBean implements Serializable {
    private static final String TAG = "ErrorDataBean";
    private static final long serialVersionUID = 7247714666043213254L;

    int pageNo;
    /**
     * Number of records in the current setEventData call whose timestamp was blank. setEventData
     * resets it to 0 before the first record.
     */
    int emptyNum;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Records with a blank time are counted and contribute no entries. Otherwise the thirteen
     * offsets mark twelve two-character slices, each converted by two16ToBinary4String. Slices 1-4
     * feed the display group, slices 5-8 the host group and slices 9-12 the slave group.
     */
    private void setErrorData(String data, List<BleErrorDataList> dataLists, String time, int offset0, int offset1, int offset2, int offset3, int offset4, int offset5, int offset6, int offset7, int offset8, int offset9, int offset10, int offset11, int offset12) {
        AppLog.d("setErrorData: " + offset0 + "," + offset1 + "," + offset2 + "," + offset3 + "," + offset4 + "," + offset5 + "," + offset6 + "," + offset7 + "," + offset8 + "," + offset9 + "," + offset10 + "," + offset11 + "," + offset12);
        if (TextUtils.isEmpty(time)) {
            ++emptyNum;
            // Five is the number of records one setEventData call passes in, so this fires only
            // when every record reached was blank. getDataLists then returns null instead of a
            // list.
            if (emptyNum == 5) {
                errorDataLists = null;
            }
        } else {
            String binary1 = WifiUtils.two16ToBinary4String(data.substring(offset0, offset1));
            String binary2 = WifiUtils.two16ToBinary4String(data.substring(offset1, offset2));
            String binary3 = WifiUtils.two16ToBinary4String(data.substring(offset2, offset3));
            String binary4 = WifiUtils.two16ToBinary4String(data.substring(offset3, offset4));
            String binary5 = WifiUtils.two16ToBinary4String(data.substring(offset4, offset5));
            String binary6 = WifiUtils.two16ToBinary4String(data.substring(offset5, offset6));
            String binary7 = WifiUtils.two16ToBinary4String(data.substring(offset6, offset7));
            String binary8 = WifiUtils.two16ToBinary4String(data.substring(offset7, offset8));
            String binary9 = WifiUtils.two16ToBinary4String(data.substring(offset8, offset9));
            String binary10 = WifiUtils.two16ToBinary4String(data.substring(offset9, offset10));
            String binary11 = WifiUtils.two16ToBinary4String(data.substring(offset10, offset11));
            String binary12 = WifiUtils.two16ToBinary4String(data.substring(offset11, offset12));

            String displayData1 = binary1 + binary2 + binary3 + binary4;
            String hostData1 = binary5 + binary6 + binary7 + binary8;
            String slaveData1 = binary9 + binary10 + binary11 + binary12;

            // Each group string is reversed so that index k counts from its end. If the joined
            // display bits end in '1', reversal puts that '1' at k = 0, which selects
            // error_AC_display_code[0] and element 0 of error_ac_display_event.
            String displayData2 = new StringBuilder(displayData1).reverse().toString();
            String hostData2 = new StringBuilder(hostData1).reverse().toString();
            String slaveData2 = new StringBuilder(slaveData1).reverse().toString();

            AppLog.d("==>>displayData:" + displayData2 + ";hostData:" + hostData2 + ";slaveData:" + slaveData2);

            char[] displayPlatform = displayData2.toCharArray();

            // Walking k downward appends entries in the order their bits appeared before the
            // reversal, highest k first.
            for (int k = displayPlatform.length - 1; k >= 0; k--) {
                if ("1".equals(String.valueOf(displayPlatform[k]))) {
                    BleErrorDataList bleErrorDataList = new BleErrorDataList();
                    bleErrorDataList.setErrCode(WifiUtils.error_AC_display_code[k]);
                    // The same resource element fills both the zh and the en name, and the string
                    // array is looked up again for every set bit.
                    bleErrorDataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_display_event)[k]);
                    bleErrorDataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_display_event)[k]);
                    bleErrorDataList.setErrorTime(time);
                    dataLists.add(bleErrorDataList);
                    // Points errorDataLists at the list passed in, which is always the dataLists
                    // field. It runs only when a bit is set.
                    setDataLists(dataLists);
                }
            }

            char[] hostPlatform = hostData2.toCharArray();

            // Host bits follow the same reversed, downward walk, indexing error_AC_host_code and
            // error_ac_host_event. Their entries land after all display entries of the same
            // record.
            for (int k = hostPlatform.length - 1; k >= 0; k--) {
                if ("1".equals(String.valueOf(hostPlatform[k]))) {
                    BleErrorDataList bleErrorDataList = new BleErrorDataList();
                    bleErrorDataList.setErrCode(WifiUtils.error_AC_host_code[k]);
                    bleErrorDataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_host_event)[k]);
                    bleErrorDataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_host_event)[k]);
                    bleErrorDataList.setErrorTime(time);
                    dataLists.add(bleErrorDataList);
                    setDataLists(dataLists);
                }
            }

            char[] slavePlatform = slaveData2.toCharArray();

            // Slave bits come last, indexing error_AC_slave_code and error_ac_slave_event, so each
            // record's entries run display, host, slave.
            for (int k = slavePlatform.length - 1; k >= 0; k--) {
                if ("1".equals(String.valueOf(slavePlatform[k]))) {
                    BleErrorDataList bleErrorDataList = new BleErrorDataList();
                    bleErrorDataList.setErrCode(WifiUtils.error_AC_slave_code[k]);
                    bleErrorDataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_slave_event)[k]);
                    bleErrorDataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_slave_event)[k]);
                    bleErrorDataList.setErrorTime(time);
                    dataLists.add(bleErrorDataList);
                    setDataLists(dataLists);
                }
            }
        }
    }

    private String length;
    /**
     * Working list reused across calls. It is created once, cleared at the start of each
     * setEventData and filled by setErrorData.
     */
    private List<BleErrorDataList> dataLists;
    /**
     * What getDataLists returns. It is null until a set bit is found, and then the same object as
     * dataLists. It becomes null again after a call in which all five records are blank.
     */
    private List<BleErrorDataList> errorDataLists;

    /**
     * Expects at least 206 characters, since the fifth record's flags end there. A shorter string
     * throws, and the catch prints it. Records after the failing one are skipped, and earlier
     * entries are kept.
     */
    public void setEventData(String data) {
        try {
            // Resetting here makes the count of five in setErrorData refer to this call's records
            // only.
            emptyNum = 0;
            length = BleUtils.unit16TO10_int(data.substring(4, 6));
            Log.d(TAG, "data=" + data);
            Log.d(TAG, "length=" + length);
            if (dataLists == null) {
                dataLists = new ArrayList<>();
            }
            // Clearing acts on the same object errorDataLists may already refer to, so a list
            // obtained from an earlier getDataLists call is emptied and refilled too.
            dataLists.clear();
            String year1 = BleUtils.unit16TO10_int(data.substring(6, 10));
            String month1 = BleUtils.unit16TO10Add0(data.substring(10, 12));
            String day1 = BleUtils.unit16TO10Add0(data.substring(12, 14));
            String hour1 = BleUtils.unit16TO10Add0(data.substring(14, 16));
            String minute1 = BleUtils.unit16TO10Add0(data.substring(16, 18));
            String second1 = BleUtils.unit16TO10Add0(data.substring(18, 20));
            String time1 = year1 + "-" + month1 + "-" + day1 + " " + hour1 + ":" + minute1 + ":" + second1;
            // A year of 65535 or a month or day of 255 blanks the time, and setErrorData then
            // skips the record. These are string comparisons, so they match only when the
            // converters return exactly these forms.
            if (year1.equals("65535") || month1.equals("255") || day1.equals("255")) {
                time1 = "";
            }
            // A month or day of 00 is handled the same way. This check compares against the padded
            // text '00' produced by unit16TO10Add0.
            if (month1.equals("00") || day1.equals("00")) {
                time1 = "";
            }
            Log.d(TAG, "time1=" + time1);

            String substring1 = data.substring(22, 46);
            // Record 1 has its timestamp at 6..20, two skipped characters, and flag bytes at
            // 22..46. Each later record repeats this layout 40 characters further on.
            setErrorData(data, dataLists, time1, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44, 46);

            String year2 = BleUtils.unit16TO10_int(data.substring(46, 50));
            String month2 = BleUtils.unit16TO10Add0(data.substring(50, 52));
            String day2 = BleUtils.unit16TO10Add0(data.substring(52, 54));
            String hour2 = BleUtils.unit16TO10Add0(data.substring(54, 56));
            String minute2 = BleUtils.unit16TO10Add0(data.substring(56, 58));
            String second2 = BleUtils.unit16TO10Add0(data.substring(58, 60));
            String time2 = year2 + "-" + month2 + "-" + day2 + " " + hour2 + ":" + minute2 + ":" + second2;
            if (year2.equals("65535") || month2.equals("255") || day2.equals("255")) {
                time2 = "";
            }
            if (month2.equals("00") || day2.equals("00")) {
                time2 = "";
            }
            String substring2 = data.substring(62, 86);
            setErrorData(data, dataLists, time2, 62, 64, 66, 68, 70, 72, 74, 76, 78, 80, 82, 84, 86);

            String year3 = BleUtils.unit16TO10_int(data.substring(86, 90));
            String month3 = BleUtils.unit16TO10Add0(data.substring(90, 92));
            String day3 = BleUtils.unit16TO10Add0(data.substring(92, 94));
            String hour3 = BleUtils.unit16TO10Add0(data.substring(94, 96));
            String minute3 = BleUtils.unit16TO10Add0(data.substring(96, 98));
            String second3 = BleUtils.unit16TO10Add0(data.substring(98, 100));
            String substring3 = data.substring(102, 126);
            String time3 = year3 + "-" + month3 + "-" + day3 + " " + hour3 + ":" + minute3 + ":" + second3;
            if (year3.equals("65535") || month3.equals("255") || day3.equals("255")) {
                time3 = "";
            }
            if (month3.equals("00") || day3.equals("00")) {
                time3 = "";
            }
            setErrorData(data, dataLists, time3, 102, 104, 106, 108, 110, 112, 114, 116, 118, 120, 122, 124, 126);

            String year4 = BleUtils.unit16TO10_int(data.substring(126, 130));
            String month4 = BleUtils.unit16TO10Add0(data.substring(130, 132));
            String day4 = BleUtils.unit16TO10Add0(data.substring(132, 134));
            String hour4 = BleUtils.unit16TO10Add0(data.substring(134, 136));
            String minute4 = BleUtils.unit16TO10Add0(data.substring(136, 138));
            String second4 = BleUtils.unit16TO10Add0(data.substring(138, 140));
            String substring4 = data.substring(142, 166);
            String time4 = year4 + "-" + month4 + "-" + day4 + " " + hour4 + ":" + minute4 + ":" + second4;
            if (year4.equals("65535") || month4.equals("255") || day4.equals("255")) {
                time4 = "";
            }
            if (month4.equals("00") || day4.equals("00")) {
                time4 = "";
            }
            setErrorData(data, dataLists, time4, 142, 144, 146, 148, 150, 152, 154, 156, 158, 160, 162, 164, 166);

            String year5 = BleUtils.unit16TO10_int(data.substring(166, 170));
            String month5 = BleUtils.unit16TO10Add0(data.substring(170, 172));
            String day5 = BleUtils.unit16TO10Add0(data.substring(172, 174));
            String hour5 = BleUtils.unit16TO10Add0(data.substring(174, 176));
            String minute5 = BleUtils.unit16TO10Add0(data.substring(176, 178));
            String second5 = BleUtils.unit16TO10Add0(data.substring(178, 180));
            String substring5 = data.substring(182, 206);
            String time5 = year5 + "-" + month5 + "-" + day5 + " " + hour5 + ":" + minute5 + ":" + second5;
            if (year5.equals("65535") || month5.equals("255") || day5.equals("255")) {
                time5 = "";
            }
            if (month5.equals("00") || day5.equals("00")) {
                time5 = "";
            }
            setErrorData(data, dataLists, time5, 182, 184, 186, 188, 190, 192, 194, 196, 198, 200, 202, 204, 206);

        } catch (Exception e) {
            // Failures are only printed, and the fields keep whatever the records before the
            // failure produced.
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
     * Returns the shared list itself, or null as described at errorDataLists.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<BleErrorDataList> dataLists) {
        this.errorDataLists = dataLists;
    }
}
