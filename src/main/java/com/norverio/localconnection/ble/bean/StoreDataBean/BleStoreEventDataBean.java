/*
 * Parses a hex-encoded stored-event frame into a list of timestamped error entries. setEventData
 * reads a header byte, then five fixed 40-character records, turning each record's leading bytes
 * into a date-time string. It passes each record's twelve error bytes to setErrorData.
 * setErrorData splits those bytes into display, host and slave groups of four bytes each, reverses
 * each group's bit string, and adds one entry per set bit, looking up its code and name by the
 * bit's index. Entries accumulate in the shared dataLists, which errorDataLists is pointed at and
 * getDataLists returns.
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.bean.R5DataBean.BleErrorDataList;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.wifi.WifiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BleStoreEventDataBean implements Serializable {
    private static final long serialVersionUID = 7247714666043213254L;
    /**
     * List returned by getDataLists. It is set only through setDataLists, which setErrorData calls
     * with dataLists, so after a parse it usually refers to that same object; it is set to null
     * when all five records have empty times.
     */
    private List<BleErrorDataList> errorDataLists;
    /**
     * Working list for one frame, created on the first setEventData call and cleared at the start
     * of each later one.
     */
    private List<BleErrorDataList> dataLists;
    /**
     * Decimal string of the header byte at hex characters 4-6; it is stored and logged but does
     * not bound the parse.
     */
    private String length;
    /**
     * Number of records in the current frame whose time string was empty; setEventData resets it
     * to 0.
     */
    int emptyNum;
    int pageNo;
    private static final String TAG = "ErrorDataBean";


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
     * 设置错误数据
     *
     * @param data      原始十六进制数据
     * @param dataList  错误集合
     * @param errorTime 发生错误的时间
     * @param pos0      错误字段的起始位置，pos0..pos12 依次划分出12个字节
     */
    private void setErrorData(String data, List<BleErrorDataList> dataList, String errorTime
            , int pos0, int pos1, int pos2, int pos3, int pos4, int pos5, int pos6,
                              int pos7, int pos8, int pos9, int pos10, int pos11, int pos12) {
        AppLog.d("setErrorData: "+pos0+","+pos1+","+pos2+","+pos3+","+pos4+","+pos5+","+pos6+","+pos7+","+pos8+","+pos9+","+pos10+","+pos11+","+pos12 );
        // An empty time marks an unused record slot, and its error bytes are not decoded.
        // setEventData resets emptyNum and calls this method five times, so the count reaches 5
        // only when every record is empty. In that case errorDataLists becomes null, and
        // getDataLists returns null rather than the cleared list.
        if (TextUtils.isEmpty(errorTime)) {
            emptyNum++;
            if (emptyNum == 5) {// 5条记录时间均为空时清空数据
                errorDataLists = null;
            }
            return;
        }
        // Each pair of adjacent pos values bounds one 2-character hex byte, so pos0..pos12 give 12
        // slices; setEventData passes even offsets 22,24,...,46 for the first record. A bound past
        // the string end throws StringIndexOutOfBoundsException, which setEventData catches.
        String binary_displayError0 = WifiUtils.two16ToBinary4String(data.substring(pos0, pos1));
        String binary_displayError1 = WifiUtils.two16ToBinary4String(data.substring(pos1, pos2));
        String binary_displayError2 = WifiUtils.two16ToBinary4String(data.substring(pos2, pos3));
        String binary_displayError3 = WifiUtils.two16ToBinary4String(data.substring(pos3, pos4));
        String binary_displayError4 = WifiUtils.two16ToBinary4String(data.substring(pos4, pos5));
        String binary_displayError5 = WifiUtils.two16ToBinary4String(data.substring(pos5, pos6));
        String binary_displayError6 = WifiUtils.two16ToBinary4String(data.substring(pos6, pos7));
        String binary_displayError7 = WifiUtils.two16ToBinary4String(data.substring(pos7, pos8));
        String binary_displayError8 = WifiUtils.two16ToBinary4String(data.substring(pos8, pos9));
        String binary_displayError9 = WifiUtils.two16ToBinary4String(data.substring(pos9, pos10));
        String binary_displayError10 = WifiUtils.two16ToBinary4String(data.substring(pos10, pos11));
        String binary_displayError11 = WifiUtils.two16ToBinary4String(data.substring(pos11, pos12));

        // Bytes 0-3 form the display group, 4-7 the host group and 8-11 the slave group, each kept
        // in byte order before reversal.
        String binary_displayError = binary_displayError0 + binary_displayError1+binary_displayError2+binary_displayError3;
        String binary_hostError = binary_displayError4 + binary_displayError5+binary_displayError6+binary_displayError7;
        String binary_slaveError = binary_displayError8 + binary_displayError9+binary_displayError10+binary_displayError11;
        // Reversal maps position p to length-1-p, so bit indexes count from the end of the group:
        // for a group string "0010", the '1' at position 2 moves to index 1.
        String reverse_displayError = new StringBuilder(binary_displayError).reverse().toString();// 反转
        String reverse_hostError = new StringBuilder(binary_hostError).reverse().toString();// 反转
        String reverse_slaveError = new StringBuilder(binary_slaveError).reverse().toString();// 反转
        AppLog.d("==>>displayData:" + reverse_displayError + ";hostData:" + reverse_hostError + ";slaveData:" + reverse_slaveError);

        char[] bytes1 = reverse_displayError.toCharArray();
        // Scanning from the highest index down, each '1' adds one entry. Its code comes from
        // error_Store_display_code[i], and both its zh and en names come from the same
        // error_store_display_event entry. Entries are therefore added in descending index order,
        // and both arrays must be at least as long as the bit string.
        for (int  i= (bytes1.length - 1); i >= 0; i--) {
            if ("1".equals(String.valueOf(bytes1[i]))) {// 是否有该错误码
                BleErrorDataList dataErrorBean = new BleErrorDataList();
                dataErrorBean.setErrCode(WifiUtils.error_Store_display_code[i]);
                dataErrorBean.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_display_event)[i]);
                dataErrorBean.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_display_event)[i]);
                dataErrorBean.setErrorTime(errorTime);
                dataList.add(dataErrorBean);
                // Pointing errorDataLists at the shared list on each match makes getDataLists
                // return it once any bit is set.
                setDataLists(dataList);
            }
        }
        char[] bytes2 = reverse_hostError.toCharArray();
        // Same decoding for the host group, using the host code table and host event names.
        for (int  i= (bytes2.length - 1); i >= 0; i--) {
            if ("1".equals(String.valueOf(bytes2[i]))) {// 是否有该错误码
                BleErrorDataList dataErrorBean = new BleErrorDataList();
                dataErrorBean.setErrCode(WifiUtils.error_Store_host_code[i]);
                dataErrorBean.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_host_event)[i]);
                dataErrorBean.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_host_event)[i]);
                dataErrorBean.setErrorTime(errorTime);
                dataList.add(dataErrorBean);
                setDataLists(dataList);
            }
        }
        char[] bytes3 = reverse_slaveError.toCharArray();
        // Same decoding for the slave group, so one record's entries appear as display, then host,
        // then slave.
        for (int  i= (bytes3.length - 1); i >= 0; i--) {
            if ("1".equals(String.valueOf(bytes3[i]))) {// 是否有该错误码
                BleErrorDataList dataErrorBean = new BleErrorDataList();
                dataErrorBean.setErrCode(WifiUtils.error_Store_slave_code[i]);
                dataErrorBean.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_slave_event)[i]);
                dataErrorBean.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_slave_event)[i]);
                dataErrorBean.setErrorTime(errorTime);
                dataList.add(dataErrorBean);
                setDataLists(dataList);
            }
        }
    }



    // 解析数据
    public void  setEventData(String jsonStr){

        try {
            // Reset so that the five-empty check in setErrorData counts only the records of this
            // frame.
            emptyNum = 0;
            // Hex characters 4-6 hold one header byte; characters 0-4 are not read here.
            length = BleUtils.unit16TO10_int(jsonStr.substring(4, 6));
            Log.d(TAG, "data=" + jsonStr);
            Log.d(TAG, "length=" + length);

            if (dataLists == null) {
                dataLists = new ArrayList<>();
            }
            // Clearing keeps the same list object, which errorDataLists may still reference from
            // an earlier parse.
            dataLists.clear();

            // 第一个error数据
            String year1 = BleUtils.unit16TO10_int(jsonStr.substring(6 , 10));
            // Each record is 40 hex characters starting at 6 + 40*(k-1): a 4-character year, five
            // 2-character fields for month, day, hour, minute and second, 2 skipped characters,
            // then 24 characters of error bits. Record 1 spans 6-46 and record 5 spans 166-206, so
            // a full frame needs at least 206 characters.
            String month1 = BleUtils.unit16TO10Add0(jsonStr.substring(10, 12));
            String day1 = BleUtils.unit16TO10Add0(jsonStr.substring(12, 14));
            String hh1 = BleUtils.unit16TO10Add0(jsonStr.substring(14, 16));
            String mm1 = BleUtils.unit16TO10Add0(jsonStr.substring(16, 18));
            String ss1 = BleUtils.unit16TO10Add0(jsonStr.substring(18, 20));

            String time1 = year1 + "-" + month1 + "-" + day1 + " " + hh1 + ":" + mm1 + ":" + ss1;

            // A year of 65535, a month or day of 255, or a month or day of 00 blanks the time,
            // which makes setErrorData skip the record and count it as empty.
            if (year1.equals("65535") || month1.equals("255") || day1.equals("255") || month1.equals("00")|| day1.equals("00")) {
                time1 = "";
            }
            Log.d(TAG, "time1=" + time1);
            String dataError1 = jsonStr.substring(20 + 2, 44 + 2);
            // The error bytes start at 22, two characters after the seconds field ends at 20.
            setErrorData(jsonStr, dataLists, time1, 22, 24, 26,28,30,32,34,36,38,40,42,44,46);
            // 第二个error数据
            String year2 = BleUtils.unit16TO10_int(jsonStr.substring(46, 50));
            String month2 = BleUtils.unit16TO10Add0(jsonStr.substring(50, 52));
            String day2 = BleUtils.unit16TO10Add0(jsonStr.substring(52, 54));
            String hh2 = BleUtils.unit16TO10Add0(jsonStr.substring(54, 56));
            String mm2 = BleUtils.unit16TO10Add0(jsonStr.substring(56, 58));
            String ss2 = BleUtils.unit16TO10Add0(jsonStr.substring(58, 60));

            String time2 = year2 + "-" + month2 + "-" + day2 + " " + hh2 + ":" + mm2 + ":" + ss2;

            if (year2.equals("65535") || month2.equals("255") || day2.equals("255") || month2.equals("00")|| day2.equals("00")) {
                time2 = "";
            }

            String dataError2 = jsonStr.substring(60 + 2, 84 + 2);
            setErrorData(jsonStr, dataLists, time2, 62, 64, 66,68,70,72,74,76,78,80,82,84,86);
            // 第三个error数据
            String year3 = BleUtils.unit16TO10_int(jsonStr.substring(86, 90));
            String month3 = BleUtils.unit16TO10Add0(jsonStr.substring(90, 92));
            String day3 = BleUtils.unit16TO10Add0(jsonStr.substring(92, 94));
            String hh3 = BleUtils.unit16TO10Add0(jsonStr.substring(94, 96));
            String mm3 = BleUtils.unit16TO10Add0(jsonStr.substring(96, 98));
            String ss3 = BleUtils.unit16TO10Add0(jsonStr.substring(98, 100));

            String time3 = year3 + "-" + month3 + "-" + day3 + " " + hh3 + ":" + mm3 + ":" + ss3;
            String dataError3 = jsonStr.substring(100 + 2, 124 + 2);
            if (year3.equals("65535") || month3.equals("255") || day3.equals("255") || month3.equals("00")|| day3.equals("00")) {
                time3 = "";
            }

            setErrorData(jsonStr, dataLists, time3,  102, 104, 106,108,110,112,114,116,118,120,122,124,126);
            // 第四个error数据
            String year4 = BleUtils.unit16TO10_int(jsonStr.substring(126, 130));
            String month4 = BleUtils.unit16TO10Add0(jsonStr.substring(130, 132));
            String day4 = BleUtils.unit16TO10Add0(jsonStr.substring(132, 134));
            String hh4 = BleUtils.unit16TO10Add0(jsonStr.substring(134, 136));
            String mm4 = BleUtils.unit16TO10Add0(jsonStr.substring(136, 138));
            String ss4 = BleUtils.unit16TO10Add0(jsonStr.substring(138, 140));

            String time4 = year4 + "-" + month4 + "-" + day4 + " " + hh4 + ":" + mm4 + ":" + ss4;
            String dataError4 = jsonStr.substring(140 + 2, 164 + 2);

            if (year4.equals("65535") || month4.equals("255") || day4.equals("255") || month4.equals("00")|| day4.equals("00")) {
                time4 = "";
            }
            setErrorData(jsonStr, dataLists, time4, 142, 144, 146,148,150,152,154,156,158,160,162,164,166);
            // 第五个error数据
            String year5 = BleUtils.unit16TO10_int(jsonStr.substring(166, 170));
            String month5 = BleUtils.unit16TO10Add0(jsonStr.substring(170, 172));
            String day5 = BleUtils.unit16TO10Add0(jsonStr.substring(172, 174));
            String hh5 = BleUtils.unit16TO10Add0(jsonStr.substring(174, 176));
            String mm5 = BleUtils.unit16TO10Add0(jsonStr.substring(176, 178));
            String ss5 = BleUtils.unit16TO10Add0(jsonStr.substring(178, 180));

            String time5 = year5 + "-" + month5 + "-" + day5 + " " + hh5 + ":" + mm5 + ":" + ss5;
            String dataError5 = jsonStr.substring(180 + 2, 204 + 2);
            if (year5.equals("65535") || month5.equals("255") || day5.equals("255") || month5.equals("00")|| day5.equals("00")) {
                time5 = "";
            }
            // The last record reads up to character 206, so a shorter frame fails here after the
            // first four records are already in the list.
            setErrorData(jsonStr, dataLists, time5, 182, 184, 186,188,190,192,194,196,198,200,202,204,206);

        } catch (Exception e) {
            // Any failure, such as a frame too short for its substrings, prints the stack trace
            // and ends the parse. Entries from records decoded before the failure stay in
            // dataLists.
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
     * Returns errorDataLists, not dataLists. It is null until setDataLists has been called, and
     * null after a frame with five empty records.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    /**
     * Stores the reference without copying, so later changes to the passed list, such as the clear
     * in setEventData, show through getDataLists.
     */
    public void setDataLists(List<BleErrorDataList> dataLists) {
        this.errorDataLists = dataLists;
    }



}
