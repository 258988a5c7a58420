/*
 * Checks the device maintenance page of RemoteRoutes.OLDER_SN through the cloud, against a new
 * CloudStandIn server for each test. The @Before method logs in and takes that SN through the
 * cloud choice, which leaves the remote menu on screen. Each test opens row 1 and works its
 * switches and rows. Every confirm or cancel dialog is answered with button1 or button2. Each test
 * then reopens row 1 so the final state is read from the cloud, not from the page still open.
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
import stubs.cloud.RemoteRoutes;

/** Device maintenance of a grid inverter through the cloud: a cancelled switch-off is rolled back, a confirmed one and a
 *  restart are read back from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudDeviceMaintenanceTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openMaintenance() throws Exception {
        // A new server per test, so a switch-off or restart sent in one test is not seen by
        // another.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code " + RemoteRoutes.OLDER_SN, "tap bnt_save", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // The reset makes each "Command sent" check match only the toast of its own steps.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void switchOffAndRestartAreReadBackAndACancelledSwitchOffIsRolledBack() {
        // The switch starts on, as read from the cloud.
        shows(Host.lastScreen(steps("item recyclerView_list 1", "wait")), "== NetDeviceMaintainActivity", "shutdown_swich (Switch) [x]");
        // button2 cancels the confirmation, so the switch must still be on afterwards and not left
        // in its tapped position.
        shows(Host.lastScreen(steps("tap shutdown_swich", "wait", "tap button2", "wait")), "shutdown_swich (Switch) [x]");
        // button1 confirms the switch-off, and the app must report that the command was sent.
        shows(steps("tap shutdown_swich", "wait", "tap button1", "wait"), "toast: Command sent");
        shows(steps("tap layout_restart", "wait", "tap button1", "wait"), "toast: Command sent");
        // Reading the page again must show the switch off, the stopped-generating text and "Done"
        // beside restart. This proves both commands reached the cloud.
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 1", "wait")), "shutdown_swich (Switch) [ ]",
                "\"The device has stopped generating\"", "tv_restart_tips (AppCompatTextView) \"Done\"");
    }

    @Test
    public void aRestartCanStillBeSentAfterATimedShutdown() {
        shows(Host.lastScreen(steps("item recyclerView_list 1", "wait")), "== NetDeviceMaintainActivity");
        // Confirming the timed shutdown and picking the first time in lv_shutdown_time sends a
        // command.
        shows(steps("tap layout_timed_shutdown", "wait", "tap button1", "wait", "item lv_shutdown_time 0", "wait"),
                "toast: Command sent");
        // After the timed shutdown, tapping restart must still raise its confirmation rather than
        // being blocked.
        shows(Host.lastScreen(steps("tap layout_restart", "wait")), "\"Restart the device?\"");
        steps("tap button1", "wait");
        // After confirming the restart, reopening the page must show "Done" beside restart.
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 1", "wait")),
                "tv_restart_tips (AppCompatTextView) \"Done\"");
    }
}
