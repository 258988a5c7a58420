/*
 * Walks the app from first launch through the local Wi-Fi login to the communication page of the
 * AC-coupled model, then exercises the RS485 baud rate and address pickers. A refused write is
 * detected two ways: from the toast text in the Host's log and from the field keeping its value.
 * An accepted write is confirmed by leaving the page and reopening the row, so the page reads the
 * fields again.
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

/** The Wi-Fi device menu's communication page, its RS485 row: a rate the inverter refuses, then one written and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiRs485SetTest {
    /**
     * Shared by every test of the class and started before the first one.
     */
    private static CloudStandIn cloud;
    /**
     * Host output lands here, and the refusal toast is searched for in this text.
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

    /** The screens of the test let go of the event bus, so they do not answer another test's replies. */
    @After
    public void releaseScreens() throws Exception {
        System.clearProperty("wifi.model");
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * After the steps, up to ten more wait steps are taken while the screen still shows the
     * Loading… dialog, so reads started by the last step can finish before the dump is returned.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        String screen = host.screen();
        for (int i = 0; i < 10 && screen.contains("\"Loading…\""); i++) {
            host.step("wait");
            screen = host.screen();
        }
        return screen;
    }

    @Test
    public void rs485RateIsRefusedThenWrittenAndReadBack() {
        System.setProperty("wifi.model", "ac");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_wifi", "tap bnt_save", "wait", "tap bnt_next", "wait", "tap button2", "wait", "wait");
        // Item 8 of the device menu is the communication page; its RS485 row opens the page whose
        // fields must start at 9600 and 1.
        String page = run("item recyclerView_list 8", "wait", "tap layout_rs485_set", "wait", "wait");
        assertTrue(page, page.startsWith("== WifiGridR485SetActivity") && page.contains("et_baud (AppCompatTextView) \"9600\"")
                && page.contains("et_postal_address (AppCompatTextView) \"1\""));

        // Picker entry 0 is a rate the device refuses, so the app shows the refusal toast and the
        // field still reads 9600.
        String refused = run("tap et_baud", "item numberpicker_input 0", "tap button1", "tap tv_action_2", "wait", "wait");
        assertTrue(log.toString(), log.toString().contains("toast: Value out of range"));
        assertTrue(refused, refused.contains("et_baud (AppCompatTextView) \"9600\""));

        // Entry 4 of each picker is expected to read back as 19200 and 5; tv_action_2 then saves.
        run("tap et_baud", "item numberpicker_input 4", "tap button1", "tap et_postal_address", "item numberpicker_input 4",
                "tap button1", "tap tv_action_2", "wait", "wait");
        // Going back and reopening the row makes the page load its values again instead of showing
        // what was picked.
        String again = run("back", "wait", "tap layout_rs485_set", "wait", "wait");
        assertTrue(again, again.contains("et_baud (AppCompatTextView) \"19200\"") && again.contains("et_postal_address (AppCompatTextView) \"5\""));
    }
}
