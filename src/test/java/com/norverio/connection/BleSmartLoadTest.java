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

/** The device menu's smart load row over Bluetooth (a Czech H2 storage inverter with the smart load port). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleSmartLoadTest {
    private static CloudStandIn cloud;
    /**
     * Collects the host's output and goes into the first assertion's message, so a failed start
     * shows where it stopped; JUnit builds a new instance per test, so the log holds only this
     * test's output.
     */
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
    public void storageAgain() {
        // System properties are JVM-wide, so the model chosen here is dropped before the next test
        // runs.
        System.clearProperty("device");
    }

    /**
     * Feeds each step to the host in order and returns the screen text after the last one, which
     * the assertions search with contains.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void onSocOutOfRangeIsRefusedAndAChangedOneReadBack() {
        // The model is set before the Host is built.
        System.setProperty("device", InverterDevice.SMART_LOAD);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String page = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item recyclerViewList 11", "wait");
        assertTrue(log.toString() + page, page.contains("AsiaSmartLoadSettingFragment")
                && page.contains("et_content (MyLimitEditText) \"80\"")
                && page.contains("tv_range (AppCompatTextView) \"[0 - 5000]\""));

        // 120 % is outside 0..100: the app's message, nothing written
        run("type et_content 120", "tap tv_end", "wait");
        assertEquals("On SOC: enter a value from 0 to 100", ShadowToast.getTextOfLatestToast());
        // Register 0x3C53 still holding 80 shows the refused value never reached the device.
        assertEquals(80, InverterDevice.get().getRegister(0x3C53));

        // The one-second sleep keeps this save apart from the refused one, since the app takes a
        // quick second tap for a double click.
        run("sleep 1", "type et_content 85", "tap tv_end", "wait");
        assertEquals(85, InverterDevice.get().getRegister(0x3C53));
        assertEquals(30, InverterDevice.get().getRegister(0x3C54));
        // Leaving the page and opening row 11 again must show 85, the value the device now holds.
        String again = run("tap iv_back", "wait", "item recyclerViewList 11", "wait");
        assertTrue(again, again.contains("et_content (MyLimitEditText) \"85\""));
    }
}
