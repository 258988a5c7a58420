package com.norverio.connection.blufi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import stubs.cloud.BluetoothDeviceRoutes;
import stubs.cloud.CloudStandIn;
import stubs.device.BluFiModuleDevice;

/**
 * The module's Bluetooth password, once the module holds it, is told to the cloud with the inverters behind it
 * (the installer's local connection, from the User page after login, so the module knows the cloud).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BluFiPasswordToCloudTest {
    private CloudStandIn cloud;

    @After
    public void stop() {
        System.clearProperty("device");
        System.clearProperty("blufi.module");
        cloud.stop();
    }

    @Test
    public void newPasswordReachesTheCloudAfterTheModuleTookIt() throws Exception {
        System.setProperty("device", "blufi");
        System.setProperty("blufi.module", "sec");
        cloud = new CloudStandIn().start();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Host host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        for (String s : new String[]{"tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait", "wait",
                "item recyclerView 1", "wait", "tap bt_module_setting", "wait", "wait"}) {
            host.step(s);
        }
        // the module's rows depend on what the cloud says of its server: find the password's row
        String list = host.screen();
        int row = list.substring(0, list.indexOf("\"Bluetooth password\"")).split("tv_setting_name").length - 2;
        for (String s : new String[]{"item recyclerView_list " + row, "wait", "wait", "type et_ble_password_new 654321", "type et_ble_password_confirm 654320", "tap tv_end", "wait"}) {
            host.step(s);
        }
        // the module refused nothing yet, so the cloud heard nothing
        assertTrue(log.toString(), BluetoothDeviceRoutes.of(cloud, BluFiModuleDevice.SEC_SERIAL).isEmpty());

        host.step("type et_ble_password_confirm 654321");
        host.step("tap tv_end");
        // the cloud is told once the module answered; on a loaded machine that can take a while
        for (int i = 0; i < 10 && BluetoothDeviceRoutes.of(cloud, BluFiModuleDevice.SEC_SERIAL).isEmpty(); i++) {
            host.step("wait");
        }
        assertEquals("654321", BluFiModuleDevice.get().getSetting("BLEPSW"));
        Map<String, Object> held = BluetoothDeviceRoutes.of(cloud, BluFiModuleDevice.SEC_SERIAL);
        assertEquals(log.toString(), SaltEnCodeHelper.getEnString("654321"), held.get("bluePassword"));
        assertEquals(BluFiModuleDevice.INVERTER_SERIAL, held.get("deviceSnList"));
    }
}
