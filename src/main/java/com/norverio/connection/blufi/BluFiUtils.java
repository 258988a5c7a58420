package com.norverio.connection.blufi;

/**
 * Replies of the Wi-Fi/BluFi module's AT commands, e.g. "0JSON={...}" or "0+MMODE=wifi".
 */
public class BluFiUtils {

    /**
     * The JSON text after the reply's prefix (e.g. "0JSON="), without line ends.
     */
    public static String parseNormalJsonData(String prefix, String data) {
        return parseNormalReceiveCustomData(prefix, data);
    }

    /**
     * The value after the reply's prefix, trimmed; the whole reply when the prefix is not in it.
     */
    public static String parseNormalReceiveCustomData(String prefix, String data) {
        if (data == null) {
            return "";
        }
        int i = data.indexOf(prefix);
        String value = i >= 0 ? data.substring(i + prefix.length()) : data;
        return value.trim();
    }
}
