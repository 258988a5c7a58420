package com.norverio.connection.blufi.constants;

/**
 * State of the BluFi link: whether the module is in multi-control mode (one module driving
 * several devices), in which the device menu hides the parallel settings.
 */
public class BlufiConstants {

    private static boolean multiControl;

    public static boolean isMultiControl() {
        return multiControl;
    }

    public static void setMultiControl(boolean multiControl) {
        BlufiConstants.multiControl = multiControl;
    }
}
