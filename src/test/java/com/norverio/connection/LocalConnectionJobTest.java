package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import stubs.device.InverterDevice;

/** From the login screen's local connection to the inverter's data over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class LocalConnectionJobTest {
    /**
     * Started once before all tests and stopped after them, so both tests talk to the same cloud
     * state.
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

    /** Launcher, agreement, guide, then the local-connect password on the login screen. */
    private String toConnectType() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Skips the agreement, jumps to the third splash page, enters the guide, then types the
        // local admin password into the dialog and confirms with btn_pos.
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait");
        return host.screen();
    }

    /**
     * Runs each step in order on the Host made by toConnectType and returns the screen after the
     * last step.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void bluetoothFindsTheInverterAndReadsItsData() {
        assertTrue(log.toString(), toConnectType().startsWith("== ConnectTypeActivity"));
        String scan = run("tap bnt_ble", "wait", "tap bnt_save", "wait");
        assertTrue(scan, scan.startsWith("== BleScanActivity") && scan.contains(InverterDevice.SERIAL));

        // Picking the first scan row connects to the inverter, and the menu names it after "SN:".
        String menu = run("item rv_scan_list 0", "wait");
        assertTrue(menu, menu.startsWith("== MenuMainActivity") && menu.contains("SN:" + InverterDevice.SERIAL));

        String realTime = run("item recyclerViewList 0", "wait");
        assertTrue(realTime, realTime.startsWith("== BleBasicInfoActivity"));
        // decoded by the app from the stand-in's registers: PV1 380.5 V, 6.20 A; battery SOC 76 %
        assertTrue(realTime, realTime.contains("380.5") && realTime.contains("6.20") && realTime.contains("76.00%"));

        String info = run("item viewPager 0", "wait");
        assertTrue(info, info.contains(InverterDevice.MODULE_SERIAL) && info.contains("V1.104"));
    }

    @Test
    public void bluetoothOffShowsTheAppsMessage() {
        toConnectType();
        // With Bluetooth off, the app stays on ConnectTypeActivity and shows its not-supported
        // message as the latest toast.
        InverterDevice.setBluetoothEnabled(false);
        String screen = run("tap bnt_ble", "wait", "tap bnt_save", "wait");
        assertTrue(screen, screen.startsWith("== ConnectTypeActivity"));
        assertEquals(host.top().getString(R.string.local_phone_not_support_ble), ShadowToast.getTextOfLatestToast());
    }
}
