/*
 * Source-only lint constraint that restricts annotated ints to the task condition values -1
 * through 7.
 */
package com.norverio.connection.sep.dry_contact.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        TaskConditionType.OPERATE_NONE,
        TaskConditionType.OPERATE_ONLY,
        TaskConditionType.OPERATE_1,
        TaskConditionType.OPERATE_2,
        TaskConditionType.OPERATE_3,
        TaskConditionType.OPERATE_4,
        TaskConditionType.OPERATE_5,
        TaskConditionType.OPERATE_6,
        TaskConditionType.OPERATE_7
})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskConditionType {
    // -1 lies apart from the 0 to 7 range that the other values fill, so it never equals any of
    // them, including OPERATE_ONLY at 0.
    int OPERATE_NONE = -1;
    int OPERATE_ONLY = 0;
    int OPERATE_1 = 1;
    int OPERATE_2 = 2;
    int OPERATE_3 = 3;
    int OPERATE_4 = 4;
    int OPERATE_5 = 5;
    int OPERATE_6 = 6;
    int OPERATE_7 = 7;

}
