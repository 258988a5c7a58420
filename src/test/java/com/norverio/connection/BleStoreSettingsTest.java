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

/** The storage menu's setting pages on the storage stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleStoreSettingsTest {
    /**
     * Shared by both tests, from startCloud to stopCloud.
     */
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    /** Storage menu row 4: protection parameters. */
    private static final int ROW_PROTECTION = 4;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    private String toMenu() {
        // Each call builds a new Host, so every test starts from a fresh launch.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    /**
     * Runs the steps in order and returns the screen text after the last.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void protectionValueIsWrittenAndReadBack() {
        assertTrue(log.toString(), toMenu().startsWith("== MenuMainActivity"));
        String page = run("item recyclerViewList " + ROW_PROTECTION, "wait");
        assertTrue(page, page.contains("BleProtectParamFragment") && page.contains("et_24 (AppCompatEditText) \"264.0\"")
                && page.contains("et_212 (AppCompatEditText) \"200\""));

        // above the 320 V the page allows: the app's message, nothing written
        run("type et_24 330", "tap tv_action2", "wait");
        // The expected message joins the field label and the out-of-range text with one space.
        assertEquals(host.top().getString(R.string.local_grid_overvoltage_protection) + " "
                + host.top().getString(R.string.local_out_of_range), ShadowToast.getTextOfLatestToast());
        // The page shows 264.0 while the register holds 2640, and 265.5 is later saved as 2655, so
        // the register counts tenths.
        assertEquals(2640, InverterDevice.get().getRegister(0x1025));

        // Both fields are saved with one tap on tv_action2.
        run("type et_24 265.5", "type et_212 300", "tap tv_action2", "wait");
        assertEquals(2655, InverterDevice.get().getRegister(0x1025));
        // et_212's 300 is held as 15, which is 300 divided by 20.
        assertEquals(15, InverterDevice.get().getRegister(0x102D));
        for (int i = 0; i < 12; i++) host.step("wait");
        // button1 answers the dialog after the save; reopening row 4 must show both new values.
        String again = run("tap button1", "back", "wait", "item recyclerViewList " + ROW_PROTECTION, "wait");
        assertTrue(again, again.contains("et_24 (AppCompatEditText) \"265.5\"") && again.contains("et_212 (AppCompatEditText) \"300\""));
    }

    @Test
    public void tripTimeOffTheTwentyMillisecondStepIsRefused() {
        assertTrue(log.toString(), toMenu().startsWith("== MenuMainActivity"));
        // 410 is not a multiple of 20, lying between 400 and 420, so the page refuses it.
        run("item recyclerViewList " + ROW_PROTECTION, "wait", "type et_213 410", "tap tv_action2", "wait");
        // This message joins label and rule text with no space, unlike the out-of-range one.
        assertEquals(host.top().getString(R.string.local_voltage_disconnect_time)
                + host.top().getString(R.string.local_wifi_set_20_mulite), ShadowToast.getTextOfLatestToast());
        // Register 0x102E still at 20 shows nothing was written.
        assertEquals(20, InverterDevice.get().getRegister(0x102E));
    }
}
