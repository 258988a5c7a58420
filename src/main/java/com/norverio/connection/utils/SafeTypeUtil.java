package com.norverio.connection.utils;

/**
 * Safety-standard (grid code) helpers of the connection module.
 */
public class SafeTypeUtil {

    /**
     * True when the safety register still holds an unset value (an "FF" byte, or 0028), so the
     * device needs its init screens. Joined from the localconnection WifiUtils.hasSafeType.
     * A null argument throws NullPointerException.
     */
    public static boolean hasSafeType(String safetyType) {
        return "0028".equalsIgnoreCase(safetyType)
                || safetyType.toUpperCase().startsWith("FF")
                || safetyType.toUpperCase().endsWith("FF");
    }

    /*
     * A safety type is two bytes: the country, then the standard within it. The country bytes
     * below are those of the safety code table of the localconnection WifiUtils.
     */

    /**
     * Australia (country 00). Joined from the localconnection WifiUtils.isAustraliaSafeType.
     */
    public static boolean isAustraliaSafeType(String safetyType) {
        return safetyType != null && safetyType.startsWith("00");
    }

    /**
     * Austria (country 01, code 0111 in the table).
     */
    public static boolean isAustriaSafeType(String safetyType) {
        return safetyType != null && safetyType.startsWith("01");
    }

    /**
     * Germany (country 22, code 2240 in the table).
     */
    public static boolean isGermanySafeType(String safetyType) {
        return safetyType != null && safetyType.startsWith("22");
    }
}
