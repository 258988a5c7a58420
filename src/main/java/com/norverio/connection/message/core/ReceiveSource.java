/*
 * Source-only annotation holding two int constants, NONE = 0 and BLU_FI = 1.
 */
package com.norverio.connection.message.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReceiveSource {
    int NONE = 0;
    int BLU_FI = 1;
}
