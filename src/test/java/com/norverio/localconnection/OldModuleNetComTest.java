package com.norverio.localconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import stubs.cloud.RemoteRoutes;

/** The older module's cloud RS485 and server pages, started by Android on the device the module's cloud access opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OldModuleNetComTest {
    private CloudStandIn cloud;
    private Host host;
    /**
     * Host output, used as the failure message of the first check in each test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void toCloudDevice() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        run("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code " + RemoteRoutes.OLDER_SN, "tap bnt_save", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * Runs the steps in order and returns the screen text after the last one.
     */
    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    @Test
    public void anEmptyBaudRateIsRefusedAndAPickedOneIsSaved() {
        String page = run("start com.norverio.localconnection.net.activity.NetR485SetActivity", "wait");
        // The page opens with baud rate 9600 and address 1.
        assertTrue(out.toString(), page.contains("et_baud (AppCompatTextView) \"9600\"")
                && page.contains("et_postal_address (AppCompatTextView) \"1\""));

        run("type et_baud", "tap tv_action_2", "wait");
        // The expected toast comes from the app's own string resource, so the check follows
        // whatever text that resource holds.
        assertEquals(host.top().getString(R.string.local_please_set_rs_485_baud), ShadowToast.getTextOfLatestToast());

        // Tapping the field opens a chooser and button1 accepts its choice; after the save, a
        // second button1 confirms the write.
        run("tap et_baud", "wait", "tap button1", "wait", "tap tv_action_2", "wait", "tap button1", "wait");
        assertEquals(host.top().getString(R.string.local_data_set_successfully), ShadowToast.getTextOfLatestToast());
        String again = run("back", "wait", "start com.norverio.localconnection.net.activity.NetR485SetActivity", "wait");
        // Leaving and reopening the page must show the newly chosen rate, 1200, in place of 9600.
        assertTrue(again, again.contains("et_baud (AppCompatTextView) \"1200\""));
    }

    @Test
    public void anEmptyPortIsRefusedAndANewServerIsSaved() {
        String page = run("start com.norverio.localconnection.activity.NetComConfigActivity", "wait");
        assertTrue(out.toString(), page.contains("et_ip_adress (AppCompatEditText) \"server.example.com\"")
                && page.contains("et_ip_port (AppCompatEditText) \"1883\""));

        run("type et_ip_port", "tap tv_action_2", "wait");
        // Emptying the port and saving gives the port_be_empty toast.
        assertEquals(host.top().getString(R.string.port_be_empty), ShadowToast.getTextOfLatestToast());

        run("type et_ip_adress plant-gw.example.net", "type et_ip_port 9443", "tap tv_action_2", "wait", "tap button1", "wait");
        String again = run("back", "wait", "start com.norverio.localconnection.activity.NetComConfigActivity", "wait");
        // The reopened page must show both the new host and port 9443.
        assertTrue(again, again.contains("\"plant-gw.example.net\"") && again.contains("et_ip_port (AppCompatEditText) \"9443\""));
    }
}
