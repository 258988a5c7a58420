/*
 * Source-only lint constraint for how task conditions combine, allowing only "and", "or" or "only"
 * in annotated String values.
 */
package com.norverio.connection.sep.dry_contact.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {
        DryContactOperateType.AND,
        DryContactOperateType.OR,
        DryContactOperateType.ONLY})
@Retention(RetentionPolicy.SOURCE)
public @interface DryContactOperateType {
    String AND = "and";
    String OR = "or";
    String ONLY = "only";

}
