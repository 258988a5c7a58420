/*
 * Exercises the grid and storage inverters' grid parameter pages over Bluetooth with Robolectric.
 * Grid tests set the device property to InverterDevice.GRID so the scan opens the init wizard,
 * whose AFCI page comes before the country and standard page; the storage test leaves the property
 * unset and edits the same setting from the device menu. Results are read from registers, toasts,
 * screen dumps and, after a logged-in walk, from what the cloud received. Clearing the property
 * after each test keeps the storage test on the storage model.
 */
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
import java.util.Map;

import stubs.cloud.BluetoothDeviceRoutes;
import stubs.cloud.CloudStandIn;
import stubs.device.InverterDevice;

/** The grid inverter without a safety standard: the scan opens the init wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleGridInitWizardTest {
    /**
     * Started once before the class and shared by every test's Host.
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

    /**
     * storageGridParametersAreWrittenAndReadBack sets no property and expects the storage pages; a
     * GRID value left by an earlier test would send it to the wizard instead.
     */
    @After
    public void storageAgain() {
        System.clearProperty("device");
    }

    /**
     * Performs the steps in order and returns only the screen dump taken after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void gridWizardSetsTheStandardTheMenuReads() {
        System.setProperty("device", InverterDevice.GRID);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String wizard = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        // an AFCI model: the wizard's first page switches AFCI on (1016 bit 8)
        assertTrue(log.toString(), wizard.startsWith("== BleGridInitActivity") && wizard.contains("AfciInitFragment"));
        // Next on the AFCI page writes to 0x1016 before the grid page shows; masking with 0x0100
        // tests bit 8 alone, so the register's other bits do not matter.
        wizard = run("tap tv_next_step", "wait");
        assertEquals(0x0100, InverterDevice.get().getRegister(0x1016) & 0x0100);
        // The grid page must show the version and time the device reports.
        assertTrue(wizard, wizard.contains("BleGridInitFragment") && wizard.contains("\"V1.012\"")
                && wizard.contains("tv_time (AppCompatTextView) \"2026-12-17 12:30\""));

        // nothing chosen: the app's message, nothing written
        run("tap tv_end", "wait");
        // The expected toast is the app's own string, looked up through the top activity.
        assertEquals(host.top().getString(R.string.local_my_home_total_power_error), ShadowToast.getTextOfLatestToast());
        // 0x1008 must still read 0xFFFF, so ending with nothing chosen wrote nothing.
        assertEquals(0xFFFF, InverterDevice.get().getRegister(0x1008));

        String chosen = run("tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait");
        assertTrue(chosen, chosen.contains("\"Italy\"") && chosen.contains("\"CEI0_21:2019\""));
        // Ending writes the pair; after the further steps the main menu must be on top.
        String menu = run("tap tv_end", "wait", "sleep 11", "wait");
        // country 14, standard 60 written; the menu's self-test row is the Italian standard's
        assertEquals(0x0E3C, InverterDevice.get().getRegister(0x1008));
        assertTrue(menu, menu.startsWith("== MenuMainActivity") && menu.contains("\"Self-test\""));

        // the AFCI row reads the switch the wizard set; switched off, it is written and read back
        String afci = run("item recyclerViewList 9", "wait");
        // [x] marks the switch as on, as read from the bit set on the wizard's first page.
        assertTrue(afci, afci.contains("GridAfciSettingFragment") && afci.contains("sw_switch (Switch) [x]"));
        // Tapping the switch turns it off; the steps after it let the write and the read back
        // finish before the checks.
        afci = run("tap sw_switch", "wait", "sleep 60", "wait");
        // Bit 8 of 0x1016 must now be clear while the other bits are not looked at.
        assertEquals(0, InverterDevice.get().getRegister(0x1016) & 0x0100);
        assertTrue(afci, afci.contains("sw_switch (Switch) [ ]"));
    }

    @Test
    public void previousOnTheFirstPageThenCancelLeavesNextToTheSecondPage() {
        System.setProperty("device", InverterDevice.GRID);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String wizard = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        assertTrue(log.toString(), wizard.startsWith("== BleGridInitActivity") && wizard.contains("AfciInitFragment"));
        // previous on the first page asks whether to leave; staying, next goes on to the grid page
        run("tap tv_previous_step", "wait", "tap button2", "wait");
        // Next must still reach the grid page, so cancelling the leave dialog left the wizard
        // working, not only open.
        wizard = run("tap tv_next_step", "wait");
        assertTrue(wizard, wizard.startsWith("== BleGridInitActivity") && wizard.contains("BleGridInitFragment"));
    }

    @Test
    public void storageGridParametersAreWrittenAndReadBack() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        // With no property set the scan reaches the storage device menu, whose row 2 shows the
        // held Italy and CEI0_21:2017.
        String read = run("item recyclerViewList 2", "wait");
        assertTrue(log.toString() + read, read.contains("BleStoreInitFragment") && read.contains("\"Italy\"")
                && read.contains("\"CEI0_21:2017\""));

        // Country row 13, standard row 1; button1 accepts the dialog raised after the end tap.
        run("tap tv_country", "item select_dialog_listview 13", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "tap tv_end", "wait", "sleep 60", "tap button1", "wait");
        // country 13 (UK), standard 26 (G99)
        assertEquals(0x0D1A, InverterDevice.get().getRegister(0x4804));
        // Reopening row 2 must show the new country and standard.
        String again = run("item recyclerViewList 2", "wait");
        assertTrue(again, again.contains("\"UK\"") && again.contains("\"G99\""));
    }

    @Test
    public void wizardReportsTheInitTimeAndStandardToTheCloud() {
        System.setProperty("device", InverterDevice.GRID);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // logged in, through the User page's remote settings
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "tap tv_next_step", "wait",
                "tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait", "tap tv_end", "wait");
        // Unlike the local walks, this one logs in and scans from the User page's remote settings;
        // the cloud's record for the grid serial is then read back.
        Map<String, Object> reported = BluetoothDeviceRoutes.of(cloud, InverterDevice.GRID_SERIAL);
        // The cloud holds the codes as strings, so "14" and "60" are compared, not numbers.
        assertEquals(log.toString(), "14", reported.get("countryCode"));
        assertEquals("60", reported.get("safetyCode"));
        // Only the key's presence is checked, since the time written depends on when the test
        // runs.
        assertTrue(reported.toString(), reported.containsKey("firstInitTime"));
    }
}
