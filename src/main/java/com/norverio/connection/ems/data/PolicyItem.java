package com.norverio.connection.ems.data;

/**
 * One row of an EMS time strategy: which time factor it belongs to (a weekday of a day plan, or a
 * month with no split, weekday/weekend or Saturday/Sunday templates) and the template chosen for
 * each part (policy1..3).
 */
public class PolicyItem {

    public static final int TYPE_DAY = 0;
    public static final int TYPE_MONTH_NONE = 1;
    public static final int TYPE_MONTH_WEEKDAY_END = 2;
    public static final int TYPE_MONTH_WEEK_SAT_SUN = 3;

    /**
     * A chosen template: its id (value) and name.
     */
    public static class Policy {
        public String value;
        public String name;
    }

    public int type;
    public final Policy policy1 = new Policy();
    public final Policy policy2 = new Policy();
    public final Policy policy3 = new Policy();

    public boolean isTypeDay() {
        return type == TYPE_DAY;
    }

    public boolean isTypeMonthNone() {
        return type == TYPE_MONTH_NONE;
    }

    public boolean isTypeMonthWeekDayEnd() {
        return type == TYPE_MONTH_WEEKDAY_END;
    }

    public boolean isTypeMonthWeekSatSun() {
        return type == TYPE_MONTH_WEEK_SAT_SUN;
    }
}
