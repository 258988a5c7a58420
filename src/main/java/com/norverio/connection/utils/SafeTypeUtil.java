package com.norverio.connection.utils;

import android.content.Context;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.SafeTypeBean;

import java.util.ArrayList;
import java.util.List;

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
     * "1628" is country 22, standard 40. The table below (codes as decimal pairs "CCSS", standard and
     * country names) is the safety table of the localconnection WifiUtils.
     */
    private static final String[] SAFETY_CODES = {
            "0005", "0056", "0057", "0055", "0062", "0111", "0207", "0254", "0317", "0408", "0452", "0458",
            "0516", "0632", "0701", "0810", "0853", "0918", "1044", "1115", "1161", "1213", "1306", "1326",
            "1419", "1460", "1463", "1512", "1604", "1721", "1722", "1813", "1949", "2028", "2123", "2240",
            "2305", "2424", "2546", "2605", "2714", "2813", "2929", "3013", "3123", "3220", "3330", "3413",
            "3535", "3636", "3737", "3838", "3917", "4039", "4137", "4242", "4343", "4445", "4437", "4451",
            "4547", "4648", "4718", "4816", "4916", "5050"};

    private static final String[] SAFETY_TYPES = {
            "AS 4777", "AS4777_QLD", "AS 4777_VIC", "AS4777_WESTERN", "AS 4777_SA", "E8001", "C10_11",
            "C10_11_3680W", "NBR 16149", "TF3.2.1_DK1", "TF3.2.1_3680W", "TF3.2.1_DK2", "EN50549_FI",
            "VFR2014", "VDE0126", "EN50438_NL", "EN50549_NL", "EN50438_NO", "EN50549-PL", "EN50438_SE",
            "EN50549_SE", "VDE0126_A1", "G98", "G99", "CEI0_21:2017", "CEI0_21:2019", "CEI0_21ACEA",
            "EN50438-DF", "NB/T 32004", "PEA", "MEA", "VDE0126_A1", "IEC 61727-2", "Pakistan", "IEC 61727",
            "VDE AR-N4105", "AS 4777", "PPC Guide", "Malaysia", "AS 4777", "RD1699", "VDE0126_A1", "Uruguay",
            "VDE0126_A1", "IEC 61727", "UserDefine", "JET", "VDE0126_A1", "Antigua", "NRS 097-2-1",
            "Default_50Hz", "Default_60Hz", "NBR 16149", "Egypt", "Default_50Hz", "DFLT_127V60Hz",
            "DFLT_127V50Hz", "PH_60Hz", "Default_50Hz", "PH_60Hz_120s", "SSDG", "Chile", "EN50438_NO",
            "EN50549_FI", "EN50549_FI", "G83_HongKong"};
    private static final String[] SAFETY_COUNTRIES = {
            "Australia", "Australia", "Australia", "Australia", "Australia", "Austria", "Belgium", "Belgium",
            "Brazil", "Denmark", "Denmark", "Denmark", "Finland", "France", "Luxembourg", "Netherland",
            "Netherland", "Norway", "Poland", "Sweden", "Sweden", "Switzerland", "UK", "UK", "Italy",
            "Italy", "Italy", "Portugal", "China", "Thailand", "Thailand", "Default", "Hungary", "Pakistan",
            "Morocco", "Germany", "Israel", "Greece", "Malaysia", "New Zealand", "Spain", "Croatia",
            "Uruguay", "Czech Republic", "Srilanka", "User_Default", "Japan", "Romania", "Antigua",
            "South Africa", "Default_50Hz", "Default_60Hz", "Mexico", "Egypt", "India", "DFLT_127V60Hz",
            "DFLT_127V50Hz", "Philippines", "Philippines", "Philippines", "Mauritius", "Chile", "Ukraine",
            "Cyprus", "Malta", "China_HongKong"};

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
     * Italy (country 14, codes 1419, 1460, 1463 in the table): the standards with the grid
     * self-test.
     */
    public static boolean isItalySafeType(String safetyType) {
        return country(safetyType) == 14;
    }

    /**
     * Portugal (country 15, code 1512 in the table).
     */
    public static boolean isPortugalSafeType(String safetyType) {
        return country(safetyType) == 15;
    }

    /**
     * Israel (country 23, code 2305 in the table).
     */
    public static boolean isIsraelSafeType(String safetyType) {
        return country(safetyType) == 23;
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

    /**
     * The standards of the given countries (decimal country numbers); an empty list gives all.
     */
    public static List<SafeTypeBean> getSafeTypeListByCountry(Context context, List<String> countryCodes) {
        List<SafeTypeBean> list = new ArrayList<>();
        for (int i = 0; i < SAFETY_CODES.length; i++) {
            String country = String.valueOf(Integer.parseInt(SAFETY_CODES[i].substring(0, 2)));
            if (countryCodes == null || countryCodes.isEmpty() || countryCodes.contains(country)) {
                list.add(new SafeTypeBean(country, String.valueOf(Integer.parseInt(SAFETY_CODES[i].substring(2))),
                        SAFETY_COUNTRIES[i], SAFETY_TYPES[i]));
            }
        }
        return list;
    }

    /**
     * The countries the connected device may be set to; no restriction is known, so none
     * (every country of the table).
     */
    public static List<String> getDeviceSafeTypeCountryCode() {
        return new ArrayList<>();
    }

    /**
     * The countries of the list, each once, in list order (value: country number, name).
     */
    public static List<ValueBean> getSafeTypeCountry(Context context, List<SafeTypeBean> list) {
        List<ValueBean> countries = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (SafeTypeBean bean : list) {
            if (!seen.contains(bean.getCountryCode())) {
                seen.add(bean.getCountryCode());
                countries.add(new ValueBean(bean.getCountryCode(), bean.getCountry()));
            }
        }
        return countries;
    }

    /**
     * The standards of one country in the list (value: standard number, name).
     */
    public static List<ValueBean> getSafeCodeByCountry(Context context, String countryCode, List<SafeTypeBean> list) {
        List<ValueBean> codes = new ArrayList<>();
        for (SafeTypeBean bean : list) {
            if (bean.getCountryCode().equals(countryCode)) {
                codes.add(new ValueBean(bean.getSafeCode(), bean.getSafeTypeName()));
            }
        }
        return codes;
    }

    /**
     * The standard to offer first; the tree holds no default, so an empty one (no country, no
     * code).
     */
    public static SafeTypeBean getDefaultSafeType(Context context) {
        return new SafeTypeBean("", "", "", "");
    }
}
