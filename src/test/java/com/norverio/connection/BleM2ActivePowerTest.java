/*
 * Checks the M2 module's power regulation page, where register 0x6428 holds the active power limit
 * in tenths: the page shows 80.0 for the register's 800. A limit of 120 lies outside the 0 to 100
 * range named in the toast and is refused; 65.5 is written as 655 and shown again when the row is
 * reopened.
 */
package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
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
import stubs.device.InverterDevice;

/** The M2 module's power regulation row over Bluetooth: the active power limit (6428) read, checked, written and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleM2ActivePowerTest {
    /**
     * Started once before the class and stopped after it.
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

    /**
     * System properties are process-wide; clearing keeps M2 from reaching tests run later in the
     * same JVM.
     */
    @After
    public void storageAgain() {
        System.clearProperty("device");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void powerLimitOutOfRangeIsRefusedAndAChangedOneReadBack() {
        System.setProperty("device", InverterDevice.M2);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String page = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "item recyclerViewList 0", "wait");
        // 800 in the register shows as 80.0, the limit divided by ten.
        assertTrue(log.toString(), page.contains("M2ActivePowerFragment") && page.contains("et_content (MyLimitEditText) \"80.0\""));

        run("type et_content 120", "tap tv_end", "wait");
        // The expected toast fills the app's range string with the power limit label and the
        // bounds "0" and "100", so the wording is not hard-coded.
        assertEquals(host.top().getString(R.string.local_param_range, host.top().getString(R.string.local_power_limit), "0", "100"),
                ShadowToast.getTextOfLatestToast());
        // Still 800, so the refused 120 never reached the device.
        assertEquals(800, InverterDevice.get().getRegister(0x6428));

        run("sleep 1", "type et_content 65.5", "tap tv_end", "wait");
        // 65.5 times ten gives the 655 written.
        assertEquals(655, InverterDevice.get().getRegister(0x6428));
        // Reopening row 0 must show 65.5, the 655 divided by ten.
        String again = run("back", "wait", "item recyclerViewList 0", "wait");
        assertTrue(again, again.contains("M2ActivePowerFragment") && again.contains("et_content (MyLimitEditText) \"65.5\""));
    }
}
