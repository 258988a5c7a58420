/*
 * Decodes a store device's event-history frame, a hex string holding up to five records, into
 * BleErrorDataList entries. setEventData walks the records at fixed offsets, builds each record's
 * timestamp and passes its twelve flag slices to setErrorData. setErrorData turns every set flag
 * into an entry stamped with that time. Entries accumulate in dataLists, which is reused and
 * cleared on each call, and reach callers through errorDataLists, the field that getDataLists
 * returns. emptyNum counts records with a blank timestamp and is reset at the start of each
 * setEventData call.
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

public class StoreEventDataBean  implements Serializable {

  private static final long serialVersionUID = 7247714666043213254L;
  private String length;
  /**
   * This is the working list filled during parsing. It is created once and then cleared, not
   * replaced, on every setEventData call, so references already obtained from getDataLists see the
   * new contents.
   */
  private List<BleErrorDataList> dataLists;
  /**
   * Changed only through setDataLists or setErrorData. It points at dataLists as soon as any flag
   * is found, and becomes null when a call's fifth blank timestamp is counted. Otherwise it keeps
   * its value from an earlier call.
   */
  private List<BleErrorDataList> errorDataLists;
  private final static String TAG = "ErrorDataBean";

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  int pageNo;
  int emptyNum;

  public int getEmptyNum() {
    return emptyNum;
  }

  public void setEmptyNum(int emptyNum) {
    this.emptyNum = emptyNum;
  }

  /**
   * The thirteen pos values mark the edges of twelve 2-character slices: slices 0–3 are display
   * flags, 4–7 host flags and 8–11 slave flags. The errorDataLists parameter hides the field of
   * the same name, so the adds below go into the caller's list, and setDataLists then points the
   * field at that list.
   */
  private void setErrorData(String s, List<BleErrorDataList> errorDataLists, String time,
      int pos0, int pos1, int pos2, int pos3, int pos4, int pos5, int pos6,
      int pos7, int pos8, int pos9, int pos10, int pos11, int pos12) {
    AppLog.d("setErrorData: "+pos0+","+pos1+","+pos2+","+pos3+","+pos4+","+pos5+","+pos6
        +","+pos7+","+pos8+","+pos9+","+pos10+","+pos11+","+pos12);
      // A blank time marks the record as empty, and its flags are skipped. Because setEventData
      // resets the count, it reaches exactly 5 only when all five records of a call are blank; the
      // exposed list is then set to null.
      if (TextUtils.isEmpty(time)) {
          emptyNum ++;
          if (emptyNum == 5) {
             this.errorDataLists=null;
          }
          return;
      }
      String zero =    WifiUtils.two16ToBinary4String(s.substring(pos0, pos1));
      String one =  WifiUtils.two16ToBinary4String(s.substring(pos1, pos2));
      String two =  WifiUtils.two16ToBinary4String(s.substring(pos2, pos3));
      String three =  WifiUtils.two16ToBinary4String(s.substring(pos3, pos4));

      String four =    WifiUtils.two16ToBinary4String(s.substring(pos4, pos5));
      String five =  WifiUtils.two16ToBinary4String(s.substring(pos5, pos6));
      String six =  WifiUtils.two16ToBinary4String(s.substring(pos6, pos7));
      String seven =  WifiUtils.two16ToBinary4String(s.substring(pos7, pos8));

      String eight =    WifiUtils.two16ToBinary4String(s.substring(pos8, pos9));
      String nine =  WifiUtils.two16ToBinary4String(s.substring(pos9, pos10));
      String ten =  WifiUtils.two16ToBinary4String(s.substring(pos10, pos11));
      String eleven =  WifiUtils.two16ToBinary4String(s.substring(pos11, pos12));


       String displayData = zero + one + two + three;
       String hostData = four + five + six + seven;
       String slaveData = eight + nine + ten + eleven;

      // Each group's four converted slices are joined and reversed, so the last character of the
      // fourth slice becomes index 0. Index i then selects entry i of the matching WifiUtils code
      // array and string-array resource. For example, a group whose joined string ends in "1"
      // yields the entry for index 0.
      displayData = new StringBuffer(displayData).reverse().toString();
      hostData = new StringBuffer(hostData).reverse().toString();
      slaveData = new StringBuffer(slaveData).reverse().toString();
      AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData+ ";slaveData:" + slaveData);

      //显示板故障错误码映射
      char[] displayFlag = displayData.toCharArray();
      // Scans from the highest index down, so entries are added in descending index order. Every
      // set flag needs a matching entry in error_Store_display_code and error_store_display_event,
      // or indexing throws; the host and slave loops below have the same requirement. The zh and
      // en names both take the same resource entry, resolved for the current locale.
      for (int i = displayFlag.length -1; i >= 0; i--) {
          if ("1".equals(String.valueOf(displayFlag[i]))) {
              BleErrorDataList dataList = new BleErrorDataList();
              dataList.setErrCode(WifiUtils.error_Store_display_code[i]);
              dataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_display_event)[i]);
              dataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_display_event)[i]);
              dataList.setErrorTime(time);
              errorDataLists.add(dataList);//当前此错误码放入大集合中
              setDataLists(errorDataLists);
          }
      }

      //主板故障错误码映射
      char[] hostFlag = hostData.toCharArray();
      for (int i = hostFlag.length -1; i >= 0; i--) {
          if ("1".equals(String.valueOf(hostFlag[i]))) {
              BleErrorDataList dataList = new BleErrorDataList();
              dataList.setErrCode(WifiUtils.error_Store_host_code[i]);
              dataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_host_event)[i]);
              dataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_host_event)[i]);
              dataList.setErrorTime(time);
              errorDataLists.add(dataList);//当前此错误码放入大集合中
              setDataLists(errorDataLists);
          }
      }

       //从主板故障错误码映射
       char[] slaveFlag = slaveData.toCharArray();
      for (int i = slaveFlag.length -1; i >= 0; i--) {
          if ("1".equals(String.valueOf(slaveFlag[i]))) {
              BleErrorDataList dataList = new BleErrorDataList();
              dataList.setErrCode(WifiUtils.error_Store_slave_code[i]);
              dataList.setErrName_zh(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_slave_event)[i]);
              dataList.setErrName_en(ConnectionSDK.getAppContext().getResources().getStringArray(R.array.error_store_slave_event)[i]);
              dataList.setErrorTime(time);
              errorDataLists.add(dataList);//当前此错误码放入大集合中
              setDataLists(errorDataLists);
          }
      }

  }


  /**
   * Each record holds a 4-character year, five 2-character fields (month, day, hour, minute,
   * second), two unread characters, then 24 flag characters. Records start at 6, 46, 86, 126 and
   * 166, so a full frame needs 206 characters. Any exception, such as one from a too-short frame,
   * is printed and stops parsing, keeping the entries already added from earlier records.
   */
  public void setEventData(String s) {
    try {
            emptyNum = 0;
            // The byte at 4–6 is stored as the length string. It is only logged and does not limit
            // how far the records are read.
            length = BleUtils.unit16TO10_int(s.substring(4, 6));
            android.util.Log.d(TAG, "data=" + s);
            android.util.Log.d(TAG, "length=" + length);

            if (dataLists == null) {
                dataLists = new ArrayList<>();
            }
            dataLists.clear();

            //  设备时间1
            String year = BleUtils.unit16TO10_int(s.substring(6, 10));
            String month = BleUtils.unit16TO10Add0(s.substring(10, 12));
            String day = BleUtils.unit16TO10Add0(s.substring(12, 14));
            String h = BleUtils.unit16TO10Add0(s.substring(14, 16));
            String m = BleUtils.unit16TO10Add0(s.substring(16, 18));
            String s1 = BleUtils.unit16TO10Add0(s.substring(18, 20));
            String time = year + "-" + month + "-" + day + " " + h + ":" + m + ":" + s1;
            // A year of 65535, or a month or day of "255" or "00", marks the record as unset. The
            // resulting empty time makes setErrorData count the record and skip its flags.
            if (year.equals("65535") || month.equals("255") || day.equals("255") || month.equals("00") || day.equals("00")) {
                time= "";
            }
            android.util.Log.d(TAG, "time1=" + time);

            // 故障反馈
            String fromData = s.substring(22,46);
            setErrorData(s, dataLists,time,22,24,26,28,30,32,34,36,38,40,42,44,46);
            //  设备时间2
            String year2 = BleUtils.unit16TO10_int(s.substring(46, 50));
            String month2 = BleUtils.unit16TO10Add0(s.substring(50, 52));
            String day2 = BleUtils.unit16TO10Add0(s.substring(52, 54));
            String h2 = BleUtils.unit16TO10Add0(s.substring(54, 56));
            String m2 = BleUtils.unit16TO10Add0(s.substring(56, 58));
            String s2 = BleUtils.unit16TO10Add0(s.substring(58, 60));
            String time2 = year2 + "-" + month2 + "-" + day2 + " " + h2 + ":" + m2 + ":" + s2;
            if (year2.equals("65535") || month2.equals("255") || day2.equals("255") || month2.equals("00") || day2.equals("00")) {
                time2 = "";
            }
          String fromData2 = s.substring(62,86);
        setErrorData(s, dataLists, time2,62,64,66,68,70,72,74,76,78,80,82,84,86);

          // Records three to five compute their timestamp offsets from a base of 86, 126 or 166
          // rather than from literals. Their flag slices still start 16 characters after each
          // base.
          String time3 = "";
          //  设备时间3
          int ti1 = 86;
          String year3 = BleUtils.unit16TO10_int(s.substring(ti1, ti1 + 4));
          String month3 = BleUtils.unit16TO10Add0(s.substring(ti1 + 4, ti1 + 6));
          String day3 = BleUtils.unit16TO10Add0(s.substring(ti1 + 6, ti1 + 8));
          String h3 = BleUtils.unit16TO10Add0(s.substring(ti1 + 8, ti1 + 10));
          String m3 = BleUtils.unit16TO10Add0(s.substring(ti1 + 10, ti1 + 12));
          String s3 = BleUtils.unit16TO10Add0(s.substring(ti1 + 12, ti1 + 14));
          time3 = year3 + "-" + month3 + "-" + day3 + " " + h3 + ":" + m3 + ":" + s3;
          if (year3.equals("65535") || month3.equals("255") || day3.equals("255") || month3.equals("00") || day3.equals("00")) {
            time3= "";
          }

          String fromData3 = s.substring(102,126);
          setErrorData(s, dataLists, time3,102,104,106,108,110,112,114,116,118,120,122,124,126);
           String time4 = "";
           //  设备时间4
           int ti2 = 126;
           String year2_0 = BleUtils.unit16TO10_int(s.substring(ti2, ti2 + 4));
           String month2_0 = BleUtils.unit16TO10Add0(s.substring(ti2 + 4, ti2 + 6));
           String day2_0 = BleUtils.unit16TO10Add0(s.substring(ti2 + 6, ti2 + 8));
           String h2_0= BleUtils.unit16TO10Add0(s.substring(ti2 + 8, ti2 + 10));
           String m2_0 = BleUtils.unit16TO10Add0(s.substring(ti2 + 10, ti2 + 12));
           String s2_0 = BleUtils.unit16TO10Add0(s.substring(ti2 + 12, ti2 + 14));
           time4 = year2_0 + "-" + month2_0 + "-" + day2_0 + " " + h2_0 + ":" + m2_0 + ":" + s2_0;
           if (year2_0.equals("65535") || month2_0.equals("255") || day2_0.equals("255") || month2_0.equals("00") || day2_0.equals("00")) {
             time4= "";
           }

          String fromData4 = s.substring(142,166);
           setErrorData(s, dataLists, time4,142,144,146,148,150,152,154,156,158,160,162,164,166);



           String time5 = "";
           //  设备时间5
           int ti3 = 166;
           String year3_0 = BleUtils.unit16TO10_int(s.substring(ti3, ti3 + 4));
           String month3_0 = BleUtils.unit16TO10Add0(s.substring(ti3 + 4, ti3 + 6));
           String day3_0 = BleUtils.unit16TO10Add0(s.substring(ti3 + 6, ti3 + 8));
           String h3_0= BleUtils.unit16TO10Add0(s.substring(ti3 + 8, ti3 + 10));
           String m3_0 = BleUtils.unit16TO10Add0(s.substring(ti3 + 10, ti3 + 12));
           String s3_0 = BleUtils.unit16TO10Add0(s.substring(ti3 + 12, ti3 + 14));
           time5 = year3_0 + "-" + month3_0 + "-" + day3_0 + " " + h3_0 + ":" + m3_0 + ":" + s3_0;
          if(year3_0.equals("65535") || month3_0.equals("255") || day3_0.equals("255")||month3_0.equals("00") || day3_0.equals("00")){
            time5="";
          }
            String fromData5 = s.substring(182,206);
          setErrorData(s, dataLists,time5,182,184,186,188,190,192,194,196,198,200,202,204,206);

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
   * Returns errorDataLists, not dataLists. It is null until some record sets a flag or
   * setDataLists is called, and null again after a call in which all five timestamps were blank.
   */
  public List<BleErrorDataList> getDataLists() {
    return errorDataLists;
  }

  public void setDataLists(List<BleErrorDataList> errorDataLists) {
    this.errorDataLists = errorDataLists;
  }



}
