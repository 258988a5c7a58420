/*
 * Holds prebuilt Modbus command strings for the M2 device and one int base address.
 * ModbusCmdFactory builds each string once, when the class loads, from a hex start address and a
 * register count. Read and write constants usually pair on the same address and count. The
 * exceptions are blocks that are read in one request but written back in several smaller ones, and
 * the clock, which is read and set at different addresses. None of the strings change after
 * initialisation.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.send.cmd.ModbusCmdFactory;

public class M2Param {
    //故障信息起始地址
    public static final int M2_GET_ERROR_START_ADDRESS = 0x2400;

    /**
     * Both commands span the same 26 registers, 0x480B through 0x4824 (0x0B + 25 = 0x24).
     */
    public static final String M2_GET_PROTECT_PARAM_1 = ModbusCmdFactory.readCmd("480B", 26);
    public static final String M2_SET_PROTECT_PARAM_1 = ModbusCmdFactory.writeCmd("480B", 26);

    public static final String M2_GET_RATED_PARAM_1 = ModbusCmdFactory.readCmd("4805", 2);
    public static final String M2_SET_RATED_PARAM_1 = ModbusCmdFactory.writeCmd("4805", 2);

    public static final String M2_GET_FEATURE_DATA_PARAM_1 = ModbusCmdFactory.readCmd("640C", 1);
    /**
     * This reads 10 registers, 0x6410–0x6419. The writes below cover only 0x6410–0x6413 (PARAM_2,
     * 4 registers) and 0x6418–0x6419 (PARAM_4, 2 registers). 0x641B is read and written on its
     * own.
     */
    public static final String M2_GET_FEATURE_DATA_PARAM_2 = ModbusCmdFactory.readCmd("6410", 10);
    public static final String M2_GET_FEATURE_DATA_PARAM_3 = ModbusCmdFactory.readCmd("641B", 1);
    public static final String M2_SET_FEATURE_DATA_PARAM_1 = ModbusCmdFactory.writeCmd("640C", 1);
    public static final String M2_SET_FEATURE_DATA_PARAM_2 = ModbusCmdFactory.writeCmd("6410", 4);
    public static final String M2_SET_FEATURE_DATA_PARAM_3 = ModbusCmdFactory.writeCmd("641B", 1);
    public static final String M2_SET_FEATURE_DATA_PARAM_4 = ModbusCmdFactory.writeCmd("6418", 2);

    /**
     * Reads only the register at 0x4857, which REACTIVE_POWER_PARAM_1 also covers as the first of
     * its two.
     */
    public static final String M2_GET_Q_CTRL = ModbusCmdFactory.readCmd("4857", 1);
    public static final String M2_SET_Q_CTRL = ModbusCmdFactory.writeCmd("4857", 1);

    /**
     * These are four separate windows, not one read: 0x4857–0x4858, 0x485C–0x485E, 0x4861–0x4875
     * (0x61 + 20 = 0x75) and 0x487A–0x488D (0x7A + 19 = 0x8D). Each window has a write with the
     * same address and count.
     */
    public static final String M2_GET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4857", 2);
    public static final String M2_GET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.readCmd("485C", 3);
    public static final String M2_GET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.readCmd("4861", 21);
    public static final String M2_GET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.readCmd("487A", 20);
    public static final String M2_SET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4857", 2);
    public static final String M2_SET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("485C", 3);
    public static final String M2_SET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("4861", 21);
    public static final String M2_SET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.writeCmd("487A", 20);

    public static final String M2_GET_OVER_PRESSURE_PARAM_1 = ModbusCmdFactory.readCmd("4892", 11);
    public static final String M2_SET_OVER_PRESSURE_PARAM_1 = ModbusCmdFactory.writeCmd("4892", 11);
    /**
     * Reads only the first register of the 11-register block at 0x4892, which spans 0x4892–0x489C.
     */
    public static final String M2_GET_OFP_CTRL = ModbusCmdFactory.readCmd("4892", 1);
    public static final String M2_SET_OFP_CTRL = ModbusCmdFactory.writeCmd("4892", 1);

    public static final String M2_GET_RECONNECT_CTRL = ModbusCmdFactory.readCmd("48D7", 1);
    /**
     * Reads 13 registers, 0x48D7–0x48E3, in one request. The seven writes below send that span
     * back in pieces: 0x48D7, 0x48D8–0x48DB, 0x48DC–0x48DF, 0x48E0, 0x48E1, 0x48E2 and 0x48E3.
     * Their counts, 1+4+4+1+1+1+1, add up to 13.
     */
    public static final String M2_GET_ERROR_RECONNECT_PARAM_1 = ModbusCmdFactory.readCmd("48D7", 13);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_1 = ModbusCmdFactory.writeCmd("48D7", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_2 = ModbusCmdFactory.writeCmd("48D8", 4);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_3 = ModbusCmdFactory.writeCmd("48E0", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_4 = ModbusCmdFactory.writeCmd("48E2", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_5 = ModbusCmdFactory.writeCmd("48DC", 4);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_6 = ModbusCmdFactory.writeCmd("48E1", 1);
    public static final String M2_SET_ERROR_RECONNECT_PARAM_7 = ModbusCmdFactory.writeCmd("48E3", 1);

    public static final String M2_GET_HLVRT_CTRL = ModbusCmdFactory.readCmd("48AC", 1);
    /**
     * Reads 39 registers, 0x48AC–0x48D2. The five writes that follow cover that span exactly:
     * 0x48AC, 0x48AD, 0x48AE–0x48BF (18), 0x48C0 and 0x48C1–0x48D2 (18), giving 1+1+18+1+18 = 39.
     */
    public static final String M2_GET_PRESSURE_CROSSING_PARAM_1 = ModbusCmdFactory.readCmd("48AC", 39);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_1 = ModbusCmdFactory.writeCmd("48AC", 1);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_2 = ModbusCmdFactory.writeCmd("48AD", 1);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_3 = ModbusCmdFactory.writeCmd("48AE", 18);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_4 = ModbusCmdFactory.writeCmd("48C0", 1);
    public static final String M2_SET_PRESSURE_CROSSING_PARAM_5 = ModbusCmdFactory.writeCmd("48C1", 18);

    public static final String M2_GET_RS_485_PARAM_1 = ModbusCmdFactory.readCmd("640D", 2);
    public static final String M2_SET_RS_485_PARAM_1 = ModbusCmdFactory.writeCmd("640D", 2);

    public static final String M2_GET_INVERTER_STOP = ModbusCmdFactory.readCmd("640A", 1);
    public static final String M2_SET_INVERTER_STOP = ModbusCmdFactory.writeCmd("640A", 1);

    /**
     * The clock is read from 0x6200 but set at 0x8020, four registers each, so these two are not a
     * read/write pair on one address.
     */
    public static final String M2_GET_TIME = ModbusCmdFactory.readCmd("6200", 4);
    public static final String M2_SET_TIME = ModbusCmdFactory.writeCmd("8020", 4);

    /**
     * Three single-register writes at the consecutive addresses 0x801A–0x801C, with no matching
     * read commands.
     */
    public static final String M2_SET_RESTART = ModbusCmdFactory.writeCmd("801A", 1);
    public static final String M2_SET_CLEAR_POWER_INFO = ModbusCmdFactory.writeCmd("801B", 1);
    public static final String M2_SET_RESET_FACTORY = ModbusCmdFactory.writeCmd("801C", 1);

    public static final String M2_GET_PV_INFO = ModbusCmdFactory.readCmd("6236", 24);
    public static final String M2_GET_ENERGY_INFO = ModbusCmdFactory.readCmd("6257", 10);
    public static final String M2_GET_GRID_INFO = ModbusCmdFactory.readCmd("6261", 5);

    public static final String M2_GET_ERROR_COUNT = ModbusCmdFactory.readCmd("620F", 1);

    public static final String M2_GET_P_CTRL_SET = ModbusCmdFactory.readCmd("482C", 1);
    public static final String M2_SET_P_CTRL_SET = ModbusCmdFactory.writeCmd("482C", 1);

    /**
     * The addresses 0x4829, 0x482B, 0x482C and 0x482D–0x4840 lie close together but are read and
     * written as separate requests. The OV block spans 20 registers (0x2D + 19 = 0x40).
     */
    public static final String M2_GET_OV_INFO = ModbusCmdFactory.readCmd("482D", 20);
    public static final String M2_SET_OV_INFO = ModbusCmdFactory.writeCmd("482D", 20);
    public static final String M2_GET_SAFETY_FUN = ModbusCmdFactory.readCmd("4829", 1);
    public static final String M2_SET_SAFETY_FUN = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String M2_GET_P_SET_GRADIENT = ModbusCmdFactory.readCmd("482B", 1);
    public static final String M2_SET_P_SET_GRADIENT = ModbusCmdFactory.writeCmd("482B", 1);

    public static final String M2_GET_POWER_LIMIT = ModbusCmdFactory.readCmd("6428", 1);
    public static final String M2_SET_POWER_LIMIT = ModbusCmdFactory.writeCmd("6428", 1);

}
