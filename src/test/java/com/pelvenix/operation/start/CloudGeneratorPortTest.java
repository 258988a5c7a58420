/*
 * Checks the generator port setting of the SN H2S100102A001001 through the cloud, against a new
 * CloudStandIn server for each test. The @Before method only launches the app, and the test itself
 * logs in, takes the SN and starts NetMenuListActivity. Here steps clears the buffer but returns
 * Host's screen, so toast checks read the buffer directly instead.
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

/** A storage inverter's generator port through the cloud: the remote menu's last row opens it on the cloud's values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudGeneratorPortTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * Unlike the other classes, this returns the current screen, not the buffered text. Toasts are
     * therefore only found in out.
     */
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return host.screen();
    }

    @Test
    public void ratedPowerIsCheckedSavedAndReadBack() {
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait");
        // Row 8 of the menu list must open GENPortSettingFragment with the cloud's rated power of
        // 8000.
        String page = steps("start com.norverio.connection.net.activity.NetMenuListActivity", "wait", "item recyclerView_list 8", "wait");
        assertTrue(page, page.contains("GENPortSettingFragment") && page.contains("et_content (MyLimitEditText) \"8000\""));
        steps("type et_content 700000", "tap tv_end", "wait");
        // 700000 is above the 655350 upper bound, so tv_end must be refused. The check reads out
        // because steps returned only the screen.
        assertTrue(out.toString(), out.toString().contains("toast: Rated power: enter a value from 0 to 655350"));
        // The "sleep 1" step comes first because tv_end was tapped less than a second earlier.
        steps("sleep 1", "type et_content 9000", "tap tv_end", "wait");
        assertTrue(out.toString(), out.toString().contains("toast: Set successfully"));
        // Reopening row 8 reads the value from the cloud again, so 9000 here shows the save
        // reached it.
        String again = steps("back", "wait", "item recyclerView_list 8", "wait");
        assertTrue(again, again.contains("et_content (MyLimitEditText) \"9000\""));
    }
}
