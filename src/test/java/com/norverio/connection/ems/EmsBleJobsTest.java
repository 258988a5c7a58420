package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.R;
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
import stubs.device.EnergyManagerDevice;

/** The energy manager's jobs over Bluetooth, on the energy-manager stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsBleJobsTest {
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

    private void start() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // The property lives only around phoneWithDevice; finally clears it even if that call
        // throws.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
    }

    /** From the first start through the local-connection password and the scan to the energy manager's menu. */
    private String toMenu() {
        start();
        return run("tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    /** Signed in, from the user page's connection: the menu the cloud grants for the energy manager. */
    private String toMenuSignedIn() {
        start();
        return run("type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    /** Menu rows of the energy manager; more settings' rows. */
    private static final int ROW_SAFETY = 4;
    private static final int ROW_SELF_TEST = 7;
    private static final int ROW_MORE = 8;
    /**
     * Indexes the list opened from ROW_MORE, not the main menu.
     */
    private static final int MORE_ROW_485 = 3;

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void scanOpensTheMenuAndBasicInfoShowsTheModulesValues() {
        String menu = toMenu();
        assertTrue(log.toString(), menu.startsWith("== EmsMenuListActivity")
                && menu.contains("\"EMS-100K\"") && menu.contains("\"M553EMS2409A00123\""));
        String info = run("tap iv_icon", "wait");
        assertTrue(info, info.contains("BasicInfoFragment") && info.contains("\"EMS100K01\"") && info.contains("\"V1.208\"")
                && info.contains("\"192.168.1.60\"") && info.contains("\"Connected\""));
    }

    @Test
    public void aChangedPortBaudRateIsWrittenTheEmsRestartsAndItIsReadBack() {
        assertTrue(log.toString(), toMenuSignedIn().startsWith("== EmsMenuListActivity"));
        // More settings, then the RS485 page, which starts at 9600bps.
        String ports = run("item rv_content " + ROW_MORE, "wait", "item rv_content " + MORE_ROW_485, "wait");
        assertTrue(ports, ports.contains("Port485SettingFragment") && ports.contains("\"9600bps\""));
        // Sixth entry sets 115200, and button1 confirms the restart, so the device counts exactly
        // one reboot.
        run("tap layout_select", "wait", "item select_dialog_listview 5", "tap tv_end", "wait", "tap button1", "wait");
        assertEquals("115200", EnergyManagerDevice.get().getParam().getAsJsonObject("port")
                .getAsJsonObject("rs4851").get("baudRate").getAsString());
        assertEquals(1, EnergyManagerDevice.get().getReboots());
        String again = run("sleep 31", "wait", "back", "wait", "item rv_content " + MORE_ROW_485, "wait");
        // Compares positions so that a 115200bps found after the RS485-2 label, which would belong
        // to the second port, fails the check.
        assertTrue(again, again.indexOf("\"115200bps\"") < again.indexOf("RS485-2"));
    }

    @Test
    public void selfTestListsTheAllowedInvertersRefusesAStartWithoutItemAndShowsTheResult() {
        assertTrue(log.toString(), toMenuSignedIn().startsWith("== EmsMenuListActivity"));
        String devices = run("item rv_content " + ROW_SELF_TEST, "wait");
        // The list holds a serial followed by its switch: 101 is switched on, 102 is off and 103
        // is not listed.
        assertTrue(devices, devices.contains("\"CH2S5K2409A00101\"\n  sw_enable (Switch) [x]")
                && devices.contains("\"CH2S5K2409A00102\"\n  sw_enable (Switch) [ ]")
                && !devices.contains("CH2S5K2409A00103"));
        // Starting without a chosen test item gives the not-chosen toast.
        run("item rv_content 0", "wait", "tap tv_next_step", "wait", "tap bnt_start_test", "wait");
        assertEquals(host.top().getString(R.string.local_not_choose_self_test_item), ShadowToast.getTextOfLatestToast());
        String testing = run("item recyclerView 0", "wait", "sleep 1", "tap bnt_start_test", "wait", "tap button1", "wait");
        assertTrue(testing, testing.contains("SelfTestResultFragment") && testing.contains("\"Testing…\""));
        // Once the start is confirmed, the device holds 1 in register 0x112E of the first
        // inverter.
        assertEquals(1, EnergyManagerDevice.get().getRegister("CH2S5K2409A00101", 0x112E));
        // After eleven more seconds the page shows the success layout and no Testing text.
        String passed = run("sleep 11", "wait");
        assertTrue(passed, passed.contains("layout_status_success") && !passed.contains("Testing"));
    }

    @Test
    public void aChosenStandardAndThePhonesTimeAreWrittenToTheModuleAndReadBack() {
        assertTrue(log.toString(), toMenuSignedIn().startsWith("== EmsMenuListActivity"));
        String safety = run("item rv_content " + ROW_SAFETY, "wait");
        assertTrue(safety, safety.contains("\"Italy\"") && safety.contains("\"CEI0_21:2017\""));
        // Auto time first, then the second standard in the list. tv_next_step writes it at once,
        // so hexType has changed before the wait.
        run("tap bnt_auto_time", "wait", "tap layout_standard_code", "wait", "item select_dialog_listview 1", "wait",
                "tap tv_next_step", "wait");
        assertEquals("0E3C", EnergyManagerDevice.get().getParam().getAsJsonObject("safetyType").get("hexType").getAsString());
        String again = run("sleep 11", "wait", "tap button1", "wait", "back", "wait", "item rv_content " + ROW_SAFETY, "wait");
        // The pattern matches the phone's current date and hour, so the time written by
        // bnt_auto_time is read back without comparing minutes or seconds.
        assertTrue(again, again.contains("\"CEI0_21:2019\"")
                && again.contains(new java.text.SimpleDateFormat("yyyy-MM-dd HH", java.util.Locale.US).format(new java.util.Date())));
    }

    @Test
    public void theUploadIntervalChangedIsWrittenAndAcceleratedReportingWithoutItsIntervalIsRefused() {
        assertTrue(log.toString(), toMenu().startsWith("== EmsMenuListActivity"));
        // Opens the upload page directly with its page key instead of through the menu.
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_REPORTCYCLE_SETTING");
        String page = run("wait");
        assertTrue(page, page.contains("EmsUploadSettingFragment") && page.contains("\"300\""));
        // The first interval, 60, replaces 300 and is stored as reportCycle.
        run("tap layout_select", "wait", "item select_dialog_listview 0", "wait", "tap tv_next_step", "wait");
        assertEquals("60", EnergyManagerDevice.get().getParam().getAsJsonObject("mqtt").get("reportCycle").getAsString());
        // Turning on accelerated reporting without its interval is refused by toast, and
        // sReportEnable stays false in the device.
        run("sleep 1", "tap sw_switch", "wait", "tap tv_next_step", "wait");
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith(host.top().getString(R.string.local_upload_accelerate_interval)));
        assertEquals(false, EnergyManagerDevice.get().getParam().getAsJsonObject("mqtt").get("sReportEnable").getAsBoolean());
    }
}
