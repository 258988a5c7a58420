package com.norverio.localconnection.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts the Wi-Fi power history is keyed by.
 */
public class CommonUtils {

    /** yyyy-MM-dd of the given time. */
    public static String getDayTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
