/*
 * Tests the eManager's G100 page, opened by page key 108, once over Bluetooth and once over the
 * cloud. Unlike the other classes here, each test gets its own cloud and host, made in startCloud
 * and stopped in stopCloud. signIn stops at the screen after login, and each test adds its own
 * path from there. Both tests check the saved limit by reading it back: from the device's G100
 * section, or from the page when it is opened again.
 */
package com.norverio.connection.sep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.EmsRoutes;
import stubs.device.EnergyManagerDevice;

/** The eManager's G100 page (page key "108"): over Bluetooth on the EMS stand-in and over the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EManagerG100Test {
    /**
     * Not static: a new cloud for each test, so state written in one test cannot reach the other.
     */
    private CloudStandIn cloud;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        // Made here rather than in the test, so both tests share the same pointed-at-cloud setup.
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private void signIn() {
        // Only launch and login; the Bluetooth test goes on through the user page, the cloud test
        // does not.
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait");
    }

    @Test
    public void theLimitIsWrittenToTheModuleAndOneOverItsMostIsRefused() {
        // Set only for phoneWithDevice and cleared in finally; the cloud test never sets it.
        System.setProperty("device", "ems");
        try {
            host.phoneWithDevice();
        } finally {
            System.clearProperty("device");
        }
        signIn();
        run("item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_ble", "wait", "tap bnt_save", "wait",
                "item rv_scan_list 0", "wait");
        // Started as Android would start it, with the page key passed as BLE_PAGE_CHANGE.
        String page = run("start com.norverio.connection.ems.BleEmsSetActivity BLE_PAGE_CHANGE=108", "wait");
        // The page reads the stored limit, 3000, and shows its allowed range, 0 to 6000.
        assertTrue(page, page.contains("EManagerG100SettingFragment") && page.contains("\"3000\"") && page.contains("\"[0 - 6000]\""));

        // 7000 is above 6000, so it is refused with the range in the toast.
        run("type et_content 7000", "tap tv_next_step", "wait");
        assertEquals("Export power limit: enter a value from 0 to 6000", ShadowToast.getTextOfLatestToast());
        // After the refusal the stored limit is still 3000.
        assertEquals(3000, EnergyManagerDevice.get().getParam().getAsJsonObject("G100").get("anti").getAsInt());

        // 2500 is in range, so it is saved, shown in the field, and stored as anti.
        String saved = run("type et_content 2500", "sleep 1", "tap tv_next_step", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(saved, saved.contains("et_content (MyLimitEditText) \"2500\""));
        assertEquals(2500, EnergyManagerDevice.get().getParam().getAsJsonObject("G100").get("anti").getAsInt());
    }

    @Test
    public void overTheCloudG100SwitchedOnIsSavedAndReadBack() {
        signIn();
        // tv_cancel is tapped before the cloud check runs.
        run("tap tv_cancel");
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        // The check takes the signed-in user's uid and token and the API url, plus the device's
        // serial from EmsRoutes.
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), app.getUserUid(), app.getToken(),
                LocalApiConstants.getInstance().getUrl(), "op4b", EmsRoutes.SEP_SN, "P-1", null);
        run("wait");
        // Launched straight on the top activity by page key once the check has run.
        BleEmsSetActivity.launch(host.top(), "108");
        String page = run("wait");
        // The switch reads as off, "[ ]", before the change.
        assertTrue(page, page.contains("EManagerG100SettingFragment") && page.contains("sw_switch (Switch) [ ]"));

        // The switch is turned on and a 4000 limit is entered, then both are saved together.
        run("tap sw_switch", "wait", "type et_content 4000", "tap tv_next_step", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        BleEmsSetActivity.launch(host.top(), "108");
        // Reopening the page reads both back from the cloud, the switch now "[x]".
        String again = run("wait");
        assertTrue(again, again.contains("sw_switch (Switch) [x]") && again.contains("et_content (MyLimitEditText) \"4000\""));
    }
}
