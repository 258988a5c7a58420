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
     * A safety type is two bytes, the country and the standard within it; the register's hex text
     * "1628" is country 22, standard 40. The codes below (decimal pairs "CCSS") are the safety code
     * table of the localconnection WifiUtils, which also names them.
     */
    private static final String[] SAFETY_CODES = {
            "0005", "0056", "0057", "0055", "0062", "0111", "0207", "0254", "0317", "0408", "0452", "0458",
            "0516", "0632", "0701", "0810", "0853", "0918", "1044", "1115", "1161", "1213", "1306", "1326",
            "1419", "1460", "1463", "1512", "1604", "1721", "1722", "1813", "1949", "2028", "2123", "2240",
            "2305", "2424", "2546", "2605", "2714", "2813", "2929", "3013", "3123", "3220", "3330", "3413",
            "3535", "3636", "3737", "3838", "3917", "4039", "4137", "4242", "4343", "4445", "4437", "4451",
            "4547", "4648", "4718", "4816", "4916", "5050"};

    private static int country(String safetyType) {
        try {
            return Integer.parseInt(safetyType.substring(0, 2), 16);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Australia (country 00). Joined from the localconnection WifiUtils.isAustraliaSafeType.
     */
    public static boolean isAustraliaSafeType(String safetyType) {
        return safetyType != null && safetyType.startsWith("00");
    }

    /**
     * Austria (country 1, code 0111 in the table).
     */
    public static boolean isAustriaSafeType(String safetyType) {
        return country(safetyType) == 1;
    }

    /**
     * Germany (country 22, code 2240 in the table).
     */
    public static boolean isGermanySafeType(String safetyType) {
        return country(safetyType) == 22;
    }

    /**
     * Czech Republic (country 30, code 3013 in the table).
     */
    public static boolean isCzechSafeType(String safetyType) {
        return country(safetyType) == 30;
    }

    /**
     * True when the table has the country (decimal text, e.g. "22").
     */
    public static boolean isExistSafeTypeCountry(String country) {
        for (String code : SAFETY_CODES) {
            if (String.valueOf(Integer.parseInt(code.substring(0, 2))).equals(country)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the table has the standard number (decimal text, e.g. "40").
     */
    public static boolean isExistSafeTypeCode(String safeCode) {
        for (String code : SAFETY_CODES) {
            if (String.valueOf(Integer.parseInt(code.substring(2))).equals(safeCode)) {
                return true;
            }
        }
        return false;
    }
}
