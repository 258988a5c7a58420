/*
 * Checks the communication system setting page opened from the remote menu list of the SN
 * H2S100102A001001, against a new CloudStandIn server for each test. The @Before method logs in
 * and dismisses the dialog after login. The single test then takes the SN through the cloud
 * choice, starts NetMenuListActivity directly and opens row 6. It checks the order the page
 * enforces: the read value, the required node, the one-second save guard and the lock after a
 * save.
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

/** The communication system setting through the cloud, from the remote menu's row, against a fresh cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudComSystemTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        // A new server each test, because a saved node leaves the cloud holding a recent setting
        // that locks the page.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // Clearing the buffer lets each check see only the toasts its own steps raised.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    @Test
    public void moduleSnIsReadANodeIsRequiredAndASavedNodeLocksThePageForAWhile() {
        steps("item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net", "type et_sn_code H2S100102A001001",
                "tap bnt_save", "wait", "start com.norverio.connection.net.activity.NetMenuListActivity", "wait");
        String page = Host.lastScreen(steps("item recyclerView_list 6", "wait"));
        // The module SN on the page is the typed device SN with "M" in front, and the page offers
        // the Save button bnt_next.
        assertTrue(page, page.contains("== NetFunDetailActivity  fragments: CommunicationSysSettingFragment")
                && page.contains("\"MH2S100102A001001\"") && page.contains("bnt_next (AppCompatButton) \"Save\""));
        // No node has been chosen yet, so saving must be refused with a "please enter a value"
        // toast.
        String refused = steps("tap bnt_next", "wait");
        assertTrue(refused, refused.contains("toast: Data upload network node: please enter a value"));
        // The save button takes one tap a second.
        String saved = steps("sleep 1", "tap layout_select", "wait", "item select_dialog_listview 1", "wait", "tap bnt_next", "wait");
        assertTrue(saved, saved.contains("toast: Set successfully"));
        // Read again: the cloud holds a setting sent just now, so the page asks to wait and offers no save.
        String again = steps("back", "wait", "item recyclerView_list 6", "wait");
        // Reopening row 6 right after the save must show the "just sent" toast, and the last
        // screen must have no bnt_next.
        assertTrue(again, again.contains("toast: The parameters were just sent to the device")
                && !Host.lastScreen(again).contains("bnt_next"));
    }
}
