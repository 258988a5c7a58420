/*
 * Turns hex-string frames read over BLE into lists of BleErrorDataList fault entries. setEventData
 * walks five fixed-size records, each a timestamp followed by fault slices; it hands each to
 * setErrorData, which applies a running cap and then calls parseErrorData. parseErrorData expands
 * the hex into a bit string and maps every '1' to an entry of a table chosen by device type. The
 * other set...ErrorData methods test the bits of a 16-, 32- or 64-bit status value against a fixed
 * LocalUtils table, high bit first. curErrorCount and inverterErrorCount gate setEventData across
 * calls, and realTime, filled by setRealTime, stamps entries from the methods that take no time
 * argument.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 错误配置
 */
public class BleStoreEventDataBean implements Serializable {
    private static final String TAG = "ErrorDataBean";
    private static final long serialVersionUID = 7247714666043213254L;
    
    /** 实时信息的长度 */
    private String length;
    /** 配置参数的故障 */
    private int inverterErrorCount;
    /** 当前故障 */
    private int curErrorCount;
    /** 时间为空的故障记录数量 */
    int emptyNum;
    /** 页码 */
    int pageNo;
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
    /** 实时信息的时间 */
    private String realTime = "";
    /**
     * Reassigned on every parseErrorData call to the table for the current device; the bit-status
     * methods below use a local list of the same name, not this field.
     */
    private List<DataBean> eventDataList;

    /**
     * Number of records in the last setEventData frame that got past the cap but had no valid
     * time.
     */
    public int getEmptyNum() {
        return emptyNum;
    }
    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Handles one timestamped record from setEventData. Once curErrorCount reaches
     * inverterErrorCount the record is ignored. Otherwise it is counted, and a record whose time
     * string is empty counts only toward emptyNum and yields no entries. The 13 offsets bound 12
     * two-character slices and are passed on unchanged.
     */
    private void setErrorData(String err_status, List<BleErrorDataList> bleErrorDatas, String realTime, int offset0, int offset1, int offset2, int offset3,
            int offset4, int offset5, int offset6, int offset7, int offset8, int offset9,
                              int offset10, int offset11, int offset12) {
        AppLog.d("setErrorData: "+offset0+","+offset1+","+offset2+","+offset3+","+offset4+","+offset5+","+offset6+","+offset7+","+offset8+","+offset9+","+offset10+","+offset11+","+offset12);
        
        if(isOverErrorCount()){ //超过配置的故障数量，不再解析故障
            return;
        }
        // Counted before the time check, so empty-time records use up the cap too: with a cap of 3
        // and records timed, empty, timed, the first and third produce entries and a fourth is
        // dropped.
        curErrorCount++;
        if(TextUtils.isEmpty(realTime)){
            emptyNum++;
            return;
        }
        parseErrorData(err_status, bleErrorDatas, realTime, offset0, offset1,
                offset2, offset3, offset4, offset5, offset6, offset7, offset8, offset9, offset10, offset11, offset12);
    }

    /**
     * Cuts err_status into 12 slices at the given offsets and converts each through
     * LocalUtils.two16ToBinary4String. It joins them into one string; each position i holding '1'
     * adds entry i of the device's table, stamped with realTime. The three groups of four are only
     * logged separately as display, host and slave data; for the lookup only their joined order
     * counts.
     */
    private void parseErrorData(String err_status,
                                List<BleErrorDataList> bleErrorDatas,
                                String realTime,
                                int offset0, int offset1,
                                int offset2, int offset3,
                                int offset4, int offset5,
                                int offset6, int offset7,
                                int offset8, int offset9,
                                int offset10, int offset11,
                                int offset12) {
        // substring throws StringIndexOutOfBoundsException when err_status is shorter than
        // offset12; setEventData catches it, while setInverterRealTimeErrorData lets it propagate.
        String displayBinary0 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset0, offset1));
        String displayBinary1 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset1, offset2));
        String displayBinary2 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset2, offset3));
        String displayBinary3 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset3, offset4));
        String displayBinary4 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset4, offset5));
        String displayBinary5 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset5, offset6));
        String displayBinary6 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset6, offset7));
        String displayBinary7 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset7, offset8));
        String displayBinary8 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset8, offset9));
        String displayBinary9 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset9, offset10));
        String displayBinary10 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset10, offset11));
        String displayBinary11 =
                LocalUtils.two16ToBinary4String(err_status.substring(offset11, offset12));

        String displayData = displayBinary0 + displayBinary1 + displayBinary2 + displayBinary3
                ;
        String hostData = displayBinary4 + displayBinary5 + displayBinary6 + displayBinary7;
        String slaveData = displayBinary8 + displayBinary9 + displayBinary10 + displayBinary11;
        AppLog.d("==>>"+"displayData:"+displayData + ";hostData:"+hostData + ";slaveData:"+slaveData);
        // Array position is the table index, so the table needs an entry for the highest position
        // holding '1', or get(i) throws.
        char[] displayArr = (displayData+hostData+slaveData).toCharArray();
        // Store-H2 devices pick by the device type code from BleDataManager, tested in the order
        // Ch2, CM1, US protocol, with the generic H2 table last; any other device uses the H1
        // table. A code that matches several tests gets the first match.
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                eventDataList = LocalUtils.getCh2EventDataList();
            } else if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                eventDataList = LocalUtils.getCM1EventDataList();
            } else if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                eventDataList = LocalUtils.getStoreUsEventDataList();
            } else {
                eventDataList = LocalUtils.getStoreH2EventDataList();
            }
        } else {
            eventDataList = LocalUtils.getStoreH1EventDataList();
        }

        for (int i = 0; i < displayArr.length; i++) {
            String str = String.valueOf(displayArr[i]);
            // Entries are appended after whatever the list already holds, since setEventData
            // passes the same list for all five records.
            if ("1".equals(str)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
    }

    /**
     * 设置实时信息数据
     */
    public List<BleErrorDataList> setEventData(String data) {
        // Parses one event frame and returns the entries found. On any exception the entries
        // gathered so far are returned, so a short frame still yields the records before the cut.
        // Records are 40 characters apart: time at 6, 46, 86, 126 and 166, fault slices at 22, 62,
        // 102, 142 and 182, each 24 characters long.
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();
        try {
            // emptyNum restarts with each frame, unlike curErrorCount, which carries across frames
            // until resetErrorCount.
            emptyNum = 0;
            // Characters 4..6 give the length field kept for getLength; it does not bound the
            // parsing below.
            length = LocalUtils.unit16TO10_int(data.substring(4, 6));

            AppLog.d(TAG, "data=" + data);
            AppLog.d(TAG, "length=" + length);

            // Year takes four characters and month through second two each, covering 6..20;
            // characters 20..22 are skipped before the first fault slice at 22.
            String rtc_year1 = LocalUtils.unit16TO10_int(data.substring(6, 10));
            String rtc_month1 = LocalUtils.unit16TO10Add0(data.substring(10, 12));
            String rtc_day1 = LocalUtils.unit16TO10Add0(data.substring(12, 14));
            String rtc_hour1 = LocalUtils.unit16TO10Add0(data.substring(14, 16));
            String rtc_min1 = LocalUtils.unit16TO10Add0(data.substring(16, 18));
            String rtc_second1 = LocalUtils.unit16TO10Add0(data.substring(18, 20));
            String realTimeStr = rtc_year1 + "-" + rtc_month1 + "-" + rtc_day1 + " " + rtc_hour1 + ":" + rtc_min1 + ":" + rtc_second1;
            // An invalid time becomes an empty string, so setErrorData counts the record but adds
            // no entries; a non-numeric part makes isValidTime throw, and the catch ends the
            // frame.
            boolean isValid1 = isValidTime(rtc_year1, rtc_month1, rtc_day1, rtc_hour1, rtc_min1, rtc_second1);
            if (!isValid1) {
                realTimeStr = "";
            }
            // The first record's 13 offsets, 22, 24 and so on up to 46, give twelve two-character
            // slices.
            AppLog.d(TAG, "time1=" + realTimeStr);
            // 故障代码
            setErrorData(data, bleErrorDatas, realTimeStr,
                    22, 24,
                    26, 28,
                    30, 32,
                    34, 36,
                    38, 40,
                    42, 44,
                    46);

            // Second record, same layout shifted by 40: time at 46..60, fault slices 62..86.
            String rtc_year2 = LocalUtils.unit16TO10_int(data.substring(46, 50));
            String rtc_month2 = LocalUtils.unit16TO10Add0(data.substring(50, 52));
            String rtc_day2 = LocalUtils.unit16TO10Add0(data.substring(52, 54));
            String rtc_hour2 = LocalUtils.unit16TO10Add0(data.substring(54, 56));
            String rtc_min2 = LocalUtils.unit16TO10Add0(data.substring(56, 58));
            String rtc_second2 = LocalUtils.unit16TO10Add0(data.substring(58, 60));
            String realTimeStr2= rtc_year2 + "-" + rtc_month2 + "-" + rtc_day2 + " " + rtc_hour2 + ":" + rtc_min2 + ":" + rtc_second2;
            boolean isValid2 = isValidTime(rtc_year2, rtc_month2, rtc_day2, rtc_hour2, rtc_min2, rtc_second2);
            if (!isValid2) {
               realTimeStr2 = "";
            }
            setErrorData(data, bleErrorDatas, realTimeStr2, 62,64,66,68,70,72,74,76,78,80,82,84,86);

            // Third record: time at 86..100, fault slices 102..126.
            String rtc_year3 = LocalUtils.unit16TO10_int(data.substring(86, 90));
            String rtc_month3 = LocalUtils.unit16TO10Add0(data.substring(90, 92));
            String rtc_day3 = LocalUtils.unit16TO10Add0(data.substring(92, 94));
            String rtc_hour3 = LocalUtils.unit16TO10Add0(data.substring(94, 96));
            String rtc_min3 = LocalUtils.unit16TO10Add0(data.substring(96, 98));
            String rtc_second3 = LocalUtils.unit16TO10Add0(data.substring(98, 100));
            String realTimeStr3= rtc_year3 + "-" + rtc_month3 + "-" + rtc_day3 + " " + rtc_hour3 + ":" + rtc_min3 + ":" + rtc_second3;
            boolean isValid3 = isValidTime(rtc_year3, rtc_month3, rtc_day3, rtc_hour3, rtc_min3, rtc_second3);
            if (!isValid3) {
                realTimeStr3 = "";
            }
            setErrorData(data, bleErrorDatas, realTimeStr3, 102,104,106,108,110,112,114,116,118,120,122,124,126);

            // Fourth record: time at 126..140, fault slices 142..166.
            String rtc_year4 = LocalUtils.unit16TO10_int(data.substring(126, 130));
            String rtc_month4 = LocalUtils.unit16TO10Add0(data.substring(130, 132));
            String rtc_day4 = LocalUtils.unit16TO10Add0(data.substring(132, 134));
            String rtc_hour4 = LocalUtils.unit16TO10Add0(data.substring(134, 136));
            String rtc_min4 = LocalUtils.unit16TO10Add0(data.substring(136, 138));
            String rtc_second4 = LocalUtils.unit16TO10Add0(data.substring(138, 140));
            String realTimeStr4= rtc_year4 + "-" + rtc_month4 + "-" + rtc_day4 + " " + rtc_hour4 + ":" + rtc_min4 + ":" + rtc_second4;
            boolean isValid4 = isValidTime(rtc_year4, rtc_month4, rtc_day4, rtc_hour4, rtc_min4, rtc_second4);
            if (!isValid4) {
                realTimeStr4 = "";
            }
            setErrorData(data, bleErrorDatas, realTimeStr4, 142,144,146,148,150,152,154,156,158,160,162,164,166);

            // Fifth record: time at 166..180, fault slices 182..206, so a complete frame is at
            // least 206 characters long.
            String rtc_year5 = LocalUtils.unit16TO10_int(data.substring(166, 170));
            String rtc_month5 = LocalUtils.unit16TO10Add0(data.substring(170, 172));
            String rtc_day5 = LocalUtils.unit16TO10Add0(data.substring(172, 174));
            String rtc_hour5 = LocalUtils.unit16TO10Add0(data.substring(174, 176));
            String rtc_min5 = LocalUtils.unit16TO10Add0(data.substring(176, 178));
            String rtc_second5 = LocalUtils.unit16TO10Add0(data.substring(178, 180));
            String realTimeStr5= rtc_year5 + "-" + rtc_month5 + "-" + rtc_day5 + " " + rtc_hour5 + ":" + rtc_min5 + ":" + rtc_second5;
            boolean isValid5 = isValidTime(rtc_year5, rtc_month5, rtc_day5, rtc_hour5, rtc_min5, rtc_second5);
            if (!isValid5) {
                realTimeStr5 = "";
            }
            setErrorData(data, bleErrorDatas, realTimeStr5, 182,184,186,188,190,192,194,196,198,200,202,204,206);


        } catch (Exception e) {
            // The exception is only printed; returning afterwards keeps the partial list.
            e.printStackTrace();
        }

        return bleErrorDatas;
    }

    /**
     * Range check on decimal strings with inclusive bounds: year 1..2300, month 1..12, day 1..31,
     * hour 0..24, minute and second 0..60. A month "13" or year "0" returns false, while a
     * non-numeric part makes Integer.parseInt throw NumberFormatException instead.
     */
    public static boolean isValidTime(String year, String month, String day, String hour, String min, String second) {
        // 验证年份
        int y = Integer.parseInt(year);
        if (y > 2300 || y <= 0) {
            return false;
        }
        // 验证月份
        int m = Integer.parseInt(month);
        if (m <= 0 || m > 12) {
            return false;
        }
        // 验证日期
        int d = Integer.parseInt(day);
        if (d <= 0 || d > 31) {
            return false;
        }
        // 验证小时
        int h = Integer.parseInt(hour);
        if (h < 0 || h > 24) {
            return false;
        }
        // 验证分钟
        int mi = Integer.parseInt(min);
        if (mi < 0 || mi > 60) {
            return false;
        }
        // 验证秒
        int s = Integer.parseInt(second);
        if (s < 0 || s > 60) {
            return false;
        }
        return true;
    }

    /**
     * 电池的异常总故障
     */
    public List<BleErrorDataList> setBmsErrorData(String data, boolean isGroup1) {
        // Reads the timestamp at 6..20 as setEventData does, but checks it only by string: year
        // "65535", month or day "255", or month or day "00" blank the time. Hour, minute and
        // second are not checked.
        String rtc_year = LocalUtils.unit16TO10_int(data.substring(6, 10));
        String rtc_month = LocalUtils.unit16TO10Add0(data.substring(10, 12));
        String rtc_day = LocalUtils.unit16TO10Add0(data.substring(12, 14));
        String rtc_hour = LocalUtils.unit16TO10Add0(data.substring(14, 16));
        String rtc_min = LocalUtils.unit16TO10Add0(data.substring(16, 18));
        String rtc_second = LocalUtils.unit16TO10Add0(data.substring(18, 20));

        String realTimeStr = rtc_year + "-" + rtc_month + "-" + rtc_day + " " + rtc_hour + ":" + rtc_min + ":" + rtc_second;
        if (!rtc_year.equals("65535") && !rtc_month.equals("255") && !rtc_day.equals("255")  && !rtc_month.equals("00") && !rtc_day.equals("00")) {
            // 时间校验通过

        } else {
            realTimeStr = "";
        }

        long exceptionStatus;
        // Group 1 reads the eight hex characters 50..58, otherwise 58..66. A long holds any 32-bit
        // value unsigned, e.g. "00000005" parses to 5, setting bits 0 and 2; bad hex throws
        // NumberFormatException out of this method.
        if (isGroup1) {
            exceptionStatus = Long.parseLong(data.substring(50, 58), 16);
        }else {
            exceptionStatus = Long.parseLong(data.substring(58, 66), 16);
        }

        return setBmsErrorData(exceptionStatus, realTimeStr);
    }

    /**
     * Tests bits 31 down to 0 of exceptionStatus and, for each set bit i, adds entry i of the H2
     * BMS table with the given time. Status 5 gives entry 2, then entry 0; bits above 31 are
     * ignored.
     */
    public List<BleErrorDataList> setBmsErrorData(long exceptionStatus, String realTime) {
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getH2BmsEventDataList();

        for (int i = 31; i >= 0; i--) {
            // Shifting a long keeps bit 31 positive (2147483648), and ti == (ti & status) holds
            // exactly when that bit is set.
            long ti = (long) 1 << i;
            if (ti == (ti & exceptionStatus)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        return bleErrorDatas;
    }


    /**
     * Same high-to-low scan over the DC/DC battery alarm table; entries carry the realTime field,
     * which stays the empty string until setRealTime runs.
     */
    public List<BleErrorDataList> setDCDCBatteryErrorData(long int32_status){
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getDCDCBatteryAlarmInfoList();

        for (int i = 31; i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & int32_status)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        return bleErrorDatas;
    }

    /**
     * Same scan over the DC/DC bus alarm table, stamped with the realTime field.
     */
    public List<BleErrorDataList> setDCDCBusErrorData(long int32_status){
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getDCDCBusAlarmInfoList();

        for (int i = 31; i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & int32_status)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        return bleErrorDatas;
    }


    /**
     * Same scan over the DC/DC temperature and fan alarm table.
     */
    public List<BleErrorDataList> setDCDCTempFanErrorData(long int32_status){
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getDCDCTempFanAlarmInfoList();

        for (int i = 31; i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & int32_status)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        return bleErrorDatas;
    }


    /**
     * Same scan over the DC/DC communication alarm table.
     */
    public List<BleErrorDataList> setDCDCCommunicationErrorData(long int32_status) {
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getDCDCCommunicationAlarmInfoList();

        for (int i = 31; i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & int32_status)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        return bleErrorDatas;
    }



    /**
     * 设置实时信息的时间
     */
    public void setRealTime(String data) {
        // Fills the realTime field from characters 6..20 without any validity check; every later
        // method that stamps with realTime shares the result.
        String rtc_year = LocalUtils.unit16TO10_int(data.substring(6, 10));
        String rtc_month = LocalUtils.unit16TO10Add0(data.substring(10, 12));
        String rtc_day = LocalUtils.unit16TO10Add0(data.substring(12, 14));
        String rtc_hour = LocalUtils.unit16TO10Add0(data.substring(14, 16));
        String rtc_min = LocalUtils.unit16TO10Add0(data.substring(16, 18));
        String rtc_second = LocalUtils.unit16TO10Add0(data.substring(18, 20));
        realTime = rtc_year + "-" + rtc_month + "-" + rtc_day + " " + rtc_hour + ":" + rtc_min + ":" + rtc_second;
    }

    /**
     * Scans all 64 bits, so the charge-pile table is indexed up to 63. At i = 63 the shift gives
     * Long.MIN_VALUE, and the equality test still holds for a negative exceptionStatus, so the top
     * bit is reported like the others.
     */
    public List<BleErrorDataList> setChargePileErrorData(long exceptionStatus) {
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getChargePileEventDataList();

        for (int i = 63;  i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & exceptionStatus)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        return bleErrorDatas;
    }

    /**
     * 32-bit scan like the others, after which every entry whose code is in the diesel generator
     * remove list is dropped.
     */
    public List<BleErrorDataList> setDieselGeneratorErrorData(long exceptionStatus) {
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getDieselGeneratorEventDataList();

        for (int i = 31;  i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & exceptionStatus)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }
        List<String> singleList = LocalUtils.getDieselGeneratorRemoveList();
        for(int i=0;i<bleErrorDatas.size();i++){
            //处理单独的故障码
            if(singleList.contains(bleErrorDatas.get(i).getErrCode())){
                // Stepping i back after remove makes the next pass read the element that shifted
                // into slot i; without it, the second of two removable codes in a row would stay.
                bleErrorDatas.remove(i);
                i--;
            }
        }
        return bleErrorDatas;
    }

    /**
     * 32-bit scan over the AC alarm table, stamped with realTime.
     */
    public List<BleErrorDataList> setAcAlarmInfoData(long exceptionStatus){
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getAcAlarmInfoList();

        for (int i = 31; i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & exceptionStatus)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }
        }

        return bleErrorDatas;
    }

    /**
     * Scans only bits 15 down to 0. The int is widened to long before masking, so even a negative
     * int16Status has just its low 16 bits tested.
     */
    public List<BleErrorDataList> setExdProtectAlarmInfoData(int int16Status){
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();

        List<DataBean> eventDataList = LocalUtils.getExdAlarmInfoList();

        for (int i = 15; i >= 0; i--) {
            long ti = (long) 1 << i;
            if (ti == (ti & (long) int16Status)) {
                BleErrorDataList bleErrorData = new BleErrorDataList();
                bleErrorData.setErrName(eventDataList.get(i).getName());
                bleErrorData.setErrCode(eventDataList.get(i).getValue());
                bleErrorData.setErrorTime(realTime);
                bleErrorDatas.add(bleErrorData);
            }

        }
        return bleErrorDatas;
    }


    /**
     * 获取逆变器的实时信息下面的故障信息
     */
    public List<BleErrorDataList> setInverterRealTimeErrorData(String input) {
        // Decodes the 24-character fault field at 6..30 of input against the device table, stamped
        // with the realTime field. The cap and empty-time checks of setErrorData are not applied.
        List<BleErrorDataList> bleErrorDatas = new ArrayList<>();
        parseErrorData(input, bleErrorDatas, realTime,
                6,8,10,12,
                14,16,18,20,
                22,24,26,28,
                30);
        return bleErrorDatas;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getInverterErrorCount() {
        return inverterErrorCount;
    }

    /**
     * Cap checked by isOverErrorCount; at its initial 0, setEventData yields no entries.
     */
    public void setInverterErrorCount(int inverterErrorCount) {
        this.inverterErrorCount = inverterErrorCount;
    }


    /**
     * 重置错误数量，用于计数
     */
    public void resetErrorCount() {
        // Needed before a new run of setEventData calls, since curErrorCount otherwise keeps the
        // count from earlier frames.
        this.curErrorCount = 0;
    }

    public boolean isOverErrorCount() {
        // Counts records, not entries: a record with several set bits counts once.
        return this.curErrorCount >= inverterErrorCount; //当前大于等于最大数量，就超过
    }

    public String getRealTime() {
        return realTime;
    }
}
