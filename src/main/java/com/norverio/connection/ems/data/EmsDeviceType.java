/*
 * Source-only annotation that groups the lower-case device type codes as string constants, with no
 * runtime trace.
 */
package com.norverio.connection.ems.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmsDeviceType {

    String TYPE_XF = "xf";

    String TYPE_PCS = "pcs";

    String TYPE_AC = "ac";

    String TYPE_SG_READY = "sg_ready";

    String TYPE_METER = "meter";

}
