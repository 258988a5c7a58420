/*
 * Drives the app through a Robolectric Host against a shared CloudStandIn. It walks from first
 * launch through the local Wi-Fi login to the device information screen, then reads that screen's
 * tabs as text dumps. The wifi.model property picks which inverter model a run sees. It is set
 * before each Host is built, and after each test it is cleared together with every EventBus
 * subscriber left behind.
 */
package com.norverio.localconnection.wifi;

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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Device information over Wi-Fi: the module's serial and version, the AC-coupled real-time values and the event records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiRealTimeTest {
    /**
     * Started once for the class, shared by the Host each test builds, and stopped after the last
     * test.
     */
    private static CloudStandIn cloud;
    /**
     * Receives the Host's printed output through an autoflushing PrintStream; each test instance
     * gets a fresh buffer.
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

    @After
    public void releaseScreens() throws Exception {
        System.clearProperty("wifi.model");
        // The bus keeps its subscribers in this private map; the keys are copied into a list first
        // because unregister removes entries from the map being walked.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Performs each step in order and returns the dump of the screen after the last one; no extra
     * waiting happens here, so callers add their own wait steps.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** Login screen's local connection, Wi-Fi, Next, the router left for later, then device information. */
    private String deviceInformation(String model) {
        // Read while the app runs; releaseScreens clears it again after each test.
        System.setProperty("wifi.model", model);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button2", "wait", "wait");
        // The first list entry opens the device information page, and its dump is returned for the
        // serial and version checks.
        return run("item recyclerView_list 0", "wait", "wait");
    }

    private String text(int id) {
        // Reads a TextView of the topmost activity directly by resource id instead of searching
        // the screen dump.
        return ((android.widget.TextView) host.top().findViewById(id)).getText().toString();
    }

    @Test
    public void acCoupledRealTimeValuesAndEventRecords() {
        String info = deviceInformation("ac");
        assertTrue(info, info.contains("\"WM2407A00123456\"") && info.contains("\"V1.031\""));
        // Pager tab 1 holds the real-time values; two waits let the replies fill the fields.
        String real = run("item viewPager 1", "wait", "wait");
        assertTrue(real, real.contains("tv_store_ac1_v (AppCompatTextView) \"230.5V\"") && real.contains("\"1940W\"")
                && real.contains("\"50.00Hz\""));
        // The message joins both readings, so a failure shows what was actually on screen.
        assertTrue(text(com.norverio.connection.R.id.tv_store_battery_v) + " " + text(com.norverio.connection.R.id.tv_store_battery_ac),
                text(com.norverio.connection.R.id.tv_store_battery_v).equals("52.1V")
                        && text(com.norverio.connection.R.id.tv_store_battery_ac).equals("-12.50A"));
        // On the AC-coupled model the event records are on tab 2, while the storage model puts
        // them on tab 3.
        String events = run("item viewPager 2", "wait", "wait");
        assertTrue(events, events.contains("\"2026-12-14 08:15:30\"") && events.contains("\"2026-11-20 13:40:05\""));
    }

    @Test
    public void storageEventRecords() {
        String info = deviceInformation("store");
        assertTrue(info, info.contains("\"WM2407A00123456\"") && info.contains("\"V1.031\""));
        // ll_no_data must be absent, which shows the list was filled rather than left on its empty
        // view.
        String events = run("item viewPager 3", "wait", "wait");
        assertTrue(events, events.contains("\"Relay Err\"") && events.contains("\"BMS Device Err\"")
                && !events.contains("ll_no_data"));
        // the Real time tab shown, leaving the screen stops its flow arrows; the main screen opens it again
        String again = run("item viewPager 1", "wait", "back", "wait", "item recyclerView_list 0", "wait");
        // A dump begins with the top activity's name, which proves the list entry reopened the
        // information page.
        assertTrue(again, again.startsWith("== WifiBasicInfoActivity") && again.contains("\"WM2407A00123456\""));
    }
}
