/*
 * Checks the parallel setting page of an H2 inverter set up for parallel use, opened from the
 * device menu's row 11 after the local Bluetooth walk. The test reads the held ID 1, count 3 and
 * three-phase mode, picks ID 2 and saves, checks registers 0x3661 and 0x3662, then reopens the row
 * to see the new ID. The device property is set before the Host is built and cleared after the
 * test.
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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.InverterDevice;

/** The H2 storage inverter's parallel setting over Bluetooth (the device menu's parallel row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleH2ParallelTest {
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
     * System properties are process-wide; clearing keeps H2_PARALLEL from reaching tests run later
     * in the same JVM.
     */
    @After
    public void storageAgain() {
        System.clearProperty("device");
    }

    /**
     * Performs the steps in order and returns only the screen dump taken after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void chosenIdIsWrittenAndReadBack() {
        System.setProperty("device", InverterDevice.H2_PARALLEL);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String page = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item recyclerViewList 11", "wait");
        // The three held values are checked first, so the later register checks show a change from
        // a known start.
        assertTrue(log.toString() + page, page.contains("BleStoreParallelFragment")
                && page.contains("tv_parallel_id (AppCompatTextView) \"1\"")
                && page.contains("tv_parallel_total_number (AppCompatTextView) \"3\"")
                && page.contains("\"Three-phase parallel\""));

        // ID 2 of the list 0..2: ID, number and mode in one write, then the wiring
        run("tap tv_parallel_id", "item lv_pop_list 2", "back", "sleep 1", "tap bnt_save", "wait");
        // 0x3661 takes the picked ID 2, while 0x3662 keeps the count 3 carried unchanged in the
        // same write.
        assertEquals(2, InverterDevice.get().getRegister(0x3661));
        assertEquals(3, InverterDevice.get().getRegister(0x3662));
        // iv_back leaves the page; reopening row 11 must show ID 2.
        String again = run("tap iv_back", "wait", "item recyclerViewList 11", "wait");
        assertTrue(again, again.contains("tv_parallel_id (AppCompatTextView) \"2\""));
    }
}
