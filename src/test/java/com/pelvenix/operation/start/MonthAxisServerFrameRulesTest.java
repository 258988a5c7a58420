/*
 * Checks two parsers without any screen. StoreMonthDataViewModel turns a day-by-day energy
 * response, read from JSON with Gson, into an x axis with one label per day of the given month and
 * a y list of values. ComfigIPPortBean splits a hex frame into a host and a port. The month tests
 * cover a leap year, a century year and a month whose only value is zero. The frame test builds
 * its frame from a hex-encoded host name padded to a fixed width, followed by a two-byte port.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norverio.localconnection.utils.ble.R5DataBean.ComfigIPPortBean;
import com.pelvenix.operation.api_json.Response.StoreDayDataResponse;
import com.pelvenix.operation.api_json.viewmodel.StoreMonthDataViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the older classes now built: a month's chart axis and the module's server frame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoTerminate.class)
public class MonthAxisServerFrameRulesTest {

    private static StoreDayDataResponse days(String json) {
        return new Gson().fromJson(json, StoreDayDataResponse.class);
    }

    @Test
    public void monthAxisFollowsLeapYearsAndFillsMissingDays() {
        StoreMonthDataViewModel leap = new StoreMonthDataViewModel(
                days("{\"sum\":\"12.5\",\"data\":[{\"day\":\"03\",\"e_sum\":\"12.5\"}]}"), "2024-02");
        assertEquals(29, leap.getxTextArray().size());
        // Day "03" lands at index 2 of the y list, and days the response leaves out, such as the
        // first, are filled with 0.
        assertEquals(12.5f, leap.getyArray().get(2), 0.001f);
        assertEquals(0f, leap.getyArray().get(0), 0.001f);
        // 2100 is divisible by 100 but not by 400, so it is no leap year and its February has 28
        // days.
        assertEquals(28, new StoreMonthDataViewModel(days("{\"data\":[]}"), "2100-02").getxTextArray().size());
        assertEquals(31, new StoreMonthDataViewModel(days("{\"data\":[]}"), "2023-12").getxTextArray().size());
    }

    @Test
    public void monthOfZerosDrawsNoBars() {
        StoreMonthDataViewModel none = new StoreMonthDataViewModel(
                days("{\"sum\":\"0\",\"data\":[{\"day\":\"01\",\"e_sum\":\"0\"}]}"), "2023-04");
        assertEquals(30, none.getxTextArray().size());
        assertTrue(none.getyArray().isEmpty());
    }

    @Test
    public void serverFrameGivesHostAndPort() {
        StringBuilder host = new StringBuilder();
        for (char c : "iot.example.com".toCharArray()) {
            host.append(String.format("%02X", (int) c));
        }
        // Each host character takes two hex digits, so the 15 characters give 30 digits and the
        // loop pads with 00 up to 64 digits.
        while (host.length() < 64) {
            host.append("00");
        }
        // The trailing 22B3 is hex for 8883 (2·4096 + 2·256 + 11·16 + 3), the port the next
        // assertion expects.
        ComfigIPPortBean bean = new ComfigIPPortBean("010322" + host + "22B3");
        assertEquals("iot.example.com", bean.getIp());
        assertEquals("8883", bean.getPort());
        // A frame cut short keeps the host and leaves the port unread.
        assertEquals(null, new ComfigIPPortBean("010322" + host).getPort());
    }
}
