/*
 * Covers several remote paths against a new CloudStandIn server for each test, as named in the
 * class comment. The @Before method stops right after login, so each test first deals with what
 * the main screen shows. Most tests dismiss that with tv_cancel. Some tests drive the app with
 * Host steps. Others call module singletons directly, CheckCloudPermissionUtil and UpgradeUtils,
 * then run a "wait" step so the app can act on the result. The helpers clear the output buffer per
 * call, cut out the last screen dump and pause the test thread where the module guards against
 * quick repeats.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.utils.CheckCloudPermissionUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.RemoteRoutes;

/** Remote settings through the cloud and firmware upgrade tasks, through the start command's engine against a fresh
 *  cloud stand-in each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudRemoteSettingsTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        // A new server per test, because several tests change what the cloud holds: saved charger
        // modes, upgrade reports and a device's history.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // Clearing the buffer makes each returned text hold only the output of these steps. last()
        // and the toast checks rely on that.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /**
     * Sleeps the test thread itself. If interrupted, it sets the interrupt flag again rather than
     * losing it.
     */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /**
     * Cuts the text from the last "== " marker, where the final screen dump begins. If the text
     * has no marker, lastIndexOf gives -1 and substring throws.
     */
    private static String last(String screen) {
        return screen.substring(screen.lastIndexOf("== "));
    }

    @Test
    public void olderModuleFirmwareOffersUpgradeAndNotRemindingKeepsItAway() {
        // After login the main screen must offer an upgrade for the SN, listing the display board
        // and the communication module but not the control board.
        String home = last(steps("show"));
        shows(home, "== MainActivity", "Device SN:" + RemoteRoutes.OLDER_SN,
                "Display board V1.104->V1.106", "Communication module V1.025->V1.026");
        assertFalse(home, home.contains("Control board"));
        // tv_not_notice turns the reminder off. The test then logs out from the third pager item
        // and logs in again, typing only the password.
        steps("tap tv_not_notice", "wait", "item view_pager 2", "wait", "tap iv_action_2", "wait",
                "tap layout_exit", "tap btn_pos", "wait",
                "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        // At the second login, no upgrade for the SN may be offered any more.
        String again = last(steps("show"));
        shows(again, "== MainActivity");
        assertFalse(again, again.contains("Device SN:"));
    }

    @Test
    public void cloudChoiceTakesTheCloudsDeviceAndRefusesEmptyOrUnlinkedSn() {
        // tv_cancel dismisses what the main screen shows after login. The remaining steps reach
        // the cloud choice screen.
        steps("tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net");
        // Saving with an empty SN keeps the app on ConnectTypeActivity with a toast.
        shows(steps("tap bnt_save", "wait"), "== ConnectTypeActivity", "toast: Enter the device SN");
        // An SN the cloud does not link to the account is refused with the cloud's own message.
        shows(steps("type et_sn_code H2S999999A000000", "tap bnt_save", "wait"), "toast: " + RemoteRoutes.NOT_LINKED);
        // The grid inverter's remote menu: the cloud's first flag row, without battery and energy mode.
        String taken = steps("type et_sn_code " + RemoteRoutes.OLDER_SN, "tap bnt_save", "wait");
        shows(last(taken), "== NetMainActivity", "\"SN:" + RemoteRoutes.OLDER_SN + "\"", "\"Device information\"",
                "\"Protection parameters\"", "\"Communication settings\"");
        assertFalse(last(taken), last(taken).contains("Energy mode settings"));
        // Checks the whole output of taking the device, not just the last screen: no toast of any
        // kind may appear.
        assertFalse(taken, taken.contains("toast:"));
        // Back on the connection screen, tapping the SN field must list the SN just used in the
        // history.
        shows(last(steps("back", "wait", "tap et_sn_code", "wait")),
                "tv_history (AppCompatTextView) \"" + RemoteRoutes.OLDER_SN + "\"");
    }

    @Test
    public void realTimeInfoAndErrorRecordsShowTheCloudsDataOfTheDeviceTaken() {
        String menu = steps("tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait");
        // The storage inverter is served through the newer menu API: its menu is the cloud's menu tree.
        shows(last(menu), "== NetMainMenuActivity", "\"Expert settings\"");
        // Starts the activity directly by class name instead of through a menu row.
        String info = last(steps("start com.norverio.connection.net.activity.NetDeviceRealTimeInfoActivity", "wait"));
        shows(info, "== NetDeviceRealTimeInfoActivity", "\"Generation\"", "\"5400W\"", "\"Charging 1080W\"",
                "\"PV2\"", "\"7.10A\"", "\"Battery capacity\"", "\"100Ah\"");
        String errors = steps("back", "wait", "start com.norverio.connection.net.activity.NetDeviceErrDataActivity", "wait");
        // The error record must show the cloud's description, code and time for the device taken.
        shows(last(errors), "== NetDeviceErrDataActivity", "\"Battery over temperature\"", "\"A-19\"", "\"2026-12-15 17:03:12\"");
    }

    @Test
    public void cloudPermissionCheckRefusesAnUnlinkedSnAndOpensTheLinkedDevicesMenuForItsPlant() {
        steps("tap tv_cancel");
        // These values come from the module's session after login. They are passed back into
        // checkNetPermission unchanged.
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        String uid = app.getUserUid(), token = app.getToken(), url = LocalApiConstants.getInstance().getUrl();
        // The call needs the top activity to open screens from. The plant "P-1" is handed over
        // with the SN.
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), uid, token, url, "op4b",
                "H2S999999A000000", "P-1", null);
        // The refusal comes back asynchronously, so a "wait" step must run before the toast shows
        // up.
        shows(steps("wait"), "toast: " + RemoteRoutes.NOT_LINKED);
        pause(700); // past the module's 600 ms double-tap guard
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), uid, token, url, "op4b",
                RemoteRoutes.OLDER_SN, "P-1", null);
        shows(last(steps("wait")), "== NetMainActivity", "\"SN:" + RemoteRoutes.OLDER_SN + "\"", "\"Device information\"");
        // The menu's session is the one handed over, the plant included.
        assertTrue("P-1".equals(LocalAuthManager.getInstance().getLocalUser().getPlantUid()));
        // A storage inverter is served through the newer menu API: its menu is the cloud's menu tree.
        pause(700);
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), uid, token, url, "op4b",
                "H2S100102A001001", "P-1", null);
        shows(last(steps("wait")), "== NetMainMenuActivity", "\"SN:H2S100102A001001\"", "\"Expert settings\"");
    }

    @Test
    public void chargerWorkModeIsReadAndSavedAndAPowerOutOfRangeIsRefused() {
        steps("tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait");
        // The second "wait" gives the page time to load the charger's values before the dump is
        // taken.
        String mode = last(steps("start com.norverio.connection.chargepile.ChargePileWorkModeActivity", "wait", "wait"));
        // The page must show power 7.0, the range hint [1.4 - 11.0] and the "charge now" mode
        // selected.
        shows(mode, "== ChargePileWorkModeActivity", "\"7.0\"", "\"[1.4 - 11.0]\"",
                "rb_mode_now (AppCompatRadioButton) \"Charge now at the set power\" [x]");
        // 20 is above 11.0, so saving is refused with a range toast.
        shows(steps("type et_charge_power 20", "tap btn_save", "wait"), "toast: The value is out of range");
        steps("type et_charge_power 9.5", "tap btn_save", "wait", "back", "wait");
        // Restarting the activity reads the power from the cloud again, so "9.5" proves the
        // earlier save.
        shows(last(steps("start com.norverio.connection.chargepile.ChargePileWorkModeActivity", "wait")), "\"9.5\"");
        // Switching to plan mode and saving must be stored too. The next start shows plan mode
        // selected.
        steps("tap rb_mode_plan", "tap btn_save", "wait", "back", "wait");
        shows(last(steps("start com.norverio.connection.chargepile.ChargePileWorkModeActivity", "wait")),
                "rb_mode_plan (AppCompatRadioButton) \"Charge by the charger's plans\" [x]");
    }

    @Test
    public void aFinishedUpgradeReportedToTheCloudLeavesNoTaskAtTheNextLogin() {
        steps("tap tv_cancel");
        // Index 0 is set by the success callback and index 1 by the failure callback. An array is
        // used because lambdas can only write to an element of an effectively final variable.
        boolean[] took = new boolean[2];
        UpgradeUtils.updateUpgradeStatus("H2S999999A000000", 4, "0", () -> took[0] = true, () -> took[1] = true);
        // The report is asynchronous. The "wait" step lets it finish and run its callback before
        // the flags are checked.
        steps("wait");
        assertTrue("an unknown SN is refused", took[1] && !took[0]);
        // Only the failure flag is cleared. The success flag is still false, so the next check
        // sees only the second call's result.
        took[1] = false;
        UpgradeUtils.updateUpgradeStatus(RemoteRoutes.OLDER_SN, 4, "0", () -> took[0] = true, () -> took[1] = true);
        steps("wait");
        assertTrue("the report is taken", took[0] && !took[1]);
        // After logging out and back in, no Device SN may be shown, meaning no upgrade task is
        // left for the SN that was reported.
        steps("item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_exit", "tap btn_pos", "wait",
                "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        String again = last(steps("show"));
        shows(again, "== MainActivity");
        assertFalse(again, again.contains("Device SN:"));
    }

    @Test
    public void remoteMenuAsksTheCloudForTheMenuPasswordAndOpensItsPages() {
        steps("tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait");
        shows(last(steps("start com.norverio.connection.net.activity.NetMenuListActivity", "wait")),
                "== NetMenuListActivity", "\"Real-time information\"", "\"Expert settings\"");
        // Row 3 asks for a password. The cloud must reject 1234 with its own message.
        String wrong = steps("item recyclerView_list 3", "type et_msg 1234", "tap btn_pos", "wait");
        shows(wrong, "toast: " + RemoteRoutes.WRONG_MENU_PASSWORD);
        // A second entry stays on NetMenuListActivity but now lists the protection parameters.
        shows(last(steps("item recyclerView_list 3", "type et_msg 201561", "tap btn_pos", "wait")),
                "== NetMenuListActivity", "\"Protection parameters\"");
        shows(last(steps("item recyclerView_list 0", "wait")), "== NetDeviceSetDetailActivity", "Grid overvoltage");
        // After backing out twice and reopening, row 0 must open the real-time page with the
        // cloud's generation of 5400W.
        shows(last(steps("back", "wait", "back", "wait", "item recyclerView_list 0", "wait")),
                "== NetDeviceRealTimeInfoActivity", "\"5400W\"");
    }
}
