/*
 * Drives local connection over Wi-Fi from the login screen through Host step strings. The tests
 * check what the host's Wi-Fi module holds against what the screens show and write: identification
 * with a derating parameter, device information, the maintenance switch, router setup and its
 * refusal, and the message shown when the module does not answer. wifiNext stops at the question
 * whether to configure the router now, where button2 goes to the main screen and button1 to router
 * setup.
 */
package com.norverio.localconnection.wifi;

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

/** Local connection over Wi-Fi from the login screen: the inverter's Wi-Fi module over UDP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiLocalConnectionTest {
    /**
     * Started once for the class and shared by each test's Host.
     */
    private static CloudStandIn cloud;
    /**
     * A fresh instance per test gives each test an empty log, which serves as a failure message.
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

    /** Login screen's local connection, Wi-Fi, then Next on the module's access point. */
    private String wifiNext() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait");
    }

    /** Steps; a closing wait goes on while a loading dialog awaits the module's UDP reply (slow on a loaded machine). */
    private String run(String... steps) {
        // At least one step is needed, since the last step is read below.
        for (String s : steps) host.step(s);
        String screen = host.screen();
        // Bounded at ten extra waits, so a module that never answers still lets the call return.
        for (int i = 0; i < 10 && steps[steps.length - 1].equals("wait") && screen.contains("\"Loading…\""); i++) {
            host.step("wait");
            screen = host.screen();
        }
        return screen;
    }

    @Test
    public void identifiesTheModuleAndAParameterWrittenIsReadBack() {
        String ask = wifiNext();
        assertTrue(log.toString(), ask.contains("Configure its router now?"));
        String main = run("tap button2", "wait");
        // the identity read is a chain of UDP round trips, which a loaded machine may still have in flight
        for (int i = 0; i < 10 && !main.contains("SN:R5S2K50123456789"); i++) {
            main = run("wait");
        }
        assertTrue(main, main.startsWith("== WifiMainActivity") && main.contains("SN:R5S2K50123456789"));

        String page = run("item recyclerView_list 3", "wait");
        // 253.0 on the page is 2530 in tenths: 300 is refused and 0x1035 keeps 2530, while 254.5
        // is written as 2545.
        assertTrue(page, page.contains("et_1_1 (AppCompatEditText) \"253.0\""));
        run("type et_1_1 300", "tap tv_action_2", "wait");
        assertEquals("Over-voltage derating start voltage Out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(2530, host.wifiModule().register(0x1035));

        run("type et_1_1 254.5", "tap tv_action_2", "wait", "tap button2");
        assertEquals(2545, host.wifiModule().register(0x1035));
        String again = run("back", "wait", "item recyclerView_list 3", "wait");
        assertTrue(again, again.contains("et_1_1 (AppCompatEditText) \"254.5\""));
    }

    @Test
    public void deviceInformationShowsWhatTheModuleHolds() {
        wifiNext();
        // button2 skips router setup, item 0 of the main list opens device information, and its
        // other pages are reached through the view pager.
        String info = run("tap button2", "wait", "wait", "item recyclerView_list 0", "wait");
        assertTrue(info, info.startsWith("== WifiBasicInfoActivity") && info.contains("\"V2.105\""));
        String realTime = run("item viewPager 1", "wait");
        assertTrue(realTime, realTime.contains("tv_pv1_v (AppCompatTextView) \"380.5V\"")
                && realTime.contains("tv_ac1_v (AppCompatTextView) \"230.5V\""));
        String energy = run("item viewPager 2", "wait");
        assertTrue(energy, energy.contains("tv_e_today (AppCompatTextView) \"18.50kWh\""));
        String events = run("item viewPager 3", "wait");
        assertTrue(events, events.contains("2026-11-03 14:25:08"));
    }

    @Test
    public void maintenanceSwitchesTheInverterOff() {
        wifiNext();
        String page = run("tap button2", "wait", "item recyclerView_list 1", "wait");
        // In the host's dump, [x] marks a checked switch and [ ] an unchecked one; turning it off
        // and confirming with button1 writes 0 to 0x1037.
        assertTrue(page, page.contains("shoutdown_swich (Switch) [x]"));
        run("tap shoutdown_swich", "tap button1", "wait", "tap button2");
        assertEquals(0, host.wifiModule().register(0x1037));
        String again = run("back", "wait", "item recyclerView_list 1", "wait");
        assertTrue(again, again.contains("shoutdown_swich (Switch) [ ]"));
    }

    @Test
    public void routerNameAndPasswordAreStoredInTheModule() {
        wifiNext();
        // The second network in the router list is chosen and a password typed; after button1 and
        // a short sleep, the module holds both name and password.
        run("tap button1", "wait", "tap tv_route_name", "wait", "item recyclerView 1", "wait",
                "type et_wifi_pwd solar2024", "tap bnt_save", "wait");
        String done = run("tap button1", "wait", "sleep 2");
        assertTrue(done, done.contains("\"Set successfully\""));
        assertEquals("Office-Router", host.wifiModule().routerName());
        assertEquals("solar2024", host.wifiModule().routerPassword());
        String main = run("tap button1", "wait");
        assertTrue(main, main.startsWith("== WifiMainActivity") && main.contains("\"Router configured\""));
    }

    @Test
    public void aRouterRefusingThePasswordIsReportedOnce() {
        wifiNext();
        run("tap button1", "wait", "tap tv_route_name", "wait", "item recyclerView 1", "wait",
                "type et_wifi_pwd wrongpass1", "tap bnt_save", "wait", "tap button1", "wait");
        String done = "";
        // The clock is advanced twenty times so that a repeated report would have appeared before
        // the count.
        for (int i = 0; i < 20; i++) {
            done = run("sleep 1");
        }
        // With limit -1, split keeps trailing empty parts, so the part count minus one equals the
        // number of matches even when the text ends on one. A dump holding the message once splits
        // into 2 parts, giving 1.
        assertEquals(done, 1, done.split("\"Setting failed\"", -1).length - 1);
    }

    @Test
    public void moduleSwitchedOffShowsTheAppsConnectionMessage() {
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        // Stopped before launch, the module never answers the Next tap, so the app stays on
        // WifiConnectDeviceActivity and shows its toast.
        host.wifiModule().stop();
        host.launch();
        String screen = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait");
        assertTrue(screen, screen.startsWith("== WifiConnectDeviceActivity"));
        assertEquals("The current Wi-Fi is not available, the device does not answer", ShadowToast.getTextOfLatestToast());
    }
}
