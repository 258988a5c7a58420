/*
 * Checks the AC-coupled inverter's real-time page over a simulated Bluetooth link, reached through
 * local connect on the login screen. One CloudStandIn serves the whole class. The system property
 * "device" chooses InverterDevice.AC before Host is built, and it is cleared after each test. run
 * sends commands and returns host.screen(), the current screen, instead of a buffer.
 */
package com.norverio.localconnection;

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

/** The AC-coupled inverter's real-time page over Bluetooth, from the login screen's local connection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleAcRealTimeTest {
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

    @After
    public void otherDevice() {
        // Clears the device choice so the next test's setProperty alone decides the simulated
        // device.
        System.clearProperty("device");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void acCoupledPhaseAndBatteryValues() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Goes through splash and guide, then local connect with the admin password, the Bluetooth
        // scan, the first scanned device and the first menu row.
        String real = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item recyclerViewList 0", "wait", "wait");
        // Waits up to five more times for the battery power to appear, stopping early once it
        // does. If it never shows, the assertions below fail with the screen as the message.
        for (int i = 0; i < 5 && !real.contains("\"-1500W\""); i++) {
            real = run("wait");
        }
        assertTrue(real, real.contains("BleAcRealTimeFragment") && real.contains("\"L1\"") && real.contains("\"230.2V\"")
                && real.contains("\"10.25A\"") && real.contains("\"2360W\""));
        assertTrue(real, real.contains("\"Battery1\"") && real.contains("\"51.2V\"") && real.contains("\"-29.30A\"")
                && real.contains("\"148 times\"") && real.contains("\"-1500W\""));
    }
}
