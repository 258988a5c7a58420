/*
 * Checks the older module's pages through MainActivity's local Bluetooth path for simulated AC,
 * storage and grid inverters. One CloudStandIn serves the class, and the device property picks the
 * inverter before each Host is built. acMenu covers the common path to the AC device menu, while
 * the Australian tests set standard registers before connecting. Tests open menu rows by index.
 * They check both the screen and the raw registers of InverterDevice.get(), and they read toasts
 * from log, which is never reset.
 */
package com.norverio.localconnection;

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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.InverterDevice;

/** The older module's communication pages (RS485, the module's server) and AC-coupled characteristics and protection on the device menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OldModuleComPagesTest {
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Reassigned in every test, once the device property is set.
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

    @After
    public void storageAgain() {
        // Clears the device choice after each test, so the next test sets its own.
        System.clearProperty("device");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** The module's start to the AC-coupled inverter's device menu. */
    private void acMenu() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // The start command opens MainActivity directly. Local Bluetooth then connects to the
        // first scanned device.
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    @Test
    public void acServerNeedsAPortAndIsWritten() {
        acMenu();
        // Row 8 opens the communication page, and layout_rs485_set shows baud 9600 and address 1.
        run("item recyclerViewList 8", "wait");
        String rs485 = run("tap layout_rs485_set", "wait");
        assertTrue(rs485, rs485.contains("BleAcR485SetFragment") && rs485.contains("et_baud (AppCompatTextView) \"9600\"")
                && rs485.contains("et_postal_address (AppCompatTextView) \"1\""));
        String server = run("back", "wait", "tap layout_sys_config", "wait");
        assertTrue(server, server.contains("BleAcSysSetFragment") && server.contains("\"server.example.com\""));
        // Typing with no text leaves the port empty. Saving is refused with a toast, and register
        // 0x8F4E keeps 1883.
        run("type et_ip_port", "tap tv_end", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: Please enter the port"));
        assertEquals(1883, InverterDevice.get().getRegister(0x8F4E));
        // With a host and port 9443, the save writes 9443 into 0x8F4E.
        run("type et_ip_adress plant-gw.example.net", "type et_ip_port 9443", "tap tv_end", "wait");
        assertEquals(9443, InverterDevice.get().getRegister(0x8F4E));
    }

    @Test
    public void acCharacteristicsNeedALimitAndAreWritten() {
        acMenu();
        String page = run("item recyclerViewList 5", "wait");
        assertTrue(page, page.contains("BleAcCharacterParamFragment") && page.contains("et_dc_component (MyLimitEditText) \"400\""));
        // An empty DC component field is refused with a toast before any dialog opens.
        run("type et_dc_component", "tap tv_action_2", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: Please setMaximum DC component"));
        // After button1 confirms, 500 lands in 0x3311 and 120 in 0x331A.
        run("type et_dc_component 500", "type et_reconnect 120", "tap tv_action_2", "wait", "tap button1", "wait");
        assertEquals(500, InverterDevice.get().getRegister(0x3311));
        assertEquals(120, InverterDevice.get().getRegister(0x331A));
    }

    @Test
    public void acCharacteristicsKeepTheFunctionWordAndSafetyCurves() {
        acMenu();
        InverterDevice.get().setRegister(0x3376, 0x0042);   // safety curves: bits 1 and 6
        String page = run("item recyclerViewList 5", "wait");
        assertTrue(page, page.contains("BleAcCharacterParamFragment"));
        run("type et_dc_component 500", "tap tv_action_2", "wait", "tap button1", "wait");
        assertEquals(500, InverterDevice.get().getRegister(0x3311));
        // Besides the written value, 0x3309 is expected to be 0x0001 and 0x3376 to keep the value
        // set above, so the save must not overwrite that register.
        assertEquals(0x0001, InverterDevice.get().getRegister(0x3309));
        assertEquals(0x0042, InverterDevice.get().getRegister(0x3376));
    }

    @Test
    public void acProtectionIsRangeCheckedAndWritten() {
        acMenu();
        String page = run("item recyclerViewList 4", "wait");
        // The register holds 2640 and the page shows 264.0, so the value is shown divided by 10.
        assertTrue(page, page.contains("BleAcProtectParamFragment") && page.contains("et_volt_high (MyLimitEditText) \"264.0\""));
        // 400 is out of range: it is refused with a toast, and 0x3325 stays 2640.
        run("type et_volt_high 400", "tap tv_action2", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: Grid overvoltage protection (V)Out of range"));
        assertEquals(2640, InverterDevice.get().getRegister(0x3325));
        // 262 is written as 2620, the same tenth scale as above.
        run("type et_volt_high 262", "tap tv_action2", "wait", "tap button1", "wait");
        assertEquals(2620, InverterDevice.get().getRegister(0x3325));
    }

    @Test
    public void australianAcHasDrmAndVoltWattPages() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Set after launch but before connecting, so the device reports it when the app reads on
        // connect.
        InverterDevice.get().setRegister(0x3308, 0x0005);   // an Australian standard
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String drm = run("item recyclerViewList 9", "wait");
        assertTrue(drm, drm.contains("BleAcDRMSetFragment") && drm.contains("tv_drm_certification (AppCompatTextView) \"AS4777.2\""));
        // With this standard, row 9 is DRM and row 11 is volt-watt, which shows 207 V.
        String voltWatt = run("back", "wait", "item recyclerViewList 11", "wait");
        assertTrue(voltWatt, voltWatt.contains("BleAcWattVarFragment") && voltWatt.contains("tv_v1 (AppCompatTextView) \"207 V\""));
    }

    @Test
    public void australianStorageHasDrmAndVoltWattPages() {
        System.setProperty("device", InverterDevice.STORAGE);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // The storage device gets the same value in all three registers before connecting.
        for (int register : new int[] {0x3208, 0x3421, 0x4804}) {
            InverterDevice.get().setRegister(register, 0x0005);   // an Australian standard
        }
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String drm = run("item recyclerViewList 9", "wait");
        assertTrue(drm, drm.contains("BleStoreDRMSetFragment") && drm.contains("tv_drm_certification (AppCompatTextView) \"AS4777.2\""));
        // On storage, volt-watt is row 12.
        String voltWatt = run("back", "wait", "item recyclerViewList 12", "wait");
        assertTrue(voltWatt, voltWatt.contains("BleStoreWattVarFragment") && voltWatt.contains("tv_v4 (AppCompatTextView) \"265 V\""));
    }

    @Test
    public void australianGridVoltWattNeedsAChoice() {
        System.setProperty("device", InverterDevice.GRID);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // The grid device first goes through country and standard setup, picking the first option
        // of each. sleep 11 waits before the menu is used.
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "tap tv_next_step", "wait", "tap tv_country", "item select_dialog_listview 0", "wait",
                "tap tv_standard_code", "item select_dialog_listview 0", "wait", "tap tv_end", "wait", "sleep 11", "wait");
        String page = run("item recyclerViewList 8", "wait");
        // The volt-watt page opens with no DNSP chosen, so saving it is refused with "Data error".
        assertTrue(page, page.contains("BleGridR5WattVarFragment") && page.contains("tv_major_dnsp_s (AppCompatTextView) \"Please choose\""));
        run("tap bnt_save", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: Data error"));
    }
}
