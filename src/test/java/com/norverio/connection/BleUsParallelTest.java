package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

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
import stubs.device.InverterDevice;

/** The US high-voltage storage inverter's parallel setting over Bluetooth (the device menu's parallel row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleUsParallelTest {
    /**
     * Started once for the class and stopped after its last test.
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

    @After
    public void storageAgain() {
        // Clears the JVM-wide model property so later tests don't inherit it.
        System.clearProperty("device");
    }

    /**
     * Runs the steps in order and returns the screen text after the last.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void blankIdIsRefusedAndTheChosenOneReadBack() {
        System.setProperty("device", InverterDevice.US);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // The same path to the menu as the other tests, then row 12.
        String page = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait",
                "item recyclerViewList 12", "wait");
        // The trailing newline makes each value end its line, so "2" can't match a longer value
        // such as "20".
        assertTrue(log.toString() + page, page.contains("UsParallelSettingFragment")
                && page.contains("tv_select (AppCompatTextView) \"On\"\n")
                && page.contains("tv_select (AppCompatTextView) \"2\"\n"));

        // the held ID 0 is not one of 1..2: the app's message, nothing written
        run("tap tv_end", "wait");
        // The label is passed as literal English text, so this check expects the English message.
        assertEquals(host.top().getString(R.string.local_param_empty, "Parallel ID"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, InverterDevice.get().getRegister(0x7F0F));

        // ID 2 chosen on the third row and saved; opening the row again reads it back
        run("sleep 1");
        RecyclerView rows = host.top().findViewById(R.id.rv_content);
        // Adapter position 2 is the third row; findViewHolderForAdapterPosition gives null unless
        // that row is laid out, so the row must be on screen.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_select).performClick();
        // List item 1 picks ID 2, which is then saved with tv_end.
        run("item select_dialog_listview 1", "sleep 1", "tap tv_end", "wait");
        assertEquals(2, InverterDevice.get().getRegister(0x7F0F));
        // Register 0x7F09 reads 1, the parallel mode shown as On.
        assertEquals(1, InverterDevice.get().getRegister(0x7F09));
        String again = run("tap iv_back", "wait", "item recyclerViewList 12", "wait");
        // Counts matches by splitting: a screen with two matches splits into three parts, giving
        // 2; the limit -1 keeps trailing empty parts, so a match at the very end still counts.
        assertEquals(again, 2, again.split("tv_select \\(AppCompatTextView\\) \"2\"", -1).length - 1);
    }
}
