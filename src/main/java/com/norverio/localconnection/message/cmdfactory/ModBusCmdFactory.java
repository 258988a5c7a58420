/*
 * Builds ModBus read commands: version info reads with 36608 and 30, and BMS info reads with 36352
 * and bmsCount times 20, so a count of 3 passes 60.
 */
package com.norverio.localconnection.message.cmdfactory;

import com.norverio.connection.message.cmd.ModBusCmd;

public class ModBusCmdFactory {

    public static ModBusCmd readVersionInfo(int type) {

        return ModBusCmd.read(type, 36608, 30);

    }

    public static ModBusCmd readBmsInfo(int type, int bmsCount) {

        return ModBusCmd.read(type, 36352, bmsCount * 20);
    }
}
