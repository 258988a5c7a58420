/*
 * Decodes a hex-string event report into fault entries, using one BleUtils table set for all
 * twelve fields of a record. setErrorDataBean resets the empty counter, reads the length byte and
 * prepares errorDataLists. It then parses five 40-character records at the same offsets as the AC
 * event bean, building a timestamp for each and calling setErrorData. setErrorData appends one
 * ErrorDataList per set bit, and getDataLists returns the accumulated list, or null after five
 * consecutive empty timestamps.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridEventDataBean implements Serializable {

    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";
    /**
     * Decimal string of the byte count from characters 4 and 5; it is logged and stored but does
     * not limit parsing.
     */
    private String length;

    /**
     * Serves as both the working list and the result. setErrorDataBean creates or clears it,
     * setErrorData appends to it, and it is set to null on the fifth consecutive empty timestamp.
     */
    private List<ErrorDataList> errorDataLists;

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Unlike the AC bean, every non-empty timestamp resets this to 0, so it counts consecutive
     * empty records. Example: records that are empty, valid, empty, empty, empty give 1, 0, 1, 2,
     * 3, so the list is kept.
     */
    int emptyNum;

    /**
     * Decodes one record from thirteen ascending offsets bounding twelve two-character fields. A
     * blank time skips decoding, so that record contributes no entries whatever its bits hold.
     */
    public void setErrorData(String msg, List<ErrorDataList> dataLists, String time, int pos1, int pos2, int pos3, int pos4, int pos5, int pos6, int pos7, int pos8, int pos9, int pos10, int pos11, int pos12, int pos13) {

        Log.d(TAG, "setErrorData: " + pos1 + "," + pos2 + "," + pos3 + "," + pos4 + "," + pos5 + "," + pos6 + "," + pos7 + "," + pos8 + "," + pos9 + "," + pos10 + "," + pos11 + "," + pos12 + "," + pos13);
        Log.d(TAG, "time=" + time);

        if (!TextUtils.isEmpty(time)) {
            emptyNum = 0;
        } else {
            emptyNum++;
            Log.d(TAG, "emptyNum=" + emptyNum);
            if (emptyNum == 5) {
                errorDataLists = null;
            }
            return;
        }
        //代表数据值是1的时候存在故障  0代表无故障
        String beforeReverse1_str = BleUtils.toBinary8String(msg.substring(pos1, pos2));
        String beforeReverse2_str = BleUtils.toBinary8String(msg.substring(pos2, pos3));
        String beforeReverse3_str = BleUtils.toBinary8String(msg.substring(pos3, pos4));
        String beforeReverse4_str = BleUtils.toBinary8String(msg.substring(pos4, pos5));
        String beforeReverse5_str = BleUtils.toBinary8String(msg.substring(pos5, pos6));
        String beforeReverse6_str = BleUtils.toBinary8String(msg.substring(pos6, pos7));
        String beforeReverse7_str = BleUtils.toBinary8String(msg.substring(pos7, pos8));
        String beforeReverse8_str = BleUtils.toBinary8String(msg.substring(pos8, pos9));
        String beforeReverse9_str = BleUtils.toBinary8String(msg.substring(pos9, pos10));
        String beforeReverse10_str = BleUtils.toBinary8String(msg.substring(pos10, pos11));
        String beforeReverse11_str = BleUtils.toBinary8String(msg.substring(pos11, pos12));
        String beforeReverse12_str = BleUtils.toBinary8String(msg.substring(pos12, pos13));


        String beforeSpin_str = beforeReverse1_str + beforeReverse2_str + beforeReverse3_str + beforeReverse4_str
                + beforeReverse5_str + beforeReverse6_str + beforeReverse7_str + beforeReverse8_str
                + beforeReverse9_str + beforeReverse10_str + beforeReverse11_str + beforeReverse12_str;

        char[] beforeSpinFloat = beforeSpin_str.toCharArray();

        // Index i counts from the first character of field 1. For example, a '1' as the third
        // character of field 1 selects entry 2 of error_data_code, error_data_en and
        // error_data_zh. Entries are added in ascending index order, and the tables must cover the
        // whole joined string or the lookup throws into the caller's catch.
        for (int i = 0; i < beforeSpinFloat.length; i++) {
            if ("1".equals(String.valueOf(beforeSpinFloat[i]))) {
                ErrorDataList dataList = new ErrorDataList();
                dataList.setErrCode(BleUtils.error_data_code[i]);
                dataList.setErrName_en(BleUtils.error_data_en[i]);
                dataList.setErrName_zh(BleUtils.error_data_zh[i]);
                dataList.setErrorTime(time);
                dataLists.add(dataList);
                // When called from setErrorDataBean this reassigns the same list. A caller passing
                // a different list makes getDataLists return that list from then on.
                setDataLists(dataLists);

            }
        }

    }

    /**
     * Parses a full message of at least 206 characters and stores the result in errorDataLists.
     * Any exception stops parsing at that record, and entries added before it remain.
     */
    public void setErrorDataBean(String msg, int page_num) {

        try {
            /** 字符 4,5两位 总长度（字节）  6-END 数据 */
            emptyNum = 0;
            String lenth_str = msg.substring(4, 6);
            length = BleUtils.unit16TO10_int(lenth_str);
            Log.d(TAG, "data=" + msg);
            Log.d(TAG, "length=" + length);
            // An existing list is cleared in place, so a list returned earlier by getDataLists is
            // emptied as well. After a null reset, a fresh list is created.
            if (errorDataLists == null) {
                errorDataLists = new ArrayList<>();
            } else {
                errorDataLists.clear();
            }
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
            time1 = errorYear + "-" + errorMonth + "-" + errorDay + " " + errorHour + ":" + errorMinute + ":" + errorSecond;

            // A year of 65535, or a month or day of 255 or 00, blanks the time. setErrorData
            // counts such a record as empty instead of decoding it.
            if (errorYear.equals("65535") || errorMonth.equals("255") || errorDay.equals("255") || errorMonth.equals("00") || errorDay.equals("00")) {
                time1 = "";
            }
            Log.d(TAG, "time1=" + time1);

            // Characters 20–21 are skipped, and the fault fields of record 1 lie between 22 and
            // 46. Each later record adds 40 to every offset.
            setErrorData(msg, errorDataLists, time1, 22, 24, 26, 28, 30, 32,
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

            setErrorData(msg, errorDataLists, second_time, 62, 64, 66, 68, 70, 72,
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


            setErrorData(msg, errorDataLists, third_time, 102, 104, 106, 108, 110, 112,
                    114, 116, 118, 120, 122, 124, 126);

            String fouth_time_year = "", fouth_time_month = "", fouth_time_day = "", fouth_time = "", fouth_time_hour = "", fouth_time_minute = "", fouth_time_second = "";
            fouth_time_year = msg.substring(126, 130);//年
            fouth_time_month = msg.substring(130, 132); //月
            fouth_time_day = msg.substring(132, 134); //日
            fouth_time_hour = msg.substring(134, 136); //时
            fouth_time_minute = msg.substring(136, 138); //分
            fouth_time_second = msg.substring(138, 140); //秒
            fouth_time_year = BleUtils.unit16TO10_int(fouth_time_year);
            fouth_time_month = BleUtils.unit16TO10Add0(fouth_time_month);
            fouth_time_day = BleUtils.unit16TO10Add0(fouth_time_day);
            fouth_time_hour = BleUtils.unit16TO10Add0(fouth_time_hour);
            fouth_time_minute = BleUtils.unit16TO10Add0(fouth_time_minute);
            fouth_time_second = BleUtils.unit16TO10Add0(fouth_time_second);
            fouth_time = fouth_time_year + "-" + fouth_time_month + "-" + fouth_time_day + " " + fouth_time_hour + ":" + fouth_time_minute + ":" + fouth_time_second;
            if (fouth_time_year.equals("65535") || fouth_time_month.equals("255") || fouth_time_day.equals("255") || fouth_time_month.equals("00") || fouth_time_day.equals("00")) {
                fouth_time = "";
            }
            setErrorData(msg, errorDataLists, fouth_time, 142, 144, 146, 148, 150, 152,
                    154, 156, 158, 160, 162, 164, 166);
            String fivth_time_year = "", fivth_time_month = "", fivth_time_day = "", fivth_time = "", fivth_time_hour = "", fivth_time_minute = "", fivth_time_second = "";
            fivth_time_year = msg.substring(166, 170);//年
            fivth_time_month = msg.substring(170, 172); //月
            fivth_time_day = msg.substring(172, 174); //日
            fivth_time_hour = msg.substring(174, 176); //时
            fivth_time_minute = msg.substring(176, 178); //分
            fivth_time_second = msg.substring(178, 180); //秒
            fivth_time_year = BleUtils.unit16TO10_int(fivth_time_year);
            fivth_time_month = BleUtils.unit16TO10Add0(fivth_time_month);
            fivth_time_day = BleUtils.unit16TO10Add0(fivth_time_day);
            fivth_time_hour = BleUtils.unit16TO10Add0(fivth_time_hour);
            fivth_time_minute = BleUtils.unit16TO10Add0(fivth_time_minute);
            fivth_time_second = BleUtils.unit16TO10Add0(fivth_time_second);
            fivth_time = fivth_time_year + "-" + fivth_time_month + "-" + fivth_time_day + " " + fivth_time_hour + ":" + fivth_time_minute + ":" + fivth_time_second;

            if (fivth_time_year.equals("65535") || fivth_time_month.equals("255") || fivth_time_day.equals("255") || fivth_time_month.equals("00") || fivth_time_day.equals("00")) {
                fivth_time = "";
            }
            // Record 5's fields end at 206, the last character read.
            setErrorData(msg, errorDataLists, fivth_time, 182, 184, 186, 188, 190, 192,
                    194, 196, 198, 200, 202, 204, 206);
        } catch (Exception e) {
            // Exceptions, including those from a short or null msg, are only printed, and the
            // method returns normally.
            e.printStackTrace();
        }

    }


    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public List<ErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<ErrorDataList> errorDataLists) {
        this.errorDataLists = errorDataLists;
    }
}
