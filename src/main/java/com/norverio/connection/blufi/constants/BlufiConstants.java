package com.norverio.connection.blufi.constants;

/**
 * State of the BluFi link: whether the module is in multi-control mode (one module driving
 * several devices), in which the device menu hides the parallel settings.
 */
public class BlufiConstants {

    private static boolean multiControl;
    /**
     * First byte of custom data that carries a Modbus frame (AT commands are text).
     */
    private static final String MODBUS_SIGN = "FE";

    public static String getModBusSign() {
        return MODBUS_SIGN;
    }

    public static boolean isMultiControl() {
        return multiControl;
    }

    public static void setMultiControl(boolean multiControl) {
        BlufiConstants.multiControl = multiControl;
    }
}
