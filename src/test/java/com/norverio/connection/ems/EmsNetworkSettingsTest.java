/*
 * Walks over Bluetooth to the energy manager's network page, then changes its Ethernet address and
 * its Wi-Fi router in one test. Each change is checked twice: in the device's stored param
 * sections and on the screen. toNetwork builds a fresh host on a cloud shared by the class, run
 * plays steps in order and returns the screen, and param reads one section of the device's
 * settings.
 */
package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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

/** The energy manager's network settings over Bluetooth: Ethernet address and Wi-Fi router. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsNetworkSettingsTest {
    /**
     * Static, so one cloud serves every test in the class.
     */
    private static CloudStandIn cloud;
    /**
     * Autoflushed host output, used as the failure message when the network page is not reached.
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

    /** Signed in, from the user page's connection and the scan: the energy manager's network page. */
    private String toNetwork() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // Set only around phoneWithDevice and cleared in finally, so it does not outlive this
        // setup.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        // The last steps pick the first scanned device, then row 1 of its menu, the network page.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "item rv_content 1", "wait");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private JsonObject param(String section) {
        // Reads the section afresh on each call, so an assertion sees the device's latest write.
        return EnergyManagerDevice.get().getParam().getAsJsonObject(section);
    }

    @Test
    public void anEmptyAddressIsRefusedANewOneIsWrittenAndAWifiRouterPickedIsJoined() {
        assertTrue(log.toString(), toNetwork().contains("\"192.168.1.60\""));
        // With no text typed the field is emptied, and next must be refused with a toast that
        // starts with the address label.
        run("type et_content", "tap bnt_next", "wait");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .startsWith(host.top().getString(R.string.local_ip_address)));
        // A valid address is written, becomes lan1Ip, and is shown again on the page.
        String again = run("type et_content 192.168.1.80", "sleep 1", "tap bnt_next", "wait");
        assertEquals("192.168.1.80", param("network").get("lan1Ip").getAsString());
        assertTrue(again, again.contains("\"192.168.1.80\""));
        // The tv_select dialog's third choice, then row 1, opens SelectWifiListActivity; the
        // screen must start with its header.
        String routers = run("tap tv_select", "wait", "item select_dialog_listview 2", "wait", "item rv_content 1", "wait");
        assertTrue(routers, routers.startsWith("== SelectWifiListActivity") && routers.contains("\"Warehouse-AP\""));
        // Picking row 1 of the list and giving a password must save that router with that
        // password.
        String wifi = run("item recyclerView 1", "wait", "type et_content warehouse1", "sleep 1", "tap bnt_next", "wait");
        assertEquals("Warehouse-AP", param("wifi").get("ssid").getAsString());
        assertEquals("warehouse1", param("wifi").get("password").getAsString());
        // Joining a router also switches the base section's networkType to wifi.
        assertEquals("wifi", param("base").get("networkType").getAsString());
        assertTrue(wifi, wifi.contains("\"Warehouse-AP\""));
    }
}
