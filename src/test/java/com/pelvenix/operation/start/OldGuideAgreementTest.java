package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** The older onboarding guide and the agreement page, started as Android starts a manifest screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class})
public class OldGuideAgreementTest {
    private static CloudStandIn cloud;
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
    public void start() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Takes the same path into the app as the other tests: dismiss the first screen, page to
        // the end of the splash pager, start, and log in with a fixed account.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait");
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return Host.lastScreen(out.toString());
    }

    @Test
    public void guideStepsThroughItsImagesToTheMainScreen() {
        // Three taps on iv_know move from the first image to the fourth, and the missing third
        // image shows that each image replaces the one before.
        String screen = steps("start .ui.activity.GuideViewActivity", "wait", "tap iv_know", "tap iv_know", "tap iv_know");
        assertTrue(screen, screen.contains("iv_guide_view_4") && !screen.contains("iv_guide_view_3"));
        // Reaching the last image sets isGuide in the Global preferences, read here through the
        // app's own context.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("isGuide", false));
        screen = steps("back");
        // The first back press stays on the guide and only shows the exit hint; the next tap on
        // iv_know then leaves for the main screen.
        assertTrue(screen, screen.contains("== GuideViewActivity") && screen.contains("Press back again to exit"));
        screen = steps("tap iv_know", "wait");
        assertTrue(screen, screen.contains("== MainActivity"));
    }

    @Test
    public void agreementPageShowsTheTextAndClosesOnOk() {
        String screen = steps("start .ui.activity.ShowAgreementActivity", "wait");
        assertTrue(screen, screen.contains("tv_agreement_text") && screen.contains("btn_ok"));
        screen = steps("tap btn_ok", "wait");
        assertFalse(screen, screen.contains("ShowAgreementActivity"));
    }
}
