/*
 * Drives the app through Robolectric as a user would, against a local cloud and an AC-coupled
 * inverter model, to check the AC init wizard that the Bluetooth scan opens. Each test sets the
 * device system property, builds a Host, walks the splash, local login and scan steps with run,
 * then asserts on the screen dump, on toasts and on the inverter's registers. toWorkMode holds the
 * steps shared up to the work mode page; the cloud is started once for the class, and the property
 * is cleared after each test.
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import stubs.cloud.CloudStandIn;
import stubs.device.InverterDevice;

/** The AC-coupled inverter without a safety standard: the scan opens the AC init wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleAcInitWizardTest {
    /**
     * Static, so the one cloud started before the class serves every test and is stopped after
     * them.
     */
    private static CloudStandIn cloud;
    /**
     * Collects what the Host prints; tests put its text at the front of assertion messages so a
     * failing check shows the run's log.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Each test builds a new host before calling run, which uses whichever host was set last.
     */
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
     * System properties are process-wide, so without clearing, the device chosen by one test would
     * still hold in the next test run in the same JVM.
     */
    @After
    public void storageAgain() {
        System.clearProperty("device");
    }

    /**
     * Performs the steps in order and returns the screen dump taken after the last one only; with
     * no steps it returns the current screen.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** Scan, connect, the safety page's standard written: the wizard's work mode page. */
    private String toWorkMode() {
        System.setProperty("device", InverterDevice.AC_NEW);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // The full path from the splash through local login and the Bluetooth scan; picking row 0
        // of the scan list is what opens the wizard.
        String wizard = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        // Stops the test with the log when the scan led elsewhere, so the country and standard
        // steps are never run on a wrong screen.
        assertTrue(log.toString() + wizard, wizard.startsWith("== BleAcInitActivity") && wizard.contains("BleAcInitFragment"));
        // Country row 14 and standard row 1 are the picks the register checks later expect;
        // bnt_complete then moves on to the work mode page.
        return run("tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait", "tap bnt_complete", "wait");
    }

    @Test
    public void safetyPageIsShownOnceAndStillGoesOnAfterThePhoneTurns() {
        System.setProperty("device", InverterDevice.AC_NEW);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        // the phone turns: Android saves the wizard's state and builds it again
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getField(host, "stack");
        // The last controller on the Host's activity stack is the wizard just opened; recreate
        // rebuilds it as a configuration change does, and the following wait lets the rebuilt
        // screen settle.
        stack.get(stack.size() - 1).recreate();
        String wizard = run("wait");
        // Equal first and last positions mean the dump does not list BleAcInitFragment twice after
        // the rebuild.
        assertEquals(wizard, wizard.indexOf("BleAcInitFragment"), wizard.lastIndexOf("BleAcInitFragment"));
        String workMode = run("tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait", "tap bnt_complete", "wait");
        // Reaching the work mode page after the rebuild shows the restored wizard still handles
        // the country, standard and complete taps.
        assertTrue(log.toString() + workMode, workMode.contains("BleAcWorkDaysFragment") && workMode.contains("tv_next_step"));
    }

    @Test
    public void wizardWritesStandardWorkModeAndMeterThenTheMenuOpens() {
        String workMode = toWorkMode();
        // country 14, standard 60 (CEI0_21:2019)
        assertEquals(0x0E3C, InverterDevice.get().getRegister(0x3308));
        assertTrue(workMode, workMode.contains("BleAcWorkDaysFragment") && workMode.contains("tv_next_step"));

        // no work mode held or chosen: the app's message, nothing written
        run("tap tv_next_step", "wait");
        // The expected toast is looked up from the app's string resource through the top activity,
        // so the check does not hard-code the wording.
        assertEquals(host.top().getString(R.string.local_choose_one_work_mode), ShadowToast.getTextOfLatestToast());
        String check = run("tap rl_mode1", "wait", "tap button1", "wait", "tap tv_next_step", "wait");
        // Choosing the first mode and confirming with button1 writes 1 to 0x3371 before the check
        // device page opens.
        assertEquals(1, InverterDevice.get().getRegister(0x3371));
        assertTrue(check, check.contains("BleAcCheckDeviceFragment") && check.contains("tv_check_device (AppCompatTextView) \"CT\""));

        // Item 1 of the popup list is written as 1 to 0x3630, and bnt_next then opens
        // BleBasicInfoActivity.
        String info = run("tap rl_device_mode", "wait", "item lv_pop_items 1", "wait", "tap bnt_next", "wait");
        assertEquals(1, InverterDevice.get().getRegister(0x3630));
        assertTrue(info, info.startsWith("== BleBasicInfoActivity"));
        // the menu's grid parameters and check device read what the wizard wrote
        String grid = run("back", "wait", "item recyclerViewList 2", "wait");
        assertTrue(grid, grid.contains("\"Italy\"") && grid.contains("\"CEI0_21:2019\""));
        // Row 9 is the check device page, whose meter label must match mode 1 held in 0x3630.
        String meter = run("back", "wait", "item recyclerViewList 9", "wait");
        assertTrue(meter, meter.contains("tv_check_device (AppCompatTextView) \"One three-phase meter\""));
    }

    @Test
    public void timeOfUsePeriodNeedsADayAndIsWrittenWithTheHeldOne() {
        // Starts on the work mode page with the standard already written.
        toWorkMode();
        run("tap rl_mode2", "wait", "tap add_charge_setting", "wait",
                "type et_start_time 06:00", "type et_end_time 08:00", "type et_power 30", "tap tv_end", "wait");
        // The period is refused while no working day is ticked.
        assertEquals(host.top().getString(R.string.local_must_choose_working_day), ShadowToast.getTextOfLatestToast());
        // Ticking cb_day_5 and ending again adds the period, listed beside the one the device
        // already held.
        String periods = run("tap cb_day_5", "tap tv_end", "wait");
        // the held period and the new one (Saturday)
        assertTrue(periods, periods.contains("\"01:00 - 05:00\"") && periods.contains("\"06:00 - 08:00\"")
                && periods.contains("\"Sat\""));
        run("tap tv_confirm", "wait", "tap tv_next_step", "wait");
        // Confirming and going on writes mode 2 to 0x3371 and the period registers checked next as
        // whole words.
        assertEquals(2, InverterDevice.get().getRegister(0x3371));
        assertEquals(0x0003, InverterDevice.get().getRegister(0x3604));
        assertEquals(0x0600, InverterDevice.get().getRegister(0x3609));
        assertEquals(0x201E, InverterDevice.get().getRegister(0x360B));
        // the discharge period is written back where it was
        assertEquals(0x7F50, InverterDevice.get().getRegister(0x361D));
    }
}
