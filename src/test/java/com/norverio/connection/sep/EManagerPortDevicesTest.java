/*
 * Tests the energy manager's devices by port over Bluetooth: adding one by serial and editing one,
 * each on a page opened by its page key. connected builds a fresh host on a cloud shared by the
 * class and reaches the device. held finds a stored device by serial, so each change is checked on
 * the device and on the reopened page. getReboots counts the device's restarts, which shows that
 * only a real write restarts it.
 */
package com.norverio.connection.sep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

/** The energy manager's devices by port over Bluetooth (the settings host started by its page key): added by serial, edited, and bad input refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EManagerPortDevicesTest {
    /**
     * Static, so one cloud serves both tests.
     */
    private static CloudStandIn cloud;
    /**
     * Autoflushed host output, kept for diagnosis.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    /** The settings host as Android starts it, with the page key it reads. */
    private static final String START = "start com.norverio.connection.ems.BleEmsSetActivity BLE_PAGE_CHANGE=";

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private JsonObject held(String sn) {
        // Linear search; the first device whose sn matches wins. Each entry must carry an sn.
        for (JsonElement d : EnergyManagerDevice.get().getDevices()) {
            if (sn.equals(d.getAsJsonObject().get("sn").getAsString())) return d.getAsJsonObject();
        }
        // null means no device with that serial is stored.
        return null;
    }

    /** Signed in, from the user page's connection and the scan, connected to the energy manager. */
    private void connected() {
        // A fresh host per test, pointed at the cloud before the phone and app are set up.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        // Set only for phoneWithDevice and cleared in finally.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    @Test
    public void aDeviceAddedBySerialIsReadBackAndBadSerialsAreRefused() {
        connected();
        // Page key 113 opens the add page, which lists the meter already on the port at address 1.
        String page = run(START + "113", "wait");
        assertTrue(page, page.contains("EManagerAddDeviceInitFragment") && page.contains("\"DTSU6662403000077 · address 1\""));

        // A new serial is added and saved; the device stores it with state 1 at address 4.
        run("type et_sn CH2S8K2409A00104", "tap tv_add", "wait", "tap tv_next_step", "wait");
        assertEquals("1", held("CH2S8K2409A00104").get("state").getAsString());
        assertEquals("4", held("CH2S8K2409A00104").get("slave").getAsString());
        // Saving the new device restarts the energy manager once.
        assertEquals(1, EnergyManagerDevice.get().getReboots());
        // Reopening the page after a pause shows the new device at address 4.
        String again = run("sleep 1", START + "113", "wait");
        assertTrue(again, again.contains("\"CH2S8K2409A00104 · address 4\""));

        // That serial is already stored, so adding it again is refused.
        run("type et_sn CH2S5K2409A00101", "tap tv_add", "wait");
        assertEquals("This device has already been added", ShadowToast.getTextOfLatestToast());
        // An unknown serial is reported as not found on the port and is never stored.
        String unknown = run("type et_sn CH2S9K2409A00999", "sleep 1", "tap tv_add", "tap tv_next_step", "wait");
        assertTrue(unknown, unknown.contains("\"CH2S9K2409A00999 · not found on this port\""));
        assertNull(held("CH2S9K2409A00999"));
        // Still one restart: neither the refused add nor the unknown one caused a write.
        assertEquals(1, EnergyManagerDevice.get().getReboots());
    }

    @Test
    public void aDeviceEditedIsReadBackMovedAndAnAddressOutOfRangeRefused() {
        connected();
        // Page key 111 lists each device with its port and address.
        String list = run(START + "111", "wait");
        assertTrue(list, list.contains("\"CH2S5K2409A00101 · RS485-1 · address 1\""));
        // Row 0 is opened, and address 300 is refused because the toast asks for 1 to 247.
        run("item rv_device 0", "wait", "type et_address 300", "tap tv_next_step", "wait");
        assertEquals("The address must be from 1 to 247", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves the stored address at 1.
        assertEquals("1", held("CH2S5K2409A00101").get("slave").getAsString());
        // Address 7 is in range, and rb_port_3 moves the device, which the list then shows.
        String moved = run("type et_address 7", "tap rb_port_3", "sleep 1", "tap tv_next_step", "wait");
        assertTrue(moved, moved.contains("\"CH2S5K2409A00101 · RS485-3 · address 7\""));
        // The device stores the port as 485_3, while the list shows RS485-3.
        assertEquals("485_3", held("CH2S5K2409A00101").get("port").getAsString());
        // The accepted edit restarts the energy manager once.
        assertEquals(1, EnergyManagerDevice.get().getReboots());
    }
}
