/*
 * Plain holder for a week-day label, a select flag and a day number. Its natural order is by
 * dayNum alone, ascending, so sorting a list of these arranges them by dayNum.
 */
package com.norverio.localconnection.bean;

public class WorkingdayBean<T> implements Comparable<WorkingdayBean> {
    String weekDay;
    int select;
    int dayNum;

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
     * Compares dayNum as boxed Integers; for example, with dayNum 3 against 1 the result is
     * positive, so the 1 sorts first. Label and select do not affect the order.
     */
    @Override
    public int compareTo(WorkingdayBean tWorkingdayBean) {
        Integer otherNum = tWorkingdayBean.getDayNum();
        Integer currentNum = dayNum;
        return currentNum.compareTo(otherNum);
    }
}
