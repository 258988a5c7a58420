package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** A remote setting menu of the device taken through the cloud: read, save, read back, and a value the cloud refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class NetDeviceSetDetailTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void takeDeviceThroughTheCloud() throws Exception {
        // A fresh cloud per test keeps a value saved by one test from showing up in the next, and
        // stopCloud stops it again after each test.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        // Returns the whole output of these steps, toasts included; callers cut it to the last
        // screen with Host.lastScreen when they need only that.
        return out.toString();
    }

    private String open() {
        NetDeviceSetDetailActivity.launch(host.top(), "Power settings", "M-POWER", "", false);
        return Host.lastScreen(steps("wait"));
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void savedValueIsReadBackAndOutOfRangeValueIsRefused() {
        shows(open(), "== NetDeviceSetDetailActivity", "\"Power settings\"", "\"Active power limit\"", "\"100%\"", "\"253.0V\"");
        String saved = Host.lastScreen(steps("item lv_para 0", "type et_para_value 80", "tap btn_para_save", "wait"));
        shows(saved, "toast: Setting saved", "\"80%\"");
        steps("back", "wait");
        // Reopening the screen reads the setting from the cloud again, so 80% here shows that the
        // save reached it.
        shows(open(), "\"80%\"");

        String refused = Host.lastScreen(steps("item lv_para 0", "type et_para_value 150", "tap btn_para_save", "wait"));
        // 150 lies outside 0 to 100, so the toast names the range and the list still shows the
        // saved 80%.
        shows(refused, "toast: Active power limit must be between 0 and 100", "\"80%\"");
        assertFalse(refused, refused.contains("\"150%\""));
    }
}
