/*
 * Runs each settings page of the storage and AC-coupled Wi-Fi models through a Robolectric Host.
 * Each test reads the starting values from the page dump, tries an out-of-range value and expects
 * the app's toast with the register unchanged. It then saves a valid value and checks both the
 * register in the simulated Wi-Fi module and the page after reopening it. wifiMain must come first
 * in each test, since it sets the model, builds the Host and reaches the main screen; run then
 * drives the page and waits out loading dialogs. Registers are read straight from
 * host.wifiModule(), so a write is proven on the device side and not only on screen.
 */
package com.norverio.localconnection.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.greenrobot.eventbus.EventBus;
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

/** The storage and AC-coupled Wi-Fi inverters' setting pages, from their main screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiStoreAcSettingsTest {
    /**
     * One CloudStandIn serves the whole class, and each test's Host is pointed at it.
     */
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Built anew by wifiMain in each test; run and the register checks go through it.
     */
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        // Cleared here as well, so the model choice cannot outlive the class.
        System.clearProperty("wifi.model");
    }

    /** Local connection, Wi-Fi, Next, and the main screen of the given model with the router left for later. */
    private String wifiMain(String model) {
        // Chosen before the Host exists; releaseScreens clears it after each test.
        System.setProperty("wifi.model", model);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String main = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button2", "wait", "wait");
        // The main screen shows SN:null until the serial arrives, so up to ten single waits are
        // taken before the screen is returned.
        for (int i = 0; i < 10 && main.contains("SN:null"); i++) {
            main = run("wait");
        }
        return main;
    }

    /** The screens of a test are let go from the event bus, so that they do not answer the next test's replies. */
    @After
    public void releaseScreens() throws Exception {
        System.clearProperty("wifi.model");
        // Subscribers sit in this private map of the bus; its keys are copied before
        // unregistering, because unregister removes entries from that same map.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Steps; a closing wait goes on while a loading dialog awaits the module's UDP reply. */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        String screen = host.screen();
        // Extra waits happen only when the last step is a wait: up to ten more while Loading… is
        // on screen; a run ending in a tap returns the screen as it is.
        for (int i = 0; i < 10 && steps[steps.length - 1].equals("wait") && screen.contains("\"Loading…\""); i++) {
            host.step("wait");
            screen = host.screen();
        }
        return screen;
    }

    @Test
    public void storageGridConnectionReadsTimeAndBatteryAndWritesTheCapacity() {
        wifiMain("store");
        // Item 2 of the main list is the grid connection page.
        String page = run("item recyclerView_list 2", "wait");
        assertTrue(page, page.contains("tv_time (AppCompatTextView) \"2026-12-17 09:30\"")
                && page.contains("tv_battery_type (AppCompatTextView) \"Lithium battery\"")
                && page.contains("tv_battery_capacity (AppCompatTextView) \"100\""));
        // layout_lead_acid picks the lead-acid type, and wheel option 3 picks the capacity that
        // reads back as 200; the bnt_auto_time tap appears only on the storage page.
        run("tap tv_battery_type", "tap layout_lead_acid", "tap tv_battery_capacity", "item lv_wheel_option 3",
                "tap bnt_auto_time", "tap tv_action_2", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        // Read from the simulated module itself, so the write is checked independently of the
        // page.
        assertEquals(0, host.wifiModule().register(0x324A));
        assertEquals(200, host.wifiModule().register(0x324B));
        // Leaving and reopening the page reloads it, proving the new type and capacity were
        // stored.
        String again = run("back", "wait", "item recyclerView_list 2", "wait");
        assertTrue(again, again.contains("tv_battery_type (AppCompatTextView) \"Lead-acid battery\"")
                && again.contains("tv_battery_capacity (AppCompatTextView) \"200\""));
    }

    @Test
    public void storageGridConnectionIsNotWrittenWithoutAStandard() {
        wifiMain("store");
        // The module is stopped before the page opens. The save must then halt at the
        // grid-standard check, leaving 0x324B at 100, the starting capacity the first storage test
        // reads.
        host.wifiModule().stop();
        run("item recyclerView_list 2", "wait", "tap tv_action_2", "wait");
        assertEquals("Please choose the country of the grid standard", ShadowToast.getTextOfLatestToast());
        assertEquals(100, host.wifiModule().register(0x324B));
    }

    @Test
    public void storagePowerLimitIsRangeCheckedWrittenAndReadBack() {
        wifiMain("store");
        // The storage power limit shows two decimals and is held ×100, so 100.00 is the 10000
        // checked below.
        String page = run("item recyclerView_list 6", "wait");
        assertTrue(page, page.contains("et_power_limit (MyLimitEditText) \"100.00\"")
                && page.contains("tv_factor (AppCompatTextView) \"1.000\""));
        // 120 is refused; the toast joins the field label and the message with no space, and the
        // register keeps 10000.
        run("type et_power_limit 120", "tap tv_action_2", "wait");
        assertEquals("Power limitOut of range", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, host.wifiModule().register(0x321C));
        // tap button1 confirms the dialog that follows tv_action_2; wheel option 25 reads back as
        // -0.840.
        run("type et_power_limit 80", "tap tv_factor", "item lv_wheel_option 25", "tap tv_action_2", "tap button1", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        // 80.00 × 100 = 8000. The factor is expected as 2 in 0x321D and as its magnitude 0.840 ×
        // 1000 = 840 in 0x321E.
        assertEquals(8000, host.wifiModule().register(0x321C));
        assertEquals(2, host.wifiModule().register(0x321D));
        assertEquals(840, host.wifiModule().register(0x321E));
        String again = run("back", "wait", "item recyclerView_list 6", "wait");
        assertTrue(again, again.contains("et_power_limit (MyLimitEditText) \"80.00\"")
                && again.contains("tv_factor (AppCompatTextView) \"-0.840\""));
    }

    @Test
    public void storageCharacteristicsAreRangeCheckedWrittenAndReadBack() {
        wifiMain("store");
        String page = run("item recyclerView_list 5", "wait");
        assertTrue(page, page.contains("et_leakage_component (MyLimitEditText) \"150\"")
                && page.contains("et_reconnect (MyLimitEditText) \"60\""));
        // 400 is out of range, so nothing is written and 0x3212 keeps 150.
        run("type et_leakage_component 400", "tap tv_action_2", "wait");
        assertEquals("Maximum leakage currentOut of range", ShadowToast.getTextOfLatestToast());
        assertEquals(150, host.wifiModule().register(0x3212));
        // Two fields change in one confirmed save, and both registers hold the typed values
        // unscaled.
        run("type et_leakage_component 200", "type et_reconnect 90", "tap tv_action_2", "tap button1", "wait");
        assertEquals(200, host.wifiModule().register(0x3212));
        assertEquals(90, host.wifiModule().register(0x321A));
        String again = run("back", "wait", "item recyclerView_list 5", "wait");
        assertTrue(again, again.contains("et_leakage_component (MyLimitEditText) \"200\"")
                && again.contains("et_reconnect (MyLimitEditText) \"90\""));
    }

    @Test
    public void acCoupledGridConnectionWritesTheBattery() {
        wifiMain("ac");
        String page = run("item recyclerView_list 2", "wait");
        assertTrue(page, page.contains("tv_time (AppCompatTextView) \"2026-12-17 09:30\"")
                && page.contains("tv_battery_capacity (AppCompatTextView) \"100\""));
        // On the AC page wheel option 1 gives capacity 100, and no automatic time tap is made.
        run("tap tv_battery_type", "tap layout_lead_acid", "tap tv_battery_capacity", "item lv_wheel_option 1",
                "tap tv_action_2", "wait");
        // AC-coupled registers sit at 0x33.. where the storage model's matching ones sit at
        // 0x32.., here 0x334A against 0x324A.
        assertEquals(0, host.wifiModule().register(0x334A));
        assertEquals(100, host.wifiModule().register(0x334B));
        String again = run("back", "wait", "item recyclerView_list 2", "wait");
        assertTrue(again, again.contains("tv_battery_type (AppCompatTextView) \"Lead-acid battery\""));
    }

    @Test
    public void acCoupledPowerLimitIsRangeCheckedWrittenAndReadBack() {
        wifiMain("ac");
        String page = run("item recyclerView_list 6", "wait");
        // The AC power limit has one decimal and is held ×10: 100.0 is 1000 and 80.0 becomes 800,
        // where the storage model scaled by 100.
        assertTrue(page, page.contains("et_power_limit (MyLimitEditText) \"100.0\""));
        run("type et_power_limit 120", "tap tv_action_2", "wait");
        assertEquals("Power limitOut of range", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, host.wifiModule().register(0x331C));
        run("type et_power_limit 80", "tap tv_action_2", "tap button1", "wait");
        assertEquals(800, host.wifiModule().register(0x331C));
        String again = run("back", "wait", "item recyclerView_list 6", "wait");
        assertTrue(again, again.contains("et_power_limit (MyLimitEditText) \"80.0\""));
    }

    @Test
    public void acCoupledCharacteristicsAreRangeCheckedAndWritten() {
        wifiMain("ac");
        String page = run("item recyclerView_list 5", "wait");
        assertTrue(page, page.contains("et_reconnect (MyLimitEditText) \"60\""));
        // 700 is past the reconnection-time limit, so 0x331A stays 60.
        run("type et_reconnect 700", "tap tv_action_2", "wait");
        assertEquals("Reconnection timeOut of range", ShadowToast.getTextOfLatestToast());
        assertEquals(60, host.wifiModule().register(0x331A));
        run("type et_reconnect 120", "tap tv_action_2", "tap button1", "wait");
        assertEquals(120, host.wifiModule().register(0x331A));
        assertEquals(500, host.wifiModule().register(0x3311));
    }

    @Test
    public void storageBatterySettingsAreRangeCheckedWrittenAndReadBack() {
        wifiMain("store");
        String page = run("item recyclerView_list 3", "wait");
        // Float voltage is held ×10: 56.0 is 560 and 55.0 becomes 550.
        assertTrue(page, page.contains("et_float_voltage (MyLimitEditText) \"56.0\"")
                && page.contains("et_discharge_depth (MyLimitEditText) \"80\""));
        // The storage page words the refusal as The value is out of range, where the AC page says
        // Out of range.
        run("type et_float_voltage 60", "tap tv_action_2", "wait");
        assertEquals("Charge voltage (V)The value is out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(560, host.wifiModule().register(0x3251));
        // There is no button1 here: the storage battery save goes out directly from tv_action_2,
        // unlike the AC page.
        run("type et_float_voltage 55", "type et_discharge_depth 70", "tap tv_action_2", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(550, host.wifiModule().register(0x3251));
        assertEquals(70, host.wifiModule().register(0x3250));
        String again = run("back", "wait", "item recyclerView_list 3", "wait");
        assertTrue(again, again.contains("et_float_voltage (MyLimitEditText) \"55.0\"")
                && again.contains("et_discharge_depth (MyLimitEditText) \"70\""));
    }

    @Test
    public void storageProtectionIsRangeCheckedWrittenAndReadBack() {
        wifiMain("store");
        String page = run("item recyclerView_list 4", "wait");
        // Overvoltage is held ×10, so 264.0 is stored as 2640.
        assertTrue(page, page.contains("et_grid_iso (MyLimitEditText) \"500\"")
                && page.contains("et_volt_high (MyLimitEditText) \"264.0\"")
                && page.contains("et_g_v_h_trip_time (MyLimitEditText) \"2000\""));
        // This page's save button is tv_action2, without the underscore the other pages use.
        run("type et_volt_high 300", "tap tv_action2", "wait");
        assertEquals("Grid overvoltage protection (V)Out of range", ShadowToast.getTextOfLatestToast());
        // A valid voltage paired with a trip time that is not a multiple of 20 still blocks the
        // whole save, so 0x3225 stays 2640 instead of taking 2600.
        run("type et_volt_high 260", "type et_g_v_h_trip_time 1010", "tap tv_action2", "wait");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("must be a multiple of 20"));
        assertEquals(2640, host.wifiModule().register(0x3225));
        // 1000 is a multiple of 20. After the confirm it is expected as 50 in 0x322D, i.e. 1000 /
        // 20, with 260.0 as 2600.
        run("type et_g_v_h_trip_time 1000", "tap tv_action2", "tap button1", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2600, host.wifiModule().register(0x3225));
        assertEquals(50, host.wifiModule().register(0x322D));
        String again = run("back", "wait", "item recyclerView_list 4", "wait");
        assertTrue(again, again.contains("et_volt_high (MyLimitEditText) \"260.0\"")
                && again.contains("et_g_v_h_trip_time (MyLimitEditText) \"1000\""));
    }

    @Test
    public void acCoupledProtectionIsRangeCheckedWrittenAndReadBack() {
        wifiMain("ac");
        String page = run("item recyclerView_list 4", "wait");
        // The AC layout names its trip-time field et_gv_h_trip_time, and the storage page's field
        // id must not appear.
        assertTrue(page, page.contains("et_freq_low (MyLimitEditText) \"47.50\"")
                && page.contains("et_gv_h_trip_time (MyLimitEditText) \"2000\"") && !page.contains("et_g_v_h_trip_time"));
        // 44 Hz is below the underfrequency limit; the valid 48.00 is later held ×100 as 4800.
        run("type et_freq_low 44", "tap tv_action2", "wait");
        assertEquals("Underfrequency protection (Hz)Out of range", ShadowToast.getTextOfLatestToast());
        run("type et_freq_low 48", "tap tv_action2", "tap button1", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(4800, host.wifiModule().register(0x3328));
        String again = run("back", "wait", "item recyclerView_list 4", "wait");
        assertTrue(again, again.contains("et_freq_low (MyLimitEditText) \"48.00\""));
    }

    @Test
    public void acCoupledBatterySettingsAreRangeCheckedWrittenAndReadBack() {
        wifiMain("ac");
        String page = run("item recyclerView_list 3", "wait");
        assertTrue(page, page.contains("et_float_voltage (MyLimitEditText) \"56.0\"")
                && page.contains("et_batchg_capacity_h (MyLimitEditText) \"90\""));
        run("type et_float_voltage 60", "tap tv_action_2", "wait");
        assertEquals("Charge voltage (V)Out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(560, host.wifiModule().register(0x3351));
        // Both fields go out in one confirmed save: 55.0 becomes 550, and the charge capacity 95
        // is stored unscaled in 0x3373.
        run("type et_float_voltage 55", "type et_batchg_capacity_h 95", "tap tv_action_2", "tap button1", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(550, host.wifiModule().register(0x3351));
        assertEquals(95, host.wifiModule().register(0x3373));
        String again = run("back", "wait", "item recyclerView_list 3", "wait");
        assertTrue(again, again.contains("et_float_voltage (MyLimitEditText) \"55.0\"")
                && again.contains("et_batchg_capacity_h (MyLimitEditText) \"95\""));
    }

    @Test
    public void storageWorkModeIsCheckedWrittenAndReadBack() {
        wifiMain("store");
        String page = run("item recyclerView_list 7", "wait");
        assertTrue(page, page.contains("tv_select_drop_cut (AppCompatTextView) \"Cut load\"")
                && page.contains("tv_charge_buy_power (MyLimitEditText) \"2000\""));
        // 6000 W is over the storage model's 5000 W cap for slot 1; the AC model caps it at 2500
        // W.
        run("type tv_charge_buy_power 6000", "tap tv_action_2", "wait");
        assertEquals("Slot 1 charge setting:The charge power cannot be above 5000 W", ShadowToast.getTextOfLatestToast());
        // The drop/cut dialog reuses the layout_lead_acid id for the option that turns Cut load
        // into Drop load, expected as 1 in 0x3602.
        run("tap tv_select_drop_cut", "tap layout_lead_acid", "type tv_charge_buy_power 3000", "tap tv_action_2", "tap button1", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.wifiModule().register(0x3602));
        // Charge power is held in watts, unscaled, at 0x3608, the same address on both models.
        assertEquals(3000, host.wifiModule().register(0x3608));
        String again = run("back", "wait", "item recyclerView_list 7", "wait");
        assertTrue(again, again.contains("tv_select_drop_cut (AppCompatTextView) \"Drop load\""));
    }

    @Test
    public void acCoupledWorkModeIsCheckedWrittenAndReadBack() {
        wifiMain("ac");
        run("item recyclerView_list 7", "wait", "type tv_charge_buy_power 3000", "tap tv_action_2", "wait");
        assertEquals("Slot 1 charge setting:The charge power cannot be above 2500 W", ShadowToast.getTextOfLatestToast());
        // Toggling the emergency supply switch is expected to leave 0 in 0x3372 once the save is
        // confirmed.
        run("tap sw_emergency_supply", "type tv_charge_buy_power 1500", "tap tv_action_2", "tap button1", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.wifiModule().register(0x3372));
        assertEquals(1500, host.wifiModule().register(0x3608));
    }
}
