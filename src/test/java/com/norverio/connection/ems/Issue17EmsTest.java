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

/** The energy manager's jobs over Bluetooth, on the energy-manager stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class Issue17EmsTest {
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

    /** From the first start through the local-connection password and the scan to the energy manager's menu. */
    private String toMenu() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void scanOpensTheMenuAndBasicInfoShowsTheModulesValues() {
        String menu = toMenu();
        assertTrue(log.toString(), menu.startsWith("== EmsMenuListActivity")
                && menu.contains("\"EMS-100K\"") && menu.contains("\"M553EMS2409A00123\""));
        String info = run("tap iv_icon", "wait");
        assertTrue(info, info.contains("BasicInfoFragment") && info.contains("\"EMS100K01\"") && info.contains("\"V1.208\"")
                && info.contains("\"192.168.1.60\"") && info.contains("\"Connected\""));
    }
}
