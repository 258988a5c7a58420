package com.norverio.connection.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.EnergyManagerDevice;

/** The energy manager's connected devices over Bluetooth: adding the one found, deleting an added one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsConnectedDevicesTest {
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

    /** Signed in, from the user page's connection and the scan: the energy manager's device list. */
    private String toDevices() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "item rv_content 2", "wait");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /**
     * Walks the device's list for sn and returns that entry's state string, or null when no entry
     * has that sn.
     */
    private String state(String sn) {
        for (JsonElement d : EnergyManagerDevice.get().getDevices()) {
            if (sn.equals(d.getAsJsonObject().get("sn").getAsString())) return d.getAsJsonObject().get("state").getAsString();
        }
        return null;
    }

    @Test
    public void theInverterFoundIsAddedAndAnAddedOneDeleted() {
        String list = toDevices();
        assertTrue(list, list.contains("\"New devices found(1)\"") && list.contains("\"Added devices(3)\""));
        // iv_action on the found inverter adds it: its state becomes 1, the added count rises to 4
        // and a restart prompt appears.
        String added = run("tap iv_action", "wait");
        assertEquals("1", state("CH2S5K2409A00103"));
        assertTrue(added, added.contains("\"Added devices(4)\"") && added.contains("\"Restart now\""));
        // After tv_cancel, the first added device is deleted through iv_action and rv_content 0,
        // then tv_cancel is tapped again.
        String deleted = run("tap tv_cancel", "wait", "sleep 1", "tap iv_action", "wait", "item rv_content 0", "wait", "tap tv_cancel", "wait");
        assertEquals("0", state("CH2S5K2409A00101"));
        // With tv_cancel tapped after each change, the device records no reboot.
        assertEquals(0, EnergyManagerDevice.get().getReboots());
        assertFalse(deleted, deleted.contains("\"Added devices(4)\""));
        // The counts return to 3 added and 1 found.
        assertTrue(deleted, deleted.contains("\"Added devices(3)\"") && deleted.contains("\"New devices found(1)\""));
    }
}
