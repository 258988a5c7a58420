/*
 * Tests the prompt to complete the account that the main screen shows after login, against a
 * CloudStandIn started fresh for every test. login returns only the last screen dump from its
 * steps, so prompts and buttons are checked in the screen the login ends on. relogin logs out
 * through the User page's settings and logs in again within the same test, which is how the effect
 * of "Do not show again" is checked. Setup matches the other start tests.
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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** The prompt to complete the account after login: an account without an e-mail is asked for it, "Do not show
 *  again" closes the prompt and keeps it away at the next login; an account with phone and e-mail is not asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class AccountPromptTest {
    /**
     * The prompt text searched for in the screen dumps.
     */
    private static final String PROMPT = "Please complete your account information";
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private String login(String account, String password) {
        // Any toasts printed before the final dump are dropped; only that screen is returned.
        return Host.lastScreen(steps("type et_username " + account, "type et_password " + password, "tap btn_login", "wait"));
    }

    @Test
    public void accountWithoutEmailIsAskedAndDoNotShowAgainClosesThePrompt() {
        String main = login(CloudStandIn.NEWCOMER, CloudStandIn.NEWCOMER_PASSWORD);
        // The prompt must appear together with its dialog_btn_none button.
        assertTrue(main, main.contains("== MainActivity") && main.contains(PROMPT) && main.contains("dialog_btn_none"));
        String closed = Host.lastScreen(steps("tap dialog_btn_none", "wait"));
        assertFalse(closed, closed.contains(PROMPT));
        // The second login happens in the same test, after the prompt was dismissed with
        // dialog_btn_none.
        String again = relogin(CloudStandIn.NEWCOMER, CloudStandIn.NEWCOMER_PASSWORD);
        assertTrue(again, again.contains("== MainActivity"));
        assertFalse(again, again.contains(PROMPT));
    }

    @Test
    public void accountWithPhoneAndEmailIsNotAsked() {
        String main = login(CloudStandIn.ACCOUNT, CloudStandIn.PASSWORD);
        assertTrue(main, main.contains("== MainActivity"));
        assertFalse(main, main.contains(PROMPT));
    }

    /** Logs out from the User page's settings and in again. */
    private String relogin(String account, String password) {
        // Runs from MainActivity: third pager page (index 2), settings through iv_action_2, then
        // exit confirmed with btn_pos.
        steps("item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_exit", "tap btn_pos", "wait");
        return login(account, password);
    }
}
