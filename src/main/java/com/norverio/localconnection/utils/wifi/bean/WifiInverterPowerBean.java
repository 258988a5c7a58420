/*
 * Holds PV energy figures decoded from string frames in one shared instance reached through
 * getInstance(). setCurrPower and setBasicGenerationInfo fill single values. setMonthPVlist,
 * setYearPVlist and setTotalPVlist cut repeated fixed-width slots from offset 6, after a
 * 2-character length field at 4 that is only logged. The month and year lists take their entry
 * count from today's date via CommonUtils.getDayTime, so the same frame yields different lists on
 * different days. The list getters hand out the live lists, which the parse methods clear and
 * refill in place.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiInverterPowerBean {
    String currPower;

    String todayPVEnergy;
    String monthPVEnergy;
    String yearPVEnergy;
    String totalPVEnergy;

    /**
     * Each list is cleared and refilled by its String-taking setter. The List-taking setters
     * replace the object instead, and later parses then clear and fill the supplied list.
     */
    List<String> monthPVlist = new ArrayList<>(); // 月
    List<String> yearPVlist = new ArrayList<>(); // 年
    List<String> totalPVlist = new ArrayList<>(); // 全部
    /**
     * Shared instance, created on the first getInstance() call; nothing in this class resets it.
     */
    public static WifiInverterPowerBean gridPowerBean;

    public static WifiInverterPowerBean getInstance() {
        if (gridPowerBean == null) {
            gridPowerBean = new WifiInverterPowerBean();
        }
        return gridPowerBean;
    }


    /**
     * Decodes the whole argument rather than a slice, then formats the result with set2PointData.
     */
    public void setCurrPower(String dataInfo) {
        String powerStr = BleUtils.unit16TO10_int(dataInfo);
        Log.d("WifiInverterPowerBean", "powerStr: " + powerStr);
        currPower = BleUtils.set2PointData(powerStr);
        Log.d("WifiInverterPowerBean", "setCurrPower currPower: " + currPower);
    }

    /**
     * Needs at least 34 characters: a 4-character today slot at 6–10, then 8-character month, year
     * and total slots at 10, 18 and 26. Nothing catches a short string, so a
     * StringIndexOutOfBoundsException leaves the fields before it updated and the rest unchanged.
     */
    public void setBasicGenerationInfo(String dataInfo) {
        String string1 = BleUtils.unit16TO10_int(dataInfo.substring(4, 6));
        Log.d("WifiInverterPowerBean", "length: " + string1);

        int begin = 6;
        int end = begin + 4;
        String string2 = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
        Log.d("WifiInverterPowerBean", "todayPV: " + string2);
        todayPVEnergy = BleUtils.set2PointData(string2);
        Log.d("WifiInverterPowerBean", "todayPVEnergy: " + todayPVEnergy);


        // From here the slots are twice as wide, so begin moves by 8 each time: 10–18, 18–26, then
        // 26–34.
        begin = 10;
        end = begin + 8;
        string2 = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
        Log.d("WifiInverterPowerBean", "monthPV: " + string2);
        monthPVEnergy = BleUtils.set2PointData(string2);
        Log.d("WifiInverterPowerBean", "monthPVEnergy: " + monthPVEnergy);

        begin = 18;
        end = begin + 8;
        string2 = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
        Log.d("WifiInverterPowerBean", "yearPV: " + string2);
        yearPVEnergy = BleUtils.set2PointData(string2);
        Log.d("WifiInverterPowerBean", "yearPVEnergy: " + yearPVEnergy);

        begin = 26;
        end = begin + 8;
        string2 = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
        Log.d("WifiInverterPowerBean", "totalPV: " + string2);
        totalPVEnergy = BleUtils.set2PointData(string2);
        Log.d("WifiInverterPowerBean", "totalPVEnergy: " + totalPVEnergy);

    }

    /**
     * Reads one 4-character slot per day so far this month, starting at 6. The count is the third
     * '-'-separated part of CommonUtils.getDayTime's text. On the 15th it reads slots 6–10 through
     * 62–66, so the frame needs 66 characters. Any failure is logged and swallowed, and the list
     * keeps whatever was added before it.
     */
    public void setMonthPVlist(String dataInfo) {// one entry per day, 4 hex chars each
        try {
            String string1 = BleUtils.unit16TO10_int(dataInfo.substring(4, 6));
            Log.d("monthPVlist", "length: " + string1);
            String time = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("monthPVlist", "Time: " + time);
            String[] dayinfo = time.split("-");
            String monthStr = dayinfo[2];
            // This third date part bounds the loop below; on day 1 it reads a single slot.
            int month = Integer.valueOf(monthStr);

            Log.d("monthPVlist", "day: " + month);
            // The list is cleared only after the date parses, so a date failure leaves the
            // previous entries in place.
            monthPVlist.clear();
            for (int i = 0; i < month; i++) {
                int begin = i * 4 + 6;
                int end = begin + 4;
                String daystr = dataInfo.substring(begin, end);
                daystr = BleUtils.unit16TO10_int(daystr);
                Log.d("monthPVlist", "daystr " + i + ":" + "(" + begin + "," + end + ")" + daystr);
                daystr = BleUtils.set2PointData(daystr);
                Log.d("monthPVlist", "daypv " + i + ":" + daystr);
                monthPVlist.add(daystr);
            }
        } catch (Exception e) {
            Log.d("monthPVlist", "==>" + e.toString());
        }


    }

    /**
     * Reads one 8-character slot per month so far this year, from offset 6. The count is the
     * second '-'-separated date part, so in March it reads 6–14, 14–22 and 22–30 and needs 30
     * characters. Errors are logged, and the list keeps the entries already added.
     */
    public void setYearPVlist(String dataInfo) {   // one entry per month, 8 hex chars each

        try {
            String string1 = BleUtils.unit16TO10_int(dataInfo.substring(4, 6));
            Log.d("setYearPVlist", "length: " + string1);
            String time = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("setYearPVlist", "time: " + time);
            String[] dayinfo = time.split("-");
            int month = Integer.valueOf(dayinfo[1]);   // 当前月份

            Log.d("setYearPVlist", "month: " + month);
            yearPVlist.clear();
            for (int i = 0; i < month; i++) {
                int begin = i * 8 + 6;
                int end = begin + 8;
                // The raw slice is kept for the marker test below, because the decoded text no
                // longer shows the original characters.
                String yearstr1 = dataInfo.substring(begin, end);
                String yearstr = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "yearstr " + i + ":" + "(" + (i * 4 + 6) + "," + (i * 4 + 10) + ")" + yearstr);
                // The marker test runs on the raw slice and only matches all eight characters
                // being "f", in either case. A match formats the literal "ffff" instead of the
                // converted number.
                if (yearstr1.equalsIgnoreCase("ffffffff")) {   // 当前月数据无效，
                    yearstr = "ffff";
                    yearstr = BleUtils.set2PointData(yearstr);
                    Log.d("setYearPVlist", "yearpv " + i + ":" + yearstr);
                } else {
                    yearstr = BleUtils.set2PointData(yearstr);
                    Log.d("setYearPVlist", "yearpv " + i + ":" + yearstr);
                }
                yearPVlist.add(yearstr);
            }
        } catch (Exception e) {
            Log.d("setYearPVlist", "==>" + e.toString());

        }
    }

    /**
     * Six fixed 8-char slots at 6, 14, 22, 30, 38 and 46, with the current year first and then
     * each earlier year. It needs 54 chars. A failure keeps the years already added and marks the
     * remaining years invalid.
     */
    public void setTotalPVlist(String dataInfo) {   // six years, 8 hex chars each
        try {
            String string1 = BleUtils.unit16TO10_int(dataInfo.substring(4, 6));
            Log.d("setTotalPVlist", "length: " + string1);
            String time = CommonUtils.getDayTime(System.currentTimeMillis());
            Log.d("setTotalPVlist", "time: " + time);
            String[] dayinfo = time.split("-");
            // The year is parsed before clear(). A date that fails to parse jumps to the catch
            // with the old list still in place, and the list is padded to six entries if it is
            // shorter.
            int yearInt = Integer.valueOf(dayinfo[0]);   // 当前年份
            Log.d("setTotalPVlist", "yearInt: " + yearInt);
            totalPVlist.clear();
            int begin = 6;
            int end = begin + 8;
            String currYear = dataInfo.substring(begin, end);
            // Only a slot whose four bytes are all ff marks the year as invalid.
            if (currYear.equalsIgnoreCase("ffffffff")) {   // 本年数据无效

                // Unlike setYearPVlist, the marker is stored as the bare text "ffff" without
                // set2PointData, so readers of this list see that literal.
                totalPVlist.add("ffff");

            } else {
                currYear = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "currYear :" + currYear);
                String currYearPV = BleUtils.set2PointData(currYear);
                Log.d("setYearPVlist", "currYearPV :" + currYearPV);
                totalPVlist.add(currYearPV);
            }

            // The next five slots repeat the same marker test at offsets 14, 22, 30, 38 and 46.
            begin = 14;
            end = begin + 8;
            String lastYear = dataInfo.substring(begin, end);
            if (lastYear.equalsIgnoreCase("ffffffff")) {   // 该年数据无效

                totalPVlist.add("ffff");

            } else {
                lastYear = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "lastYear :" + lastYear);
                String lastYearPV = BleUtils.set2PointData(lastYear);
                Log.d("setYearPVlist", "lastYearPV :" + lastYearPV);
                totalPVlist.add(lastYearPV);
            }

            begin = 22;
            end = begin + 8;
            String last2Year = dataInfo.substring(begin, end);
            if (last2Year.equalsIgnoreCase("ffffffff")) {   // 该年数据无效

                totalPVlist.add("ffff");

            } else {
                last2Year = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "last2Year :" + last2Year);
                String last2YearPV = BleUtils.set2PointData(last2Year);
                Log.d("setYearPVlist", "last2YearPV :" + last2YearPV);
                totalPVlist.add(last2YearPV);
            }

            begin = 30;
            end = begin + 8;
            String last3Year = dataInfo.substring(begin, end);
            if (last3Year.equalsIgnoreCase("ffffffff")) {   // 该年数据无效

                totalPVlist.add("ffff");

            } else {
                last3Year = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "last3Year :" + last3Year);
                String last3YearPV = BleUtils.set2PointData(last3Year);
                Log.d("setYearPVlist", "last3YearPV :" + last3YearPV);
                totalPVlist.add(last3YearPV);
            }


            begin = 38;
            end = begin + 8;
            String last4Year = dataInfo.substring(begin, end);
            if (last4Year.equalsIgnoreCase("ffffffff")) {   // 该年数据无效

                totalPVlist.add("ffff");

            } else {
                last4Year = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "last4Year :" + last4Year);
                String last4YearPV = BleUtils.set2PointData(last4Year);
                Log.d("setYearPVlist", "last4YearPV :" + last4YearPV);
                totalPVlist.add(last4YearPV);
            }

            begin = 46;
            end = begin + 8;
            String last5Year = dataInfo.substring(begin, end);
            if (last5Year.equalsIgnoreCase("ffffffff")) {   // 该年数据无效

                totalPVlist.add("ffff");

            } else {
                last5Year = BleUtils.unit16TO10_int(dataInfo.substring(begin, end));
                Log.d("setYearPVlist", "last5Year :" + last5Year);
                String last5YearPV = BleUtils.set2PointData(last5Year);
                Log.d("setYearPVlist", "last5YearPV :" + last5YearPV);
                totalPVlist.add(last5YearPV);
            }


        } catch (Exception e) {
            Log.d("setYearPVlist", "==>" + e.toString());
            while (totalPVlist.size() < 6) {
                totalPVlist.add("ffff");
            }
        }
    }

    /**
     * Returns the live list, so a later setMonthPVlist(String) call changes what an earlier caller
     * holds.
     */
    public List<String> getMonthPVlist() {
        return monthPVlist;
    }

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

    /**
     * The energy getters return null until setBasicGenerationInfo or the matching setter has run.
     */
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
