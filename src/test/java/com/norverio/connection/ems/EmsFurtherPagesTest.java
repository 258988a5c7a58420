/*
 * Drives the app from sign-in through the Bluetooth scan to the energy manager's menu, then opens
 * four settings pages. Each test checks what the screen shows and what EnergyManagerDevice then
 * holds. toMenu builds a fresh Host on the cloud shared by the class, and toNetwork extends that
 * path by one row. run feeds scripted steps to the host in order and returns the screen that
 * follows. A refusal is checked through the latest toast and through a device field that stays
 * unchanged, and a write through the field's new value.
 */
package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.R;
import com.norverio.connection.ems.data.EmsConstants;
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

/** The energy manager's further pages over Bluetooth: network diagnosis, Wi-Fi configuration, diesel generator, the eManager's network page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsFurtherPagesTest {
    /**
     * Static, so one cloud, started before the first test and stopped after the last, serves every
     * test in the class.
     */
    private static CloudStandIn cloud;
    /**
     * Collects the host's output through an autoflushing PrintStream; its text is the failure
     * message when the first page is not reached.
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

    /** Signed in, from the user page's connection and the scan: the energy manager's menu. */
    private String toMenu() {
        // A new Host for each navigation keeps one test's screens out of the next; it is pointed
        // at the cloud before the phone and the app are set up.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // The property is set only around phoneWithDevice and cleared in finally, so it cannot
        // leak into later hosts even if that call throws.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        // The script dismisses the splash, signs in, opens the user page's remote connection,
        // chooses Bluetooth, saves, and picks the first scanned device.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    private String toNetwork() {
        toMenu();
        // Row 1 of the menu is the network page, as the first test asserts.
        return run("item rv_content 1", "wait");
    }

    private String run(String... steps) {
        // Steps run strictly in order, and the screen is read only once, after the last step.
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void theDiagnosisReachesTheRouterOverEthernetAndNotOverAWeakRouter() {
        assertTrue(log.toString(), toNetwork().contains("NetworkSettingFragment"));
        // Row 6 of the network page followed by next runs the diagnosis, which should read "100%"
        // on the starting connection.
        String good = run("item rv_content 6", "wait", "tap bnt_next", "wait");
        assertTrue(good, good.contains("NetDiagnosisFragment") && good.contains("\"100%\""));
        // After going back, the tv_select dialog's third choice and row 1 lead to the router list,
        // as EmsNetworkSettingsTest shows. The third router is then given a password, and row 3
        // reruns the diagnosis.
        String weak = run("back", "wait", "tap tv_select", "wait", "item select_dialog_listview 2", "wait",
                "item rv_content 1", "wait", "item recyclerView 2", "wait", "type et_content guest", "sleep 1",
                "tap bnt_next", "wait", "item rv_content 3", "wait", "tap bnt_next", "wait");
        assertTrue(weak, weak.contains("\"0%\""));
        // The string is read from the top activity's resources, so the check follows the app's own
        // text rather than a copy of it.
        assertEquals(host.top().getString(R.string.local_diagnosis_unconnect), ShadowToast.getTextOfLatestToast());
    }

    /** The Wi-Fi configuration page, which the settings host opens by its page key. */
    @Test
    public void aRouterPickedIsJoinedAndAModuleWithoutARouterIsNotSaved() {
        toNetwork();
        // Opened directly on the top activity by its page key, not through a menu row.
        BleEmsSetActivity.launch(host.top(), EmsConstants.EMS_WIFI_CONFIG);
        String page = run("wait");
        assertTrue(page, page.contains("WifiConfigFragment") && page.contains("\"PlantOffice\""));
        String saved = run("item rv_content 0", "wait", "item recyclerView 1", "wait", "type et_content warehouse1",
                "sleep 1", "tap bnt_next", "wait");
        // Picking row 1 of recyclerView and saving must leave that router as the device's ssid.
        assertEquals("Warehouse-AP", EnergyManagerDevice.get().getParam().getAsJsonObject("wifi").get("ssid").getAsString());
        assertTrue(saved, saved.contains("\"Warehouse-AP\""));
        // a module whose Wi-Fi was never set up: no router, nothing is sent
        EnergyManagerDevice.get().forgetRouter();
        // Back first, so the next launch starts from the page below instead of stacking on the
        // saved one.
        run("back", "wait");
        BleEmsSetActivity.launch(host.top(), EmsConstants.EMS_WIFI_CONFIG);
        // Next is tapped with no router chosen, so the toast must name the Wi-Fi name field.
        run("wait", "sleep 1", "tap bnt_next", "wait");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .contains(host.top().getString(R.string.local_wifi_name)));
        // The ssid is still what forgetRouter left, so nothing was sent.
        assertEquals("", EnergyManagerDevice.get().getParam().getAsJsonObject("wifi").get("ssid").getAsString());
    }

    @Test
    public void aStartChargeAboveTheStopChargeIsRefusedAndANewOneIsWrittenAndReadBack() {
        toMenu();
        String page = run("item rv_content 6", "wait");
        assertTrue(page, page.contains("EmsDieselGeneratorSettingFragment") && page.contains("\"80\""));
        // 90 is above the 80 the page shows, so it is refused and startSoc keeps its stored 20.
        run("type et_content 90", "sleep 1", "tap bnt_next", "wait");
        assertEquals(host.top().getString(R.string.local_diesel_soc_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(20, EnergyManagerDevice.get().getDiesel().get("startSoc").getAsInt());
        // 30 lies below 80, so it is written and read back as startSoc.
        run("type et_content 30", "sleep 1", "tap bnt_next", "wait");
        assertEquals(30, EnergyManagerDevice.get().getDiesel().get("startSoc").getAsInt());
    }

    /** The eManager's network page, which its menu opens on the settings host, on the module's settings. */
    @Test
    public void anEmptyAddressIsRefusedAndANewOneIsWrittenAndReadBack() {
        toMenu();
        // This page key is a literal string, not an EmsConstants field.
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_NETWORK_SETTINGS");
        String page = run("wait");
        assertTrue(page, page.contains("EManagerNetworkSettingFragment") && page.contains("\"192.168.1.60\""));
        // "type et_content" with no text clears the field before next, giving the empty address
        // that must be refused.
        run("type et_content", "tap bnt_next", "wait");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .startsWith(host.top().getString(R.string.local_ip_address)));
        String saved = run("type et_content 192.168.1.90", "sleep 1", "tap bnt_next", "wait");
        // The accepted address lands in the network section as lan1Ip.
        assertEquals("192.168.1.90", EnergyManagerDevice.get().getParam().getAsJsonObject("network").get("lan1Ip").getAsString());
        assertTrue(saved, saved.contains("\"192.168.1.90\""));
    }
}
