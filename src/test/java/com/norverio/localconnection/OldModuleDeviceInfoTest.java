package com.norverio.localconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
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

/** The older module's grid and AC-coupled pages of device information, from the module's own start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OldModuleDeviceInfoTest {
    /**
     * Started once before the first test and stopped after the last, so every test in the class
     * talks to the same instance.
     */
    private static CloudStandIn cloud;
    /**
     * Receives the host's output; assertions pass its text as the failure message, so a failed
     * check shows what the run logged up to that point.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Assigned anew inside each test, after that test has set the device property.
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
        // Removes the variant choice so it cannot carry over into the next test, which sets its
        // own.
        System.clearProperty("device");
    }

    /**
     * Feeds the steps to the host one at a time and in order, then returns the screen text as it
     * stands after the last one; with no steps it just returns the current screen.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void gridDeviceInformationReadsTheInverter() {
        System.setProperty("device", InverterDevice.GRID);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Installer access (bnt_local_h) over Bluetooth to the first scanned device, then the
        // wizard: next step, country list entry 14, standard code entry 1, end, and a sleep step
        // before the menu is used.
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "tap tv_next_step", "wait", "tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait", "tap tv_end", "wait", "sleep 11", "wait");
        // Menu entry 0 must open the device information fragment and show the inverter's serial
        // number.
        String info = run("item recyclerViewList 0", "wait");
        assertTrue(log.toString(), info.contains("BleDeviceInfoFragment") && info.contains("\"MB0123456789\""));
        // Tabs 1 to 3 of the pager are read in turn from the same information page.
        String realTime = run("item viewPager 1", "wait");
        assertTrue(realTime, realTime.contains("tv_pv1_v (AppCompatTextView) \"350.0V\"")
                && realTime.contains("tv_ac1_hz (AppCompatTextView) \"50.00Hz\""));
        String energy = run("item viewPager 2", "wait");
        assertTrue(energy, energy.contains("tv_e_month (AppCompatTextView) \"456.78kWh\"")
                && energy.contains("tv_total (AppCompatTextView) \"123456.78kWh\""));
        // no event on record: the page shows its no-data view instead of the list
        String events = run("item viewPager 3", "wait");
        assertTrue(events, events.contains("ll_no_data") && !events.contains("event_recyclerview"));

        // grid connection parameters: out of range refused, in range written
        String param = run("back", "wait", "item recyclerViewList 3", "wait");
        // Menu entry 3 opens the grid parameter page, whose first field shows 253.0.
        assertTrue(param, param.contains("BlePowerParamFragment") && param.contains("et_1_1 (AppCompatEditText) \"253.0\""));
        run("type et_1_1 300", "tap tv_action_2", "wait");
        // Typing 300 and saving leaves the register at 2530, so the out-of-range value was refused
        // and nothing was written.
        assertEquals(2530, InverterDevice.get().getRegister(0x1035));
        run("type et_1_1 255", "tap tv_action_2", "wait");
        // 255 is accepted and stored as 2550, ten times the value shown on the page, just as 253.0
        // reads back from 2530.
        assertEquals(2550, InverterDevice.get().getRegister(0x1035));
    }

    @Test
    public void acCoupledDeviceInformationListsItsEvent() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        String realTime = run("item recyclerViewList 0", "wait");
        assertTrue(log.toString(), realTime.contains("BleAcRealTimeFragment") && realTime.contains("ll_inverter1"));
        String info = run("item viewPager 0", "wait");
        assertTrue(info, info.contains("\"Control version\"") && info.contains("\"V2.105\""));
        String events = run("item viewPager 2", "wait");
        assertTrue(events, events.contains("\"Host fault 32\""));
    }

    @Test
    public void acCoupledDeviceWithoutBatteriesListsNoBatteryRow() {
        System.setProperty("device", InverterDevice.AC);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Set before the scan, so the simulated inverter reports no battery from the first read
        // the app makes.
        InverterDevice.get().setRegister(0x8F1D, 0x0100);   // no battery fitted
        run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap bnt_local_h", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        run("item recyclerViewList 0", "wait");
        String info = run("item viewPager 0", "wait");
        assertTrue(info, info.contains("\"Control version\"") && info.contains("\"V2.105\""));
        // The row count comes straight from the adapter of the top activity's basic information
        // list, not from the screen text; six rows are expected when no battery row is listed.
        RecyclerView rows = host.top().findViewById(R.id.rv_basic_info);
        assertEquals(6, rows.getAdapter().getItemCount());
    }
}
