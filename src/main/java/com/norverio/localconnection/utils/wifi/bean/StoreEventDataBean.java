/*
 * Decodes an event frame of hex characters into a list of ErrorDataList entries. setEventData
 * reads five 40-character records starting at 6, 46, 86, 126 and 166. Each record holds a
 * timestamp and then twelve 2-character slices, split into display, host and slave groups of four.
 * setErrorData turns each group into a bit string and adds one entry per set bit, taking the code
 * and the Chinese and English names from the matching WifiUtils tables at that bit's index.
 * Entries gather in dataLists, which getDataLists exposes through errorDataLists, while emptyNum
 * counts records whose timestamp was blanked.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreEventDataBean implements Serializable {
    private static final long serialVersionUID = 7247714666043213254L;
    private final static String TAG = "ErrorDataBean";

    /**
     * Record count read from characters 4-6; it is stored and logged but does not limit how many
     * records are parsed.
     */
    private String length;
    private List<ErrorDataList> dataLists;
    /**
     * The reference getDataLists hands out. It becomes the same object as dataLists when a flag
     * adds an entry and becomes null after five blank records; otherwise it keeps whatever it held
     * from earlier calls.
     */
    private List<ErrorDataList> errorDataLists;


    int pageNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Number of blank-timestamp records in the current setEventData call, reset to 0 at its start.
     */
    int emptyNum;

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }


    /**
     * index0 to index12 are thirteen consecutive boundaries that define twelve slices of
     * receiveData. The first four slices are display flags, the next four host flags and the last
     * four slave flags; setEventData passes the boundaries in steps of 2.
     */
    private void setErrorData(String receiveData,List<ErrorDataList> dataLists,String errorTime, int index0,int index1, int index2,int index3, int index4,int index5, int index6,
                              int index7, int index8,int index9, int index10, int index11,int index12){
        AppLog.d("setErrorData: "+index0+","+index1+","+index2+","+index3+","+index4+","+index5+","+index6+","+index7+","+
                index8+","+index9+","+index10+","+index11+","+index12);
        // An empty time skips the record. When emptyNum reaches 5, which within one setEventData
        // call means all five records were blank, errorDataLists is set to null, so getDataLists
        // returns null rather than an empty list.
        if (TextUtils.isEmpty(errorTime)){
            emptyNum++;
            if (emptyNum == 5){
                errorDataLists = null;
            }
            return;
        }

        // Each slice goes through WifiUtils.two16ToBinary4String, and the four results of a group
        // are concatenated in slice order before reversal.
        String displayDataStr = WifiUtils.two16ToBinary4String(receiveData.substring(index0,index1));
        String displayDataStr2 = WifiUtils.two16ToBinary4String(receiveData.substring(index1,index2));
        String displayDataStr3 = WifiUtils.two16ToBinary4String(receiveData.substring(index2,index3));
        String displayDataStr4 = WifiUtils.two16ToBinary4String(receiveData.substring(index3,index4));

        String dataHostStr = WifiUtils.two16ToBinary4String(receiveData.substring(index4,index5));
        String dataHostStr2 = WifiUtils.two16ToBinary4String(receiveData.substring(index5,index6));
        String dataHostStr3 = WifiUtils.two16ToBinary4String(receiveData.substring(index6,index7));
        String dataHostStr4 = WifiUtils.two16ToBinary4String(receiveData.substring(index7,index8));

        String dataSlaveStr = WifiUtils.two16ToBinary4String(receiveData.substring(index8, index9));
        String dataSlaveStr2 = WifiUtils.two16ToBinary4String(receiveData.substring(index9, index10));
        String dataSlaveStr3 = WifiUtils.two16ToBinary4String(receiveData.substring(index10, index11));
        String dataSlaveStr4 = WifiUtils.two16ToBinary4String(receiveData.substring(index11, index12));

        String displayDataStr12 = displayDataStr + displayDataStr2 + displayDataStr3 + displayDataStr4;
        String hostCodeData12 = dataHostStr + dataHostStr2 + dataHostStr3 + dataHostStr4;
        String slaveCodeData12 = dataSlaveStr + dataSlaveStr2 + dataSlaveStr3 + dataSlaveStr4;

        // Reversal makes index i count from the end of the concatenated group, so the last
        // character of the fourth slice's bits becomes index 0 and maps to entry 0 of the
        // WifiUtils tables.
        String displayData = new StringBuffer(displayDataStr12).reverse().toString();
        String hostData = new StringBuffer(hostCodeData12).reverse().toString();
        String slaveData = new StringBuffer(slaveCodeData12).reverse().toString();
        AppLog.d("==>>displayData:" + displayData+";hostData:"+hostData+";slaveData:"+slaveData);
        char[] displayDataChar = displayData.toCharArray();
        // Scanning from the highest index down adds entries highest index first. Each table used
        // must be at least as long as the bit string; an out-of-range index throws up to
        // setEventData's catch, and later records are then skipped.
        for (int i = (displayDataChar.length - 1); i >= 0; i--) {
            if ("1".equals(String.valueOf(displayDataChar[i]))) {
                ErrorDataList errorDataList = new ErrorDataList();
                errorDataList.setErrCode(WifiUtils.error_Store_display_code[i]);
                errorDataList.setErrName_zh(WifiUtils.error_Store_display_event_zh[i]);
                errorDataList.setErrName_en(WifiUtils.error_Store_display_event_en[i]);
                errorDataList.setErrorTime(errorTime);
                dataLists.add(errorDataList);
                // setDataLists only repoints errorDataLists at the shared list, so once any flag
                // is found, getDataLists returns this same list.
                setDataLists(dataLists);
            }
        }
        char[] hostCodeDataChar = hostData.toCharArray();
        for (int i = (hostCodeDataChar.length - 1); i >= 0; i--) {
            if ("1".equals(String.valueOf(hostCodeDataChar[i]))) {
                ErrorDataList errorDataList = new ErrorDataList();
                errorDataList.setErrCode(WifiUtils.error_Store_host_code[i]);
                errorDataList.setErrName_zh(WifiUtils.error_Store_Host_event_zh[i]);
                errorDataList.setErrName_en(WifiUtils.error_Store_Host_event_en[i]);
                errorDataList.setErrorTime(errorTime);
                dataLists.add(errorDataList);
                setDataLists(dataLists);
            }
        }
        char[] slaveCodeDataChar = slaveData.toCharArray();
        for (int i = (slaveCodeDataChar.length - 1); i >= 0; i--) {
            if ("1".equals(String.valueOf(slaveCodeDataChar[i]))) {
                ErrorDataList errorDataList = new ErrorDataList();
                errorDataList.setErrCode(WifiUtils.error_Store_slave_code[i]);
                errorDataList.setErrName_zh(WifiUtils.error_Store_Slave_event_zh[i]);
                errorDataList.setErrName_en(WifiUtils.error_Store_Slave_event_en[i]);
                errorDataList.setErrorTime(errorTime);

                dataLists.add(errorDataList);
                setDataLists(dataLists);
            }
        }

    }

    /**
     * Resets emptyNum, clears the shared list and decodes the five records in order. Any
     * exception, such as a frame shorter than 206 characters, is caught and printed, and entries
     * from records already decoded remain.
     */
    public void setEventData(String receiveData) {
        try {
            emptyNum = 0;
            length = (BleUtils.unit16TO10_int(receiveData.substring(4, 6)));
            Log.d(TAG, "data="+receiveData);
            Log.d(TAG, "length="+length);
            if (dataLists == null) {
                dataLists = new ArrayList<>();
            }
            // Clearing instead of replacing keeps one list instance, so a list previously returned
            // by getDataLists is emptied and refilled by this call.
            dataLists.clear();
            // Relative to its start, a record holds a 4-character year, then 2-character month,
            // day, hour, minute and second. Characters 14-16 of the record are not read, and the
            // flags follow at 16-40; for the first record that is 22-46.
            String year1=BleUtils.unit16TO10_int(receiveData.substring(6, 10));
            String month1=BleUtils.unit16TO10Add0(receiveData.substring(10,12));
            String day1=BleUtils.unit16TO10Add0(receiveData.substring(12,14));
            String time1 = year1 + "-" + month1 + "-" + day1 + " " + BleUtils.unit16TO10Add0(receiveData.substring(14, 16)) + ":" +
                    BleUtils.unit16TO10Add0(receiveData.substring(16, 18)) + ":" + BleUtils.unit16TO10Add0(receiveData.substring(18, 20));
            // A year of "65535", or a month or day of "255" or "00", blanks the timestamp, so
            // setErrorData counts the record as empty and decodes none of its flags.
            if (year1.equals("65535") || month1.equals("255") || day1.equals("255") || month1.equals("00")||day1.equals("00")){
                time1 = "";
            }
            Log.d(TAG, "time1="+time1);
            String displayDataStr = receiveData.substring(22, 46);
            setErrorData(receiveData, dataLists,time1,22,24,26,28,30,32,34,36,38,40,42,44,46);

            String year2=BleUtils.unit16TO10_int(receiveData.substring(46, 50));
            String month2=BleUtils.unit16TO10Add0(receiveData.substring(50,52));
            String day2=BleUtils.unit16TO10Add0(receiveData.substring(52,54));
            String time2 = year2 + "-" + month2 + "-" + day2 + " " + BleUtils.unit16TO10Add0(receiveData.substring(54, 56)) + ":" +
                    BleUtils.unit16TO10Add0(receiveData.substring(56, 58)) + ":" + BleUtils.unit16TO10Add0(receiveData.substring(58, 60));
            if (year2.equals("65535") || month2.equals("255") || day2.equals("255") || month2.equals("00")||day2.equals("00")){
                time2 = "";
            }
            String displayDataStr2 = receiveData.substring(62, 86);
            setErrorData(receiveData, dataLists,time2,62,64,66,68,70,72,74,76,78,80,82,84,86);


            String year3=BleUtils.unit16TO10_int(receiveData.substring(86, 90));
            String month3=BleUtils.unit16TO10Add0(receiveData.substring(90,92));
            String day3=BleUtils.unit16TO10Add0(receiveData.substring(92,94));
            String time3 = year3 + "-" + month3 + "-" + day3 + " " + BleUtils.unit16TO10Add0(receiveData.substring(94, 96)) + ":" +
                    BleUtils.unit16TO10Add0(receiveData.substring(96, 98)) + ":" + BleUtils.unit16TO10Add0(receiveData.substring(98, 100));
            String displayDataStr3 = receiveData.substring(102, 126);
            if (year3.equals("65535") || month3.equals("255") || day3.equals("255") || month3.equals("00")||day3.equals("00")){
               time3 = "";
            }
            setErrorData(receiveData, dataLists,time3,102,104,106,108,110,112,114,116,118,120,122,124,126);

            String year4=BleUtils.unit16TO10_int(receiveData.substring(126, 130));
            String month4=BleUtils.unit16TO10Add0(receiveData.substring(130,132));
            String day4=BleUtils.unit16TO10Add0(receiveData.substring(132,134));
            String time4 = year4 + "-" + month4 + "-" + day4 + " " + BleUtils.unit16TO10Add0(receiveData.substring(134, 136)) + ":" +
                    BleUtils.unit16TO10Add0(receiveData.substring(136, 138)) + ":" + BleUtils.unit16TO10Add0(receiveData.substring(138, 140));
            String displayDataStr4 = receiveData.substring(142, 166);
            if (year4.equals("65535") || month4.equals("255") || day4.equals("255") || month4.equals("00")||day4.equals("00")){
               time4 = "";
            }
            setErrorData(receiveData, dataLists,time4,142,144,146,148,150,152,154,156,158,160,162,164,166);

            String year5=BleUtils.unit16TO10_int(receiveData.substring(166, 170));
            String month5=BleUtils.unit16TO10Add0(receiveData.substring(170,172));
            String day5=BleUtils.unit16TO10Add0(receiveData.substring(172,174));
            String time5 = year5 + "-" + month5 + "-" + day5 + " " + BleUtils.unit16TO10Add0(receiveData.substring(174, 176)) + ":" +
                    BleUtils.unit16TO10Add0(receiveData.substring(176, 178)) + ":" + BleUtils.unit16TO10Add0(receiveData.substring(178, 180));
            String displayDataStr5 = receiveData.substring(182, 206);
            if (year5.equals("65535") || month5.equals("255") || day5.equals("255") || month5.equals("00")||day5.equals("00")){
                time5 = "";
            }
            setErrorData(receiveData, dataLists,time5,182,184,186,188,190,192,194,196,198,200,202,204,206);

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
     * Returns errorDataLists, not dataLists, so the result can be null or a list still refilled by
     * later setEventData calls.
     */
    public List<ErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<ErrorDataList> dataLists) {
        errorDataLists = dataLists;
    }

}
