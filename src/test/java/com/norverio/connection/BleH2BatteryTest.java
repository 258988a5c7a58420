/*
 * Checks the H2 storage inverter's battery page, opened from the device menu's row 3 after the
 * local Bluetooth walk. An on-grid discharge lower limit below the page's range is refused with a
 * toast and leaves register 0x3644 at its held 20; a value in range is confirmed, written and
 * shown again when the row is reopened.
 */
package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import stubs.device.InverterDevice;

/** The H2 storage inverter's battery settings over Bluetooth (the device menu's battery row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleH2BatteryTest {
    /**
     * Started once before the class and stopped after it; the single test reaches it through its
     * Host.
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

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void depthOutOfRangeIsRefusedAndTheNewOneReadBack() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String page = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item recyclerViewList 3", "wait");
        // The held values, charge current 25.0 and lower limit 20, are checked first, so the later
        // 20 proves nothing changed.
        assertTrue(log.toString() + page, page.contains("BleStoreH2BatterySetFragment")
                && page.contains("et_charge_curr (MyLimitEditText) \"25.0\"")
                && page.contains("et_lower_limit_of_battery_grid_connected_discharge (MyLimitEditText) \"20\""));

        // below the page's range: the app's message, nothing written
        run("type et_lower_limit_of_battery_grid_connected_discharge 2", "tap tv_end", "wait");
        // The expected toast joins the field's label with the app's out-of-range string.
        assertEquals("On-grid discharge lower limit (%)" + host.top().getString(R.string.local_out_of_range),
                ShadowToast.getTextOfLatestToast());
        // Still 20, so the refused value never reached the device.
        assertEquals(20, InverterDevice.get().getRegister(0x3644));

        // 30 lies in range; tv_end is followed by button1 to accept the dialog, after which 0x3644
        // holds 30.
        run("sleep 1", "type et_lower_limit_of_battery_grid_connected_discharge 30", "tap tv_end", "tap button1", "wait");
        assertEquals(30, InverterDevice.get().getRegister(0x3644));
        // iv_back leaves the page; reopening row 3 must show 30 in the field.
        String again = run("tap iv_back", "wait", "item recyclerViewList 3", "wait");
        assertTrue(again, again.contains("et_lower_limit_of_battery_grid_connected_discharge (MyLimitEditText) \"30\""));
    }
}
