package com.norverio.localconnection.blufi;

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

/** The SEC-C module's export limit page reads the limit the module holds, within the page's range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BluFiExportLimitTest {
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
     * Clears both properties, so neither the device nor the module type carries over into the next
     * test.
     */
    @After
    public void otherDevice() {
        System.clearProperty("device");
        System.clearProperty("blufi.module");
    }

    /**
     * Runs the steps in order and returns the screen text after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void exportLimitIsReadWithinRange() {
        System.setProperty("device", "blufi");
        System.setProperty("blufi.module", "sec");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "wait");
        // Device entry 1, module settings, then settings entry 5; the doubled wait steps come
        // before the page is read.
        String limit = run("item recyclerView 1", "wait", "tap bt_module_setting", "wait", "wait",
                "item recyclerView_list 5", "wait", "wait");
        // The page must show the limit switched on with a value of 60.
        assertTrue(limit, limit.contains("BluFiExportLimitFragment") && limit.contains("tv_status (AppCompatTextView) \"On\"")
                && limit.contains("et_power_number (AppCompatEditText) \"60\""));
    }
}
