/*
 * Opens the energy manager's wiring page over Bluetooth and checks which meter points it saves as
 * a bitmask. toWiring builds a fresh host on a cloud shared by the class. wiring reads the mask
 * from the device's meter settings, so each tap sequence can be checked bit by bit.
 */
package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.R;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.EnergyManagerDevice;

/** The energy manager's wiring over Bluetooth: the meter points it has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsWiringTest {
    /**
     * Static, so one cloud serves the class.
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

    /** Signed in, from the user page's connection and the scan: the energy manager's wiring page. */
    private String toWiring() {
        // A fresh host per test, pointed at the cloud before the phone and app are set up.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // Set only for phoneWithDevice and cleared in finally.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        // After the first scanned device, row 3 of its menu opens the wiring page.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "item rv_content 3", "wait");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private int wiring() {
        // One bit per meter point, stored as the int wiringMode of the param's meter section.
        return EnergyManagerDevice.get().getParam().getAsJsonObject("meter").get("wiringMode").getAsInt();
    }

    @Test
    public void noMeterPointIsRefusedAndAPvMeterAddedIsWrittenAndReadBack() {
        assertTrue(log.toString(), toWiring().contains("EmsWiringFragment"));
        // Rows 0 and 2 are tapped before next, and the toast shows next was refused because no
        // point was chosen.
        run("item rv_type 0", "item rv_type 2", "tap tv_next_step", "wait");
        assertEquals(host.top().getString(R.string.local_please_choose_wiring), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stored mask at 2 | 4 = 6.
        assertEquals((1 << 1) | (1 << 2), wiring());
        // Rows 0 and 2 are chosen again and row 1 is added before saving.
        run("item rv_type 0", "item rv_type 2", "item rv_type 1", "wait", "sleep 1", "tap tv_next_step", "wait");
        // Adding row 1 sets bit 10: 6 | 1024 = 1030.
        assertEquals((1 << 1) | (1 << 2) | (1 << 10), wiring());
        String again = run("back", "wait", "item rv_content 3", "wait");
        // In the screen text a chosen row's label is followed on the next line by iv_select; "PV
        // meter" must have it and "PV controller" must not.
        assertTrue(again, again.contains("\"PV meter\"\n  iv_select") && !again.contains("\"PV controller\"\n  iv_select"));
    }
}
