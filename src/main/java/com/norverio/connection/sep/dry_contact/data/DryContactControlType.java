/*
 * Source-only lint constraint that limits annotated String values for the dry contact control type
 * to "0", "1" or "2".
 */
package com.norverio.connection.sep.dry_contact.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {
        DryContactControlType.PV_POWER,
        DryContactControlType.SELLING_POWER,
        DryContactControlType.TYPE_SOC})
@Retention(RetentionPolicy.SOURCE)
public @interface DryContactControlType {
    String PV_POWER = "0";
    String SELLING_POWER = "1";
    String TYPE_SOC = "2";

}
