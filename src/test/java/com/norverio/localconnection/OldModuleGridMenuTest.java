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

/** The older module's setting pages on the grid device menu, from the module's own start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OldModuleGridMenuTest {
    /**
     * One instance for the whole class, started before the first test and stopped after the last.
     */
    private static CloudStandIn cloud;
    /**
     * Host output; its text is the failure message of most assertions and the place where toasts
     * are looked for.
     */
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

    @After
    public void storageAgain() {
        // Removes the variant choice so the next test starts from the one it sets itself.
        System.clearProperty("device");
    }

    /**
     * Runs the steps in order and returns the screen text after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** The module's start to the grid inverter's device menu, its init wizard done. */
    private void gridMenu() {
        System.setProperty("device", InverterDevice.GRID);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Same path as the grid device information test: installer access over Bluetooth, the
        // first scanned device, then the wizard's country entry 14 and standard code entry 1.
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "tap tv_next_step", "wait", "tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait", "tap tv_end", "wait", "sleep 11", "wait");
    }

    @Test
    public void powerRegulationChecksTheLimitAndWritesIt() {
        gridMenu();
        String page = run("item recyclerViewList 6", "wait");
        assertTrue(log.toString(), page.contains("BlePowerControlFragment")
                && page.contains("et_4_1 (AppCompatEditText) \"100.0\"") && page.contains("et_4_2 (AppCompatTextView) \"1.000\""));
        run("type et_4_1 120", "tap tv_action_2", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: Power limit Out of range"));
        // After 120 is refused with a toast, the register still holds 1000.
        assertEquals(1000, InverterDevice.get().getRegister(0x101C));
        run("type et_4_1 80", "tap tv_action_2", "wait");
        assertEquals(800, InverterDevice.get().getRegister(0x101C));
        // 80 is written as 800, while 0x101E keeps its 1000 because that field was not touched.
        assertEquals(1000, InverterDevice.get().getRegister(0x101E));
    }

    @Test
    public void characteristicParametersCheckTheMpptRangeAndWriteEachPair() {
        gridMenu();
        String page = run("item recyclerViewList 5", "wait");
        assertTrue(log.toString(), page.contains("BleCharacteParamFragment")
                && page.contains("et_3_3 (AppCompatEditText) \"500.0\"") && page.contains("tv_3_12 (AppCompatTextView) \"Independent\""));
        run("type et_3_3 990", "tap tv_action_2", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: MPPT maximum voltage Out of range"));
        // 990 is refused with a toast and leaves 5000 in place.
        assertEquals(5000, InverterDevice.get().getRegister(0x100E));
        run("type et_3_3 520", "tap tv_action_2", "wait");
        assertEquals(5200, InverterDevice.get().getRegister(0x100E));
        // 520 is written as 5200, and 0x1038 must still read 1000 after the save.
        assertEquals(1000, InverterDevice.get().getRegister(0x1038));
    }

    @Test
    public void acReactivePowerAmountIsRangeCheckedAndWritten() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // The AC-coupled variant reaches the menu straight after the scan, with no wizard steps in
        // this list.
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String page = run("item recyclerViewList 6", "wait");
        assertTrue(log.toString(), page.contains("BleAcPowerControlFragment") && page.contains("\"Capacitive power factor\""));
        run("tap rl_reactive_power_compensation_mode", "wait", "item select_dialog_listview 0", "wait",
                "type et_mode2_value 4000", "tap tv_action_2", "wait");
        // The amount register keeps its earlier 950, so the 4000 was not written.
        assertEquals(950, InverterDevice.get().getRegister(0x331E));
        run("type et_mode2_value 1500", "tap tv_action_2", "wait");
        assertEquals(0, InverterDevice.get().getRegister(0x331D));
        // After 1500 is saved, the mode register holds 0, the index picked from the list, and the
        // amount register holds 1500 as typed.
        assertEquals(1500, InverterDevice.get().getRegister(0x331E));
    }

    @Test
    public void storageReactivePowerNeedsAnAmount() {
        System.setProperty("device", InverterDevice.STORAGE);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String page = run("item recyclerViewList 6", "wait");
        assertTrue(log.toString(), page.contains("BleStorePowerControlFragment") && page.contains("\"0.900\""));
        run("tap rl_reactive_power_compensation_mode", "wait", "item select_dialog_listview 1", "wait",
                "type et_mode2_value", "tap tv_action_2", "wait");
        // With the amount empty, the mode register must read 3 rather than the picked index.
        assertEquals(3, InverterDevice.get().getRegister(0x321D));
        run("type et_mode2_value 2000", "tap tv_action_2", "wait");
        assertEquals(1, InverterDevice.get().getRegister(0x321D));
        // Once 2000 is given, the picked index 1 and the amount 2000 both reach the inverter.
        assertEquals(2000, InverterDevice.get().getRegister(0x321E));

        // characteristic parameters: an empty limit is refused, a new reconnect time written
        String chars = run("back", "wait", "item recyclerViewList 5", "wait");
        assertTrue(chars, chars.contains("BleStoreCharacterParamFragment") && chars.contains("et_reconnect (MyLimitEditText) \"60\""));
        run("type et_dc_component", "tap tv_action_2", "wait");
        // An emptied DC component field is refused with a toast naming that field.
        assertTrue(log.toString(), log.toString().contains("toast: Please setMaximum DC component"));
        // Both fields are filled in, then the save is confirmed with the dialog's button1.
        run("type et_dc_component 500", "type et_reconnect 120", "tap tv_action_2", "wait", "tap button1", "wait");
        // The reconnect time is stored as typed, 120, with no scaling.
        assertEquals(120, InverterDevice.get().getRegister(0x321A));
    }

    @Test
    public void storageCharacteristicsKeepTheFunctionWordAndSafetyCurves() {
        System.setProperty("device", InverterDevice.STORAGE);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String page = run("item recyclerViewList 5", "wait");
        assertTrue(page, page.contains("BleStoreCharacterParamFragment"));
        // Only the reconnect time is changed before the confirmed save.
        run("type et_reconnect 120", "tap tv_action_2", "wait", "tap button1", "wait");
        assertEquals(120, InverterDevice.get().getRegister(0x321A));
        assertEquals(0x0003, InverterDevice.get().getRegister(0x3209));
        // Both registers must still hold 0x0003 and 0x0042 after that save, so writing the
        // reconnect time must not change them.
        assertEquals(0x0042, InverterDevice.get().getRegister(0x3276));
    }
}
