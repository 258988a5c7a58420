/*
 * Source-only annotation that names the strategy mode strings; the template writer always uses
 * PEAK.
 */
package com.norverio.connection.ems.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PolicyType {
    //正常模式
    String NONE = "modeHand";
    //自给自足
    String OFF_GRID = "modeOffGrid";
    //削峰填谷 时间电价
    String PEAK = "modeTime";
}
