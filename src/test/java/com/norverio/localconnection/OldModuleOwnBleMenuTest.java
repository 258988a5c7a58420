/*
 * Checks the older module's own Bluetooth device menu when it is started directly, together with
 * its AC-coupled battery page and its server page. Each test sets the AC-coupled variant, builds a
 * host and reaches the first scanned device through installer access. Activities are then started
 * by class name. Checks are made against the screen text, the latest toast and the simulated
 * inverter's registers. Refused input must leave a register unchanged, and accepted input must be
 * written to it.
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.InverterDevice;

/** The older module's own Bluetooth device menu, started by Android, its AC-coupled battery page and its server page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OldModuleOwnBleMenuTest {
    /**
     * Shared by every test in the class, started once before them and stopped once after.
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

    @After
    public void storageAgain() {
        // Clears the variant so the next test sets its own.
        System.clearProperty("device");
    }

    /**
     * Runs the steps in order and returns the screen text after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void acBatteryLimitsAreCheckedAndWritten() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                // the module's battery brand page sets the CAN protocol the older page needs
                "item recyclerViewList 3", "wait", "sleep 1", "tap rl_battery_brand", "wait", "item lv_pop_list 0", "wait",
                "sleep 1", "tap bnt_next", "wait", "tap iv_back", "wait");
        // The menu activity is started directly rather than reached by taps; it must show the
        // inverter's serial and a battery settings entry.
        String menu = run("start com.norverio.localconnection.ble.activity.BleMainActivity", "wait");
        assertTrue(log.toString(), menu.contains("tv_sn_code (AppCompatTextView) \"SN:" + InverterDevice.SERIAL + "\"")
                && menu.contains("\"Battery settings\""));
        String page = run("item recyclerViewList 3", "wait");
        // Menu entry 3 opens the battery page with float voltage 54.0 and charge capacity 95.
        assertTrue(page, page.contains("BleAcBatterySetFragment") && page.contains("et_float_voltage (MyLimitEditText) \"54.0\"")
                && page.contains("et_batchg_capacity_H (MyLimitEditText) \"95\""));

        run("type et_charge_curr 70", "tap tv_action_2", "wait");
        // endsWith is used because the toast has text in front of the out-of-range string.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(host.top().getString(R.string.local_out_of_range)));
        // After 70 is refused, the charge current register still holds 500.
        assertEquals(500, InverterDevice.get().getRegister(0x3353));

        run("type et_charge_curr 40", "tap tv_action_2", "wait", "tap button1", "wait");
        assertEquals(400, InverterDevice.get().getRegister(0x3353));
        // 40 is written as 400, ten times the typed value, and after the confirmed save 0x363B
        // must read 3.
        assertEquals(3, InverterDevice.get().getRegister(0x363B));
    }

    @Test
    public void moduleServerPortIsCheckedAndTheServerWritten() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String page = run("start com.norverio.localconnection.activity.BleComConfigActivity", "wait");
        assertTrue(log.toString(), page.contains("et_ip_adress (AppCompatEditText) \"server.example.com\"")
                && page.contains("et_ip_port (AppCompatEditText) \"1883\""));

        // 70000 is above 65535, the largest TCP port number.
        run("type et_ip_port 70000", "tap tv_action_2", "wait");
        assertEquals(host.top().getString(R.string.port_be_over), ShadowToast.getTextOfLatestToast());
        // The refused port leaves 1883 in the register.
        assertEquals(1883, InverterDevice.get().getRegister(0x8F4E));

        // A sleep step of 61 comes after the save and before the register is read.
        run("type et_ip_adress plant-gw.example.net", "type et_ip_port 9443", "tap tv_action_2", "wait", "sleep 61", "wait");
        // Port 9443 is written to the inverter's register.
        assertEquals(9443, InverterDevice.get().getRegister(0x8F4E));
        String again = run("start com.norverio.localconnection.activity.BleComConfigActivity", "wait");
        assertTrue(again, again.contains("et_ip_adress (AppCompatEditText) \"plant-gw.example.net\""));
    }

    @Test
    public void moduleServerAddressEndingInZeroIsShownWhole() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "start com.norverio.localconnection.activity.BleComConfigActivity", "wait");
        run("type et_ip_adress 10.0.0.10", "type et_ip_port 9443", "tap tv_action_2", "wait", "sleep 61", "wait");
        String again = run("start com.norverio.localconnection.activity.BleComConfigActivity", "wait");
        assertTrue(again, again.contains("et_ip_adress (AppCompatEditText) \"10.0.0.10\""));
    }
}
