/*
 * Reaches the energy manager's device list over Bluetooth and opens its third entry's meter page
 * to check the readings shown there. Each test builds a fresh host through toDevices on a cloud
 * shared by the class. The screen text is compared with exact quoted strings, so the number, the
 * unit and the label must all match.
 */
package com.norverio.connection.ems;

import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** The energy manager's meter over Bluetooth: its readings, by its serial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsMeterTest {
    /**
     * Static, so one cloud started before the first test and stopped after the last serves both
     * tests.
     */
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Signed in, from the user page's connection and the scan: the energy manager's device list. */
    private String toDevices() {
        // A fresh host per test, pointed at the cloud before the phone and app are set up.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // Set only for phoneWithDevice and cleared in finally, so later hosts never see it.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        // After the first scanned device is picked, row 2 of its menu opens the device list.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "item rv_content 2", "wait");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void theGridMetersTotalsAndPhasesAreReadFromTheEnergyManager() {
        // The list must show the meter's serial before its row is opened; the host's log is the
        // message if not.
        assertTrue(log.toString(), toDevices().contains("\"DTSU6662403000077\""));
        // Row 2 of rv_add_device opens the meter page, where each reading is one quoted text:
        // value and unit, then label, as in 231.0V before "Voltage".
        String meter = run("item rv_add_device 2", "wait");
        assertTrue(meter, meter.contains("EmsMeterInfoFragment") && meter.contains("SN: DTSU6662403000077")
                && meter.contains("\"3250W Total grid active power\"") && meter.contains("\"231.0V Voltage\"")
                && meter.contains("\"4.6A Current\""));
    }

    @Test
    public void theTotalReactivePowerIsShownInVar() {
        assertTrue(log.toString(), toDevices().contains("\"DTSU6662403000077\""));
        String meter = run("item rv_add_device 2", "wait");
        // Reactive power is shown with "var", not "W".
        assertTrue(meter, meter.contains("\"120var Total reactive power\""));
    }
}
