package com.pelvenix.operation.start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.CheckCloudPermissionUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.RemoteRoutes;

/** A SEC module the cloud links: the cloud permission check opens its own remote menu, behind the menu password; its
 *  rows open the module's information and its export limit, saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudSecModuleMenuTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void login() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    private String openMenu() {
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), app.getUserUid(), app.getToken(),
                LocalApiConstants.getInstance().getUrl(), "op4b", RemoteRoutes.SEC_SN, "P-1", null);
        return Host.lastScreen(steps("wait"));
    }

    @Test
    public void secModuleOpensItsMenuAndItsExpertMenuNeedsTheRightPassword() {
        shows(openMenu(), "== NetMainMenuSECActivity", "\"SN:" + RemoteRoutes.SEC_SN + "\"",
                "\"Device information\"", "\"Export limit\"", "\"Expert settings\"");
        assertTrue(LocalInfo.isSecModule(LocalAuthManager.getInstance().getLocalUser().getDeviceType()));
        shows(steps("item recyclerView_list 2", "type et_msg 1234", "tap btn_pos", "wait"),
                "toast: " + RemoteRoutes.WRONG_MENU_PASSWORD);
        shows(Host.lastScreen(steps("item recyclerView_list 2", "type et_msg 201561", "tap btn_pos", "wait")),
                "== NetMenuListActivity", "\"Protection parameters\"");
    }

    @Test
    public void secExportLimitIsSavedAndReadBackAndAValueAboveTheRangeIsRefused() {
        openMenu();
        shows(Host.lastScreen(steps("item recyclerView_list 0", "wait")), "== SecDeviceInfoActivity", "\"SEC-100\"",
                "\"H2S100102A001001\"", "\"Online\"");
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 1", "wait")), "== NetSecDetailActivity",
                "\"3000\"", "\"Range [0 - 10000] W\"");
        shows(steps("type et_reverse_value 4500", "tap btn_reverse_save", "wait"), "toast: Set successfully");
        shows(steps("type et_reverse_value 12000", "tap btn_reverse_save", "wait"),
                "toast: The export limit must be between 0 and 10000 W");
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 1", "wait")), "\"4500\"");
    }
}
