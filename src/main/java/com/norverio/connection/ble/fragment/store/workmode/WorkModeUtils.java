package com.norverio.connection.ble.fragment.store.workmode;

/**
 * The bounds of a day for the work-mode time periods: 00:00 and 24:00.
 */
public class WorkModeUtils {

    public static final TimeModel TIME_MODEL_MIN = new TimeModel(0, 0);
    public static final TimeModel TIME_MODEL_MAX = new TimeModel(24, 0);
}
