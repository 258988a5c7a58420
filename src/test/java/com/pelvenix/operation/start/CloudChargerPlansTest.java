/*
 * Checks the charger plan page reached from the SN H2S100102A001001, against a new CloudStandIn
 * server for each test. The @Before method logs in and takes that SN through the cloud choice. It
 * then starts ChargePileWorkModeActivity directly by class name and selects plan mode, so the test
 * begins on the plan fields. steps clears the output buffer each time, so every assertion sees
 * only the text of its own steps.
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

/** The charger plans behind a storage inverter: a plan power out of the charger's range is refused by the app, a changed
 *  plan is saved and read back from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudChargerPlansTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openChargerPlans() throws Exception {
        // Started per test and stopped in @After, so the plan saved here never reaches another
        // test.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code H2S100102A001001", "tap bnt_save", "wait",
                "start com.norverio.connection.chargepile.ChargePileWorkModeActivity", "wait", "tap rb_mode_plan");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // The reset keeps an earlier "Saved" or range toast from matching a later check.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void aPlanPowerOutOfRangeIsRefusedAndAChangedPlanIsReadBack() {
        // A power of 12 must be refused by the app with a range toast.
        shows(steps("type et_content 12", "tap btn_save", "wait"), "toast: The value is out of range");
        // 5.5 is accepted. Item 5 of rv_week is toggled before saving, and the read-back expects
        // Saturday checked and Sunday not.
        shows(steps("type et_content 5.5", "item rv_week 5", "tap btn_save", "wait"), "toast: Saved");
        // Going back and starting the activity again makes it read the plan from the cloud. It
        // must show plan mode selected, a start time of 08:00, the power 5.5 and the same weekday
        // marks.
        shows(Host.lastScreen(steps("back", "wait", "start com.norverio.connection.chargepile.ChargePileWorkModeActivity", "wait")),
                "rb_mode_plan (AppCompatRadioButton) \"Charge by the charger's plans\" [x]", "tv_start_time (AppCompatTextView) \"08:00\"",
                "et_content (MyLimitEditText) \"5.5\"", "\"Saturday\" [x]", "\"Sunday\" [ ]");
    }
}
