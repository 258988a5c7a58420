package com.norverio.connection.upgrade;

/**
 * Which firmware upgrade functions the app offers.
 */
public class UpgradeInfoConstants {

    /**
     * Upgrading an energy manager's firmware from the server's packages follows the app's upgrade
     * function switch.
     */
    public static boolean hasServerEmsFirmwareUpgradeFun() {
        return UpgradeUtils.isUpgradeFunOpen();
    }
}
