/*
 * Decodes a hex-character event frame of five fixed-size records into BleErrorDataList entries,
 * one per set bit in each record's display, host and slave error groups. setEventData splits the
 * frame and builds a timestamp for each record, then hands both to setErrorData. setErrorData
 * expands the error bytes into bit strings, looks up codes in WifiUtils and names in string-array
 * resources, and appends to the shared dataLists. emptyNum and errorDataLists carry state across
 * the five setErrorData calls: records without a valid time are counted and skipped, and when all
 * five are skipped getDataLists returns null.
 */
package com.norverio.localconnection.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WifiAcEventDataBean implements Serializable {

    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";

    /**
     * Holds the frame's length byte, taken from characters 4 to 6 as returned by unit16TO10_int.
     * setEventData only logs it and does not use it to bound the offsets.
     */
    private String length;

    /**
     * Working list owned by this bean. It is created on the first setEventData call and emptied,
     * not replaced, at the start of each call.
     */
    private List<BleErrorDataList> dataLists;
    /**
     * What getDataLists returns. setErrorData points it at dataLists as soon as any set bit is
     * found, and sets it to null when all five records lack a time. Otherwise it keeps its
     * previous value, which after an earlier frame is the same, now-cleared dataLists object.
     */
    private List<BleErrorDataList> errorDataLists;

    int pageNo;

    /**
     * Number of records with an empty time seen in the current setEventData call; setEventData
     * resets it to 0 and setErrorData counts it up.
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
     * Each _sp argument is the start of one two-character segment of str and also the end of the
     * previous one, with errSlave4_ep ending the last. setEventData passes twelve consecutive
     * segments, e.g. 22, 24, …, 44 ending at 46 for the first record. Segments one to four form
     * the display group, five to eight the host group, and nine to twelve the slave group.
     */
    private void setErrorData(String str, List<BleErrorDataList> eventList, String time,
                              int errDisplay1_sp, int errDisplay2_sp, int errDisplay3_sp, int errDisplay4_sp,
                              int errHost1_sp, int errHost2_sp, int errHost3_sp, int errHost4_sp,
                              int errSlave1_sp, int errSlave2_sp, int errSlave3_sp, int errSlave4_sp,
                              int errSlave4_ep) {

        AppLog.d("setErrorData: " + errDisplay1_sp + "," + errDisplay2_sp + "," + errDisplay3_sp + "," + errDisplay4_sp
                + "," + errHost1_sp + "," + errHost2_sp + "," + errHost3_sp + "," + errHost4_sp
                + "," + errSlave1_sp + "," + errSlave2_sp + "," + errSlave3_sp + "," + errSlave4_sp
                + "," + errSlave4_ep);
        // A record with no time contributes no entries, even if its error bits are set.
        if (TextUtils.isEmpty(time)) {
            ++emptyNum;
            // 五条记录都没有时间时，视为没有事件
            if (emptyNum == 5) {
                // A frame has five records, so this only happens on the fifth call within one
                // setEventData, after all five were blank. A record with a time in between keeps
                // the count below five.
                errorDataLists = null;
            }
            return;
        }

        // Each two-character segment is turned into its bit string by two16ToBinary4String, and
        // the four results of a group are then joined in segment order.
        String errDisplay1 = WifiUtils.two16ToBinary4String(str.substring(errDisplay1_sp, errDisplay2_sp));
        String errDisplay2 = WifiUtils.two16ToBinary4String(str.substring(errDisplay2_sp, errDisplay3_sp));
        String errDisplay3 = WifiUtils.two16ToBinary4String(str.substring(errDisplay3_sp, errDisplay4_sp));
        String errDisplay4 = WifiUtils.two16ToBinary4String(str.substring(errDisplay4_sp, errHost1_sp));
        String errHost1 = WifiUtils.two16ToBinary4String(str.substring(errHost1_sp, errHost2_sp));
        String errHost2 = WifiUtils.two16ToBinary4String(str.substring(errHost2_sp, errHost3_sp));
        String errHost3 = WifiUtils.two16ToBinary4String(str.substring(errHost3_sp, errHost4_sp));
        String errHost4 = WifiUtils.two16ToBinary4String(str.substring(errHost4_sp, errSlave1_sp));
        String errSlave1 = WifiUtils.two16ToBinary4String(str.substring(errSlave1_sp, errSlave2_sp));
        String errSlave2 = WifiUtils.two16ToBinary4String(str.substring(errSlave2_sp, errSlave3_sp));
        String errSlave3 = WifiUtils.two16ToBinary4String(str.substring(errSlave3_sp, errSlave4_sp));
        String errSlave4 = WifiUtils.two16ToBinary4String(str.substring(errSlave4_sp, errSlave4_ep));
        String errDisplay2_ = errDisplay1 + errDisplay2 + errDisplay3 + errDisplay4;
        String hostStr_ = errHost1 + errHost2 + errHost3 + errHost4;
        String slaveStr_ = errSlave1 + errSlave2 + errSlave3 + errSlave4;
        StringBuilder stringBuilder = new StringBuilder(errDisplay2_);
        // Reversing makes index i count from the end of the joined string. For a joined string
        // "0100", the reversed "0010" has its '1' at index 2, which selects
        // error_AC_display_code[2] and entry 2 of error_ac_display_event.
        String errDisplay1Str = stringBuilder.reverse().toString();
        stringBuilder = new StringBuilder(hostStr_);
        String hostStr = stringBuilder.reverse().toString();
        stringBuilder = new StringBuilder(slaveStr_);
        String slaveStr = stringBuilder.reverse().toString();
        AppLog.d("==>>displayData:" + errDisplay1Str + ";hostData:" + hostStr + ";slaveData:" + slaveStr);
        char[] tmpCharArrDisplay1 = errDisplay1Str.toCharArray();
        // Walks indices from highest to lowest, so entries for one group are appended in
        // descending index order. The code array and the resource array are indexed by the same i,
        // and both must be at least as long as the bit string. Otherwise the
        // ArrayIndexOutOfBoundsException ends setEventData through its catch, leaving the entries
        // added so far.
        for (int i = tmpCharArrDisplay1.length - 1; i >= 0; i--) {
            if ("1".equals(String.valueOf(tmpCharArrDisplay1[i]))) {
                BleErrorDataList bleErrorDataList = new BleErrorDataList();
                bleErrorDataList.setErrCode(WifiUtils.error_AC_display_code[i]);

                // Both name fields take the same entry of the same resource array.
                bleErrorDataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_display_event)[i]);
                bleErrorDataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_display_event)[i]);

                bleErrorDataList.setErrorTime(time);
                eventList.add(bleErrorDataList);
                // Publishes the shared list as errorDataLists. Calling it on every match has the
                // same effect as calling it once, since the reference never changes.
                setDataLists(eventList);
            }
        }

        // Host bits follow the same scheme, using error_AC_host_code and error_ac_host_event.
        char[] tmpCharArrhostStr = hostStr.toCharArray();
        for (int i = tmpCharArrhostStr.length - 1; i >= 0; i--) {
            if ("1".equals(String.valueOf(tmpCharArrhostStr[i]))) {
                BleErrorDataList bleErrorDataList = new BleErrorDataList();
                bleErrorDataList.setErrCode(WifiUtils.error_AC_host_code[i]);
                bleErrorDataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_host_event)[i]);
                bleErrorDataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_host_event)[i]);

                bleErrorDataList.setErrorTime(time);
                eventList.add(bleErrorDataList);
                setDataLists(eventList);
            }
        }

        // Slave bits use error_AC_slave_code and error_ac_slave_event. All three groups append to
        // the same eventList with the same time.
        char[] tmpCharArrslaveStr = slaveStr.toCharArray();
        for (int i = tmpCharArrslaveStr.length - 1; i >= 0; i--) {
            if ("1".equals(String.valueOf(tmpCharArrslaveStr[i]))) {
                BleErrorDataList bleErrorDataList = new BleErrorDataList();
                bleErrorDataList.setErrCode(WifiUtils.error_AC_slave_code[i]);

                bleErrorDataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_slave_event)[i]);
                bleErrorDataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_ac_slave_event)[i]);

                bleErrorDataList.setErrorTime(time);
                eventList.add(bleErrorDataList);
                setDataLists(eventList);
            }
        }

    }

    /**
     * Expects str to hold five 40-character records starting at offset 6. Each record has four
     * characters of year, two each of month, day, hour, minute and second, two characters that are
     * not read, then twenty-four characters of error bytes. Records therefore start at 6, 46, 86,
     * 126 and 166, and the frame needs at least 206 characters. Any exception, such as one from a
     * short string, is caught and printed, leaving the records handled before it in dataLists.
     */
    public void setEventData(String str) {
        try {
            // Must be reset before the first setErrorData call so the blank-record count covers
            // only this frame.
            emptyNum = 0;
            length = BleUtils.unit16TO10_int(str.substring(4, 6));
            Log.d(TAG, "data=" + str);
            Log.d(TAG, "length=" + length);
            // The list is created once and then cleared rather than replaced, so a reference
            // obtained earlier from getDataLists sees the new frame's entries.
            if (dataLists == null) {
                dataLists = new ArrayList<>();
            }
            // 清除里面的数据
            dataLists.clear();

            String year = BleUtils.unit16TO10_int(str.substring(6, 10));
            String month = BleUtils.unit16TO10Add0(str.substring(10, 12));
            String day = BleUtils.unit16TO10Add0(str.substring(12, 14));
            String hour = BleUtils.unit16TO10Add0(str.substring(14, 16));
            String min = BleUtils.unit16TO10Add0(str.substring(16, 18));
            String ss = BleUtils.unit16TO10Add0(str.substring(18, 20));
            String time1 = year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + ss;
            // A time is treated as absent when year reads "65535", or when month or day reads
            // "255" or "00". The empty string makes setErrorData skip the record.
            if (year.equals("65535") || month.equals("255") || day.equals("255") || month.equals("00") || day.equals("00")) {
                time1 = "";
            }
            Log.d(TAG, "time1=" + time1);
            String errStr1 = str.substring(22, 22 + 8 * 3);
            // The first record's error bytes span characters 22 to 46.
            setErrorData(str, dataLists, time1, 22,24, 26,28,
                    30,32,34,36,38,40,42,44,46);

            // Second record: time at 46 to 60, error bytes at 62 to 86.
            String year2 = BleUtils.unit16TO10_int(str.substring(46, 50));
            String month2 = BleUtils.unit16TO10Add0(str.substring(50, 52));
            String day2 = BleUtils.unit16TO10Add0(str.substring(52, 54));
            String hour2 = BleUtils.unit16TO10Add0(str.substring(54, 56));
            String min2 = BleUtils.unit16TO10Add0(str.substring(56, 58));
            String ss2 = BleUtils.unit16TO10Add0(str.substring(58, 60));
            String time2 = year2 + "-" + month2 + "-" + day2 + " " + hour2 + ":" + min2 + ":" + ss2;
            if (year2.equals("65535") || month2.equals("255") || day2.equals("255") || month2.equals("00") || day2.equals("00")) {
                time2="";
            }
            String errStr2 = str.substring(62, 62 + 8 * 3);
            setErrorData(str, dataLists, time2, 62,64, 66,68,
                    70,72,74,76,78,80,82,84,86);

            // Third record: time at 86 to 100, error bytes at 102 to 126.
            String year3 = BleUtils.unit16TO10_int(str.substring(86, 90));
            String month3 = BleUtils.unit16TO10Add0(str.substring(90, 92));
            String day3 = BleUtils.unit16TO10Add0(str.substring(92, 94));
            String hour3 = BleUtils.unit16TO10Add0(str.substring(94, 96));
            String min3 = BleUtils.unit16TO10Add0(str.substring(96, 98));
            String ss3 = BleUtils.unit16TO10Add0(str.substring(98, 100));
            String time3 = year3 + "-" + month3 + "-" + day3 + " " + hour3 + ":" + min3 + ":" + ss3;
            String errStr3 = str.substring(102, 102 + 8 * 3);
            if (year3.equals("65535") || month3.equals("255") || day3.equals("255") || month3.equals("00") || day3.equals("00")) {
                time3="";
            }
            setErrorData(str, dataLists, time3, 102,104, 106,108,
                    110,112,114,116,118,120,122,124,126);


            // Fourth record: time at 126 to 140, error bytes at 142 to 166.
            String year4 = BleUtils.unit16TO10_int(str.substring(126, 130));
            String month4 = BleUtils.unit16TO10Add0(str.substring(130, 132));
            String day4 = BleUtils.unit16TO10Add0(str.substring(132, 134));
            String hour4 = BleUtils.unit16TO10Add0(str.substring(134, 136));
            String min4 = BleUtils.unit16TO10Add0(str.substring(136, 138));
            String ss4 = BleUtils.unit16TO10Add0(str.substring(138, 140));
            String time4 = year4 + "-" + month4 + "-" + day4 + " " + hour4 + ":" + min4 + ":" + ss4;
            String errStr4 = str.substring(142, 142 + 8 * 3);
            if (year4.equals("65535") || month4.equals("255") || day4.equals("255") || month4.equals("00") || day4.equals("00")) {
                time4="";
            }
            setErrorData(str, dataLists, time4, 142,144, 146,148,
                    150,152,154,156,158,160,162,164,166);

            // Fifth record: time at 166 to 180, error bytes at 182 to 206, the highest offset
            // read.
            String year5 = BleUtils.unit16TO10_int(str.substring(166, 170));
            String month5 = BleUtils.unit16TO10Add0(str.substring(170, 172));
            String day5 = BleUtils.unit16TO10Add0(str.substring(172, 174));
            String hour5 = BleUtils.unit16TO10Add0(str.substring(174, 176));
            String min5 = BleUtils.unit16TO10Add0(str.substring(176, 178));
            String ss5 = BleUtils.unit16TO10Add0(str.substring(178, 180));
            String time5 = year5 + "-" + month5 + "-" + day5 + " " + hour5 + ":" + min5 + ":" + ss5;
            String errStr5 = str.substring(182, 182 + 8 * 3);
            if (year5.equals("65535") || month5.equals("255") || day5.equals("255") || month5.equals("00") || day5.equals("00")) {
                time5="";
            }
            setErrorData(str, dataLists, time5, 182,184, 186,188,
                    190,192,194,196,198,200,202,204,206);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the string saved by setEventData or setLength.
     */
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Returns errorDataLists, not dataLists. The result is null before any set bit has been found,
     * and after a frame in which no record had a time.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    /**
     * Only stores the reference without copying the list, so later additions by setErrorData show
     * through it.
     */
    public void setDataLists(List<BleErrorDataList> dataLists) {
        this.errorDataLists = dataLists;
    }
}
