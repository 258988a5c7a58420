package com.norverio.localconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.common.base.LocalAuthManager;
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

/** The module's own start: MainActivity's three access modes as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OldModuleStartTest {
    /**
     * One instance for the whole class, started before the first test and stopped after the last.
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

    /** Android starts the module's MainActivity, then the given access button is tapped. */
    private String access(String button) {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Returns the screen text after the access button has been tapped.
        return run("wait", "start com.norverio.localconnection.MainActivity", "wait", "tap " + button, "wait");
    }

    /**
     * Runs the steps in order and returns the screen text after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void userAccessOverWifiLeavesOutMaintenanceThatTheInstallerGets() {
        access("bnt_local");
        // User access over Wi-Fi, then next, with button2 answering the dialog that follows.
        String user = run("tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button2", "wait");
        assertTrue(log.toString(), user.startsWith("== WifiMainActivity") && user.contains("\"Protection parameters\""));
        // The user's menu has protection parameters but no device maintenance entry.
        assertFalse(user, user.contains("\"Device maintenance\""));

        // button1 answers the dialog that the first back raises; two more backs return to
        // MainActivity.
        String start = run("back", "tap button1", "wait", "back", "wait", "back", "wait");
        assertTrue(start, start.startsWith("== MainActivity"));
        String installer = run("tap bnt_local_h", "wait", "tap bnt_wifi", "tap bnt_save", "wait",
                "tap bnt_next", "wait", "tap button2", "wait");
        // The same Wi-Fi path under installer access must list both device maintenance and
        // characteristic parameters.
        assertTrue(installer, installer.contains("\"Device maintenance\"") && installer.contains("\"Characteristic parameters\""));
    }

    @Test
    public void localAccessOverBluetoothOpensTheInverterMenu() {
        access("bnt_local_h");
        String scan = run("tap bnt_ble", "wait", "tap bnt_save", "wait");
        // Installer access over Bluetooth must reach the scan screen.
        assertTrue(scan, scan.startsWith("== BleScanActivity"));
        String menu = run("item rv_scan_list 0", "wait");
        // Picking the first scanned device must open the inverter menu with device information.
        assertTrue(log.toString(), menu.startsWith("== MenuMainActivity") && menu.contains("\"Device information\""));
    }

    @Test
    public void cloudAccessWithoutAnAccountIsRefused() {
        // A fresh start: no control menu kept from an earlier account session in this process.
        LocalAuthManager.getInstance().getLocalUser().setControlMenu(null);
        String type = access("bnt_yun");
        // Matching "bnt_net (" with the parenthesis finds the view entry itself on the screen, not
        // just any text that contains the id.
        assertFalse(type, type.contains("bnt_net ("));
        String after = run("tap bnt_wifi", "tap bnt_save", "wait");
        assertTrue(after, after.startsWith("== ConnectTypeActivity"));
        // Choosing Wi-Fi without an account keeps the app on the connection type screen, with a
        // "Data error" toast.
        assertEquals("Data error", ShadowToast.getTextOfLatestToast());
    }
}
