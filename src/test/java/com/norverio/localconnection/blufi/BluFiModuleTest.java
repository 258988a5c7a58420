package com.norverio.localconnection.blufi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.R;
import com.norverio.connection.common.event.ExitBleEvent;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.device.BluFiModuleDevice;

/** A BluFi module found by the scan: its device list, its settings, its server set and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class BluFiModuleTest {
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
    public void otherDevice() {
        System.clearProperty("device");
    }

    /**
     * Runs the steps in order and returns the screen text after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void serverAddressIsWrittenToTheModuleAndReadBack() {
        System.setProperty("device", "blufi");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        String list = run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "tap btn_local_connect", "wait", "type et_msg <LOCAL_ADMIN_PASSWORD>", "tap btn_pos", "wait",
                "tap bnt_ble", "wait", "tap bnt_save", "wait", "item rv_scan_list 0", "wait");
        // The device list must come up and show the inverter's serial.
        assertTrue(log.toString(), list.startsWith("== BluFIDeviceMainActivity") && list.contains(BluFiModuleDevice.INVERTER_SERIAL));

        String server = run("item recyclerView 1", "wait", "tap bt_module_setting", "wait", "item recyclerView_list 2", "wait");
        // Settings entry 2 opens the server page with the module's current host and port 8883.
        assertTrue(server, server.contains("BluFiNetSysConfigFragment") && server.contains("\"iot.example.com\"") && server.contains("\"8883\""));

        // no port: the app's message, nothing written
        run("type et_ip_address plant-gw.example.net", "type et_port ", "tap tv_end", "wait");
        // The toast text is the app's own string resource, and the module's SHOST setting still
        // holds the old host.
        assertEquals(host.top().getString(R.string.local_enter_ip_address_port_number), ShadowToast.getTextOfLatestToast());
        assertEquals("iot.example.com", BluFiModuleDevice.get().getSetting("SHOST"));

        run("type et_port 9443", "tap tv_end", "wait");
        assertEquals("plant-gw.example.net", BluFiModuleDevice.get().getSetting("SHOST"));
        // With a port given, the module stores both values, the port as the text "9443".
        assertEquals("9443", BluFiModuleDevice.get().getSetting("SPORT"));
        String again = run("back", "wait", "item recyclerView_list 2", "wait");
        // Reopening the settings entry must read the new values back from the module.
        assertTrue(again, again.contains("\"plant-gw.example.net\"") && again.contains("\"9443\""));
    }

    @Test
    public void moduleFirmwareIsUpgradedFromTheCloud() {
        System.setProperty("device", "blufi");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_ble", "wait", "tap bnt_save", "wait",
                "item rv_scan_list 0", "wait", "item recyclerView 4", "wait");
        // the inverter: nothing newer on the cloud, no upgrade offered
        String inverter = run("item recyclerView 3", "wait");
        // The inverter's upgrade page offers no upgrade button when the cloud has nothing newer.
        assertTrue(inverter, inverter.contains("\"Already the latest version\"") && !inverter.contains("bt_upgrade"));
        String module = run("back", "wait", "item recyclerView 1", "wait");
        // The module's page reports version V1.300 as available.
        assertTrue(module, module.contains("\"A new version is available\"") && module.contains("\"V1.300\""));
        run("tap bt_upgrade", "wait", "tap button1", "wait");
        // Polls at most eight times, one sleep step per round, and stops as soon as the firmware
        // no longer reads V1.203.
        for (int i = 0; i < 8 && "V1.203".equals(BluFiModuleDevice.get().getFirmware()); i++) run("sleep 1", "wait");
        assertEquals("V1.300", BluFiModuleDevice.get().getFirmware());
        // The screen is fetched twice: once for the failure message and once for the check itself.
        assertTrue(host.screen(), host.screen().contains("\"Upgrade sent\""));
    }

    @Test
    public void upgradePageClosedDuringTheDownloadStartsNoUpgrade() {
        System.setProperty("device", "blufi");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_ble", "wait", "tap bnt_save", "wait",
                "item rv_scan_list 0", "wait", "item recyclerView 4", "wait", "item recyclerView 1", "wait", "tap bt_upgrade", "wait");
        // Kept so the page can be checked after it has been closed.
        Activity upgrade = host.top();
        // confirmed, then the Bluetooth link ends and the page closes while the file downloads
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Posted on the default EventBus to end the Bluetooth link while the download is still
        // running.
        EventBus.getDefault().post(new ExitBleEvent(2));
        run("wait", "sleep 1", "wait");
        // The page must be destroyed once the step runner has run its steps.
        assertTrue(upgrade.isDestroyed());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            TextView tip = d.findViewById(com.norverio.localconnection.R.id.tv_upgrade_tip);
            // no upgrade is started for the closed page
            assertFalse(c == upgrade && tip != null && upgrade.getString(R.string.local_upgrade_upgrading).equals(tip.getText().toString()));
        }
    }

    @Test
    public void firmwareCheckThatFailsStopsTheRefreshIndicator() throws Exception {
        System.setProperty("device", "blufi");
        host = new Host(cloud, new PrintStream(log, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_ble", "wait", "tap bnt_save", "wait",
                "item rv_scan_list 0", "wait", "item recyclerView 4", "wait");
        // the network goes away before the module's firmware is checked
        cloud.stop();
        cloud = new CloudStandIn().start();
        String module = run("item recyclerView 1", "wait");
        assertTrue(module, module.startsWith("== UpgradeActivity"));
        SwipeRefreshLayout refresh = host.top().findViewById(com.norverio.localconnection.R.id.swipe_refresh_layout);
        // After the failed firmware check, the swipe refresh indicator on the upgrade page must no
        // longer be spinning.
        assertFalse(refresh.isRefreshing());
    }
}
