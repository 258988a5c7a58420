/*
 * Decodes store-device runtime frames, given as hex strings, into display strings for three PV
 * inputs, the output side, the grid side and the battery. setInfoData, setPVStrCurr and setBatInfo
 * each read their own frame at fixed character offsets and fill only their own fields. A complete
 * picture therefore needs all three to be called, and the getters return null for any field whose
 * frame has not been parsed yet. Most values pass through BleUtils conversion and scaling helpers;
 * the per-string currents use this class's own set2PointData instead.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.utils.BleUtils;

public class StoreDeviceRuntimeBean {
  private String PV1Volt;
  private String PV1Curr;
  private String PV1StrCurr;

  private String PV2Volt;
  private String PV2Curr;
  private String PV2StrCurr;

  private String PV3Volt;
  private String PV3Curr;
  private String PV3StrCurr;

  private String ROutVolt;
  private String ROutCurr;
  private String ROutPowerWatt;
  private String ROutPowerVA;
  private String ROutFreq;

  private String RGridVolt;
  private String RGridCurr;
  private String RGridPowerWatt;
  private String RGridPowerVA;
  private String RGridFreq;

  private String BatPower;
  private String BatVolt;
  private String BatCurr;
  private String BatCapcity;
  private String BatType;

  /**
   * Reads 4-character fields and needs s to be at least 174 characters, or substring throws.
   * Voltages, battery current and battery power go through set1PointData. Currents and frequencies
   * go through BleUtils.set2PointData. The watt and VA powers are stored as the unscaled converted
   * value. The skipped slots 14–18, 26–30 and 38–42 are the offsets that
   * StoreDevicePowerInfoBean.setRealtimeData sums.
   */
  public void setInfoData(String s) {
    PV1Volt = BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(6, 10)));
    PV1Curr = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(10, 14)));
    PV2Volt = BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(18, 22)));
    PV2Curr = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(22, 26)));
    PV3Volt = BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(30, 34)));
    PV3Curr = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(34, 38)));
    BatVolt = BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(50, 54)));
    BatCurr =
        BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(54, 58)));
    BatPower =  BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(66, 70)));
    ROutVolt = BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(126, 130)));
    ROutCurr = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(130, 134)));
    ROutFreq = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(134, 138)));
    ROutPowerWatt = BleUtils.unit16TO10_int(s.substring(142, 146));
    ROutPowerVA = BleUtils.unit16TO10_int(s.substring(146, 150));
    RGridVolt = BleUtils.set1PointData(BleUtils.unit16TO10_int(s.substring(150, 154)));
    RGridCurr = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(154, 158)));
    RGridFreq = BleUtils.set2PointData(BleUtils.unit16TO10_int(s.substring(158, 162)));
    RGridPowerWatt = BleUtils.unit16TO10_int(s.substring(166, 170)) ;
    RGridPowerVA = BleUtils.unit16TO10_int(s.substring(170, 174));
  }

  /**
   * Builds one string per PV input from four consecutive 4-character fields: PV1 from 6–22, PV2
   * from 22–38 and PV3 from 38–54, so s needs at least 54 characters. Each field is formatted by
   * this class's set2PointData and joined with "-". For example, converted values "150", "0",
   * "65535" and "5" give "1.50A-0A-N/A-0.05A".
   */
  public void setPVStrCurr(String s) {
    if (s.length() < 0) return;
    {
      StringBuffer stringBufferOne = new StringBuffer();
      String strOne = s.substring(6, 10);
      String strTwo = s.substring(10, 14);
      String strThree = s.substring(14, 18);
      String strfour = s.substring(18, 22);
      PV1StrCurr = stringBufferOne.append(set2PointData(BleUtils.unit16TO10_int(strOne))+"-"+
          set2PointData(BleUtils.unit16TO10_int(strTwo)) +"-"+
          set2PointData(BleUtils.unit16TO10_int(strThree)) +"-"+
          set2PointData(BleUtils.unit16TO10_int(strfour))).toString();
    }
    {
      StringBuffer stringBufferOne2 = new StringBuffer();
      String strOne2 = s.substring(22, 26);
      String strTwo2 = s.substring(26, 30);
      String strThree2 = s.substring(30, 34);
      String strfour2 = s.substring(34, 38);
      PV2StrCurr = stringBufferOne2.append(set2PointData(BleUtils.unit16TO10_int(strOne2))+"-"+
          set2PointData(BleUtils.unit16TO10_int(strTwo2)) +"-"+
          set2PointData(BleUtils.unit16TO10_int(strThree2))  +"-"+
          set2PointData(BleUtils.unit16TO10_int(strfour2))).toString();
    }
    {
      StringBuffer stringBufferOne3 = new StringBuffer();
      String strOne3 = s.substring(38, 42);
      String strTwo3 = s.substring(42, 46);
      String strThree3 = s.substring(46, 50);
      String strfour3 = s.substring(50, 54);
      PV3StrCurr = stringBufferOne3.append(set2PointData(BleUtils.unit16TO10_int(strOne3)) +"-"+
          set2PointData(BleUtils.unit16TO10_int(strTwo3)) +"-"+
          set2PointData(BleUtils.unit16TO10_int(strThree3))  +"-"+
          set2PointData(BleUtils.unit16TO10_int(strfour3))).toString();
    }
  }



  /**
   * Inserts a decimal point two digits from the right and appends "A". "1234" becomes "12.34A",
   * "12" becomes "0.12A", "5" becomes "0.05A" and "0" becomes "0A". "65535", "FFFF" in any case,
   * and "N/A" all map to the marker "N/" plus "A", giving "N/A".
   */
  public static String set2PointData(String data) {
    String result="N/";
    try {
      if ("65535".equals(data)||"FFFF".equals(data.toUpperCase())||"N/A".equals(data)){
        result = "N/";
      }else {
        if (data.length() > 2) {
          result =(data.substring(0, data.length() - 2) + "."+ data.substring(data.length() - 2, data.length()));
        } else if (data.length() == 2) {result ="0."+data;
        } else {
          if(Integer.parseInt(data) == 0){
            result ="0";
          }else {
            result ="0.0"+data;
          }

        }
      }

    }catch (Exception e){
      // Null input, empty input and single-character non-numeric input make toUpperCase or
      // parseInt throw. In that case the method returns "N/A" directly, without adding a suffix.
      return "N/A";
    }
    return result+"A";
  }

  public void setBatInfo(String s) {
    // The type code at 6–10 must convert to exactly "1" to show lithium; any other value shows
    // lead-acid. Both labels are string resources read through ConnectionSDK's app context, which
    // must be available when this runs.
    if (BleUtils.unit16TO10_int(s.substring(6, 10)).equals("1")) {
      BatType = ConnectionSDK.getAppContext().getString(R.string.local_lithium_battery);
    } else {
      BatType = ConnectionSDK.getAppContext().getString(R.string.local_lead_acid);
    }
    // Capacity is stored as the unscaled converted value of the field at 10–14.
    BatCapcity = BleUtils.unit16TO10_int(s.substring(10, 14));
  }

  public String getPV1Volt() {
    return PV1Volt;
  }

  public void setPV1Volt(String PV1Volt) {
    this.PV1Volt = PV1Volt;
  }

  public String getPV1Curr() {
    return PV1Curr;
  }

  public void setPV1Curr(String PV1Curr) {
    this.PV1Curr = PV1Curr;
  }

  public String getPV1StrCurr() {
    return PV1StrCurr;
  }

  public void setPV1StrCurr(String PV1StrCurr) {
    this.PV1StrCurr = PV1StrCurr;
  }

  public String getPV2Volt() {
    return PV2Volt;
  }

  public void setPV2Volt(String PV2Volt) {
    this.PV2Volt = PV2Volt;
  }

  public String getPV2Curr() {
    return PV2Curr;
  }

  public void setPV2Curr(String PV2Curr) {
    this.PV2Curr = PV2Curr;
  }

  public String getPV2StrCurr() {
    return PV2StrCurr;
  }

  public void setPV2StrCurr(String PV2StrCurr) {
    this.PV2StrCurr = PV2StrCurr;
  }

  public String getPV3Volt() {
    return PV3Volt;
  }

  public void setPV3Volt(String PV3Volt) {
    this.PV3Volt = PV3Volt;
  }

  public String getPV3Curr() {
    return PV3Curr;
  }

  public void setPV3Curr(String PV3Curr) {
    this.PV3Curr = PV3Curr;
  }

  public String getPV3StrCurr() {
    return PV3StrCurr;
  }

  public void setPV3StrCurr(String PV3StrCurr) {
    this.PV3StrCurr = PV3StrCurr;
  }

  public String getROutVolt() {
    return ROutVolt;
  }

  public void setROutVolt(String ROutVolt) {
    this.ROutVolt = ROutVolt;
  }

  public String getROutCurr() {
    return ROutCurr;
  }

  public void setROutCurr(String ROutCurr) {
    this.ROutCurr = ROutCurr;
  }

  public String getROutPowerWatt() {
    return ROutPowerWatt;
  }

  public void setROutPowerWatt(String ROutPowerWatt) {
    this.ROutPowerWatt = ROutPowerWatt;
  }

  public String getROutPowerVA() {
    return ROutPowerVA;
  }

  public void setROutPowerVA(String ROutPowerVA) {
    this.ROutPowerVA = ROutPowerVA;
  }

  public String getROutFreq() {
    return ROutFreq;
  }

  public void setROutFreq(String ROutFreq) {
    this.ROutFreq = ROutFreq;
  }

  public String getRGridVolt() {
    return RGridVolt;
  }

  public void setRGridVolt(String RGridVolt) {
    this.RGridVolt = RGridVolt;
  }

  public String getRGridCurr() {
    return RGridCurr;
  }

  public void setRGridCurr(String RGridCurr) {
    this.RGridCurr = RGridCurr;
  }

  public String getRGridPowerWatt() {
    return RGridPowerWatt;
  }

  public void setRGridPowerWatt(String RGridPowerWatt) {
    this.RGridPowerWatt = RGridPowerWatt;
  }

  public String getRGridPowerVA() {
    return RGridPowerVA;
  }

  public void setRGridPowerVA(String RGridPowerVA) {
    this.RGridPowerVA = RGridPowerVA;
  }

  public String getRGridFreq() {
    return RGridFreq;
  }

  public void setRGridFreq(String RGridFreq) {
    this.RGridFreq = RGridFreq;
  }

  public String getBatPower() {
    return BatPower;
  }

  public void setBatPower(String BatPower) {
    this.BatPower = BatPower;
  }

  public String getBatVolt() {
    return BatVolt;
  }

  public void setBatVolt(String batVolt) {
    BatVolt = batVolt;
  }

  public String getBatCurr() {
    return BatCurr;
  }

  public void setBatCurr(String batCurr) {
    BatCurr = batCurr;
  }

  public String getBatCapcity() {
    return BatCapcity;
  }

  public void setBatCapcity(String batCapcity) {
    BatCapcity = batCapcity;
  }

  public String getBatType() {
    return BatType;
  }

  public void setBatType(String batType) {
    BatType = batType;
  }

}
