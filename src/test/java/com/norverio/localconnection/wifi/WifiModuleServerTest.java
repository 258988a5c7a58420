/*
 * Checks the Wi-Fi module's server-address page and its network-diagnosis page against the
 * registers of the host's Wi-Fi module. open takes the local Wi-Fi connection, puts the module on
 * the second listed router with a password, then starts the requested activity by class name, so
 * both tests begin with a module that has a router. run feeds steps to the host and returns the
 * screen dump.
 */
package com.norverio.localconnection.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.localconnection.R;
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

/** The Wi-Fi module's server address and network diagnosis, over the UDP stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiModuleServerTest {
    /**
     * Started once for the class and shared by each test's Host.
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

    /** Local connection over Wi-Fi, the module put on Office-Router, then the given page. */
    private String open(String activity) {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button1", "wait",
                "tap tv_route_name", "wait", "item recyclerView 1", "wait", "type et_wifi_pwd solar2024",
                "tap bnt_save", "wait", "tap button1", "wait", "sleep 2", "tap button1", "wait");
        // The page is started by its class name in the wifi.activity package rather than reached
        // by menu taps.
        return run("start com.norverio.localconnection.wifi.activity." + activity, "wait");
    }

    /** Steps; a closing wait goes on while a loading dialog awaits the module's UDP reply (slow on a loaded machine). */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        String screen = host.screen();
        // Bounded at ten extra waits, and only after a closing wait.
        for (int i = 0; i < 10 && steps[steps.length - 1].equals("wait") && screen.contains("\"Loading…\""); i++) {
            host.step("wait");
            screen = host.screen();
        }
        return screen;
    }

    @Test
    public void serverAddressIsWrittenAndReadBack() {
        String page = open("WifiConfigSetActivity");
        // The host's log is the failure message, so a page that did not read the module shows what
        // was exchanged.
        assertTrue(log.toString(), page.contains("\"iot.example.com\"") && page.contains("\"8883\""));
        // 70000 is above the highest port number, 65535, so the save is refused with the app's
        // local_port_be_over string and 0x8126 keeps 8883.
        run("type et_ip_port 70000", "tap tv_action_2", "wait");
        assertEquals(host.top().getString(R.string.local_port_be_over), ShadowToast.getTextOfLatestToast());
        assertEquals(8883, host.wifiModule().register(0x8126));

        run("type et_ip_adress plant-gw.example.net", "type et_ip_port 9443", "tap tv_action_2", "wait");
        assertEquals(9443, host.wifiModule().register(0x8126));
        // Reopening by class name reads both fields back from the module.
        String again = run("back", "wait", "start com.norverio.localconnection.wifi.activity.WifiConfigSetActivity", "wait");
        assertTrue(again, again.contains("\"plant-gw.example.net\"") && again.contains("\"9443\""));
    }

    @Test
    public void diagnosisReachesRouterAndServer() {
        String page = open("WifiNetWorkDiagnosisActivity");
        assertTrue(log.toString(), page.contains("\"192.168.1.23\"") && page.contains("\"iot.example.com\"") && page.contains("\"2000\""));
        // A 70000 timeout is refused with the app's local_outtime_error string.
        run("type et_out_time 70000", "tap tv_diagnosis_start", "wait");
        assertEquals(host.top().getString(R.string.local_outtime_error), ShadowToast.getTextOfLatestToast());

        String result = run("tap iv_close", "type et_out_time 3000", "tap tv_diagnosis_start", "wait");
        // the link tests are polled every 2 s of the phone's clock
        for (int i = 0; i < 5 && !result.contains("\"Check complete\""); i++) {
            result = run("sleep 2", "wait");
        }
        // The 3000 typed is held unscaled in 0x81E2.
        assertEquals(3000, host.wifiModule().register(0x81E2));
        assertTrue(result, result.contains("tv_connect_result1 (AppCompatTextView) \"Good\"")
                && result.contains("tv_connect_result2 (AppCompatTextView) \"Good\"") && result.contains("\"Check complete\""));
    }
}
