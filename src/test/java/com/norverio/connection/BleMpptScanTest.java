/*
 * Checks the MPPT global scan page on the storage inverter, which the test opens by launching
 * BleStoreDeviceSetActivity with menu id 18 from the top activity after the local Bluetooth walk.
 * The page shows the held window, interval 240 and months; an interval of 500 is refused with a
 * toast and leaves register 0x4407 at 240, while 120 is written along with 0x366E and shown again
 * when the page is opened the same way a second time.
 */
package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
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

/** The MPPT global scan page (menu id 18) on the storage stand-in: read, a refused interval, written and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleMpptScanTest {
    /**
     * Started once before the class and stopped after it.
     */
    private static CloudStandIn cloud;
    /**
     * Built by the test before openPage or run is called.
     */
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

    /** The menu's row 18 opens the setting screen on this page (the row itself shows in customer builds only). */
    private String openPage() {
        // Starts the setting screen from whichever activity is on top, so the test does not need
        // the row to be shown; two waits let the page open and fill.
        BleStoreDeviceSetActivity.launch(host.top(), 18);
        return run("wait", "wait");
    }

    @Test
    public void scanIntervalIsCheckedWrittenAndReadBack() {
        // Kept local to the test; its text heads the first assertion message.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String page = openPage();
        assertTrue(log.toString(), page.contains("MpptGlobalScanFragment") && page.contains("\"10:00\"") && page.contains("\"14:00\"")
                && page.contains("et_content (MyLimitEditText) \"240\"") && page.contains("\"May, June, July, August\""));

        run("type et_content 500", "tap tv_end", "wait");
        // The expected toast joins the interval label with the app's out-of-range string.
        assertEquals(host.top().getString(R.string.local_scan_interval_time) + host.top().getString(R.string.local_out_of_range),
                ShadowToast.getTextOfLatestToast());
        // Still 240, so the refused 500 never reached the device.
        assertEquals(240, InverterDevice.get().getRegister(0x4407));

        run("sleep 1", "type et_content 120", "tap tv_end", "wait");
        assertEquals(120, InverterDevice.get().getRegister(0x4407));
        // The save also leaves 0x366E at 0x0400, compared as a whole word.
        assertEquals(0x0400, InverterDevice.get().getRegister(0x366E));
        // Back leaves the page, so openPage builds it again and must show 120.
        run("back", "wait");
        String again = openPage();
        assertTrue(again, again.contains("et_content (MyLimitEditText) \"120\""));
    }
}
