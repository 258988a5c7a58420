package com.norverio.connection;

/**
 * Which customer's build of the module this is. Customers' builds change some pages (styles,
 * hidden functions); this app is the vendor's own build, so it is none of them.
 */
public class Customer {

    public static final String VENDOR = "vendor";
    public static final String EKD_HOME = "ekd_home";
    public static final String E_SAJ_HOME = "e_saj_home";
    public static final String GH_STYLE = "gh_style";
    public static final String AMBRION_OEM = "ambrion_oem";
    public static final String ARKCHU = "arkchu";
    public static final String ENSIM = "ensim";
    public static final String HOME_OEM = "home_oem";
    public static final String SSG = "ssg";

    /**
     * The customer this build is for.
     */
    public static final String CURRENT = VENDOR;

    public static boolean isEkdHome() {
        return EKD_HOME.equals(CURRENT);
    }

    public static boolean isESajHome() {
        return E_SAJ_HOME.equals(CURRENT);
    }

    public static boolean isGhStyle() {
        return GH_STYLE.equals(CURRENT);
    }

    public static boolean isAmbrionOem() {
        return AMBRION_OEM.equals(CURRENT);
    }

    public static boolean isArkchu() {
        return ARKCHU.equals(CURRENT);
    }

    public static boolean isEnsim() {
        return ENSIM.equals(CURRENT);
    }

    public static boolean isHomeOem() {
        return HOME_OEM.equals(CURRENT);
    }

    public static boolean isSSG() {
        return SSG.equals(CURRENT);
    }
}
