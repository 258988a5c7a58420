/*
 * Checks the remote settings pages of the SN H2S100103A001003's neighbour H2S100103A001002 through
 * the cloud, as described in the class comment. Each test gets its own CloudStandIn server,
 * started in @Before and stopped in @After, so a value saved in one test never reaches another.
 * The @Before method logs in and dismisses the dialog that follows with tv_cancel. It then opens
 * the remote entry from the third pager item, chooses bnt_net and enters the SN, which leaves the
 * remote menu on screen. Each test then opens menu rows by index and asserts on Host's text dump.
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

/** Remote device settings of an AC-coupled inverter (cloud type 3) through the cloud's older device API: the remote
 *  menu's rows open the AC-coupled pages; the power limit is read, checked, saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudAcCoupledSettingsTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openRemoteMenu() throws Exception {
        // A new server per test, unlike the shared one in AppStartRulesTest, so saved values start
        // from the server's defaults each time.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100103A001002", "tap bnt_save", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // Clears the buffer first, so the returned text holds only what these steps printed. A
        // toast from an earlier step therefore cannot satisfy a later assertion.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /**
     * Checks each part in turn and fails on the first one missing. The message includes the whole
     * screen text.
     */
    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void deviceInformationHasATabForEachOfItsFourPages() {
        // The store pages of cloud type 3: info, real time, energy, error records, each under its own tab.
        shows(Host.lastScreen(steps("item recyclerView_list 0", "wait")), "== NetBasicInfoActivity",
                "tv_title (AppCompatTextView) \"Device info\"\n  tv_title (AppCompatTextView) \"Real time\"\n"
                        + "  tv_title (AppCompatTextView) \"Energy\"\n  tv_title (AppCompatTextView) \"Error records\"");
    }

    @Test
    public void acPagesOpenAndThePowerLimitIsCheckedSavedAndReadBack() {
        // Row 6 must show the MPPT maximum field with 550 and the range hint [200~600] taken from
        // the cloud's data.
        shows(Host.lastScreen(steps("item recyclerView_list 6", "wait")), "fragments: NetAcCharacteParamFragment",
                "et_mppt_max (MyLimitEditText) \"550\"", "\"[200~600]\"");
        // This script backs out of the current page and opens row 7. It answers that row's et_msg
        // prompt and confirms with btn_pos. It is reused later to reopen the page for the
        // read-back.
        String[] regulation = {"back", "wait", "item recyclerView_list 7", "type et_msg 201561", "tap btn_pos", "wait"};
        shows(Host.lastScreen(steps(regulation)), "fragments: NetAcPowerControlFragment",
                "et_power_limit (MyLimitEditText) \"100.0\"", "\"[0~110]\"");
        // 150 is above the upper bound 110 shown in the hint, so the page refuses it with a toast
        // after tv_action_2.
        shows(steps("type et_power_limit 150", "tap tv_action_2", "wait"), "toast: Power limit: enter a value from 0 to 110");
        // 90 is inside [0~110]. tv_action_2 opens a confirmation, button1 confirms it, and "Done"
        // must follow.
        shows(steps("type et_power_limit 90", "tap tv_action_2", "wait", "tap button1", "wait"), "toast: Done");
        // Reopening loads the value from the cloud again. It must now read "90" rather than the
        // earlier "100.0", which proves the save reached the server.
        shows(Host.lastScreen(steps(regulation)), "et_power_limit (MyLimitEditText) \"90\"");
    }

    @Test
    public void realTimeLoadApparentPowerIsShownInVoltAmperes() {
        steps("item recyclerView_list 0", "wait");
        // Row 0 must be opened first. The second tab of its viewPager holds the load field, and
        // the scroll step brings tv_store_load_apw_1 into the dump.
        String screen = Host.lastScreen(steps("item viewPager 1", "wait", "scroll tv_store_load_apw_1"));
        // The pattern needs the id, any class name in parentheses, then a quoted number made of
        // digits and dots ending in "VA". A value shown with a different unit fails.
        assertTrue(screen, java.util.regex.Pattern.compile("tv_store_load_apw_1 \\(\\w+\\) \"[0-9.]+VA\"").matcher(screen).find());
    }
}
