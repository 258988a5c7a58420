/*
 * Holds a day number, a weekday label and a select value, and orders beans by day number.
 */
package com.norverio.localconnection.common.bean;

public class WorkingDayBean implements Comparable<WorkingDayBean> {
    int dayNum;
    String weekDay;
    int select;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * Sorting ascends by dayNum. Comparing 3 with 5 gives a negative result, so day 3 comes first,
     * and equal dayNum gives 0 whatever weekDay or select hold.
     */
    @Override
    public int compareTo(WorkingDayBean o) {
        Integer otherDayNum = o.getDayNum();
        return Integer.valueOf(dayNum).compareTo(otherDayNum);
    }

}
