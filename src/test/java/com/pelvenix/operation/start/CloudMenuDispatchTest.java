/*
 * Checks that the cloud choice on the connection screen sends the SN H2S100102A001001 to the menu
 * built from the newer menu API, against a new CloudStandIn server for each test. The @Before
 * method logs in and stops on the cloud choice screen without an SN, so the test enters it. The
 * test then enters the expert menu with a rejected password and then an accepted one, saves a
 * parameter and reads it back.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.RemoteRoutes;

/** The connection screen's cloud choice hands the linked device to the module's dispatcher: a storage inverter the
 *  cloud serves through the newer menu API opens the new-API menu, whose expert menu refuses a wrong menu password and
 *  then saves a parameter that reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudMenuDispatchTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void login() throws Exception {
        // A new server per test, so the saved parameter starts from the server's value.
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // Each call returns only its own output, so the wrong-password toast cannot be matched
        // again later.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void cloudChoiceOpensTheNewApiMenuWhoseExpertMenuNeedsThePasswordAndSavesAValue() {
        // The menu must be NetMainMenuActivity, with the SN and the expert and GEN port rows that
        // the newer API's menu tree provides.
        shows(Host.lastScreen(steps("type et_sn_code H2S100102A001001", "tap bnt_save", "wait")),
                "== NetMainMenuActivity", "\"SN:H2S100102A001001\"", "\"Expert settings\"", "\"GEN port setting\"");
        // Entering 1234 in et_msg for row 3 must be answered with the cloud's wrong-password
        // message, taken from RemoteRoutes.
        shows(steps("item recyclerView_list 3", "type et_msg 1234", "tap btn_pos", "wait"),
                "toast: " + RemoteRoutes.WRONG_MENU_PASSWORD);
        // After the second entry opens the expert menu, its row 0 opens NetDeviceSetDetailActivity
        // on the protection parameters.
        shows(Host.lastScreen(steps("item recyclerView_list 3", "type et_msg 201561", "tap btn_pos", "wait",
                "item recyclerView_list 0", "wait")), "== NetDeviceSetDetailActivity", "\"Protection parameters\"");
        // Item 0 of lv_para is set to 80 and saved with btn_para_save.
        shows(steps("item lv_para 0", "type et_para_value 80", "tap btn_para_save", "wait"), "toast: Setting saved");
        // Reopening row 0 reads from the cloud, and the value must now appear as "80%".
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 0", "wait")), "\"80%\"");
    }
}
