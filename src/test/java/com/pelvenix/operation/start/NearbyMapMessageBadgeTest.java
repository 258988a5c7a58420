package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** The main screen's message badge in its tab, and My O&M's nearby map: its camera moves to the phone's
 *  place and the move asks the cloud for the open orders around, whose markers the map shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class,
        ShadowPhoneTabHost.class, ShadowPhoneTabHost.PhoneTabSpec.class})
public class NearbyMapMessageBadgeTest {
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return Host.lastScreen(out.toString());
    }

    @Test
    public void badgeShowsUnreadMessagesAndNearbyMapListsOrders() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        String messages = steps("item tabs 1", "wait");
        assertTrue(messages, messages.contains("MessageCenterFragment") && messages.contains("tv_msg_num"));

        String map = steps("start .ui.activity.MyOpreationActivity", "wait", "item viewPager 0", "wait", "sleep 3", "wait");
        assertTrue(map, map.contains("map: 2 markers"));
        assertTrue(map, map.contains("| 0 (39.9500, 116.4200)"));
        assertFalse(map, map.contains("step failed"));
    }

    /** Leaving My O&M before its nearby map has set itself up leaves nothing behind to run on the closed screen. */
    @Test
    public void leavingMyOperationAtOnceLeavesNoMapSetupBehind() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        steps("start .ui.activity.MyOpreationActivity");
        // back closes the pages' loading dialogs first, then the screen
        for (int i = 0; i < 10 && host.top().getClass().getSimpleName().equals("MyOpreationActivity"); i++) {
            host.step("back");
        }
        host.step("sleep 3");
        assertFalse(out.toString(), out.toString().contains("step failed"));
        assertTrue(Host.lastScreen(out.toString()), Host.lastScreen(out.toString()).contains("== MainActivity"));
    }
}
