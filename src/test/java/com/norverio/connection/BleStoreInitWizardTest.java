package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The US storage inverter without a safety standard: the scan opens the storage init wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BleStoreInitWizardTest {
    /**
     * Shared by every test in the class, from startCloud to stopCloud.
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
        // Clears the JVM-wide model property so the next test starts without it.
        System.clearProperty("device");
    }

    /**
     * Runs the steps in order and returns the screen text after the last.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    private String wizard() {
        // Defaults to US_NEW, the model with no standard.
        return wizard(InverterDevice.US_NEW);
    }

    private String wizard(String model) {
        System.setProperty("device", model);
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Returns the first screen after the scan, which the tests expect to be the wizard.
        return run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
    }

    @Test
    public void wizardWritesEachStepAndTheStandard() {
        String first = wizard();
        // The first page must be the parallel and meter step inside BleStoreInitActivity.
        assertTrue(log.toString(), first.startsWith("== BleStoreInitActivity") && first.contains("BleStoreParallelAndMeterSetFragment"));
        // parallel operation on: the parallel ID step follows
        String id = run("tap tv_next_step", "wait", "type et_content 2", "tap tv_next_step", "wait");
        // ID 2 reaches register 0x7F0F, and the next page must be the battery brand step.
        assertEquals(2, InverterDevice.get().getRegister(0x7F0F));
        assertTrue(id, id.contains("BleStoreBatteryBrandFragment"));
        // These taps must follow the wizard's page order exactly; a page added or removed anywhere
        // shifts every later tap.
        run("tap layout_select", "wait", "item select_dialog_listview 3", "wait", "tap tv_next_step", "wait",
                "tap tv_next_step", "wait", "tap button1", "wait", "tap bnt_next", "wait", "tap bnt_save", "wait",
                "tap layout_select", "wait", "item select_dialog_listview 1", "wait", "tap tv_next_step", "wait",
                "tap layout_select", "wait", "item select_dialog_listview 1", "wait", "tap tv_next_step", "wait");
        assertEquals(22, InverterDevice.get().getRegister(0x371D));
        // the device check wrote the split-phase grid and the wiring its backup mode allows
        assertEquals(1, InverterDevice.get().getRegister(0x3716));
        assertEquals(1, InverterDevice.get().getRegister(0x374A));
        assertEquals(2, InverterDevice.get().getRegister(0x3C08));
        // After the country and standard choices and completion, an 11-second sleep and a wait
        // come before the final screen is read.
        String end = run("tap tv_country", "item select_dialog_listview 14", "wait",
                "tap tv_standard_code", "item select_dialog_listview 1", "wait", "tap bnt_complete", "wait", "sleep 11", "wait");
        // country 14 (Italy), standard 60 (CEI0_21:2019)
        assertEquals(0x0E3C, InverterDevice.get().getRegister(0x3208));
        assertTrue(end, end.startsWith("== BleBasicInfoActivity"));
    }

    @Test
    public void parallelIdAboveTheNumberOfInvertersIsRefused() {
        wizard();
        // 3 is above the count of 2 inverters.
        String refused = run("tap tv_next_step", "wait", "type et_content 3", "tap tv_next_step", "wait");
        assertEquals("Parallel ID: enter a value from 1 to 2", ShadowToast.getTextOfLatestToast());
        // The register keeps 1 and the wizard stays on the parallel-ID page.
        assertEquals(1, InverterDevice.get().getRegister(0x7F0F));
        assertTrue(refused, refused.contains("UsParallelIdSettingFragment"));
    }

    @Test
    public void chargerStepWritesWhatItReadsBack() {
        wizard(InverterDevice.PILE_NEW);
        // Next with no battery brand chosen is refused with the app's prompt.
        run("tap tv_next_step", "wait");
        assertEquals("Battery brand: please enter a value", ShadowToast.getTextOfLatestToast());
        // a second Next within a second is taken for a double click: the phone's clock moves on
        String pile = run("sleep 1", "tap layout_select", "wait", "item select_dialog_listview 1", "wait", "tap tv_next_step", "wait",
                "tap bnt_next", "wait", "tap bnt_save", "wait", "tap tv_next_step", "wait");
        // [ ] is how the screen text shows an unchecked switch.
        assertTrue(log.toString(), pile.contains("ChargePileInitFragment") && pile.contains("sw_switch (Switch) [ ]"));
        run("tap sw_switch", "tap tv_next_step", "wait");
        // Turning the switch on and pressing Next writes 1 to register 0x4B04.
        assertEquals(1, InverterDevice.get().getRegister(0x4B04));
        // Going back to the charger page must show [x], the state now held by the device.
        String again = run("back", "wait");
        assertTrue(again, again.contains("ChargePileInitFragment") && again.contains("sw_switch (Switch) [x]"));
    }
}
