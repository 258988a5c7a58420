package com.pelvenix.operation.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Plant details through the start command's engine: logged in, a plant row's intent opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class Issue8PlantDetailTest {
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
            if (line.startsWith("  " + id + " (") && line.contains("\"")) {
                text = line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
            }
        }
        return text;
    }

    private void logIn() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
        shows(steps("type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD,
                "tap btn_login", "wait"), "== MainActivity");
    }

    /** The first plant of the stand-in's installer, as the plant list hands it on. */
    private static Plant riverside() {
        return new Gson().fromJson("{\"plantuid\":\"P1001-1\",\"plantname\":\"Riverside Grid\",\"type\":\"0\","
                + "\"runningState\":\"1\",\"systempower\":\"49.5\",\"owner\":\"Field Installer\","
                + "\"createDateStr\":\"2024-01-05 10:00:00\",\"address\":\"10 Solar Street\"}", Plant.class);
    }

    @Test
    public void gridPlantShowsItsEnergyChartByDayMonthAndYear() {
        logIn();
        PlantGridDetailActivity.launch(host.top(), riverside());
        String day = steps("wait");
        shows(day, "== PlantGridDetailActivity", "PlantChartFragment", "49.5 kWp", "Field Installer");
        String daySum = text(day, "tv_chart_total_power");
        assertTrue(daySum, daySum.startsWith("Total: "));

        String month = steps("tap tv_date_month", "wait");
        String monthSum = text(month, "tv_chart_total_power");
        assertNotEquals(daySum, monthSum);
        String year = steps("tap tv_date_year", "wait");
        assertNotEquals(monthSum, text(year, "tv_chart_total_power"));
    }
}
