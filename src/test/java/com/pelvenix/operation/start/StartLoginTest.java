/*
 * Drives the app through Host's text steps against one CloudStandIn per class and checks the
 * screen dumps that Host prints. Each test builds its own Host that writes into the shared buffer
 * `out`. steps() clears that buffer and replays its lines, so each call returns only the dumps
 * printed by its own steps. shows() and text() then read those dumps.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.R;
import com.pelvenix.operation.sp.GlobalSharedPreference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Through the start command's engine: launcher, agreement, guide, login (empty, wrong and right
 *  password) against the cloud stand-in, the main screen with its figures, and logout back to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class StartLoginTest {
    private static CloudStandIn cloud;
    /**
     * Host prints here through an auto-flushing PrintStream, so toString() sees each dump as soon
     * as it is printed.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Runs the steps; returns what they printed (the screen after each, toasts included). */
    private String steps(String... lines) {
        // Without the reset, a screen from an earlier call could satisfy a later shows() check
        // that should fail.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        // On failure the message carries the whole dump, so the screen that lacked the part is
        // visible.
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** The text last shown for a view id. */
    private static String text(String screen, String id) {
        // Null is returned when no line names the id. When several lines match, the later one
        // overwrites the earlier, so the last screen wins.
        String text = null;
        for (String line : screen.split("\n")) {
            // The " (" after the id keeps an id from matching a longer id that starts with it. A
            // line with that prefix and "3" between its quotes yields 3, the text between the
            // first and last double quote.
            if (line.startsWith("  " + id + " (") && line.contains("\"")) {
                text = line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
            }
        }
        return text;
    }

    @Test
    public void startsLogsInShowsHomeFiguresAndLogsOut() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // From the launcher: the agreement (tap tv_done), the guide (its page 2 holds the start
        // button), then the login page.
        shows(steps("wait"), "== WelComeActivity", "tv_done");
        shows(steps("tap tv_done", "wait"), "== SplashActivity");
        shows(steps("item viewpager_splash 2", "tap btn_guide_start_experience", "wait"), "== LoginActivity", "et_password");

        // Read from the app's resources, so the check follows whatever text the app shows for an
        // empty password.
        String empty = RuntimeEnvironment.getApplication().getString(R.string.register_message_enter_login_password);
        // "type et_password" with no text leaves the password field empty.
        shows(steps("type et_username " + CloudStandIn.ACCOUNT, "type et_password", "tap btn_login", "wait"),
                "== LoginActivity", "toast: " + empty);
        shows(steps("type et_password wrong", "tap btn_login", "wait"),
                "== LoginActivity", "toast: " + CloudStandIn.WRONG_PASSWORD_MSG);

        // the stand-in's plants: 3 normal, 1 alarm, 1 offline, 271.5 kWp; alarms: 2 untreated, 1 processing
        String main = steps("type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        shows(main, "== MainActivity", "HomeFragment");
        assertEquals("3", text(main, "tv_normal"));
        assertEquals("1", text(main, "tv_alarm"));
        assertEquals("1", text(main, "tv_off"));
        assertEquals("2", text(main, "tv_wait_processed"));
        assertEquals("271.50", text(main, "tv_total_volume"));

        // Only checks that tv_user_name is listed on that page, not its text.
        shows(steps("tap btn_pos", "item view_pager 2", "wait"), "tv_user_name (");
        shows(steps("tap iv_action_2", "wait"), "== SettingActivity");
        shows(steps("tap layout_exit", "tap btn_pos", "wait"), "== LoginActivity", "btn_login");
    }

    @Test
    public void aWrongPasswordIsNotRemembered() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
        shows(steps("type et_username " + CloudStandIn.ACCOUNT, "type et_password wrong", "tap btn_login", "wait"),
                "== LoginActivity", "toast: " + CloudStandIn.WRONG_PASSWORD_MSG);
        // The refused password must not reach the stored preferences.
        assertNotEquals("wrong", new GlobalSharedPreference().getPassword());
    }

    @Test
    public void firstLoginRemembersTheAccount() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        shows(steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait"),
                "== MainActivity");
        String accounts = new GlobalSharedPreference().getAccounts();
        // The account is stored in double quotes inside the accounts string. The failure message
        // shows the stored value.
        assertTrue(accounts, accounts.contains("\"" + CloudStandIn.ACCOUNT + "\""));
    }
}
