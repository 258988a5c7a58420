package com.pelvenix.operation.plants;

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
import java.time.LocalDate;
import java.time.YearMonth;

import stubs.cloud.CloudStandIn;

/**
 * Efficiency (kWh per kWp of each inverter) of a storage and an AC-coupled plant: the month's view, which the app
 * asks for with an empty passkey, and the AC-coupled plant's day, year and the days before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class PlantEfficiencyTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void logIn() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap pie_chart", "wait");
    }

    @After
    public void stopCloud() {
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

    /** The user stays logged in and the chart is drawn: no logout dialog, no empty chart. */
    private static void charted(String printed, String unit, String chart, String... inverters) {
        assertFalse(printed, printed.contains("Login expired"));
        String screen = Host.lastScreen(printed);
        shows(screen, "tv_unit (AppCompatTextView) \"" + unit + "\"", chart + " (");
        for (String sn : inverters) shows(screen, "tv_text (AppCompatTextView) \"" + sn + "\"");
        assertFalse(screen, screen.contains("\"No data\""));
    }

    @Test
    public void storageAndAcCoupledEfficiencyByMonthAndDay() {
        // Hillside Storage (one inverter): the month, then the month before
        String month = steps("item recyclerView 3", "wait", "item view_pager 1", "wait", "tap tv_efficiency", "wait",
                "tap tv_date_month", "wait", "tap ibtn_date_sub", "wait");
        shows(Host.lastScreen(month), "== PlantStoreDetailActivity", "tv_date (AppCompatTextView) \"" + YearMonth.now().minusMonths(1) + "\"");
        charted(month, "kWh/kWp", "chart2_column", "H2S100102A001001");
        // Farm AC-Coupled (two inverters): the month, the day before today, the year
        String ac = steps("back", "wait", "item recyclerView 2", "wait", "item view_pager 3", "wait", "tap tv_efficiency", "wait",
                "tap tv_date_month", "wait");
        shows(Host.lastScreen(ac), "== PlantAcDetailActivity");
        charted(ac, "kWh/kWp", "chart2_column");
        String day = steps("tap tv_date_day", "wait", "tap ibtn_date_sub", "wait");
        shows(Host.lastScreen(day), "tv_date (AppCompatTextView) \"" + LocalDate.now().minusDays(1) + "\"");
        charted(day, "kW/kWp", "chart2_line", "H2S100103A001002", "H2S100103A001003");
        charted(steps("tap tv_date_year", "wait"), "kWh/kWp", "chart2_column", "H2S100103A001002", "H2S100103A001003");
    }
}
