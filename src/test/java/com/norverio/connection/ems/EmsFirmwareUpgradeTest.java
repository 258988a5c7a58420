/*
 * Robolectric test of the EMS firmware upgrade list, reached over Bluetooth after an installer
 * login. The page shows the version the EMS runs beside the newer one the server holds. One tap
 * sends the upgrade, and a second tap on the now current part only gets a toast. The EMS device is
 * placed with the device property set just around phoneWithDevice, and the Host's log is thrown
 * away.
 */
package com.norverio.connection.ems;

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
import stubs.device.EnergyManagerDevice;

/** The EMS's firmware upgrade list: the version the EMS runs beside the newest the server holds, and the upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EmsFirmwareUpgradeTest {
    private static CloudStandIn cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void theNewestFirmwareIsSentToTheEmsAndAnUpToDatePartIsNotUpgraded() {
        Host host = new Host(cloud, new PrintStream(new ByteArrayOutputStream(), true));
        host.pointAtCloud();
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        host.launch();
        for (String s : new String[]{"tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_ble", "wait", "tap bnt_save", "wait",
                "item rv_scan_list 0", "wait",
                "start com.norverio.connection.ems.BleEmsSetActivity BLE_PAGE_CHANGE=REMOTE_NLM_FIRMWARE_UPGRADE", "wait"}) {
            host.step(s);
        }
        String page = host.screen();
        assertTrue(page, page.contains("EmsUpgradeListFragment") && page.contains("\"M553EMS2409A00123\""));
        // The label and its tv_content value are adjacent lines in the dump, which ties V1.208 to
        // the EMS firmware row.
        assertTrue(page, page.contains("\"EMS firmware\"\n  tv_content (AppCompatTextView) \"V1.208\""));
        assertTrue(page, page.contains("\"V1.210 on the server: tap to upgrade\""));

        // Row 2, then button1 confirms, after which the device holds fwVersion V1.210 and another
        // part reports it is already current.
        for (String s : new String[]{"item rv_content 2", "wait", "tap button1", "wait"}) host.step(s);
        String done = host.screen();
        assertTrue(done, done.contains("\"Upgrade sent\"") && done.contains("\"Already the latest version\""));
        assertEquals("V1.210", EnergyManagerDevice.get().getParam().getAsJsonObject("base").get("fwVersion").getAsString());
        // Tapping row 2 again after bt_confirm finds that part current and only shows a toast.
        for (String s : new String[]{"tap bt_confirm", "wait", "item rv_content 2"}) host.step(s);
        assertEquals("Already the latest version", ShadowToast.getTextOfLatestToast());
    }
}
