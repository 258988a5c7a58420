/*
 * Drives the app through Host step strings to the Wi-Fi main screen and checks the inverter's
 * setting pages against the registers of the host's Wi-Fi module. Values are read onto each page,
 * and out-of-range input is refused with a toast that leaves the register unchanged. Valid input
 * is written and shows again when the page is reopened. The system property wifi.model picks the
 * store, ac or r5 module, or the default when unset; it is set before wifiMain builds the host and
 * cleared in finally. Each test builds its own host, and releaseScreens clears the event bus
 * afterwards.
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

/** The Wi-Fi inverter's setting pages, from the main screen the module's identification opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiInverterSettingsTest {
    /**
     * Started once for the class and shared by every Host that wifiMain builds.
     */
    private static CloudStandIn cloud;
    /**
     * A fresh instance per test means each test's log starts empty; autoflush keeps it current.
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

    /** Login screen's local connection, Wi-Fi, Next, and the main screen with the router left for later. */
    private String wifiMain() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String main = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button2", "wait", "wait");
        // the main screen's identity read is a UDP round trip, which a loaded machine may still have in flight
        for (int i = 0; i < 10 && main.contains("SN:null"); i++) {
            main = run("wait");
        }
        return main;
    }

    /**
     * The screens of a test stay open when it ends, subscribed to the app's one event bus; they
     * are let go so that they do not answer the next test's Wi-Fi replies.
     */
    @After
    public void releaseScreens() throws Exception {
        // The field is private to EventBus, hence reflection; its keys are copied before the loop
        // because unregister removes from that same map.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Steps; a closing wait goes on while a loading dialog awaits the module's UDP reply (slow on a loaded machine). */
    private String run(String... steps) {
        // At least one step is needed, since the last step is read below.
        for (String s : steps) host.step(s);
        String screen = host.screen();
        // Bounded at ten extra waits, so a reply that never arrives still returns the screen as it
        // stands.
        for (int i = 0; i < 10 && steps[steps.length - 1].equals("wait") && screen.contains("\"Loading…\""); i++) {
            host.step("wait");
            screen = host.screen();
        }
        return screen;
    }

    @Test
    public void powerLimitIsRangeCheckedWrittenAndReadBack() {
        wifiMain();
        String page = run("item recyclerView_list 6", "wait");
        // The page shows the register in tenths: 1000 held reads as 100.0.
        assertTrue(page, page.contains("et_4_1 (AppCompatEditText) \"100.0\""));
        // 120 is out of range, so the toast appears and 0x101C still holds 1000.
        run("type et_4_1 120", "tap tv_action_2", "wait");
        assertEquals("Power limit Out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, host.wifiModule().register(0x101C));

        // 80 typed is stored as 800, by the same factor of ten.
        run("type et_4_1 80", "tap tv_action_2", "wait", "tap button2");
        assertEquals(800, host.wifiModule().register(0x101C));
        String again = run("back", "wait", "item recyclerView_list 6", "wait");
        assertTrue(again, again.contains("et_4_1 (AppCompatEditText) \"80.0\""));
    }

    @Test
    public void storageInverterOpensItsMainScreenAndClearsItsEnergy() {
        // Set before wifiMain builds the host, so the module is in this variant from the first
        // step.
        System.setProperty("wifi.model", "store");
        try {
            String main = wifiMain();
            assertTrue(main, main.startsWith("== WifiStoreMainActivity") && main.contains("SN:H1S2K50987654321"));
            String energy = run("item recyclerView_list 0", "wait", "item viewPager 2", "wait");
            assertTrue(energy, energy.contains("tv_total (AppCompatTextView) \"9820.30kWh\""));
            // Clearing the energy is confirmed with button1, after which 0x213E holds 0 and the
            // total reads 0kWh instead of 9820.30kWh.
            run("back", "wait", "item recyclerView_list 1", "wait", "tap layout_clear_energy", "tap button1", "wait",
                    "tap button2", "back", "wait");
            assertEquals(0, host.wifiModule().register(0x213E));
            String again = run("item recyclerView_list 0", "wait", "item viewPager 2", "wait");
            assertTrue(again, again.contains("tv_total (AppCompatTextView) \"0kWh\""));
        } finally {
            System.clearProperty("wifi.model");
        }
    }

    @Test
    public void storageInverterShowsTheSumOfItsPvPowersAsCurrentPower() throws Exception {
        System.setProperty("wifi.model", "store");
        try {
            wifiMain();
            // PV1 and PV2 power (0x210E, 0x2111), which the stand-in otherwise leaves at 0
            java.lang.reflect.Method reg = host.wifiModule().getClass().getDeclaredMethod("reg", int.class, int.class);
            reg.setAccessible(true);
            reg.invoke(host.wifiModule(), 0x210E, 600);
            reg.invoke(host.wifiModule(), 0x2111, 400);
            String energy = run("item recyclerView_list 0", "wait", "item viewPager 2", "wait");
            assertTrue(energy, energy.contains("tv_now_power (AppCompatTextView) \"1000W\""));
        } finally {
            System.clearProperty("wifi.model");
        }
    }

    @Test
    public void acCoupledInverterOpensItsMainScreenAndIsRestarted() {
        System.setProperty("wifi.model", "ac");
        try {
            String main = wifiMain();
            assertTrue(main, main.startsWith("== WifiAcMainActivity") && main.contains("SN:A1S3K00246813579"));
            // Answering the restart with button2 leaves 0x801A at 0, while answering with button1
            // writes 1.
            run("item recyclerView_list 1", "wait", "tap layout_restart", "tap button2", "wait");
            assertEquals(0, host.wifiModule().register(0x801A));
            run("tap layout_restart", "tap button1", "wait");
            assertEquals(1, host.wifiModule().register(0x801A));
        } finally {
            System.clearProperty("wifi.model");
        }
    }

    @Test
    public void safetyStandardPickedIsWrittenAndReadBack() {
        wifiMain();
        String page = run("item recyclerView_list 2", "wait");
        assertTrue(page, page.contains("tv_standard_code (AppCompatTextView) \"AS 4777\"")
                && page.contains("tv_time (AppCompatTextView) \"2026-12-17 09:30\""));
        // The fourth entry of the country list is picked and saved, which is expected to write
        // 0x0037 to 0x1008 and show a new standard code on reopening.
        run("tap tv_country", "item select_dialog_listview 3", "tap tv_action_2", "wait", "tap button2", "wait");
        assertEquals(0x0037, host.wifiModule().register(0x1008));
        String again = run("item recyclerView_list 2", "wait");
        assertTrue(again, again.contains("tv_standard_code (AppCompatTextView) \"AS4777_WESTERN\""));
    }

    @Test
    public void safetyIsNotWrittenWhenNoneWasRead() {
        wifiMain();
        // The module is stopped before the page opens, so no standard is read. Saving is refused
        // with Parameter error, and 0x1008 keeps 0x0005.
        host.wifiModule().stop();
        run("item recyclerView_list 2", "wait", "tap tv_action_2", "wait");
        assertTrue(ShadowToast.showedToast("Parameter error"));
        assertEquals(0x0005, host.wifiModule().register(0x1008));
    }

    @Test
    public void voltWattAndVoltVarAreEnabled() {
        wifiMain();
        String page = run("item recyclerView_list 9", "wait");
        assertTrue(page, page.contains("tv_volt_watt (AppCompatTextView) \"disable\""));
        // The first option is chosen for both volt-watt and volt-var, and the save is expected to
        // set 0x1009 to 0x4000 and 0x101D to 6.
        run("tap tv_volt_watt", "item lv_pop_items 0", "tap tv_volt_war", "item lv_pop_items 0", "tap bnt_save", "wait");
        assertEquals(0x4000, host.wifiModule().register(0x1009));
        assertEquals(6, host.wifiModule().register(0x101D));
    }

    @Test
    public void characteristicParametersAreRangeCheckedAndWritten() {
        wifiMain();
        String page = run("item recyclerView_list 5", "wait");
        // 500.0 on the page is 5000 in the register, again in tenths: 600 is refused and 480
        // becomes 4800.
        assertTrue(page, page.contains("et_3_3 (AppCompatEditText) \"500.0\""));
        run("type et_3_3 600", "tap tv_action_2", "wait");
        assertEquals("MPPT maximum voltage Out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, host.wifiModule().register(0x100E));
        run("type et_3_3 480", "tap tv_action_2", "wait");
        assertEquals(4800, host.wifiModule().register(0x100E));
        // The same save is expected to leave 1000 at 0x1038.
        assertEquals(1000, host.wifiModule().register(0x1038));
    }

    @Test
    public void protectionTripPointIsRangeCheckedAndWritten() {
        wifiMain();
        String page = run("item recyclerView_list 4", "wait");
        // 264.5 is 2645 in tenths; 330 is refused with the field's name in the toast, and 270
        // becomes 2700.
        assertTrue(page, page.contains("et_2_4 (AppCompatEditText) \"264.5\""));
        run("type et_2_4 330", "tap tv_action_2", "wait");
        assertEquals("Grid overvoltage protection (V) Out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(2645, host.wifiModule().register(0x1025));
        run("type et_2_4 270", "tap tv_action_2", "wait");
        assertEquals(2700, host.wifiModule().register(0x1025));
        // The same save is expected to leave 100 at 0x1034.
        assertEquals(100, host.wifiModule().register(0x1034));
    }

    @Test
    public void exportLimitationIsCheckedAgainstRatedPowerAndWritten() {
        wifiMain();
        // The page opens behind a code typed into et_msg and confirmed with btn_pos.
        String page = run("item recyclerView_list 10", "type et_msg 201561", "tap btn_pos", "wait");
        // The page shows three times the register: 500 held reads as 1500, and 2100 typed is
        // written as 700.
        assertTrue(page, page.contains("et_export_limitation_number (AppCompatEditText) \"1500\""));
        // 4000 is refused with the out-of-range toast, and the register keeps 500.
        run("type et_export_limitation_number 4000", "tap tv_save_export_limitation", "wait");
        assertEquals("The value is out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(500, host.wifiModule().register(0x1014));
        run("type et_export_limitation_number 2100", "tap tv_save_export_limitation", "wait");
        assertEquals(700, host.wifiModule().register(0x1014));
    }

    @Test
    public void exportLimitationSaveKeepsTheModeReadFromTheDevice() {
        wifiMain();
        // the module holds reverse-flow mode 2 (total power); the mode is not touched on the page
        run("item recyclerView_list 10", "type et_msg 201561", "tap btn_pos", "wait");
        run("type et_export_limitation_number 2100", "tap tv_save_export_limitation", "wait");
        assertEquals(700, host.wifiModule().register(0x1014));
        assertEquals(2, host.wifiModule().register(0x1013));
    }

    @Test
    public void voltWattVoltVarSettingIsRefusedUntilPickedThenWritten() {
        // The r5 module starts with no volt-watt/volt-var setting chosen.
        System.setProperty("wifi.model", "r5");
        try {
            wifiMain();
            String page = run("item recyclerView_list 9", "wait");
            assertTrue(page, page.contains("tv_major_dnsp_s (AppCompatTextView) \"Please choose\""));
            // With nothing chosen, the save is refused with Data error and 0x101D keeps 1.
            run("tap bnt_save", "wait");
            assertEquals("Data error", ShadowToast.getTextOfLatestToast());
            assertEquals(1, host.wifiModule().register(0x101D));
            // the wheel of settings: the fifth (setting 24), then its OK
            run("tap tv_major_dnsp_s");
            // The dialog's content frame holds the wheel layout as its first child. Within it,
            // child 2 is the NumberPicker and child 0 holds the buttons, whose child 2 is clicked.
            // These indexes follow the dialog's layout and stop working if it is reordered.
            android.view.ViewGroup wheel = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
                    .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((android.widget.NumberPicker) wheel.getChildAt(2)).setValue(4);
            ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(2).performClick();
            run("tap bnt_save", "wait");
            assertEquals(24, host.wifiModule().register(0x101D));
        } finally {
            System.clearProperty("wifi.model");
        }
    }
}
