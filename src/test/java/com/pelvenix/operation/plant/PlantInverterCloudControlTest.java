/*
 * Logs in on a fresh Host, opens a storage plant's detail directly from a Plant parsed from JSON,
 * and walks to the first inverter on its devices page, then checks that page and its expert
 * settings against a CloudStandIn shared by the class. A setting goes out only after the control
 * password dialog; the tests that send one then reopen the settings screen, so the value shown is
 * the one the cloud holds. Values are read from printed lines of the last screen only.
 */
package com.pelvenix.operation.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** A storage plant's inverter page and its expert settings sent through the cloud, from the plant's devices page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class PlantInverterCloudControlTest {
    /** The installer's control password as the cloud stand-in holds it. */
    private static final String CONTROL_PASSWORD = "246810";
    /**
     * Shared by all tests of the class; started once before them and stopped after the last.
     */
    private static CloudStandIn cloud;
    /**
     * Autoflushed output of every Host; steps clears it before each batch.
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

    /**
     * Returns only what these lines printed, since the buffer is cleared first.
     */
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** The text of the first view with that id on the last screen printed. */
    private static String text(String screen, String id) {
        // The cut starts just past the newline, so the last screen keeps its "== " header; with no
        // such header lastIndexOf gives -1 and the whole text is searched.
        String last = screen.substring(screen.lastIndexOf("\n== ") + 1);
        for (String line : last.split("\n")) {
            // Only lines indented two spaces with the id followed by " (" count, and only if they
            // hold a quote.
            if (line.startsWith("  " + id + " (") && line.contains("\"")) {
                // The text lies between the first and last quote, so quotes inside it are kept.
                return line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
            }
        }
        // Null when the view is absent or has no quoted text.
        return null;
    }

    /** Logged in as the installer, on the storage plant's first inverter. */
    private String storageInverter() {
        return storageInverter(CloudStandIn.ACCOUNT, CloudStandIn.PASSWORD, "P1001-2");
    }

    private String storageInverter(String account, String password, String plantUid) {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
        // Login must reach MainActivity before the plant detail is launched on top of it.
        shows(steps("type et_username " + account, "type et_password " + password,
                "tap btn_login", "wait"), "== MainActivity");
        // Only the fields used here are set; the name and power are the same whichever account is
        // given.
        Plant plant = new Gson().fromJson("{\"plantuid\":\"" + plantUid + "\",\"plantname\":\"Hillside Storage\",\"type\":\"1\","
                + "\"runningState\":\"1\",\"systempower\":\"12.0\"}", Plant.class);
        PlantStoreDetailActivity.launch(host.top(), plant);
        // Pager page 2 is the devices page; its first inverter row is opened and that output
        // returned.
        return steps("wait", "item view_pager 2", "wait", "item rv_inverter 0", "wait");
    }

    @Test
    public void storageInverterShowsItsPvInputsAndItsRunData() {
        String page = storageInverter();
        shows(page, "== EnergyStorageInverterActivity", "InverterStoreInfoFragment", "\"H2S100102A001001\"", "\"EN 50549-1\"");
        // The PV1 voltage has two decimals and a unit, and both views on the page must agree.
        assertEquals("380.50V", text(page, "tv_inverter_pv_v1"));
        assertEquals(text(page, "tv_inverter_pv_v1"), text(page, "tv_store_pv1_v"));
        assertTrue(text(page, "tv_battery_summary"), text(page, "tv_battery_summary").endsWith("51.20 V"));
        assertTrue(text(page, "tv_update_time"), text(page, "tv_update_time").startsWith("Updated: "));
    }

    @Test
    public void expertSettingSentAfterTheControlPasswordIsReadBackFromTheCloud() {
        storageInverter();
        String settings = steps("tap iv_action_2", "wait");
        // The parameter's name and its allowed range are printed on the settings screen.
        shows(settings, "== ExpertModeSetActivity", "\"powerLimited\"", "\"[0 - 110]\"");
        // Before any change the field shows the cloud's 100.0.
        assertEquals("100.0", text(settings, "et_param_value"));

        steps("type et_param_value 90", "tap tv_action_2", "wait");
        // A wrong control password shows the error text instead of the sent toast.
        shows(steps("type et_password 111111", "tap tv_confirm", "wait"), "\"The control password is wrong\"");
        shows(steps("type et_password " + CONTROL_PASSWORD, "tap tv_confirm", "wait"), "toast: Settings sent to the device");
        // a fresh screen reads the setting from the cloud
        assertEquals("90", text(steps("back", "wait", "tap iv_action_2", "wait"), "et_param_value"));
    }

    @Test
    public void userWithoutExpertModeIsOfferedNoExpertSettings() {
        // The demo account with its own plant, P2001-2, lacks expert mode.
        String page = storageInverter(CloudStandIn.DEMO, CloudStandIn.DEMO_PASSWORD, "P2001-2");
        shows(page, "== EnergyStorageInverterActivity", "InverterStoreInfoFragment");
        // No iv_action_2 line at all means the settings entry is not on the page.
        assertTrue(page, !page.contains("iv_action_2 ("));
    }

    @Test
    public void settingOutOfTheDevicesRangeIsRefusedAndTheCloudKeepsItsValue() {
        storageInverter();
        // 150 is past the 110 upper bound shown for this parameter.
        steps("tap iv_action_2", "wait", "type et_param_value 150", "tap tv_action_2", "wait");
        shows(steps("type et_password " + CONTROL_PASSWORD, "tap tv_confirm", "wait"),
                "toast: powerLimited is out of range [0 - 110]");
        // The cloud still holds 100.0 when the screen is reopened.
        assertEquals("100.0", text(steps("back", "wait", "tap iv_action_2", "wait"), "et_param_value"));
    }
}
