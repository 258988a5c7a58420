/*
 * Each test gets its own CloudStandIn and Host; setup logs in, starts the plant list directly and
 * filters it by the name "river", so the operation screens act on that plant. The test walks the
 * load monitoring pager, with the overview at 0, the daily chart at 1 and the module list at 2,
 * and compares figures taken from printed lines to show that days and modules differ. Each batch
 * is cut to its final screen with Host.lastScreen before values are read.
 */
package com.pelvenix.operation.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Load monitoring of a plant: its module's chart day by day, a second module picked with its own figures, an inverter refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class LoadMonitoringModulesTest {
    /**
     * Started before each test and stopped after it, so modules added or deleted never reach
     * another test.
     */
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void logIn() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // The name filter is applied before any test, so the operation page opened later is
        // Riverside Grid's.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "start .ui.activity.PlantListActivity", "wait", "tap ll_list_muliti_select", "wait", "type et_plant_name river",
                "tap tv_pop_select_commit", "wait");
    }

    @After
    public void stopCloud() {
        // Stays null when start threw during setup, leaving nothing to stop.
        if (cloud != null) cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /**
     * Returns the rest of the first matching line from its first quote on, closing quote included;
     * a missing view gives an empty string.
     */
    private static String text(String screen, String id) {
        for (String line : screen.split("\n")) {
            if (line.startsWith("  " + id + " (")) return line.substring(line.indexOf('"'));
        }
        return "";
    }

    @Test
    public void daysAndModulesHaveTheirOwnFigures() {
        // ll_operation, then tv_load_monitoring, opens the first module's overview.
        String home = Host.lastScreen(steps("tap ll_operation", "wait", "tap tv_load_monitoring", "wait"));
        shows(home, "== LoadMonitoringActivity", "tv_title (AppCompatTextView) \"Riverside Grid\"", "tv_sn (AppCompatTextView) \"LM2401A00001\"");
        String today = Host.lastScreen(steps("item view_pager 1", "wait"));
        // The left arrow goes one day back, shown as yesterday's ISO date.
        String before = Host.lastScreen(steps("tap left_next_iv", "wait"));
        shows(before, "bnt_date (AppCompatButton) \"" + java.time.LocalDate.now().minusDays(1) + "\"");
        // The two days must show different production lines.
        assertFalse(text(today, "production_tv").equals(text(before, "production_tv")));
        // an inverter's serial is not a load module; a module's serial is added
        shows(steps("item view_pager 2", "wait", "tap bnt_add_module", "wait", "type sn_et R6S10K2401A00012", "tap tv_confirm", "wait"),
                "toast: This serial number is an inverter, not a load-monitor module");
        // A module's serial is accepted.
        shows(steps("tap bnt_add_module", "wait", "type sn_et LM2405C00123", "tap tv_confirm", "wait"), "toast: Module added");
        // the overview's picker switches to the second module (its own consumption) and back to the first
        String picked = Host.lastScreen(steps("item view_pager 0", "wait", "tap tv_sn", "wait", "item ll_sheet_list 1", "wait"));
        shows(picked, "tv_sn (AppCompatTextView) \"LM2405C00123\"");
        assertFalse(text(home, "tv_today_use").equals(text(picked, "tv_today_use")));
        String back = Host.lastScreen(steps("tap tv_sn", "wait", "item ll_sheet_list 0", "wait"));
        shows(back, "tv_sn (AppCompatTextView) \"LM2401A00001\"");
        // Switching back restores exactly the first module's figure.
        assertEquals(text(home, "tv_today_use"), text(back, "tv_today_use"));
        // the first module deleted: the overview shows the second one, with a consumption of its own
        steps("item view_pager 2", "wait", "item recyclerView 0", "wait", "type sn_et " + CloudStandIn.PASSWORD, "tap tv_confirm", "wait");
        String second = Host.lastScreen(steps("item view_pager 0", "wait"));
        shows(second, "tv_sn (AppCompatTextView) \"LM2405C00123\"");
        // The remaining module's consumption must differ from the first module's.
        assertFalse(text(home, "tv_today_use").equals(text(second, "tv_today_use")));
    }
}
