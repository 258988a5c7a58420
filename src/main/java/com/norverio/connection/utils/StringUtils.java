package com.norverio.connection.utils;

/**
 * Text helpers of the connection module.
 */
public class StringUtils {

    /**
     * Pads text on the left with pad until it is length characters long; "a" with 4 and "0" gives
     * "000a". Longer text is returned as it is.
     */
    public static String prefixLength(String text, int length, String pad) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        while (sb.length() < length) {
            sb.insert(0, pad);
        }
        return sb.toString();
    }
}
