/*
 * Checks the energy manager's policy pages over Bluetooth: the template list, and the strategy
 * that names templates per day. toPolicy builds a fresh host on a cloud shared by the class and
 * reaches the strategy page. templates reads the device's templates object, so each step is
 * checked both on screen and by how many templates the device holds.
 */
package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.EnergyManagerDevice;

/** The energy manager's policies over Bluetooth: its templates and the strategy naming them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsPolicyTest {
    /**
     * Static, so one cloud serves both tests.
     */
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Signed in, from the user page's connection and the scan: the energy manager's strategy page. */
    private String toPolicy() {
        // A fresh host per test, pointed at the cloud before the phone and app are set up.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // Set only for phoneWithDevice and cleared in finally.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        // After the first scanned device, row 5 of its menu opens the strategy page.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "item rv_content 5", "wait");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private JsonObject templates() {
        // Keyed by template id, so size() counts the device's templates and has() tests for one
        // id.
        return EnergyManagerDevice.get().getEnergy().getAsJsonObject("templates");
    }

    @Test
    public void aTemplateNamedTooShortIsRefusedOneNamedIsAddedAndListedAndADeletedOneLeaves() {
        assertTrue(log.toString(), toPolicy().contains("PolicySettingFragment"));
        // tv_end opens the template list, which starts with two named templates.
        String list = run("tap tv_end", "wait");
        assertTrue(list, list.contains("\"Night charge\"") && list.contains("\"Standby all day\""));
        // tv_end again opens a new template; the one-letter name "E" is typed before picking the
        // first dialog choice and tapping next.
        run("tap tv_end", "wait", "type et_policy_name E", "tap layout_policy", "wait", "item select_dialog_listview 0", "wait",
                "tap tv_next_step", "wait");
        assertEquals(host.top().getString(R.string.local_error_policy_name), ShadowToast.getTextOfLatestToast());
        // The refused name added nothing: still 2 templates.
        assertEquals(2, templates().size());
        // "Evening" passes, so the list returns with it and the device holds 3.
        list = run("type et_policy_name Evening", "sleep 1", "tap tv_next_step", "wait");
        assertTrue(list, list.startsWith("== PolicyTemplateActivity") && list.contains("\"Evening\""));
        assertEquals(3, templates().size());
        // button1 confirms the dialog iv_icon raises, removing the first listed template.
        list = run("tap iv_icon", "wait", "tap button1", "wait");
        assertFalse(list, list.contains("Night charge"));
        // The removed template's id, tpl-night, must be gone from the device too.
        assertFalse(templates().has("tpl-night"));
    }

    @Test
    public void aTimeOfUsePolicyWithoutTemplatesIsRefusedAndOneWithThemIsWrittenAndReadBack() {
        assertTrue(log.toString(), toPolicy().contains("\"Manual\""));
        // The first choice of the policy dialog, saved with no templates picked, must be refused.
        run("tap layout_cur_policy", "wait", "item select_dialog_listview 0", "wait", "tap tv_next_step", "wait");
        assertEquals(host.top().getString(R.string.local_please_select_policy), ShadowToast.getTextOfLatestToast());
        // The refused save keeps modeHand, the policy the page showed as "Manual".
        assertEquals("modeHand", EnergyManagerDevice.get().getEnergy().get("curPolicy").getAsString());
        // Row 1 of rv_time_policy opens the picker, row 1 picks a template, and rb_all applies it
        // before two saves.
        run("item rv_time_policy 1", "wait", "item rv_content 1", "tap rb_all", "tap tv_next_step", "wait",
                "sleep 1", "tap tv_next_step", "wait");
        JsonObject energy = EnergyManagerDevice.get().getEnergy();
        assertEquals(energy.toString(), "modeTime", energy.get("curPolicy").getAsString());
        // rb_all gives all seven day entries the same single template id.
        assertEquals("[[\"tpl-standby\"],[\"tpl-standby\"],[\"tpl-standby\"],[\"tpl-standby\"],[\"tpl-standby\"],[\"tpl-standby\"],[\"tpl-standby\"]]",
                energy.get("policyList").toString());
        String again = run("back", "wait", "item rv_content 5", "wait");
        // Reopening reads the policy back; the text "\n  tv_content" ties the Sunday label to the
        // template on the line below it.
        assertTrue(again, again.contains("\"General mode\"") && again.contains("\"Sunday\"\n  tv_content (AppCompatTextView) \"Standby all day\""));
    }
}
