/*
 * Holds the M2 menu identifiers and builds the two tables that turn the bits of an error record's
 * two 32-bit event words into names and codes. Each table is a new list of 32 DataBean entries in
 * which index j belongs to the bit tested with the mask 1 << j, so the order of the add calls is
 * the bit layout. Names are looked up from string resources through the application context each
 * time a table is built, and a page reply builds both tables again. The code strings are stored
 * exactly as written and shown without any change.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.bean.DataBean;

import java.util.ArrayList;
import java.util.List;

public class M2Constants {

    /**
     * Menu identifiers are numbered 1 through 15 with no repeats. A new entry needs a value not
     * already used here, or two menus would compare equal.
     */
    public static final int MENU_BASIC_SETTING = 1;
    public static final int MENU_INIT_SETTING = 2;
    public static final int MENU_PROTECT_PARAM = 3;
    public static final int MENU_RATED_PARAM = 4;
    public static final int MENU_FEATURE_DATA = 5;
    public static final int MENU_REACTIVE_POWER = 6;
    public static final int MENU_OVER_FREQ = 7;
    public static final int MENU_ERROR_RECONNECT = 8;
    public static final int MENU_PRESSURE_CROSSING = 9;
    public static final int MENU_RS_485_SETTING = 10;
    public static final int MENU_BASIC_INFO = 11;
    public static final int MENU_CLS_SETTING = 12;
    public static final int MENU_DEVICE_MAINTENANCE = 13;
    public static final int MENU_OVER_VOLT = 14;
    public static final int MENU_ACTIVE_POWER = 15;
    /**
     * 告警
     */
    public static List<DataBean> getM2ErrorEvent1() {
        // Builds the table for the first event word. Entry j names the fault whose bit j is set,
        // and its code becomes the item's error code.
        List<DataBean> list = new ArrayList<>();
        // Indices 0 to 15 hold the resources with suffixes 16 to 31, so they answer to the low
        // half of the word. For example, event1 with only bit 0 set yields this entry with code
        // "14".
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_16), "14"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_17), "15"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_18), "16"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_19), "17"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_20), "18"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_21), "19"));
        // From here through index 15 the code argument is empty. These entries still become list
        // items when their bit is set and is not hidden, and they carry that empty code.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_22), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_23), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_24), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_25), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_26), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_27), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_28), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_29), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_30), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_31), ""));
        // Index 16 begins the resources with suffixes 0 to 15, which answer to the high half of
        // the word. Bit 16, mask 0x10000, maps here with code "1".
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_0), "1"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_1), "2"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_2), "3"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_3), "4"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_4), "5"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_5), "6"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_6), "7"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_7), "8"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_8), "9"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_9), "10"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_10), "11"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_11), "12"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_12), "13"));
        // Index 29, tested by bit 29, uses a different resource where the suffix-13 entry would
        // fall in the sequence, and it carries code "32".
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_Master_Relay_Error), "32"));
        // Indices 30 and 31, the top two bits of the word, carry empty codes.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_14), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w1_error_15), ""));

        // Exactly 32 entries are added, because the parser reads index j for j from 31 down to 0.
        // Dropping one would shift later bits onto the wrong names, and index 31 would throw.
        return list;
    }
    public static List<DataBean> getM2ErrorEvent2() {
        // Builds the table for the second event word with the same layout: index j belongs to mask
        // 1 << j, and the suffix-16 to 31 resources come first.
        List<DataBean> list = new ArrayList<>();
        // The whole low half of the second word, bits 0 to 15, carries empty codes.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_16), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_17), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_18), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_19), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_20), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_21), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_22), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_23), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_24), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_25), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_26), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_27), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_28), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_29), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_30), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_31), ""));
        // In this half the codes do not rise with the bit: bit 16 gives "20", bit 17 gives "24",
        // and bit 19 gives "21". The code can't be worked out from the position, so this table is
        // the only mapping.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_0), "20"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_1), "24"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_2), "25"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_3), "21"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_4), "26"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_5), "27"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_6), "22"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_7), "28"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_8), "29"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_9), "23"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_10), "30"));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_11), "31"));
        // Bits 28 to 31 carry empty codes again.
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_12), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_13), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_14), ""));
        list.add(new DataBean(LocalAppContext.getAppContext().getString(R.string.local_m2_local_m2_w2_error_15), ""));

        // This list also holds 32 entries, one for each bit that the parser tests.
        return list;
    }

}
