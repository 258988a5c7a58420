package com.norverio.connection.blufi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.connection.R;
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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import stubs.cloud.CloudStandIn;
import stubs.device.BluFiModuleDevice;

/** The SEC-C BluFi module's setting rows: Ethernet, meter model, Bluetooth password, upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BluFiSecModuleRowsTest {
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
     * Clears the properties that openRow set, so a later test in the same JVM does not get the
     * BluFi module.
     */
    @After
    public void otherDevice() {
        System.clearProperty("device");
        System.clearProperty("blufi.module");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** Local connection, the module's row, its settings list, then the given row. */
    private String openRow(int row) {
        // Both properties are set before the Host is built and the device placed.
        System.setProperty("device", "blufi");
        System.setProperty("blufi.module", "sec");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Local connection with the admin password, Bluetooth scan, first found device, second
        // item of its list, then the module's settings list.
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "wait",
                "item recyclerView 1", "wait", "tap bt_module_setting", "wait", "wait");
        String page = run("item recyclerView_list " + row, "wait");
        // the module's reply over BluFi may still be in flight on a loaded machine
        for (int i = 0; i < 10 && !page.contains("BluFiSetDetailActivity"); i++) {
            page = run("wait");
        }
        return page;
    }

    @Test
    public void ethernetFixedAddressIsWrittenAndReadBack() {
        String page = openRow(2);
        assertTrue(log.toString(), page.contains("BluFiEthSetFragment") && page.contains("rb_dhcp") && page.contains("[x]"));
        run("tap rb_static", "type et_eth_ip 192.168.10.20", "type et_eth_gateway 192.168.10.300", "tap tv_end", "wait");
        assertEquals(host.top().getString(R.string.local_please_input_valid_ip, host.top().getString(R.string.local_router_gateway)),
                ShadowToast.getTextOfLatestToast());
        assertEquals("dhcp", BluFiModuleDevice.get().getSetting("IPMode"));

        // Only the gateway is typed again; the static choice and the address typed earlier stay in
        // the form.
        run("type et_eth_gateway 192.168.10.1", "tap tv_end", "wait");
        assertEquals("static", BluFiModuleDevice.get().getSetting("IPMode"));
        // Reopening row 2 must show both addresses that were saved.
        String again = run("back", "wait", "item recyclerView_list 2", "wait");
        assertTrue(again, again.contains("\"192.168.10.20\"") && again.contains("\"192.168.10.1\""));
    }

    @Test
    public void bluetoothPasswordIsSixDigitsTypedTwice() {
        String page = openRow(9);
        assertTrue(log.toString(), page.contains("BluFiBlePasswordFragment") && page.contains("\"123456\""));
        // Five digits break the six-digit rule. A confirmation that differs in its last digit is
        // refused next, and BLEPSW keeps 123456 through both attempts.
        run("type et_ble_password_new 65432", "type et_ble_password_confirm 65432", "tap tv_end", "wait");
        assertEquals(host.top().getString(R.string.local_ble_password_rule), ShadowToast.getTextOfLatestToast());
        run("type et_ble_password_new 654321", "type et_ble_password_confirm 654320", "tap tv_end", "wait");
        assertEquals(host.top().getString(R.string.local_ble_password_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals("123456", BluFiModuleDevice.get().getSetting("BLEPSW"));

        // Only the confirmation is typed again. Once both fields match, the module takes 654321
        // and tv_ble_password shows it.
        String saved = run("type et_ble_password_confirm 654321", "tap tv_end", "wait");
        assertEquals("654321", BluFiModuleDevice.get().getSetting("BLEPSW"));
        assertTrue(saved, saved.contains("tv_ble_password (AppCompatTextView) \"654321\""));
    }

    @Test
    public void meterModelIsPickedFromTheModulesModels() {
        String page = openRow(8);
        assertTrue(log.toString(), page.contains("BluFiMeterModelFragment") && page.contains("\"DTSU666\""));
        // The model popup's entry at index 2 must be SDM630, which is written into MMETER.
        run("tap rl_meter_model", "wait", "item lv_pop_items 2", "tap tv_end", "wait");
        assertEquals("SDM630", BluFiModuleDevice.get().getSetting("MMETER"));
        String again = run("back", "wait", "item recyclerView_list 8", "wait");
        assertTrue(again, again.contains("\"SDM630\""));
    }

    @Test
    public void uploadIsTurnedOffInTheFunctionMask() {
        String page = openRow(10);
        assertTrue(log.toString(), page.contains("UploadSettingFragment") && page.contains("\"Upload\""));
        // Entry 1, shown as Do not upload on reopening, writes 1 into the module's MFUNMASK.
        run("tap layout_select", "wait", "item select_dialog_listview 1", "wait", "tap tv_end", "wait");
        assertEquals("1", BluFiModuleDevice.get().getSetting("MFUNMASK"));
        String again = run("back", "wait", "item recyclerView_list 10", "wait");
        assertTrue(again, again.contains("\"Do not upload\""));
    }

    @Test
    public void pageIsShownOnceAfterThePhoneTurns() {
        openRow(8);
        // the phone turns: Android saves the page and builds it again
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getField(host, "stack");
        stack.get(stack.size() - 1).recreate();
        String page = run("wait");
        // indexOf equals lastIndexOf only when the fragment name appears at most once, so a
        // fragment added a second time after the rebuild fails.
        assertEquals(page, page.indexOf("BluFiMeterModelFragment"), page.lastIndexOf("BluFiMeterModelFragment"));
    }
}
