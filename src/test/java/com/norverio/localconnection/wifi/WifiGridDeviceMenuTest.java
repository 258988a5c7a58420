/*
 * Drives the app in Robolectric through Host step strings to the Wi-Fi main screen of a grid
 * inverter, then checks the module's access-point page and its self-test against the registers the
 * host's Wi-Fi module holds. Each test builds its own Host in wifiMain. run feeds it steps and
 * returns the screen dump that the assertions search. releaseScreens clears the event bus after
 * each test, and one cloud serves the whole class.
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

/** The grid inverter's device menu: the module's access point (communication page) and the self-test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiGridDeviceMenuTest {
    private static CloudStandIn cloud;
    /**
     * JUnit makes a fresh instance for each test, so each test starts with an empty log; autoflush
     * puts each write into it at once.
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
    private void wifiMain() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String main = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button2", "wait", "wait");
        // The main screen shows SN:null until the module's identity has been read, so up to ten
        // more waits are allowed before going on.
        for (int i = 0; i < 10 && main.contains("SN:null"); i++) {
            main = run("wait");
        }
    }

    /** The screens of a test let go of the event bus, so they do not answer the next test's replies. */
    @After
    public void releaseScreens() throws Exception {
        // typesBySubscriber is private to EventBus and is read by reflection to find every
        // registered subscriber. Its keys are copied to a list first, because unregister removes
        // entries from the map the loop would otherwise be walking.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Steps; a closing wait goes on while a loading dialog awaits the module's UDP reply. */
    private String run(String... steps) {
        // At least one step must be passed, since the last step is read below.
        for (String s : steps) host.step(s);
        String screen = host.screen();
        // Extra waits come only after a closing wait and stop at ten or once Loading… is gone, so
        // a reply that never comes still ends the call.
        for (int i = 0; i < 10 && steps[steps.length - 1].equals("wait") && screen.contains("\"Loading…\""); i++) {
            host.step("wait");
            screen = host.screen();
        }
        return screen;
    }

    @Test
    public void accessPointIsReadCheckedWrittenAndReadBack() {
        wifiMain();
        String page = run("item recyclerView_list 7", "wait", "tap layout_wifi_param", "wait");
        assertTrue(page, page.contains("et_wifi_ssid (AppCompatEditText) \"SolarLink-0123\"")
                && page.contains("tv_encryption_method (AppCompatTextView) \"WAP2\"")
                && page.contains("tv_wifi_gateway (AppCompatTextView) \"10.10.176.1\""));

        // A five-character password is refused by the page, and 0x8188 still holding 1 shows that
        // nothing was written.
        run("type et_wifi_ssid Roof-AP", "tap tv_encryption_method", "item lv_description 2",
                "type et_wifi_pwd abc12", "tap tv_action_2");
        assertEquals("The password has at least 8 characters", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.wifiModule().register(0x8188));

        // An eight-character password passes, button1 confirms, and 0x8188 goes from 1 to 2.
        // Reopening then shows the new name, the third listed encryption and the password.
        run("type et_wifi_pwd roofpass99", "tap tv_action_2", "tap button1", "wait");
        assertEquals(2, host.wifiModule().register(0x8188));
        String again = run("back", "wait", "tap layout_wifi_param", "wait");
        assertTrue(again, again.contains("et_wifi_ssid (AppCompatEditText) \"Roof-AP\"")
                && again.contains("tv_encryption_method (AppCompatTextView) \"WAP2/MIX\"")
                && again.contains("et_wifi_pwd (AppCompatEditText) \"roofpass99\""));
    }

    @Test
    public void selfTestNeedsAChosenTestThenRunsAndReportsTheResults() {
        // Set before wifiMain builds the host and cleared in finally, so the value does not reach
        // later tests in the same JVM.
        System.setProperty("wifi.safety", "0E13");
        try {
            wifiMain();
            run("item recyclerView_list 9", "wait", "tap bnt_start_test");
            assertTrue(host.screen(), host.screen().contains("\"Please choose a test item\""));
            assertEquals(4, host.wifiModule().register(0x112F));

            // After the prompt is dismissed, the item at position 8 is chosen and confirmed, and
            // 0x112E is expected to hold 9.
            run("tap button1", "item recyclerView 8", "tap bnt_start_test", "tap button1", "wait");
            assertEquals(9, host.wifiModule().register(0x112E));
            String page = run("sleep 16", "wait");
            // Each round advances the clock with sleep 16 and waits, with up to five more rounds
            // before Passed is asserted.
            for (int i = 0; i < 5 && !page.contains("tv_status (AppCompatTextView) \"Passed\""); i++) {
                page = run("sleep 16", "wait");
            }
            assertTrue(page, page.contains("tv_status (AppCompatTextView) \"Passed\""));
            String report = run("tap iv_action_2", "wait", "item recyclerView 8", "wait");
            assertTrue(report, report.contains("tv_trip_value (AppCompatTextView) \"253.2V\"")
                    && report.contains("tv_trip_value (AppCompatTextView) \"50.52Hz\"")
                    && report.contains("tv_test_time (AppCompatTextView) \"2026.12.17  09:30:00\""));
        } finally {
            System.clearProperty("wifi.safety");
        }
    }
}
