/*
 * Checks the meter and CT check page of the SN H2S100102A001001 through the cloud, against a new
 * CloudStandIn server for each test. The @Before method logs in, takes the SN through the cloud
 * choice and starts NetMenuListActivity directly. The test opens row 4, tries a ratio out of
 * range, saves a good one and reopens the row to read it back from the cloud.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** The remote meter and CT check of a storage inverter: an out-of-range CT ratio is refused by the app, a good one is
 *  saved and read back from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudMeterCtCheckTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openCheck() throws Exception {
        // Started and stopped per test, so the saved ratio never reaches another test.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait",
                "start com.norverio.connection.net.activity.NetMenuListActivity", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // The reset keeps the range toast from matching the later success check.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void ctRatioOutOfRangeIsRefusedAndAGoodOneIsReadBack() {
        // Row 4 opens CheckDeviceActivity in CT wiring mode with the cloud's ratio of 1500.
        shows(Host.lastScreen(steps("item recyclerView_list 4", "wait")), "== CheckDeviceActivity",
                "tv_select_wiring_mode (AppCompatTextView) \"CT\"", "et_content (MyLimitEditText) \"1500\"");
        // 70000 is above 65535, so the save is refused with a range toast.
        shows(steps("type et_content 70000", "tap tv_save_wiring_mode", "wait"), "toast: CT ratio: enter a value from 0 to 65535");
        // The "sleep 1" step comes first because tv_save_wiring_mode was tapped less than a second
        // earlier.
        shows(steps("sleep 1", "type et_content 2500", "tap tv_save_wiring_mode", "wait"), "toast: Set successfully");
        // Reopening row 4 must show 2500 from the cloud, along with the wiring mode date field.
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 4", "wait")), "et_content (MyLimitEditText) \"2500\"",
                "tv_date_wiring_mode");
    }
}
