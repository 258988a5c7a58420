/*
 * Checks the storage inverter's check device page, reached over Bluetooth from the device menu's
 * row 9 through the same Robolectric Host walk as the other tests. The page must refuse to save
 * the wiring mode the device holds but the app's list lacks, then write and show again one picked
 * from that list.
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

/** The storage inverter's check device page over Bluetooth (the device menu's row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleCheckDeviceTest {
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
    public void unlistedWiringModeIsRefusedAndTheChosenOneReadBack() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String page = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item recyclerViewList 9", "wait");
        // "0009" is the raw mode held in 0x3630, shown as a number since the app's list has no
        // name for it.
        assertTrue(log.toString() + page, page.contains("BleStoreH2CheckDeviceFragment") && page.contains("\"0009\""));

        // a mode the app's list does not hold: the app's message, nothing written
        run("tap tv_end", "wait");
        assertEquals(host.top().getString(R.string.local_please_choose) + " Wiring mode", ShadowToast.getTextOfLatestToast());
        // 0x3630 still holds 9, so the refusal came before any write.
        assertEquals(9, InverterDevice.get().getRegister(0x3630));

        String saved = run("tap tv_select", "item lv_pop_list 3", "wait", "sleep 1", "tap tv_end", "wait");
        // Item 3 of the popup list is written as the value 3.
        assertEquals(saved, 3, InverterDevice.get().getRegister(0x3630));
        // Reopening row 9 must now show mode 3 by its name, unlike the raw number shown for the
        // unlisted mode.
        String again = run("back", "wait", "item recyclerViewList 9", "wait");
        assertTrue(again, again.contains("\"One three-phase four-wire meter\""));
    }
}
