package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import stubs.device.InverterDevice;

/** The Bluetooth device menu's functions on the storage stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleStorageMenuTest {
    /**
     * Started in startCloud before any test and stopped in stopCloud after the last; every test
     * here shares it.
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

    /** From the first start through the local-connection password and the scan to the menu. */
    private String toMenu() {
        // A new Host per call gives each test a fresh launch; the PrintStream autoflushes, so the
        // log is current when an assertion reads it.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Passes the splash, picks guide page item 2, enters the local-connection password,
        // chooses Bluetooth and selects the first scanned device; the screen returned is the menu
        // when every step worked.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    /**
     * Runs the steps one after another and returns the screen text seen after the last.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** Storage menu rows: 7 work mode, 8 communication (server address), 10 electric meter (export limit). */
    private static final int ROW_MAINTENANCE = 1;
    private static final int ROW_WORK_MODE = 7;
    private static final int ROW_COMMUNICATION = 8;
    private static final int ROW_ELECTRIC_METER = 10;
    /**
     * Row 11 opens the self-test page and row 1, ROW_MAINTENANCE, the maintenance page.
     */
    private static final int ROW_SELF_TEST = 11;

    @Test
    public void exportLimitIsWrittenAndReadBack() {
        String menu = toMenu();
        // The menu must be on top before any row is opened; if not, the host log becomes the
        // failure message.
        assertTrue(log.toString(), menu.startsWith("== MenuMainActivity"));
        String limit = run("item recyclerViewList " + ROW_ELECTRIC_METER, "wait");
        assertTrue(limit, limit.contains("BleStoreExportLimitFragment") && limit.contains("\"Electric meter\"") && limit.contains("\"3000\"")
                && limit.contains("[0 - 5000]"));

        // above the rated power: the app's message, nothing written
        run("type et_power_number 6000", "tap bnt_save", "wait");
        // The page shows 3000 while the register holds 600, and the saved 2500 is held as 500, so
        // the assertions compare register values, not page values.
        assertEquals(host.top().getString(R.string.local_setting_param_isover), ShadowToast.getTextOfLatestToast());
        assertEquals(600, InverterDevice.get().getRegister(0x365A));

        run("type et_power_number 2500", "tap bnt_save", "wait");
        assertEquals(500, InverterDevice.get().getRegister(0x365A));
        String again = run("back", "wait", "item recyclerViewList " + ROW_ELECTRIC_METER, "wait");
        assertTrue(again, again.contains("et_power_number (AppCompatEditText) \"2500\""));
    }

    @Test
    public void serverHostAndPortAreWrittenAndReadBack() {
        String menu = toMenu();
        assertTrue(log.toString(), menu.startsWith("== MenuMainActivity"));
        String sys = run("item recyclerViewList " + ROW_COMMUNICATION, "wait");
        assertTrue(sys, sys.contains("\"server.example.com\"") && sys.contains("\"1883\""));

        // 70000 lies above 65535, the largest TCP port, and draws the port-range message.
        run("type et_ip_port 70000", "tap tv_end", "wait");
        assertEquals(host.top().getString(R.string.local_port_be_over), ShadowToast.getTextOfLatestToast());

        // Host and port are typed together and sent with one tap; only the port's register is
        // checked here, while the host name is checked on the read-back.
        run("type et_ip_adress cloud.example.org", "type et_ip_port 8883", "tap tv_end", "wait");
        assertEquals(8883, InverterDevice.get().getRegister(0x8F4E));
        for (int i = 0; i < 12; i++) host.step("wait");
        String again = run("tap button1", "back", "wait",
                "item recyclerViewList " + ROW_COMMUNICATION, "wait");
        assertTrue(again, again.contains("\"cloud.example.org\"") && again.contains("\"8883\""));
    }

    @Test
    public void selfTestRunsAndItsReportShowsTheInvertersResults() {
        String menu = toMenu();
        assertTrue(log.toString(), menu.startsWith("== MenuMainActivity"));
        // the Italian standard of the stand-in brings the self-test row
        assertTrue(run("item recyclerViewList " + ROW_SELF_TEST, "wait").contains("BleSelfTestFragment"));
        run("tap bnt_start_test", "wait");
        // Starting with no test item chosen must bring the app's no-item text onto the screen.
        assertTrue(host.screen(), host.screen().contains(host.top().getString(R.string.local_not_choose_self_test_item)));

        // button1, a dialog's positive button, closes that text; item 8 is then chosen, the test
        // started and its confirmation accepted.
        run("tap button1", "item recyclerView 8", "tap bnt_start_test", "wait", "tap button1", "wait");
        // Masking with 0x88 checks that bits 0x80 and 0x08 are both set in register 0x4829,
        // whatever its other bits hold; for example 0x8C & 0x88 gives 0x88, while 0x80 & 0x88
        // gives 0x80 and fails.
        assertEquals(0x88, InverterDevice.get().getRegister(0x4829) & 0x88);
        // The two sleeps, 12 and 15 seconds, give the test time to finish before its status is
        // read.
        String done = run("sleep 12", "sleep 15");
        assertTrue(done, done.contains("tv_status (AppCompatTextView) \"Passed\""));

        // iv_edit opens the report list, and item 8 is the same test that was just run.
        String report = run("tap iv_edit", "wait", "item recyclerView 8", "wait");
        assertTrue(report, report.startsWith("== BleSelfTestReportActivity") && report.contains("\"253.2V\"")
                && report.contains("\"2985ms\"") && report.contains("2026.12.17  12:30:05"));
        // saved as a picture in the phone's gallery
        host.phoneWithGallery();
        String saved = run("tap bnt_save_report");
        assertTrue(saved, saved.contains("The report was saved to the phone's pictures."));
    }

    @Test
    public void selfTestReportShowsTheSecondOvervoltageTripTimesInMilliseconds() {
        // Runs item 8 straight away, without first provoking the no-item text.
        assertTrue(log.toString(), toMenu().startsWith("== MenuMainActivity"));
        run("item recyclerViewList " + ROW_SELF_TEST, "wait");
        run("item recyclerView 8", "tap bnt_start_test", "wait", "tap button1", "wait");
        String done = run("sleep 12", "sleep 15");
        assertTrue(done, done.contains("tv_status (AppCompatTextView) \"Passed\""));

        // the second test's time limit 2000 ms and trip time 1850 ms, as the inverter reports them
        String report = run("tap iv_edit", "wait", "item recyclerView 8", "wait");
        assertTrue(report, report.startsWith("== BleSelfTestReportActivity") && report.contains("\"264.7V\"")
                && report.contains("\"2000ms\"") && report.contains("\"1850ms\""));
    }

    @Test
    public void batteryGroupDataIsReadFromTheInverter() {
        assertTrue(log.toString(), toMenu().startsWith("== MenuMainActivity"));
        run("wait");
        // as the real-time page's battery title does on a multi-group system
        com.norverio.connection.ble.fragment.store.battery.BleBatteryFunActivity.launch(host.top(), "battery_group_data", 1);
        // The activity was started through its own launch call on the current top activity, not by
        // a menu tap; two waits follow before its group voltage, current and power are read.
        String groups = run("wait", "wait");
        assertTrue(groups, groups.startsWith("== BleBatteryFunActivity") && groups.contains("\"51.2V\"")
                && groups.contains("\"-29.3A\"") && groups.contains("\"-1500W\""));
    }

    @Test
    public void storageWorkModeIsWrittenAndReadBack() {
        assertTrue(log.toString(), toMenu().startsWith("== MenuMainActivity"));
        String mode = run("item recyclerViewList " + ROW_WORK_MODE, "wait");
        assertTrue(mode, mode.contains("BleStoreWorkDaysFragment") && mode.contains("tv_select (AppCompatTextView) \"Self-use\""));
        // layout_select opens the mode list; item 1 is picked and Next writes it.
        run("tap layout_select", "wait", "item select_dialog_listview 1", "tap tv_next_step", "wait");
        assertEquals("time of use", 2, InverterDevice.get().getRegister(0x3647));
        // Reopening the row must show the mode now held by the device.
        String again = run("back", "wait", "item recyclerViewList " + ROW_WORK_MODE, "wait");
        assertTrue(again, again.contains("tv_select (AppCompatTextView) \"Time-of-use mode\""));
    }

    @Test
    public void maintenanceClearsTheFaultRecords() {
        assertTrue(log.toString(), toMenu().startsWith("== MenuMainActivity"));
        // button2 is the dialog's negative button, so the clear request is cancelled and register
        // 0x400F must keep 1.
        run("item recyclerViewList " + ROW_MAINTENANCE, "wait", "tap layout_clear_error_info", "tap button2", "wait");
        assertEquals("cancel sends nothing", 1, InverterDevice.get().getRegister(0x400F));

        // This time button1 confirms; after the 60-second sleep a second button1 answers the next
        // dialog and back returns to the menu.
        run("tap layout_clear_error_info", "tap button1", "wait", "sleep 60", "tap button1", "back", "wait");
        assertEquals(0, InverterDevice.get().getRegister(0x400F));
        // Row 0, pager item 2 and the history tab show the fault records, which must now be empty.
        String records = run("item recyclerViewList 0", "wait", "item viewPager 2", "tap tv_history", "wait");
        assertTrue(records, records.contains("\"No data\"") && !records.contains("Relay Err"));
    }
}
