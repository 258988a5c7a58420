/*
 * Source-only lint constraint that allows only "on" or "plan" as the dry contact mode wherever a
 * String carries it.
 */
package com.norverio.connection.sep.dry_contact.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {
        DryContactModeType.ON,
        DryContactModeType.PLAN})
@Retention(RetentionPolicy.SOURCE)
public @interface DryContactModeType {
    String ON = "on";
    String PLAN = "plan";

}
