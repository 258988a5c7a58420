package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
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
import stubs.device.InverterDevice;

/** The storage menu's battery and AC couple rows (US high-voltage stand-in), parallel row (Asia-Africa
 * stand-in) and the AC-coupled model's battery brand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleStoreBatteryRowsTest {
    /**
     * Shared by every test in the class, from startCloud to stopCloud.
     */
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    /** Rows of this model's menu: battery settings, AC couple. */
    private static final int ROW_BATTERY = 3;
    /**
     * Row 14 is the AC couple row on the US model; the parallel and brand rows of the other models
     * are opened by their literal indexes 12 and 3.
     */
    private static final int ROW_AC_COUPLE = 14;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @After
    public void storageAgain() {
        // The model property is JVM-wide, so it is cleared before the next test picks its own.
        System.clearProperty("device");
    }

    /**
     * Runs the steps in order and returns the screen text after the last.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private void toMenu() {
        toMenu(InverterDevice.US);
    }

    private void toMenu(String model) {
        // The model is set before the Host is built.
        System.setProperty("device", model);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Returns nothing, so each test checks the first page it opens rather than the menu.
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    @Test
    public void batteryLimitsAreCheckedWrittenAndReadBack() {
        toMenu();
        String page = run("item recyclerViewList " + ROW_BATTERY, "wait");
        assertTrue(log.toString(), page.contains("BleStoreUsBatterySetFragment")
                && page.contains("et_forced_average_charging_power (MyLimitEditText) \"30.0\"")
                && page.contains("et_lower_limit_of_battery_grid_connected_discharge (MyLimitEditText) \"20\""));

        // the on-grid lower limit below the off-grid one (10 %): the app's message, nothing written
        run("type et_lower_limit_of_battery_grid_connected_discharge 5", "tap tv_end", "wait");
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().contains(host.top().getString(R.string.local_shall_be_greater_than_or_equal_to)));
        // Register 0x372A still at 20 shows the refused value was not sent.
        assertEquals(20, InverterDevice.get().getRegister(0x372A));

        // 25 is not below the off-grid limit of 10, so it passes; the save asks for confirmation,
        // which button1 gives.
        run("sleep 1", "type et_lower_limit_of_battery_grid_connected_discharge 25", "tap tv_end", "wait", "tap button1", "wait");
        assertEquals(25, InverterDevice.get().getRegister(0x372A));
        assertEquals(450, InverterDevice.get().getRegister(0x372D));
        String again = run("tap iv_back", "wait", "item recyclerViewList " + ROW_BATTERY, "wait");
        assertTrue(again, again.contains("et_lower_limit_of_battery_grid_connected_discharge (MyLimitEditText) \"25\""));
    }

    @Test
    public void microInverterSocIsCheckedWrittenAndReadBack() {
        toMenu();
        String page = run("item recyclerViewList " + ROW_AC_COUPLE, "wait");
        assertTrue(log.toString(), page.contains("AcCoupleFunFragment") && page.contains("\"Load port\"")
                && page.contains("et_content (MyLimitEditText) \"30\""));

        // start SOC above the end SOC (95 %): the app's message, nothing written
        run("type et_content 96", "tap tv_end", "wait", "tap tv_confirm", "wait");
        // The refused start SOC leaves register 0x3C60 at the 30 the page showed.
        assertEquals(host.top().getString(R.string.local_start_soc_less_equal_end_soc), ShadowToast.getTextOfLatestToast());
        assertEquals(30, InverterDevice.get().getRegister(0x3C60));

        // Save takes one tap a second
        run("sleep 1", "type et_content 40", "tap tv_end", "wait", "tap tv_confirm", "wait");
        // 40 is no more than the end SOC of 95, so it is written.
        assertEquals(40, InverterDevice.get().getRegister(0x3C60));
        assertEquals(2, InverterDevice.get().getRegister(0x3C4C));
        String again = run("tap iv_back", "wait", "item recyclerViewList " + ROW_AC_COUPLE, "wait");
        assertTrue(again, again.contains("et_content (MyLimitEditText) \"40\""));
    }

    @Test
    public void parallelIdOutsideTheCountIsRefusedAndModeOffIsWritten() {
        toMenu(InverterDevice.ASIA);
        // Row 12 on this model opens the parallel page, which shows the unit as Slave.
        String page = run("item recyclerViewList 12", "wait");
        assertTrue(log.toString(), page.contains("YaFeiLaParallelFragment") && page.contains("tv_select (AppCompatTextView) \"Slave\""));

        // the held ID 3 is not one of 1..2: the app's message, nothing written
        run("tap tv_next_step", "wait");
        // The expected text is local_param_empty filled with the app's own parallel-ID label, so
        // it follows the app's language.
        assertEquals(host.top().getString(R.string.local_param_empty, host.top().getString(R.string.local_parallel_id)),
                ShadowToast.getTextOfLatestToast());
        // Register 0x7F09 still at 1 shows nothing was sent.
        assertEquals(1, InverterDevice.get().getRegister(0x7F09));

        // List item 0 sets the mode to Off, which saves without the refused ID; the sleeps keep
        // each Next a second apart.
        run("sleep 1", "tap layout_select", "wait", "item select_dialog_listview 0", "wait", "sleep 1", "tap tv_next_step", "wait");
        // The register going from 1 to 0 is the Off mode written.
        assertEquals(0, InverterDevice.get().getRegister(0x7F09));
        String again = run("tap iv_back", "wait", "item recyclerViewList 12", "wait");
        assertTrue(again, again.contains("tv_select (AppCompatTextView) \"Off\""));
    }

    @Test
    public void acBatteryBrandMustBeChosenAndIsWritten() {
        toMenu(InverterDevice.AC);
        String page = run("item recyclerViewList 3", "wait");
        // N/A shows that no brand is set yet.
        assertTrue(log.toString(), page.contains("BleAcBatteryBrandFragment") && page.contains("tv_battery_brand (AppCompatTextView) \"N/A\""));

        run("tap bnt_next", "wait");
        // With no brand chosen the app asks for a choice, and register 0x363B keeps 1.
        assertEquals(host.top().getString(R.string.local_please_choose), ShadowToast.getTextOfLatestToast());
        assertEquals(1, InverterDevice.get().getRegister(0x363B));

        // The first entry of the brand list is chosen and reaches the register as 3.
        run("sleep 1", "tap rl_battery_brand", "wait", "item lv_pop_list 0", "wait", "sleep 1", "tap bnt_next", "wait");
        assertEquals(3, InverterDevice.get().getRegister(0x363B));
        String again = run("tap iv_back", "wait", "item recyclerViewList 3", "wait");
        // The expected label comes from the app's string resources rather than typed text.
        assertTrue(again, again.contains("tv_battery_brand (AppCompatTextView) \"" + host.top().getString(R.string.local_saj_can) + "\""));
    }
}
