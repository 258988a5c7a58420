package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.EmsRoutes;

/**
 * The EMS's menu over the cloud, reached from the launcher through the cloud connection (its information, a
 * standard saved and read back, a diesel setting refused), and the self-test report of an inverter behind the
 * EMS over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudEmsMenuTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private void signIn() {
        host.launch();
        // Logs in as installer, then opens the User tab (third page) and its remote-connection
        // entry, where the connection-type buttons are.
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait", "tap tv_cancel",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait");
    }

    @Test
    public void theEmsMenuFromTheCloudShowsItsValuesSavesTheStandardAndRefusesABadSetting() {
        signIn();
        // bnt_net with the EMS serial picks the cloud connection, and the menu header counts added
        // and not-added devices.
        String menu = run("tap bnt_net", "type et_sn_code " + EmsRoutes.EMS_SN, "tap bnt_save", "wait");
        assertTrue(menu, menu.startsWith("== EmsMenuListActivity") && menu.contains("\"Added:3      Not added:1\""));

        String info = run("tap iv_icon", "wait");
        assertTrue(info, info.contains("\"EMS100K-M553\"") && info.contains("\"V1.208\"") && info.contains("\"V2.001\""));

        String safety = run("back", "wait", "item rv_content 3", "wait");
        assertTrue(safety, safety.contains("tv_country (AppCompatTextView) \"Italy\""));
        run("tap bnt_auto_time", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        // Picks the fourth country, then lets more than ten seconds pass before tapping the
        // dialog's button1 and going back.
        run("tap layout_country", "wait", "item select_dialog_listview 3", "wait", "tap tv_next_step", "wait",
                "sleep 11", "wait", "tap button1", "wait", "back", "wait");
        String again = run("item rv_content 3", "wait");
        assertTrue(again, again.contains("tv_country (AppCompatTextView) \"Brazil\"") && again.contains("\"NBR 16149\""));

        // Row 5 with 90 typed is refused with the app's stop-SOC toast.
        run("back", "wait", "item rv_content 5", "wait", "type et_content 90", "tap bnt_next", "wait");
        assertEquals("The stop SOC must be above the start SOC", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBaudRateSavedFromTheCloudRestartsTheEmsAndIsReadBack() {
        signIn();
        run("tap bnt_net", "type et_sn_code " + EmsRoutes.EMS_SN, "tap bnt_save", "wait");
        // The dump puts a row's label, its layout and its value on lines with two-space indents.
        // Prefixing the label ties the baud rate to RS485-1 rather than another port.
        String port1 = "\"RS485-1 baud rate\"\n  layout_select (ConstraintLayout)\n  tv_select (AppCompatTextView) ";
        String ports = run("item rv_content 7", "wait", "item rv_content 2", "wait");
        assertTrue(ports, ports.contains("Port485SettingFragment") && ports.contains(port1 + "\"9600bps\""));
        // Sixth entry, then button1 confirms the restart warning.
        String saved = run("tap layout_select", "wait", "item select_dialog_listview 5", "tap tv_end", "wait", "tap button1", "wait");
        assertTrue(saved, saved.contains("The device restarts"));
        // sleep 31 lets the restart pass before the page is reopened.
        String again = run("sleep 31", "wait", "back", "wait", "item rv_content 2", "wait");
        assertTrue(again, again.contains("Port485SettingFragment") && again.contains(port1 + "\"115200bps\""));
    }

    @Test
    public void theSelfTestReportHoldsEachTestsLimitTripValueAndTime() {
        // The property is set just around phoneWithDevice and cleared in finally, even if that
        // call throws.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        signIn();
        run("tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item rv_content 7", "wait", "item rv_content 0", "wait", "tap tv_next_step", "wait",
                "item recyclerView 0", "wait", "sleep 1", "tap bnt_start_test", "wait", "tap button1", "wait");
        String passed = run("sleep 11", "wait");
        assertTrue(passed, passed.contains("\"Passed\""));
        // The report is reopened through iv_edit. Its first test must carry the limit, trip value
        // and trip time, and no field may read 00.00.00.
        String report = run("back", "wait", "back", "wait", "tap iv_edit", "wait", "item rv_content 0", "wait",
                "item recyclerView 0", "wait");
        assertTrue(report, report.contains("tv_limit (AppCompatTextView) \"253.0V\"")
                && report.contains("tv_trip_value (AppCompatTextView) \"253.3V\"")
                && report.contains("tv_trip_time (AppCompatTextView) \"2978ms\""));
        assertFalse(report, report.contains("00.00.00"));
    }
}
