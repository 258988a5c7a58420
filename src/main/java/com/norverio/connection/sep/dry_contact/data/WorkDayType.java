/*
 * Source-only lint constraint for weekdays, written as the one-digit strings "1" to "7".
 */
package com.norverio.connection.sep.dry_contact.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {
        WorkDayType.MONDAY,
        WorkDayType.TUESDAY,
        WorkDayType.WEDNESDAY,
        WorkDayType.THURSDAY,
        WorkDayType.FRIDAY,
        WorkDayType.SATURDAY,
        WorkDayType.SUNDAY})
@Retention(RetentionPolicy.SOURCE)
public @interface WorkDayType {
    // Numbering starts with Monday as "1" and ends with Sunday as "7", so sorting these strings
    // gives week order.
    String MONDAY = "1";
    String TUESDAY = "2";
    String WEDNESDAY = "3";
    String THURSDAY = "4";
    String FRIDAY = "5";
    String SATURDAY = "6";
    String SUNDAY = "7";

}
