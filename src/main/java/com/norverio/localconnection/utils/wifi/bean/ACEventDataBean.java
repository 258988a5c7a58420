/*
 * Decodes a hex-string event report from an AC unit into a list of fault entries. setEventData
 * resets the empty-record counter and reads the length byte. It then walks five fixed 40-character
 * records, each a 14-character timestamp, two unread characters and twelve two-character fault
 * fields, and passes each record's timestamp and field offsets to setErrorData. setErrorData turns
 * set bits into ErrorDataList entries appended to the shared dataLists, or counts an empty
 * timestamp instead. Callers read the result through getDataLists once setEventData returns.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ACEventDataBean implements Serializable {

    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";
    /**
     * Decimal string of the byte count taken from characters 4 and 5 of the last message; it is
     * only logged and stored, and parsing does not use it to decide how much of msg to read.
     */
    private String length;

    /**
     * Working list that setEventData clears and setErrorData appends to; it is created on first
     * use and then reused for every later message.
     */
    private List<ErrorDataList> dataLists;

    /**
     * What getDataLists returns. setErrorData points it at dataLists when it finds a fault bit, so
     * both names then share one list, and the clear at the start of the next setEventData empties
     * it. It becomes null when five empty timestamps are counted.
     */
    private List<ErrorDataList> errorDataLists;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    int pageNo;

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Number of records with an empty timestamp in the current setEventData call. It is reset to 0
     * only at the start of that call, never between records, so it reaches 5 only when all five
     * records are empty.
     */
    int emptyNum;

    /**
     * Decodes one record. pos1 to pos13 are thirteen ascending offsets into msg that bound twelve
     * two-character fields: fields 1–4 feed the display group, 5–8 the host group and 9–12 the
     * slave group. All entries from this record are stamped with the same time.
     */
    private void setErrorData(String msg, List<ErrorDataList> dataLists, String time, int pos1, int pos2, int pos3, int pos4, int pos5, int pos6, int pos7, int pos8, int pos9, int pos10, int pos11, int pos12, int pos13) {
        AppLog.d("setErrorData: " + pos1 + "," + pos2 + "," + pos3 + "," + pos4 + "," + pos5 + "," + pos6 + "," + pos7 + "," + pos8 + "," + pos9 + "," + pos10 + "," + pos11 + "," + pos12 + "," + pos13);
        // An empty time skips decoding altogether, so a record whose date was rejected adds no
        // entries even if its bits are set. On the fifth empty record the result is nulled, and
        // getDataLists returns null rather than a list.
        if (TextUtils.isEmpty(time)) {//如果数据为空
            emptyNum++;
            if (emptyNum == 5) {
                errorDataLists = null;
            }
            return;
        }
        //代表数据值是1的时候存在故障  0代表无故障
        //Display
        String beforeReverse1_str = WifiUtils.two16ToBinary4String(msg.substring(pos1, pos2));
        String beforeReverse2_str = WifiUtils.two16ToBinary4String(msg.substring(pos2, pos3));
        String beforeReverse3_str = WifiUtils.two16ToBinary4String(msg.substring(pos3, pos4));
        String beforeReverse4_str = WifiUtils.two16ToBinary4String(msg.substring(pos4, pos5));
        //Host
        String beforeReverse5_str = WifiUtils.two16ToBinary4String(msg.substring(pos5, pos6));
        String beforeReverse6_str = WifiUtils.two16ToBinary4String(msg.substring(pos6, pos7));
        String beforeReverse7_str = WifiUtils.two16ToBinary4String(msg.substring(pos7, pos8));
        String beforeReverse8_str = WifiUtils.two16ToBinary4String(msg.substring(pos8, pos9));
        //Slave
        String beforeReverse9_str = WifiUtils.two16ToBinary4String(msg.substring(pos9, pos10));
        String beforeReverse10_str = WifiUtils.two16ToBinary4String(msg.substring(pos10, pos11));
        String beforeReverse11_str = WifiUtils.two16ToBinary4String(msg.substring(pos11, pos12));
        String beforeReverse12_str = WifiUtils.two16ToBinary4String(msg.substring(pos12, pos13));


        String beforeResverData_hostinit = beforeReverse5_str + beforeReverse6_str + beforeReverse7_str + beforeReverse8_str;
        String beforeResverData_displayinit = beforeReverse1_str + beforeReverse2_str + beforeReverse3_str + beforeReverse4_str;
        String beforeResverData_slaveinit = beforeReverse9_str + beforeReverse10_str + beforeReverse11_str + beforeReverse12_str;

        //反转数据
        String hearList_str = new StringBuffer(beforeResverData_hostinit).reverse().toString();
        String displayList_str = new StringBuffer(beforeResverData_displayinit).reverse().toString();
        String slaveList_str = new StringBuffer(beforeResverData_slaveinit).reverse().toString();

        AppLog.d("==>>displayData:" + displayList_str + ";hostData:" + hearList_str + ";slaveData:" + slaveList_str);

        // Scans from the highest index down, so entries within a group are added in descending
        // table order, and the display, host and slave groups are appended in that order. Each
        // WifiUtils table must be at least as long as its bit string, or the lookup throws into
        // setEventData's catch and the remaining records are not read.
        char[] displayValue = displayList_str.toCharArray();
        for (int i = displayValue.length - 1; i >= 0; i--) {
            if ("1".equals(String.valueOf(displayValue[i]))) {
                ErrorDataList errorDataList = new ErrorDataList();
                errorDataList.setErrCode(WifiUtils.error_AC_display_code[i]);
                errorDataList.setErrName_zh(WifiUtils.error_AC_display_event_zh[i]);
                errorDataList.setErrName_en(WifiUtils.error_AC_display_event_en[i]);
                errorDataList.setErrorTime(time);
                dataLists.add(errorDataList);
                // This assignment is the only place errorDataLists is pointed at dataLists.
                // Without it, getDataLists would not see the entries added here.
                setDataLists(dataLists);

            }
        }
        char[] hostValue = hearList_str.toCharArray();
        for (int i = hostValue.length - 1; i >= 0; i--) {
            if ("1".equals(String.valueOf(hostValue[i]))) {
                ErrorDataList errorDataList = new ErrorDataList();
                errorDataList.setErrCode(WifiUtils.error_AC_host_code[i]);
                errorDataList.setErrName_zh(WifiUtils.error_AC_Host_event_zh[i]);
                errorDataList.setErrName_en(WifiUtils.error_AC_Host_event_en[i]);
                errorDataList.setErrorTime(time);
                dataLists.add(errorDataList);
                setDataLists(dataLists);

            }
        }
        char[] slaveValue = slaveList_str.toCharArray();
        for (int i = slaveValue.length - 1; i >= 0; i--) {
            if ("1".equals(String.valueOf(slaveValue[i]))) {
                ErrorDataList errorDataList = new ErrorDataList();
                errorDataList.setErrCode(WifiUtils.error_AC_slave_code[i]);
                errorDataList.setErrName_zh(WifiUtils.error_AC_Slave_event_zh[i]);
                errorDataList.setErrName_en(WifiUtils.error_AC_Slave_event_en[i]);
                errorDataList.setErrorTime(time);
                dataLists.add(errorDataList);
                setDataLists(dataLists);
            }
        }

    }

    /**
     * Parses one full event message and returns nothing; the result is read through getDataLists.
     * msg needs at least 206 characters for all five records. A shorter or null msg throws inside
     * the try, and entries from records decoded before the failure stay in the list.
     */
    public void setEventData(String msg) {

        try {
            // Reset before any record is read so the five-empty test in setErrorData counts only
            // this message.
            emptyNum = 0;
            String lenth_str = msg.substring(4, 6);
            length = BleUtils.unit16TO10_int(lenth_str);
            Log.d(TAG, "data=" + msg);
            Log.d(TAG, "length=" + length);
            // The list is cleared rather than replaced. This also empties the list a caller may
            // still hold from an earlier getDataLists call, because errorDataLists shares this
            // object.
            if (dataLists == null) {
                dataLists = new ArrayList<>();
            }
            dataLists.clear();
            String errorYear = "", errorMonth = "", errorDay = "", time1 = "", errorMinute = "", errorSecond = "", errorHour = "";
            //获取第一条数据时间
            errorYear = msg.substring(6, 10); //年
            errorMonth = msg.substring(10, 12); //月
            errorDay = msg.substring(12, 14); //日
            errorHour = msg.substring(14, 16); //时
            errorMinute = msg.substring(16, 18); //分
            errorSecond = msg.substring(18, 20); //秒
            errorYear = BleUtils.unit16TO10_int(errorYear);
            errorMonth = BleUtils.unit16TO10Add0(errorMonth);
            errorDay = BleUtils.unit16TO10Add0(errorDay);
            errorHour = BleUtils.unit16TO10Add0(errorHour);
            errorMinute = BleUtils.unit16TO10Add0(errorMinute);
            errorSecond = BleUtils.unit16TO10Add0(errorSecond);
            // Builds the form year-month-day hour:minute:second from the converted parts.
            time1 = errorYear + "-" + errorMonth + "-" + errorDay + " " + errorHour + ":" + errorMinute + ":" + errorSecond;

            // A year of 65535, or a month or day of 255 or 00, blanks the time. setErrorData then
            // skips the record and counts it as empty.
            if (errorYear.equals("65535") || errorMonth.equals("255") || errorDay.equals("255") || errorMonth.equals("00") || errorDay.equals("00")) {
                time1 = "";
            }

            Log.d(TAG, "time1=" + time1);

            // Offsets 22–46 bound the twelve fault fields of record 1, and characters 20–21
            // between timestamp and fields are not read. Each later call shifts every offset by
            // 40.
            setErrorData(msg, dataLists, time1, 22, 24, 26, 28, 30, 32,
                    34, 36, 38, 40, 42, 44, 46);

            String second_time_year = "", second_time_month = "", second_time_day = "", second_time = "", second_time_hour = "", second_time_minute = "", second_time_second = "";
            //获取第二条数据时间
            second_time_year = msg.substring(46, 50);//年
            second_time_month = msg.substring(50, 52); //月
            second_time_day = msg.substring(52, 54); //日
            second_time_hour = msg.substring(54, 56); //时
            second_time_minute = msg.substring(56, 58); //分
            second_time_second = msg.substring(58, 60); //秒
            second_time_year = BleUtils.unit16TO10_int(second_time_year);
            second_time_month = BleUtils.unit16TO10Add0(second_time_month);
            second_time_day = BleUtils.unit16TO10Add0(second_time_day);
            second_time_hour = BleUtils.unit16TO10Add0(second_time_hour);
            second_time_minute = BleUtils.unit16TO10Add0(second_time_minute);
            second_time_second = BleUtils.unit16TO10Add0(second_time_second);
            second_time = second_time_year + "-" + second_time_month + "-" + second_time_day + " " + second_time_hour + ":" + second_time_minute + ":" + second_time_second;

            if (second_time_year.equals("65535") || second_time_month.equals("255") || second_time_day.equals("255") || second_time_month.equals("00") || second_time_day.equals("00")) {
                second_time = "";
            }

            setErrorData(msg, dataLists, second_time, 62, 64, 66, 68, 70, 72,
                    74, 76, 78, 80, 82, 84, 86);

            String third_time_year = "", third_time_month = "", third_time_day = "", third_time = "", third_time_hour = "", third_time_minute = "", third_time_second = "";
            //获取第三条数据时间
            third_time_year = msg.substring(86, 90);//年
            third_time_month = msg.substring(90, 92); //月
            third_time_day = msg.substring(92, 94); //日
            third_time_hour = msg.substring(94, 96); //时
            third_time_minute = msg.substring(96, 98); //分
            third_time_second = msg.substring(98, 100); //秒
            third_time_year = BleUtils.unit16TO10_int(third_time_year);
            third_time_month = BleUtils.unit16TO10Add0(third_time_month);
            third_time_day = BleUtils.unit16TO10Add0(third_time_day);
            third_time_hour = BleUtils.unit16TO10Add0(third_time_hour);
            third_time_minute = BleUtils.unit16TO10Add0(third_time_minute);
            third_time_second = BleUtils.unit16TO10Add0(third_time_second);
            third_time = third_time_year + "-" + third_time_month + "-" + third_time_day + " " + third_time_hour + ":" + third_time_minute + ":" + third_time_second;
            if (third_time_year.equals("65535") || third_time_month.equals("255") || third_time_day.equals("255") || third_time_month.equals("00") || third_time_day.equals("00")) {
                third_time = "";
            }


            setErrorData(msg, dataLists, third_time, 102, 104, 106, 108, 110, 112,
                    114, 116, 118, 120, 122, 124, 126);

            String fourth_time_year = "", fourth_time_month = "", fourth_time_day = "", fourth_time = "", fourth_time_hour = "", fourth_time_minute = "", fourth_time_second = "";
            // Record 4 timestamp sits at 126–139, with its fault fields at 142–166.
            fourth_time_year = msg.substring(126, 130);//年
            fourth_time_month = msg.substring(130, 132); //月
            fourth_time_day = msg.substring(132, 134); //日
            fourth_time_hour = msg.substring(134, 136); //时
            fourth_time_minute = msg.substring(136, 138); //分
            fourth_time_second = msg.substring(138, 140); //秒
            fourth_time_year = BleUtils.unit16TO10_int(fourth_time_year);
            fourth_time_month = BleUtils.unit16TO10Add0(fourth_time_month);
            fourth_time_day = BleUtils.unit16TO10Add0(fourth_time_day);
            fourth_time_hour = BleUtils.unit16TO10Add0(fourth_time_hour);
            fourth_time_minute = BleUtils.unit16TO10Add0(fourth_time_minute);
            fourth_time_second = BleUtils.unit16TO10Add0(fourth_time_second);
            fourth_time = fourth_time_year + "-" + fourth_time_month + "-" + fourth_time_day + " " + fourth_time_hour + ":" + fourth_time_minute + ":" + fourth_time_second;
            if (fourth_time_year.equals("65535") || fourth_time_month.equals("255") || fourth_time_day.equals("255") || fourth_time_month.equals("00") || fourth_time_day.equals("00")) {
                fourth_time = "";
            }
            setErrorData(msg, dataLists, fourth_time, 142, 144, 146, 148, 150, 152,
                    154, 156, 158, 160, 162, 164, 166);
            String fifth_time_year = "", fifth_time_month = "", fifth_time_day = "", fifth_time = "", fifth_time_hour = "", fifth_time_minute = "", fifth_time_second = "";
            fifth_time_year = msg.substring(166, 170);//年
            fifth_time_month = msg.substring(170, 172); //月
            fifth_time_day = msg.substring(172, 174); //日
            fifth_time_hour = msg.substring(174, 176); //时
            fifth_time_minute = msg.substring(176, 178); //分
            fifth_time_second = msg.substring(178, 180); //秒
            fifth_time_year = BleUtils.unit16TO10_int(fifth_time_year);
            fifth_time_month = BleUtils.unit16TO10Add0(fifth_time_month);
            fifth_time_day = BleUtils.unit16TO10Add0(fifth_time_day);
            fifth_time_hour = BleUtils.unit16TO10Add0(fifth_time_hour);
            fifth_time_minute = BleUtils.unit16TO10Add0(fifth_time_minute);
            fifth_time_second = BleUtils.unit16TO10Add0(fifth_time_second);
            fifth_time = fifth_time_year + "-" + fifth_time_month + "-" + fifth_time_day + " " + fifth_time_hour + ":" + fifth_time_minute + ":" + fifth_time_second;

            if (fifth_time_year.equals("65535") || fifth_time_month.equals("255") || fifth_time_day.equals("255") || fifth_time_month.equals("00") || fifth_time_day.equals("00")){
                fifth_time = "";
            }
            // Record 5 ends at 206, the last character this method reads.
            setErrorData(msg, dataLists, fifth_time, 182, 184, 186, 188, 190, 192,
                    194, 196, 198, 200, 202, 204, 206);


        } catch (Exception e) {
            // Any exception, such as StringIndexOutOfBoundsException from a short msg, is only
            // printed. The method then returns normally, keeping the entries from records decoded
            // before the failure.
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
     * Returns errorDataLists rather than dataLists. It is null when all five records of the last
     * message had empty timestamps.
     */
    public List<ErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<ErrorDataList> errorDataLists) {
        this.errorDataLists = errorDataLists;
    }
}
