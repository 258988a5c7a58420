package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import stubs.cloud.CloudStandIn;

/** The plant detail pages that came in after the first ones, from the plant list as the start command runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class})
public class PlantDetailPagesTest {
    // Shared by every test in the class, so server-side state one test leaves behind is still
    // there for the next.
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

    private String steps(String... lines) {
        // Without this reset, the returned text would also hold the output of every earlier step,
        // including the login in openPlant.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    private static String text(String screen, String id) {
        String text = null;
        for (String line : screen.split("\n")) {
            // A view line starts with two spaces, the id and an opening parenthesis, and only
            // lines with a quote carry text. If several lines match, the last one wins. If none
            // does, null comes back, and the Double.parseDouble callers then fail with a
            // NullPointerException.
            if (line.startsWith("  " + id + " (") && line.contains("\"")) {
                text = line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
            }
        }
        return text;
    }

    /** Logged in, the home chart's plant list open on row n's detail screen. */
    private String openPlant(int row) {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap pie_chart", "wait");
        return steps("item recyclerView " + row, "wait");
    }

    @Test
    public void gridPlantFirstPageShowsEnergyAndIncomeByPeriod() {
        String flow = openPlant(0);
        shows(flow, "== PlantGridDetailActivity", "PlantDetailStoreFragment", "tv_generation (AppCompatTextView) \"DC input\"");
        double day = Double.parseDouble(text(flow, "tv_day_power"));
        double month = Double.parseDouble(text(flow, "tv_month_power"));
        double year = Double.parseDouble(text(flow, "tv_year_power"));
        double total = Double.parseDouble(text(flow, "tv_total_power"));
        assertTrue(day >= 0 && day <= month && month <= year && year <= total);

        // income is the energy times the cloud's income factor, cut (not rounded) to two decimals, after the plant's currency
        String income = steps("tap tv_pv_income", "wait");
        assertFalse(income.contains("tl_grid_generation"));
        // Worked example: a day value of 3.456 times 0.25 gives 0.864, which ROUND_DOWN cuts to
        // 0.86, so the screen must read EUR 0.86.
        double expected = new BigDecimal(day * 0.25).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        assertEquals("EUR " + expected, text(income, "tv_grid_day_income").trim());
    }

    @Test
    public void inverterChoiceWithNoneTickedIsRefused() {
        openPlant(0);
        String refused = steps("tap ll_choice_inverter", "wait", "tap tv_confirm", "wait");
        shows(refused, "toast: Please choose an inverter", "-- dialog");
        String chosen = steps("tap cb_name", "tap tv_confirm", "wait");
        // Only the text from the last '> wait' onward is searched, because the refused attempt
        // above left a dialog in the earlier output. With no '> wait' at all, substring(-1)
        // throws.
        assertFalse(chosen, chosen.substring(chosen.lastIndexOf("> wait")).contains("-- dialog"));
    }
}
