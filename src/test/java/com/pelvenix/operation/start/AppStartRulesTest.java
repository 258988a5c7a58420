/*
 * Drives the app through start-up against one CloudStandIn server that all tests in the class
 * share, and checks what each start rule leads to on screen. The server is started once in
 * @BeforeClass and stopped in @AfterClass, so any state it keeps carries from one test to the
 * next. Before each test a new Host is built on that server, writing to an in-memory buffer, and
 * pointed at it. Each test then launches the app and feeds Host text steps such as "tap id" or
 * "wait", then reads the screen dump that Host returns.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.manager.AuthManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.cloud.CloudStandIn;

/** The rules the start rests on: the network node's URL, the agreement, a remembered login, an expired token. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class AppStartRulesTest {
    private static CloudStandIn cloud;
    /**
     * Collects everything Host prints. The PrintStream flushes on each write, so the buffer is
     * complete when a failed assertion uses it as its message. It is never reset, so it holds the
     * whole test's output.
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

    @Before
    public void setUp() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
    }

    /**
     * Returns Host's current screen after all steps have run, not the buffered output. Steps run
     * in order, and each one acts on whatever screen the previous step left.
     */
    private String steps(String... lines) {
        for (String line : lines) host.step(line);
        return host.screen();
    }

    /**
     * The script dismisses the agreement with tv_done, moves the splash pager to item 2 and starts
     * the guide. It then types the CloudStandIn account and password and logs in. If the app does
     * not land on MainActivity, the failure message is the full log, not just the last screen.
     */
    private void logIn() {
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        assertTrue(out.toString(), host.screen().startsWith("== MainActivity"));
    }

    @Test
    public void networkNodeDomainIsTheApiBase() {
        // Checks exact equality, so a missing or extra slash in the configured base URL fails this
        // test.
        assertTrue(ApiConstants.getInstance().getBaseUrl().equals(cloud.domainUrl() + "sajAppApi/api/"));
    }

    @Test
    public void refusingTheAgreementEndsTheStart() {
        host.launch();
        String screen = steps("wait", "tap tv_cancel", "wait");
        // After the agreement is refused and a wait step runs, the dump must report that no
        // activity is left.
        assertTrue(screen, screen.startsWith("== no activity"));
    }

    @Test
    public void rememberedLoginStartsOnTheMainScreen() {
        logIn();
        // Launching a second time after a successful login must go straight to MainActivity. The
        // agreement's tv_done must not be on screen, so the agreement must not be asked for again.
        host.launch();
        String screen = steps("wait");
        assertTrue(screen, screen.startsWith("== MainActivity") && !screen.contains("tv_done"));
    }

    @Test
    public void expiredTokenSendsBackToLogin() throws Exception {
        logIn();
        // the cloud drops the session, as when the account logs in elsewhere
        HttpURLConnection c = (HttpURLConnection) new URL(cloud.domainUrl() + "sajAppApi/api/personal/logout").openConnection();
        // The token is posted as a form body.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("token=" + AuthManager.getInstance().getUser().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code makes the request finish before the app is driven again, so
        // the session is already gone on the server.
        c.getResponseCode();
        // Moving the main pager to item 1 makes the app call the cloud with the dropped token. A
        // dialog must appear, and confirming it with tv_confirm must lead to LoginActivity.
        String dialog = steps("item view_pager 1", "wait");
        assertTrue(dialog, dialog.contains("-- dialog"));
        String login = steps("tap tv_confirm", "wait");
        assertTrue(login, login.startsWith("== LoginActivity"));
    }
}
