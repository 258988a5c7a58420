/*
 * Decodes hex-string reply frames from an inverter into display strings for current power, the
 * today/month/year/total energy figures, and three history lists: days of this month, months of
 * this year, and the current year plus five previous years. Each parser slices fixed character
 * ranges out of the frame, two hex characters per byte with field data starting at character 6.
 * Each slice goes through BleUtils.unit16TO10_int and then BleUtils.set2PointData before it is
 * stored. The list parsers also read today's date from CommonUtils.getDayTime to decide how many
 * entries to take. Results live in the one shared instance from getInstance and are read back
 * through the getters.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiInverterPowerBean {

    /**
     * Public and mutable, so any code can replace or null the shared instance; getInstance only
     * builds a new one when it finds null.
     */
    public static WifiInverterPowerBean gridPowerBean;

    String currPower;
    String todayPVEnergy;
    String monthPVEnergy;
    String yearPVEnergy;
    String totalPVEnergy;

    /**
     * The getters hand out these list objects themselves, so a later parse that clears and refills
     * them changes what an earlier caller is holding.
     */
    List<String> monthPVlist = new ArrayList<>();//日发电量泛型统一为String
    List<String> yearPVlist = new ArrayList<>();//月发电量泛型统一为String
    List<String> totalPVlist = new ArrayList<>();//历年发电量

    /**
     * Creates the instance lazily on first use with no locking, then returns the same object while
     * the static field stays non-null.
     */
    public static WifiInverterPowerBean getInstance() {
        if (gridPowerBean == null) {
            gridPowerBean = new WifiInverterPowerBean();
        }
        return gridPowerBean;
    }

    //    读取 ：当前功率
    public void setCurrPower(String recvHexString) {
        // The whole argument is converted with no slicing, so the caller must pass only the power
        // field rather than a full frame.
        String powerStr = BleUtils.unit16TO10_int(recvHexString);
        Log.d("WifiInverterPowerBean", "powerStr: " + powerStr);
        currPower = BleUtils.set2PointData(powerStr);
        Log.d("WifiInverterPowerBean", "setCurrPower currPower: " + currPower);
    }

    //    读取 ：基本发电信息
    public void setBasicGenerationInfo(String InfoStr) {
        String len;
//        发电量长度
        String len_pv = InfoStr.substring(4, 6);//实际发电量长度占一个字节
        // Characters 4-6 are the third byte of the frame; the decoded length is only logged and
        // does not bound any of the slices below.
        len = BleUtils.unit16TO10_int(len_pv);
        Log.d("WifiInverterPowerBean", "length: " + len);

//        今日发电量
        String todayPV = InfoStr.substring(6, 10);//今日发电量
        // Today's figure is 2 bytes (4 hex characters) at 6-10, while month, year and total below
        // are 4 bytes each, laid out back to back through character 34.
        todayPV = BleUtils.unit16TO10_int(todayPV);
        Log.d("WifiInverterPowerBean", "todayPV: " + todayPV);
        todayPVEnergy = BleUtils.set2PointData(todayPV);
        Log.d("WifiInverterPowerBean", "todayPVEnergy: " + todayPVEnergy);

//        本月发电量
        String monthPV = InfoStr.substring(10, 18);//本月发电量
        monthPV = BleUtils.unit16TO10_int(monthPV);
        Log.d("WifiInverterPowerBean", "monthPV: " + monthPV);
        monthPVEnergy = BleUtils.set2PointData(monthPV);
        Log.d("WifiInverterPowerBean", "monthPVEnergy: " + monthPVEnergy);

//        本年发电量
        String yearPV = InfoStr.substring(18, 26);//本年发电量
        yearPV = BleUtils.unit16TO10_int(yearPV);
        Log.d("WifiInverterPowerBean", "yearPV: " + yearPV);
        yearPVEnergy = BleUtils.set2PointData(yearPV);
        Log.d("WifiInverterPowerBean", "yearPVEnergy: " + yearPVEnergy);

//        总发电量
        String totalPV = InfoStr.substring(26, 34);//总发电量
        // A frame shorter than 34 characters throws StringIndexOutOfBoundsException; this method
        // catches nothing, so the exception reaches the caller and fields set before it keep their
        // new values.
        totalPV = BleUtils.unit16TO10_int(totalPV);
        Log.d("WifiInverterPowerBean", "totalPV: " + totalPV);
        totalPVEnergy = BleUtils.set2PointData(totalPV);
        Log.d("WifiInverterPowerBean", "totalPVEnergy: " + totalPVEnergy);

    }

    //    读取 : 一个月的发电量
    public void setMonthPVlist(String monthpvStr) {
        try {
            String len;
//        发电量长度
            String len_pv = monthpvStr.substring(4, 6);//实际发电量长度占一个字节
            len = BleUtils.unit16TO10_int(len_pv);
            Log.d("monthPVlist", "length: " + len);

//        当前天
            String dayTime = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("monthPVlist", "Time: " + dayTime);
            String[] split = dayTime.split("-");
            int day = Integer.valueOf(split[2]);
            Log.d("monthPVlist", "day: " + day);

            // Clearing before the loop means a failure partway leaves only the days parsed before
            // the exception, not the previous contents.
            monthPVlist.clear();
            //        每天发电量占两个字节，从第 1 天到当前天
            for (int i = 0; i < day; i++) {
                // Day i occupies characters 6+4i to 10+4i; on the 15th the last slice is (62,66),
                // so the frame needs at least 66 characters or the catch ends the list early.
                int startIndex = 6 + 4 * i;
                int endIndex = 10 + 4 * i;
                String daystr = monthpvStr.substring(startIndex, endIndex);
                daystr = BleUtils.unit16TO10_int(daystr);
                Log.d("monthPVlist", "daystr " + i + ":(" + startIndex + "," + endIndex + ")" + daystr);
                String daypv = BleUtils.set2PointData(daystr);
                Log.d("monthPVlist", "daypv " + i + ":" + daypv);
                monthPVlist.add(daypv);
            }

        } catch (Exception e) {
            // Any exception, from a malformed date or a short frame, is logged and swallowed, so
            // callers get no signal and can only notice a shorter list.
            Log.d("monthPVlist", "==>" + e.toString());
        }

    }

    //读取 : 一年的的发电量
    public void setYearPVlist(String yearpvStr) {
        try {
            String len;
//        发电量长度
            String len_pv = yearpvStr.substring(4, 6);//实际发电量长度占一个字节
            len = BleUtils.unit16TO10_int(len_pv);
            Log.d("setYearPVlist", "length: " + len);

//        当前年
            String dayTime = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("setYearPVlist", "time: " + dayTime);
            String[] split = dayTime.split("-");
            // The second part of the date is the month number, so in March the loop reads three
            // monthly entries.
            int month = Integer.valueOf(split[1]);
            Log.d("setYearPVlist", "month: " + month);

            yearPVlist.clear();
            //        每月发电量占四个字节，从1月到当前月
            for (int i = 0; i < month; i++) {
                // Month i occupies 8 characters at 6+8i to 14+8i; in March the last slice is
                // (22,30), so the frame needs at least 30 characters.
                int startIndex = 6 + 8 * i;
                int endIndex = 14 + 8 * i;
                String yearstr1 = yearpvStr.substring(startIndex, endIndex);
                String yearstr = BleUtils.unit16TO10_int(yearpvStr.substring(startIndex, endIndex));
                Log.d("setYearPVlist", "yearstr " + i + ":(" + (6 + 4 * i) + "," + (10 + 4 * i) + ")" + yearstr);
                String yearpv;
                // All eight characters being "f", in either case, takes this branch. The
                // decoded number is then discarded.
                if (yearstr1.equalsIgnoreCase("ffffffff")) {
                    // A missing month becomes whatever set2PointData returns for "ffff", whereas
                    // setTotalPVlist stores the bare text "ffff" for a missing year, so the two
                    // lists mark gaps differently.
                    yearpv = BleUtils.set2PointData("ffff");
                    Log.d("setYearPVlist", "yearpv " + i + ":" + yearpv);
                } else {
                    yearpv = BleUtils.set2PointData(yearstr);
                    Log.d("setYearPVlist", "yearpv " + i + ":" + yearpv);
                }
                yearPVlist.add(yearpv);
            }

        } catch (Exception e) {
            Log.d("setYearPVlist", "==>" + e.toString());
        }

    }

    //读取 : 历年发电量
    public void setTotalPVlist(String totalpvStr) {
        try {
            String len;
//        发电量长度
            String len_pv = totalpvStr.substring(4, 6);//实际发电量长度占一个字节
            len = BleUtils.unit16TO10_int(len_pv);
            Log.d("setTotalPVlist", "length: " + len);

//        当前年
            String dayTime = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("setTotalPVlist", "time: " + dayTime);
            String[] split = dayTime.split("-");
            int year = Integer.valueOf(split[0]);
            Log.d("setTotalPVlist", "yearInt: " + year);

            // Six 4-byte slots follow at 6, 14, 22, 30, 38 and 46, so list index 0 is the current
            // year and index 5 the fifth year back; the frame needs at least 54 characters.
            totalPVlist.clear();
//        当前年及前5年的发电量，每年占四个字节
            String currYearpvStr = totalpvStr.substring(6, 14);
            // Only a field whose four bytes are all ff marks the year as missing.
            if (!currYearpvStr.equalsIgnoreCase("ffffffff")) {
                String currYearstr = BleUtils.unit16TO10_int(totalpvStr.substring(6, 14));
                Log.d("setYearPVlist", "currYear :" + currYearstr);
                String currYearpv = BleUtils.set2PointData(currYearstr);
                Log.d("setYearPVlist", "currYearPV :" + currYearpv);
                totalPVlist.add(currYearpv);
            } else {
                // The gap marker is the literal text "ffff" without formatting, which keeps each
                // later entry at the index matching its year.
                totalPVlist.add("ffff");
            }

            String lastYearpvStr = totalpvStr.substring(14, 22);
            if (!lastYearpvStr.equalsIgnoreCase("ffffffff")) {
                String lastYearstr = BleUtils.unit16TO10_int(totalpvStr.substring(14, 22));
                Log.d("setYearPVlist", "lastYear :" + lastYearstr);
                String lastYearpv = BleUtils.set2PointData(lastYearstr);
                Log.d("setYearPVlist", "lastYearPV :" + lastYearpv);
                totalPVlist.add(lastYearpv);
            } else {
                totalPVlist.add("ffff");
            }

            String last2YearpvStr = totalpvStr.substring(22, 30);
            if (!last2YearpvStr.equalsIgnoreCase("ffffffff")) {
                String last2Yearstr = BleUtils.unit16TO10_int(totalpvStr.substring(22, 30));
                Log.d("setYearPVlist", "last2Year :" + last2Yearstr);
                String last2Yearpv = BleUtils.set2PointData(last2Yearstr);
                Log.d("setYearPVlist", "last2YearPV :" + last2Yearpv);
                totalPVlist.add(last2Yearpv);
            } else {
                totalPVlist.add("ffff");
            }

            String last3YearpvStr = totalpvStr.substring(30, 38);
            if (!last3YearpvStr.equalsIgnoreCase("ffffffff")) {
                String last3Yearstr = BleUtils.unit16TO10_int(totalpvStr.substring(30, 38));
                Log.d("setYearPVlist", "last3Year :" + last3Yearstr);
                String last3Yearpv = BleUtils.set2PointData(last3Yearstr);
                Log.d("setYearPVlist", "last3YearPV :" + last3Yearpv);
                totalPVlist.add(last3Yearpv);
            } else {
                totalPVlist.add("ffff");
            }

            String last4YearpvStr = totalpvStr.substring(38, 46);
            if (!last4YearpvStr.equalsIgnoreCase("ffffffff")) {
                String last4Yearstr = BleUtils.unit16TO10_int(totalpvStr.substring(38, 46));
                Log.d("setYearPVlist", "last4Year :" + last4Yearstr);
                String last4Yearpv = BleUtils.set2PointData(last4Yearstr);
                Log.d("setYearPVlist", "last4YearPV :" + last4Yearpv);
                totalPVlist.add(last4Yearpv);
            } else {
                totalPVlist.add("ffff");
            }

            // The last slot ends at character 54; a shorter frame throws here and the catch leaves
            // the list holding only the earlier years.
            String last5YearpvStr = totalpvStr.substring(46, 54);
            if (!last5YearpvStr.equalsIgnoreCase("ffffffff")) {
                String last5Yearstr = BleUtils.unit16TO10_int(totalpvStr.substring(46, 54));
                Log.d("setYearPVlist", "last5Year :" + last5Yearstr);
                String last5Yearpv = BleUtils.set2PointData(last5Yearstr);
                Log.d("setYearPVlist", "last5YearPV :" + last5Yearpv);
                totalPVlist.add(last5Yearpv);
            } else {
                totalPVlist.add("ffff");
            }

        } catch (Exception e) {
            Log.d("setYearPVlist", "==>" + e.toString());
        }

    }

    public List<String> getMonthPVlist() {
        return monthPVlist;
    }

    /**
     * Replaces the list object outright; later calls to the String overload then clear and refill
     * the list supplied here.
     */
    public void setMonthPVlist(List<String> monthPVlist) {
        this.monthPVlist = monthPVlist;
    }

    public List<String> getYearPVlist() {
        return yearPVlist;
    }

    public void setYearPVlist(List<String> yearPVlist) {
        this.yearPVlist = yearPVlist;
    }


    public List<String> getTotalPVlist() {
        return totalPVlist;
    }

    public void setTotalPVlist(List<String> totalPVlist) {
        this.totalPVlist = totalPVlist;
    }

    public String getCurrPower() {
        return currPower;
    }

    public String getTodayPVEnergy() {
        return todayPVEnergy;
    }

    public void setTodayPVEnergy(String todayPVEnergy) {
        this.todayPVEnergy = todayPVEnergy;
    }

    public String getMonthPVEnergy() {
        return monthPVEnergy;
    }

    public void setMonthPVEnergy(String monthPVEnergy) {
        this.monthPVEnergy = monthPVEnergy;
    }

    public String getYearPVEnergy() {
        return yearPVEnergy;
    }

    public void setYearPVEnergy(String yearPVEnergy) {
        this.yearPVEnergy = yearPVEnergy;
    }

    public String getTotalPVEnergy() {
        return totalPVEnergy;
    }

    public void setTotalPVEnergy(String totalPVEnergy) {
        this.totalPVEnergy = totalPVEnergy;
    }
}
