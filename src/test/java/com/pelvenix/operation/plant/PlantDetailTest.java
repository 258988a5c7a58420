package com.pelvenix.operation.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelvenix.operation.R;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;
import com.pelvenix.operation.ui.activity.PlantAcDetailActivity;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;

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

/** Plant details through the start command's engine: logged in, a plant row's intent opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class PlantDetailTest {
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

    /** A plant of the stand-in's installer (n from 1), as the plant list hands it on. */
    private static Plant plant(int n, String name, String type, String kwp) {
        return new Gson().fromJson("{\"plantuid\":\"P1001-" + n + "\",\"plantname\":\"" + name + "\",\"type\":\"" + type
                + "\",\"runningState\":\"1\",\"systempower\":\"" + kwp + "\",\"owner\":\"Field Installer\","
                + "\"createDateStr\":\"2024-01-05 10:00:00\",\"address\":\"10 Solar Street\"}", Plant.class);
    }

    @Test
    public void gridPlantShowsItsEnergyChartByDayMonthAndYear() {
        logIn();
        PlantGridDetailActivity.launch(host.top(), plant(1, "Riverside Grid", "0", "49.5"));
        // the chart is the second page, after the power flow
        String day = steps("wait", "item view_pager 1", "wait");
        shows(day, "== PlantGridDetailActivity", "PlantChartFragment", "49.5 kWp", "Field Installer");
        String daySum = text(day, "tv_chart_total_power");
        assertTrue(daySum, daySum.startsWith("Total: "));

        String month = steps("tap tv_date_month", "wait");
        String monthSum = text(month, "tv_chart_total_power");
        assertNotEquals(daySum, monthSum);
        String year = steps("tap tv_date_year", "wait");
        assertNotEquals(monthSum, text(year, "tv_chart_total_power"));

        // the chart never asks for a day after today
        String later = RuntimeEnvironment.getApplication().getString(R.string.can_not_choose_later_day);
        shows(steps("tap tv_date_day", "wait", "tap ibtn_date_plus", "wait"), "toast: " + later);
    }

    @Test
    public void gridPlantChartsTheChosenInvertersWithoutTheAllRow() {
        logIn();
        PlantGridDetailActivity.launch(host.top(), plant(1, "Riverside Grid", "0", "49.5"));
        steps("wait", "item view_pager 1", "wait", "tap tv_date_month", "wait", "tap et_sn_code", "wait");
        // every row is checked, "All" first: the label lists the inverters only
        String chosen = text(steps("tap tv_confirm", "wait"), "et_sn_code");
        assertTrue(chosen, chosen.startsWith("H2S100101A001000 | H2S100101A001001\""));
    }

    @Test
    public void storagePlantChartsTheChosenInvertersWithoutTheAllRow() {
        logIn();
        PlantStoreDetailActivity.launch(host.top(), plant(2, "Hillside Storage", "1", "12.0"));
        steps("wait", "item view_pager 1", "wait", "tap tv_date_month", "wait", "tap et_sn_code", "wait");
        // every row is checked, "All" first: the label lists the inverters only
        String chosen = text(steps("tap tv_confirm", "wait"), "et_sn_code");
        assertTrue(chosen, chosen.startsWith("H2S100102A001001\""));
    }

    @Test
    public void storagePlantShowsItsPowerFlowWithTheBattery() {
        logIn();
        PlantStoreDetailActivity.launch(host.top(), plant(2, "Hillside Storage", "1", "12.0"));
        String flow = steps("wait");
        shows(flow, "== PlantStoreDetailActivity", "PlantDetailStore4bFragment", "tv_battery (");
        // the house takes 150 W per kWp; the battery and the grid make up what the PV does not give
        assertEquals("1800W", text(flow, "tv_load"));
        int pv = Integer.parseInt(text(flow, "tv_generation").replace("W", ""));
        int battery = Integer.parseInt(text(flow, "tv_battery").replace("W", ""));
        assertEquals(Math.min(3000, Math.abs(pv - 1800)), battery);
    }

    @Test
    public void acCoupledPlantShowsItsEarnings() {
        logIn();
        PlantAcDetailActivity.launch(host.top(), plant(3, "Farm AC-Coupled", "3", "30.0"));
        String earnings = steps("wait");
        shows(earnings, "== PlantAcDetailActivity", "PlantDetailStore4bFragment");
        assertEquals("65.00", text(earnings, "tv_self_generation_total"));
        // the total tab shows the plant's energy in all; the income is that energy at the cloud's price
        double total = Double.parseDouble(text(steps("tap tv_pv_total", "wait"), "tv_pv_generation"));
        assertEquals(total * 0.25, Double.parseDouble(text(earnings, "tv_system_income_total").trim()), 0.011);
    }

    @Test
    public void inverterOfAPlantShowsItsBaseInfoRunDataAndEvents() {
        logIn();
        PlantAcDetailActivity.launch(host.top(), plant(3, "Farm AC-Coupled", "3", "30.0"));
        String devices = steps("wait", "item view_pager 1", "wait");
        shows(devices, "PlantInverterListFragment", "H2S100103A001002", "H2S100103A001003");

        String base = steps("item rv_inverter 0", "wait", "wait");
        shows(base, "== InverterDetailActivity", "H2S100103A001002", "\"R6-15K-T2\"", "\"MH2S100103A001002\"", "\"V2.105\"");
        // a three-phase inverter: three rows of grid and of output figures, and the battery, the output and
        // battery tables under their column titles
        shows(steps("item invert_detail_vp 1", "wait"), "\"AC3\"", "\"230.40V\"", "\"Lithium\"",
                "\"Apparent power\"", "\"Battery type\"");
        // the alarm plant's inverter recorded two faults before its start-up
        String events = steps("item invert_detail_vp 2", "wait");
        shows(events, "\"E017\"", "\"Grid overvoltage\"", "\"E023\"", "\"I001\"");
    }

    @Test
    public void photoFromTheGalleryIsUploadedToThePlantsPictures() {
        logIn();
        PlantGridDetailActivity.launch(host.top(), plant(1, "Riverside Grid", "0", "49.5"));
        shows(steps("wait", "tap iv_plant_picture", "wait"), "== PlantImageActivity");
        // saving the previewed picture sends it: the plant then holds one picture
        pause();
        shows(steps("tap iv_picture", "wait"), "== ClipImageActivity", "\"Save picture\"");
        shows(steps("tap iv_action_2", "wait"), "== PlantImageActivity", "toast: " + getString(R.string.plant_image_uploaded, 1));
        // the preview's back arrow keeps the next one from being sent
        pause();
        String kept = steps("tap iv_picture", "wait", "tap iv_action_1", "wait");
        shows(kept, "== ClipImageActivity", "== PlantImageActivity");
        assertTrue(kept, !kept.contains("toast: "));
        pause();
        shows(steps("tap iv_picture", "wait", "tap iv_action_2", "wait"), "toast: " + getString(R.string.plant_image_uploaded, 2));
    }

    /** A person's pause between two picks: the picture picker ignores a tap within 800 ms (wall clock) of the last. */
    private static void pause() {
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String getString(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
